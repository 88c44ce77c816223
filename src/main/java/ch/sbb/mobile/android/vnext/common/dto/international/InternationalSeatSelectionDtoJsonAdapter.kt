/*
 * Converts the seat selection DTO to and from JSON with Moshi and requires both title and type.
 * fromJson reads each field through its own adapter and collects every problem into one error set
 * rather than stopping at the first. Only after the object is closed does it check which fields
 * never arrived. If the set is empty it builds the DTO; otherwise it throws one JsonDataException
 * that lists all the messages.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.SeatType

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalSeatSelectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternationalSeatSelectionDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("title", "type")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "title"
    )

    val seatTypeAdapter: JsonAdapter<SeatType> = moshi.adapter(
        SeatType::class.java,
        emptySet(),
                "type"
    )

    override fun fromJson(reader: JsonReader): InternationalSeatSelectionDto? {
        reader.beginObject()

        // Holds one message per bad field; JsonErrors hands back the updated set, which must be
        // reassigned here each time.
        var __errors: Set<String> = emptySet()

        var title: String? = null
        var type: SeatType? = null


        // Set only on an explicit null, so a field already reported as an unexpected null is not
        // reported again as missing. For example, {"title": null} gives one null error for title
        // and one missing error for type, joined by a newline.
        var seenTitle = false
        var seenType = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val titleFromJson = this.stringAdapter.fromJson(reader)
                    if (titleFromJson == null) {
                        __errors =
                                JsonErrors.unexpectedNull("title", "title", reader, __errors)
                        seenTitle = true
                    } else {
                        title = titleFromJson
                    }

                }

                1 -> {
                    val typeFromJson = this.seatTypeAdapter.fromJson(reader)
                    if (typeFromJson == null) {
                        __errors =
                                JsonErrors.unexpectedNull("type", "type", reader, __errors)
                        seenType = true
                    } else {
                        type = typeFromJson
                    }

                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A field counts as missing only if it was never set and never arrived as null. A valid
        // title followed by a duplicate null keeps the value but still fails, because the null
        // error was already recorded.
        if (!seenTitle && title == null) {
            __errors = JsonErrors.missingProperty("title", "title", reader, __errors)
        }
        if (!seenType && type == null) {
            __errors = JsonErrors.missingProperty("type", "type", reader, __errors)
        }

        // Validate mandatory fields

        if (__errors.isEmpty()) {
            // Compose the object
            return InternationalSeatSelectionDto(
                title!!, type!!
            )
        }

        throw JsonDataException(__errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: InternationalSeatSelectionDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }


        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("type")
        this.seatTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalSeatSelectionDto)"
    }
}
