/*
 * Reads and writes PrebookedResponseDto as a JSON object with seven keys. purchaseToken, journey,
 * totalPrice and ticketDetailsGroup are required, while reservationGroup, notification and
 * modalNotification may be null or absent. Every value is delegated to the Moshi adapter for its
 * type, obtained once in the constructor, so nested objects are parsed by those adapters. fromJson
 * reads keys in any order, skips unknown ones, and gathers all null and missing errors before
 * deciding whether to build the DTO or throw. toJson writes the seven keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.DoublePurchaseBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrebookedResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PrebookedResponseDto>() {
    /**
     * selectName indices follow this order, from 0 for purchaseToken to 6 for modalNotification,
     * and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseToken", "journey", "reservationGroup", "totalPrice", "ticketDetailsGroup", "notification", "modalNotification")

    /**
     * Declared with a nullable type so that a JSON null can be detected and reported.
     * purchaseToken is still required and always ends up non-null in the built DTO.
     */
    private val purchaseTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "purchaseToken")

    private val journeyAdapter: JsonAdapter<PrebookedJourneyDto> = moshi.adapter(PrebookedJourneyDto::class.java, emptySet(), "journey")

    /**
     * Nullable because reservationGroup is optional; a null or absent value passes without error.
     */
    private val reservationGroupAdapter: JsonAdapter<PrebookedReservationGroupDto?> = moshi.adapter(PrebookedReservationGroupDto::class.java, emptySet(), "reservationGroup")

    private val totalPriceAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet(), "totalPrice")

    private val ticketDetailsGroupAdapter: JsonAdapter<PrebookedTicketDetailsGroupDto> = moshi.adapter(PrebookedTicketDetailsGroupDto::class.java, emptySet(), "ticketDetailsGroup")

    private val notificationAdapter: JsonAdapter<NotificationWithTitleDto?> = moshi.adapter(NotificationWithTitleDto::class.java, emptySet(), "notification")

    private val modalNotificationAdapter: JsonAdapter<DoublePurchaseBackendErrorDto?> = moshi.adapter(DoublePurchaseBackendErrorDto::class.java, emptySet(), "modalNotification")

    override fun fromJson(reader: JsonReader): PrebookedResponseDto? {
        reader.beginObject()
        var purchaseToken: String? = null
        var journey: PrebookedJourneyDto? = null
        var reservationGroup: PrebookedReservationGroupDto? = null
        var totalPrice: PriceDto? = null
        var ticketDetailsGroup: PrebookedTicketDetailsGroupDto? = null
        var notification: NotificationWithTitleDto? = null
        var modalNotification: DoublePurchaseBackendErrorDto? = null
        // Collects messages from both the per-key null checks and the post-loop missing checks, so
        // the exception can report all failing fields together.
        var errors = emptySet<String>()
        // There are four flags, one per required field. Each is cleared only on an explicit null,
        // so that field gets exactly one error: unexpected null or missing, never both.
        var purchaseTokenIsNonNull = true
        var journeyIsNonNull = true
        var totalPriceIsNonNull = true
        var ticketDetailsGroupIsNonNull = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    purchaseToken = purchaseTokenAdapter.fromJson(reader)
                    if (purchaseToken == null) {
                        errors = JsonErrors.unexpectedNull(
                            "purchaseToken",
                            "purchaseToken",
                            reader,
                            errors
                        )
                        purchaseTokenIsNonNull = false
                    }
                }

                1 -> {
                    // journey's nested object is parsed by its own adapter. If that adapter
                    // throws, the exception leaves this method and the errors gathered so far here
                    // are not reported.
                    journey = journeyAdapter.fromJson(reader)
                    if (journey == null) {
                        errors = JsonErrors.unexpectedNull(
                            "journey",
                            "journey",
                            reader,
                            errors
                        )
                        journeyIsNonNull = false
                    }
                }

                2 -> {
                    // reservationGroup, notification and modalNotification are stored as read,
                    // null included, with no error.
                    reservationGroup = reservationGroupAdapter.fromJson(reader)
                }

                3 -> {
                    totalPrice = totalPriceAdapter.fromJson(reader)
                    if (totalPrice == null) {
                        errors = JsonErrors.unexpectedNull(
                            "totalPrice",
                            "totalPrice",
                            reader,
                            errors
                        )
                        totalPriceIsNonNull = false
                    }
                }

                4 -> {
                    ticketDetailsGroup = ticketDetailsGroupAdapter.fromJson(reader)
                    if (ticketDetailsGroup == null) {
                        errors = JsonErrors.unexpectedNull(
                            "ticketDetailsGroup",
                            "ticketDetailsGroup",
                            reader,
                            errors
                        )
                        ticketDetailsGroupIsNonNull = false
                    }
                }

                5 -> {
                    notification = notificationAdapter.fromJson(reader)
                }

                6 -> {
                    modalNotification = modalNotificationAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"purchaseToken":"t","totalPrice":null} gives one unexpected-null error in the
        // loop. These checks then add missing errors for journey and ticketDetailsGroup, so the
        // exception message has three lines.
        if (purchaseTokenIsNonNull && purchaseToken == null) {
            errors = JsonErrors.missingProperty(
                "purchaseToken",
                "purchaseToken",
                reader,
                errors
            )
        }
        if (journeyIsNonNull && journey == null) {
            errors = JsonErrors.missingProperty(
                "journey",
                "journey",
                reader,
                errors
            )
        }
        if (totalPriceIsNonNull && totalPrice == null) {
            errors = JsonErrors.missingProperty(
                "totalPrice",
                "totalPrice",
                reader,
                errors
            )
        }
        if (ticketDetailsGroupIsNonNull && ticketDetailsGroup == null) {
            errors = JsonErrors.missingProperty(
                "ticketDetailsGroup",
                "ticketDetailsGroup",
                reader,
                errors
            )
        }

        // An empty error set means all four required fields were read as non-null, which the !!
        // assertions rely on.
        return if (errors.isEmpty()) {
            PrebookedResponseDto(
                purchaseToken = purchaseToken!!,
                journey = journey!!,
                reservationGroup = reservationGroup,
                totalPrice = totalPrice!!,
                ticketDetailsGroup = ticketDetailsGroup!!,
                notification = notification,
                modalNotification = modalNotification
            )
        } else {
            // All messages are joined with newlines into a single exception message.
            throw JsonDataException(errors.joinToString(
                    separator = "\n"
                ))
            null
        }
    }

    /**
     * A null DTO triggers NullPointerException instead of being written as JSON null; nullSafe()
     * is needed for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: PrebookedResponseDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("purchaseToken")
        purchaseTokenAdapter.toJson(writer, value.purchaseToken)
        writer.name("journey")
        journeyAdapter.toJson(writer, value.journey)
        writer.name("reservationGroup")
        reservationGroupAdapter.toJson(writer, value.reservationGroup)
        writer.name("totalPrice")
        totalPriceAdapter.toJson(writer, value.totalPrice)
        writer.name("ticketDetailsGroup")
        ticketDetailsGroupAdapter.toJson(writer, value.ticketDetailsGroup)
        writer.name("notification")
        notificationAdapter.toJson(writer, value.notification)
        writer.name("modalNotification")
        modalNotificationAdapter.toJson(writer, value.modalNotification)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrebookedResponseDto)"
}
