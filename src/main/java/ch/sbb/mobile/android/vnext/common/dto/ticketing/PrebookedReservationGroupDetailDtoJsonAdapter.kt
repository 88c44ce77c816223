/*
 * Reads and writes PrebookedReservationGroupDetailDto as a JSON object with an optional title and
 * a required reservations array. Each value is handled by a Moshi adapter obtained in the
 * constructor. fromJson accepts keys in any order and skips unknown keys. It throws a
 * JsonDataException listing every problem, one per line, when reservations is null or absent;
 * toJson writes both keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PrebookedReservationGroupDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PrebookedReservationGroupDetailDto>() {
    /**
     * Index 0 maps to title and index 1 to reservations in the when below, so this list and those
     * branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "reservations")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val reservationsAdapter: JsonAdapter<List<PrebookedReservationItemDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PrebookedReservationItemDto::class.java), emptySet(), "reservations")

    override fun fromJson(reader: JsonReader): PrebookedReservationGroupDetailDto? {
        reader.beginObject()
        var title: String? = null
        var reservations: List<PrebookedReservationItemDto>? = null
        var errors = emptySet<String>()
        // This flag is cleared when reservations arrives as an explicit null, so that case yields
        // only the unexpected-null error and not also a missing-property one.
        var reservationsIsNonNull = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = titleAdapter.fromJson(reader)
                }

                1 -> {
                    reservations = reservationsAdapter.fromJson(reader)
                    if (reservations == null) {
                        errors = JsonErrors.unexpectedNull(
                            "reservations",
                            "reservations",
                            reader,
                            errors
                        )
                        reservationsIsNonNull = false
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A"} leaves reservations null with the flag still true, so a
        // missing-property error is added and fromJson throws. An empty array [] passes.
        if (reservationsIsNonNull && reservations == null) {
            errors = JsonErrors.missingProperty(
                "reservations",
                "reservations",
                reader,
                errors
            )
        }

        // reservations!! cannot fail here, because an empty error set means the array was read as
        // non-null.
        return if (errors.isEmpty()) {
            PrebookedReservationGroupDetailDto(
                title = title,
                reservations = reservations!!
            )
        } else {
            throw JsonDataException(errors.joinToString(
                    separator = "\n"
                ))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: PrebookedReservationGroupDetailDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("reservations")
        reservationsAdapter.toJson(writer, value.reservations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrebookedReservationGroupDetailDto)"
}
