/*
 * Converts the IPV purchase response between JSON and IpvPurchaseResponseDto with Moshi, nesting
 * the confirmation adapter and list adapters for tickets, ticket groups and order item IDs.
 * fromJson makes one pass over the object and checks the four required fields for null and missing
 * keys. It reports every problem in a single JsonDataException. backwardOrderItemIds is the only
 * optional field and is never checked.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [IpvPurchaseResponseDto].
 */
@Suppress("unused")
class IpvPurchaseResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IpvPurchaseResponseDto>() {
    /**
     * selectName returns the position in this list, which must match the when branches in
     * fromJson: 0 is confirmation and 4 is backwardOrderItemIds.
     */
    private val options = JsonReader.Options.of("confirmation", "tickets", "ticketGroups", "outwardOrderItemIds", "backwardOrderItemIds")

    private val confirmationAdapter = moshi.adapter<IpvPurchaseConfirmationDto>(IpvPurchaseConfirmationDto::class.java, emptySet<Annotation>(), "confirmation")
    private val ticketsAdapter = moshi.adapter<List<TicketDto>>(Types.newParameterizedType(List::class.java, TicketDto::class.java), emptySet(), "tickets")
    private val ticketGroupsAdapter =
        moshi.adapter<List<TicketGroupInfoDto>>(
            Types.newParameterizedType(List::class.java, TicketGroupInfoDto::class.java),
            emptySet(),
            "ticketGroups",
        )
    private val outwardProductIdsAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "outwardOrderItemIds",
        )
    private val backwardProductIdsAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "backwardOrderItemIds",
        )

    /**
     * Reads one JSON object in which confirmation, tickets, ticketGroups and outwardOrderItemIds
     * are required and non-null, while unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): IpvPurchaseResponseDto {
        var confirmation: IpvPurchaseConfirmationDto? = null
        var confirmationSet = false
        var tickets: List<TicketDto>? = null
        var ticketsSet = false
        var ticketGroups: List<TicketGroupInfoDto>? = null
        var ticketGroupsSet = false
        var outwardOrderItemIds: List<String>? = null
        var outwardOrderItemIdsSet = false
        var backwardOrderItemIds: List<String>? = null
        // Collects messages so every failure can be reported together; the set drops repeated
        // messages.
        var errors = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    confirmation = confirmationAdapter.fromJson(reader)
                    // True only when the key was present with a null value; it stops the
                    // missing-property check from also firing for this field.
                    confirmationSet = confirmation == null
                    if (confirmationSet) errors += Util.unexpectedNull("confirmation", "confirmation", reader).message
                }
                1 -> {
                    tickets = ticketsAdapter.fromJson(reader)
                    ticketsSet = tickets == null
                    if (ticketsSet) errors += Util.unexpectedNull("tickets", "tickets", reader).message
                }
                2 -> {
                    ticketGroups = ticketGroupsAdapter.fromJson(reader)
                    ticketGroupsSet = ticketGroups == null
                    if (ticketGroupsSet) errors += Util.unexpectedNull("ticketGroups", "ticketGroups", reader).message
                }
                3 -> {
                    outwardOrderItemIds = outwardProductIdsAdapter.fromJson(reader)
                    outwardOrderItemIdsSet = outwardOrderItemIds == null
                    if (outwardOrderItemIdsSet) errors += Util.unexpectedNull("outwardOrderItemIds", "outwardOrderItemIds", reader).message
                }
                4 -> {
                    // There is no null check and no flag here, so an explicit null and an absent
                    // key both leave backwardOrderItemIds null, which the constructor accepts.
                    backwardOrderItemIds = backwardProductIdsAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!confirmationSet && confirmation == null) errors += Util.missingProperty("confirmation", "confirmation", reader).message
        if (!ticketsSet && tickets == null) errors += Util.missingProperty("tickets", "tickets", reader).message
        if (!ticketGroupsSet && ticketGroups == null) errors += Util.missingProperty("ticketGroups", "ticketGroups", reader).message
        // Fires only when outwardOrderItemIds never appeared; an empty array passes, since only
        // null is rejected.
        if (!outwardOrderItemIdsSet && outwardOrderItemIds == null) {
            errors +=
                Util.missingProperty(
                    "outwardOrderItemIds",
                    "outwardOrderItemIds",
                    reader,
                ).message
        }
        // For an object holding only confirmation and tickets, two missing-property messages reach
        // this line and are thrown together, separated by a newline.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // The !! assertions rely on the error check above: with no messages recorded, each of the
        // four required values was read as non-null.
        @Suppress("RedundantNullableReturnType")
        val result =
            IpvPurchaseResponseDto(
                confirmation = confirmation!!,
                tickets = tickets!!,
                ticketGroups = ticketGroups!!,
                outwardOrderItemIds = outwardOrderItemIds!!,
                backwardOrderItemIds = backwardOrderItemIds,
            )
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: IpvPurchaseResponseDto?,
    ) {
        // A null response is rejected; wrap the adapter with nullSafe() to serialize nullable
        // values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmation")
        confirmationAdapter.toJson(writer, value.confirmation)
        writer.name("tickets")
        ticketsAdapter.toJson(writer, value.tickets)
        writer.name("ticketGroups")
        ticketGroupsAdapter.toJson(writer, value.ticketGroups)
        writer.name("outwardOrderItemIds")
        outwardProductIdsAdapter.toJson(writer, value.outwardOrderItemIds)
        // backwardOrderItemIds is written even when null, which passes null to its list adapter.
        writer.name("backwardOrderItemIds")
        backwardProductIdsAdapter.toJson(writer, value.backwardOrderItemIds)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(IpvPurchaseResponseDto)"
}
