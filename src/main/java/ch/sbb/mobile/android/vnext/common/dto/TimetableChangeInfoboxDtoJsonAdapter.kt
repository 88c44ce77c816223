/*
 * Converts TimetableChangeInfoboxDto to and from JSON with Moshi, for an object whose single
 * required property periods is a list of InfoboxBlockDto. Reading parses periods through a list
 * adapter and skips unknown keys. It throws a JsonDataException if periods was null or absent.
 * Writing emits periods inside an object and refuses a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxBlockDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@SuppressWarnings("unused")
class TimetableChangeInfoboxDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TimetableChangeInfoboxDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("periods")

    /**
     * The list type is built with Types.newParameterizedType because a Class literal alone cannot
     * carry the element type. MutableList::class.java is java.util.List at runtime, which matches
     * the List property.
     */
    private val periodsAdapter: JsonAdapter<List<InfoboxBlockDto>> =
        moshi.adapter(Types.newParameterizedType(
            MutableList::class.java,
            InfoboxBlockDto::class.java
        ), emptySet(), "periods")

    override fun fromJson(reader: JsonReader): TimetableChangeInfoboxDto? {
        var periods: List<InfoboxBlockDto>? = null
        var periodsWasNull = false
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is not null, so "periods": [] passes and produces a DTO with
                    // an empty list.
                    periods = periodsAdapter.fromJson(reader)
                    if (periods == null) {
                        errors = JsonErrors.unexpectedNull(
                            "periods",
                            "periods",
                            reader,
                            errors
                        )
                        // Marking the null keeps the later missing check from reporting periods a
                        // second time.
                        periodsWasNull = true
                    }
                }
            -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property that never appeared is reported as missing.
        if (!periodsWasNull && periods == null) {
            // Example: {} never sets periods or periodsWasNull, so this records periods as missing
            // and the method throws.
            errors = JsonErrors.missingProperty("periods", "periods", reader, errors)
        }
        if (errors.isEmpty()) {
            return TimetableChangeInfoboxDto(
                periods = periods!!
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimetableChangeInfoboxDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        with(writer) {
            beginObject()
            name("periods")
            // The list adapter writes each InfoboxBlockDto element as an entry of a JSON array.
            periodsAdapter.toJson(writer, value_.periods)

            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimetableChangeInfoboxDto)"
}
