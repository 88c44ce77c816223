/*
 * Maps PrebookedTicketDetailsGroupDto to and from a JSON object whose title and travelersDetails
 * are both required. fromJson reads keys in any order through adapters built once in the
 * constructor and skips unknown keys. It collects an error for each required field that is null or
 * absent, then throws one JsonDataException carrying all messages when any exist. toJson writes
 * title, then travelersDetails.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PrebookedTicketDetailsGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PrebookedTicketDetailsGroupDto>() {
    /**
     * title is index 0 and travelersDetails is index 1 for the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "travelersDetails")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * A list adapter built from a parameterized type, so each element is read through the adapter
     * Moshi provides for PrebookedTravelersDetailsDto.
     */
    private val travelersDetailsAdapter: JsonAdapter<List<PrebookedTravelersDetailsDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PrebookedTravelersDetailsDto::class.java), emptySet(), "travelersDetails")

    override fun fromJson(reader: JsonReader): PrebookedTicketDetailsGroupDto? {
        reader.beginObject()
        var title: String? = null
        var travelersDetails: List<PrebookedTravelersDetailsDto>? = null
        var errors = emptySet<String>()
        // Cleared only on an explicit null, so the missing-property checks after endObject skip
        // fields already reported.
        var titleIsNonNull = true
        var travelersDetailsIsNonNull = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        errors = JsonErrors.unexpectedNull(
                            "title",
                            "title",
                            reader,
                            errors
                        )
                        titleIsNonNull = false
                    }
                }

                1 -> {
                    travelersDetails = travelersDetailsAdapter.fromJson(reader)
                    if (travelersDetails == null) {
                        errors = JsonErrors.unexpectedNull(
                            "travelersDetails",
                            "travelersDetails",
                            reader,
                            errors
                        )
                        travelersDetailsIsNonNull = false
                    }
                }
            }
        }
        reader.endObject()
        // Example: {} sets neither value and clears no flag, so both checks fire and the exception
        // carries two lines, one per field.
        if (titleIsNonNull && title == null) {
            errors = JsonErrors.missingProperty(
                "title",
                "title",
                reader,
                errors
            )
        }
        if (travelersDetailsIsNonNull && travelersDetails == null) {
            errors = JsonErrors.missingProperty(
                "travelersDetails",
                "travelersDetails",
                reader,
                errors
            )
        }

        // Both !! hold because an empty error set proves that title and travelersDetails were read
        // as non-null.
        return if (errors.isEmpty()) {
            PrebookedTicketDetailsGroupDto(
                title = title!!,
                travelersDetails = travelersDetails!!
            )
        } else {
            throw JsonDataException(errors.joinToString(
                    separator = "\n"
                ))
            null
        }
    }

    /**
     * A null DTO raises NullPointerException; writing JSON null requires wrapping the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrebookedTicketDetailsGroupDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("travelersDetails")
        travelersDetailsAdapter.toJson(writer, value.travelersDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrebookedTicketDetailsGroupDto)"
}
