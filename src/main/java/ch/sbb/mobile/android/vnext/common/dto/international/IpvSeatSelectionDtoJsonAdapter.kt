/*
 * Converts IpvSeatSelectionDto to and from a JSON object with a title string and a type, which is
 * read through the adapter Moshi provides for SeatType. Both fields are required. Reading reports
 * nulls and missing keys together in one JsonDataException, and writing emits title and then type.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.SeatType as SeatPreferenceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [IpvSeatSelectionDto].
 */
@Suppress("unused")
class IpvSeatSelectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IpvSeatSelectionDto>() {
    /**
     * Index 0 is title and index 1 is type in the when branches below.
     */
    private val options = JsonReader.Options.of("title","type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "title")
    private val typeAdapter = moshi.adapter<SeatPreferenceType>(SeatPreferenceType::class.java, emptySet<Annotation>(), "type")

    override fun fromJson(reader: JsonReader): IpvSeatSelectionDto {
        var title: String? = null
        var titleSet = false
        var type: SeatPreferenceType? = null
        var typeSet = false
        var errors = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // True when the key held null; that case is reported here and excluded from
                    // the missing check after the loop.
                    titleSet = title == null
                    if (titleSet) errors += Util.unexpectedNull("title", "title", reader).message
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    typeSet = type == null
                    if (typeSet) errors += Util.unexpectedNull("type", "type", reader).message
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if(!titleSet && title == null)errors += Util.missingProperty("title","title",reader).message
        // This is the same test as for title with its operands swapped: {"title":"Window"} without
        // a type adds one missing-property message for type, and reading fails.
        if(type == null && !typeSet)errors += Util.missingProperty("type","type",reader).message


        // All recorded messages go into one exception, separated by newlines.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        @Suppress("RedundantNullableReturnType")
        val result = IpvSeatSelectionDto(
                    title = title!!,
                    type = type!!,
            )
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: IpvSeatSelectionDto?,
    ) {
        // Refuses null instead of writing JSON null; nullSafe() is needed for nullable values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(IpvSeatSelectionDto)"
}
