/*
 * Reads and writes a PurchaseResponseDto as a JSON object with five named properties, handing each
 * value to its own Moshi adapter built once in the constructor. fromJson matches names by index
 * through options and keeps values in nullable locals. It gathers unexpected-null and
 * missing-property errors in errorBuilder rather than stopping at the first one, and throws them
 * together as one JsonDataException after the object is closed. tickets, ticketGroups and
 * outwardOrderItemIds are required, while confirmation and backwardOrderItemIds may be absent or
 * null. toJson writes all five names in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Uses the Moshi instance only during construction to resolve the per-property adapters; apart
 * from those adapters and options, nothing is kept between calls.
 */
class PurchaseResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseResponseDto>() {

    /**
     * The position in this list is the index selectName returns, and the when branches in fromJson
     * depend on it, so reordering or inserting names means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "confirmation", "tickets", "ticketGroups", "outwardOrderItemIds", "backwardOrderItemIds"
    )

    val confirmationAdapter: JsonAdapter<PurchaseConfirmationDto?> = moshi.adapter(
        PurchaseConfirmationDto::class.java, emptySet(), "confirmation"
    )

    /**
     * List properties are resolved through a parameterized type, so the element type TicketDto is
     * part of the adapter lookup.
     */
    val ticketsAdapter: JsonAdapter<List<TicketDto>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, TicketDto::class.java), emptySet(), "tickets"
    )

    val ticketGroupsAdapter: JsonAdapter<List<TicketGroupInfoDto>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, TicketGroupInfoDto::class.java), emptySet(), "ticketGroups"
    )

    /**
     * Both order-item-id adapters resolve the same List<String> type and differ only in the
     * nullability declared on the Kotlin side.
     */
    val outwardOrderItemIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "outwardOrderItemIds"
    )

    val backwardOrderItemIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "backwardOrderItemIds"
    )

    /**
     * Example: {"tickets":[],"ticketGroups":null} records an unexpected null for ticketGroups and
     * a missing outwardOrderItemIds, then throws with both messages joined by a newline.
     */
    override fun fromJson(reader: JsonReader): PurchaseResponseDto? {
        var confirmation: PurchaseConfirmationDto? = null
        var tickets: List<TicketDto>? = null
        var ticketGroups: List<TicketGroupInfoDto>? = null
        var outwardOrderItemIds: List<String>? = null
        var backwardOrderItemIds: List<String>? = null
        // Set when a field was present but null, so it is not reported as missing as well
        var ticketsWasNull = false
        var ticketGroupsWasNull = false
        var outwardOrderItemIdsWasNull = false
        // Starts empty, and each JsonErrors call returns the set that replaces it; a non-empty set
        // at the end means the parse fails.
        var errorBuilder: Set<*> = emptySet<Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their value, so extra properties
            // in the input are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    // confirmation is optional: a JSON null and an absent key both leave it null
                    // without an error.
                    confirmation = confirmationAdapter.fromJson(reader)
                }
                1 -> {
                    tickets = ticketsAdapter.fromJson(reader)
                    // A duplicate key overwrites the earlier value, but an error already recorded
                    // for a null stays, so the parse still fails.
                    if (tickets == null) {
                        errorBuilder = JsonErrors.unexpectedNull("tickets", "tickets", reader, errorBuilder)
                        ticketsWasNull = true
                    }
                }
                2 -> {
                    ticketGroups = ticketGroupsAdapter.fromJson(reader)
                    if (ticketGroups == null) {
                        errorBuilder = JsonErrors.unexpectedNull("ticketGroups", "ticketGroups", reader, errorBuilder)
                        ticketGroupsWasNull = true
                    }
                }
                3 -> {
                    outwardOrderItemIds = outwardOrderItemIdsAdapter.fromJson(reader)
                    if (outwardOrderItemIds == null) {
                        errorBuilder = JsonErrors.unexpectedNull(
                            "outwardOrderItemIds", "outwardOrderItemIds", reader, errorBuilder
                        )
                        outwardOrderItemIdsWasNull = true
                    }
                }
                4 -> {
                    backwardOrderItemIds = backwardOrderItemIdsAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property is reported as missing only when it was never seen, so a property that was
        // present but null gets a single message.
        if (!ticketsWasNull && tickets == null) {
            errorBuilder = JsonErrors.missingProperty("tickets", "tickets", reader, errorBuilder)
        }
        if (!ticketGroupsWasNull && ticketGroups == null) {
            errorBuilder = JsonErrors.missingProperty("ticketGroups", "ticketGroups", reader, errorBuilder)
        }
        if (!outwardOrderItemIdsWasNull && outwardOrderItemIds == null) {
            errorBuilder = JsonErrors.missingProperty(
                "outwardOrderItemIds", "outwardOrderItemIds", reader, errorBuilder
            )
        }
        // Every problem is reported at once, after the whole object has been consumed.
        if (errorBuilder.isNotEmpty()) {
            throw JsonDataException(errorBuilder.joinToString("\n"))
            return null
        }
        // The !! rely on the checks above having recorded an error for each required field that is
        // still null.
        return PurchaseResponseDto(
            confirmation, tickets!!, ticketGroups!!, outwardOrderItemIds!!, backwardOrderItemIds
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PurchaseResponseDto?) {
        // Writing a null DTO is refused; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Every property, the optional ones included, is written in this fixed order by its own
        // adapter.
        writer.beginObject()
        writer.name("confirmation")
        confirmationAdapter.toJson(writer, value.confirmation)
        writer.name("tickets")
        ticketsAdapter.toJson(writer, value.tickets)
        writer.name("ticketGroups")
        ticketGroupsAdapter.toJson(writer, value.ticketGroups)
        writer.name("outwardOrderItemIds")
        outwardOrderItemIdsAdapter.toJson(writer, value.outwardOrderItemIds)
        writer.name("backwardOrderItemIds")
        backwardOrderItemIdsAdapter.toJson(writer, value.backwardOrderItemIds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchaseResponseDto)"
    }
}
