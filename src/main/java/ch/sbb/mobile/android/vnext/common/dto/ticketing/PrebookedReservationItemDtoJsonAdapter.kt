/*
 * Turns PrebookedReservationItemDto into a JSON object and back, with a required titleLine, an
 * optional notification and a required accommodations list of AccommodationItemDto. fromJson walks
 * the object once, hands each known key's value to its field adapter and skips all other keys. It
 * records an error for every required field that is null or absent. Only when no error was
 * recorded is the DTO built; otherwise a JsonDataException with newline-separated messages is
 * thrown. toJson emits the three keys in a fixed order through the same field adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PrebookedReservationItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PrebookedReservationItemDto>() {
    /**
     * Key order sets the selectName indices used below: 0 titleLine, 1 notification, 2
     * accommodations.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("titleLine", "notification", "accommodations")

    private val titleLineAdapter: JsonAdapter<TicketTitleLineDto> = moshi.adapter(TicketTitleLineDto::class.java, emptySet(), "titleLine")

    private val notificationAdapter: JsonAdapter<NotificationDto?> = moshi.adapter(NotificationDto::class.java, emptySet(), "notification")

    private val accommodationsAdapter: JsonAdapter<List<AccommodationItemDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, AccommodationItemDto::class.java), emptySet(), "accommodations")

    override fun fromJson(reader: JsonReader): PrebookedReservationItemDto? {
        reader.beginObject()
        var titleLine: TicketTitleLineDto? = null
        var notification: NotificationDto? = null
        var accommodations: List<AccommodationItemDto>? = null
        var errors = emptySet<String>()
        // These flags start true and are cleared on an explicit null. The missing-property pass
        // after the loop therefore reports only fields whose key never appeared.
        var titleLineIsNonNull = true
        var accommodationsIsNonNull = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched names are not consumed by selectName, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    titleLine = titleLineAdapter.fromJson(reader)
                    if (titleLine == null) {
                        errors = JsonErrors.unexpectedNull(
                            "titleLine",
                            "titleLine",
                            reader,
                            errors
                        )
                        titleLineIsNonNull = false
                    }
                }

                1 -> {
                    notification = notificationAdapter.fromJson(reader)
                }

                2 -> {
                    // A null here and a null titleLine are both recorded, so a payload with both
                    // nulls produces two messages in the thrown exception.
                    accommodations = accommodationsAdapter.fromJson(reader)
                    if (accommodations == null) {
                        errors = JsonErrors.unexpectedNull(
                            "accommodations",
                            "accommodations",
                            reader,
                            errors
                        )
                        accommodationsIsNonNull = false
                    }
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, since a key may appear anywhere in the object. For
        // instance, {"notification":null} fails twice here, once for titleLine and once for
        // accommodations.
        if (titleLineIsNonNull && titleLine == null) {
            errors = JsonErrors.missingProperty(
                "titleLine",
                "titleLine",
                reader,
                errors
            )
        }
        if (accommodationsIsNonNull && accommodations == null) {
            errors = JsonErrors.missingProperty(
                "accommodations",
                "accommodations",
                reader,
                errors
            )
        }

        // An empty error set guarantees that titleLine and accommodations are non-null, which the
        // !! below depends on.
        return if (errors.isEmpty()) {
            PrebookedReservationItemDto(
                titleLine = titleLine!!,
                notification = notification,
                accommodations = accommodations!!
            )
        } else {
            throw JsonDataException(errors.joinToString(
                    separator = "\n"
                ))
            null
        }
    }

    /**
     * A null DTO throws NullPointerException; wrap the adapter with nullSafe() to write JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: PrebookedReservationItemDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("titleLine")
        titleLineAdapter.toJson(writer, value.titleLine)
        writer.name("notification")
        notificationAdapter.toJson(writer, value.notification)
        writer.name("accommodations")
        accommodationsAdapter.toJson(writer, value.accommodations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrebookedReservationItemDto)"
}
