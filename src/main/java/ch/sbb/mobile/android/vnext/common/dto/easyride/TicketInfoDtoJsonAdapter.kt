/*
 * Converts a TicketInfoDto to and from a JSON object through Moshi. Two list adapters and a
 * TravelCardType adapter are resolved once at construction. fromJson collects the three keys in
 * any order and skips unknown keys. After the object ends, every absent or null field goes into
 * one JsonDataException. All three fields are required, so toJson always writes three keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 *  Generated adapter for [TicketInfoDto]
 */
class TicketInfoDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TicketInfoDto>() {
    /**
     * The indices 0 to 2 returned by selectName follow this order and select the branches in
     * fromJson.
     */
    private val jsonOptions = JsonReader.Options.of(
            "tickets",
            "appliedSeasonTickets",
            "appliedReduction")

    /**
     * Types.newParameterizedType builds the List<TicketDto> type, so Moshi supplies a list adapter
     * that delegates each element to the TicketDto adapter.
     */
    private val ticketsAdapter = moshi.adapter<List<TicketDto>>(
        Types.newParameterizedType(List::class.java, TicketDto::class.java),
        emptySet(),
        "tickets")

    private val appliedSeasonTicketsAdapter = moshi.adapter<List<SeasonTicketDto>>(
        Types.newParameterizedType(List::class.java, SeasonTicketDto::class.java),
        emptySet(),
        "appliedSeasonTickets")

    /**
     * Because the lookup happens in the constructor, a Moshi instance that cannot supply a
     * TravelCardType adapter fails here rather than during parsing.
     */
    private val appliedReductionAdapter = moshi.adapter<TravelCardType>(
            TravelCardType::class.java,
            emptySet(),
            "appliedReduction")


    override fun toString(): String = "GeneratedJsonAdapter(TicketInfoDto)"

    override fun fromJson(reader: JsonReader): TicketInfoDto? {
        var tickets: List<TicketDto>? = null
        var appliedSeasonTickets: List<SeasonTicketDto>? = null
        var appliedReduction: TravelCardType? = null
        reader.beginObject()
        var missing = emptySet<String>()
        // Each flag marks a key that was present but null, so the checks after the loop report
        // such a field once and not again as missing.
        var moshiMissing0: Boolean = false
        var moshiMissing1: Boolean = false
        var moshiMissing2: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    // An empty array is a valid non-null list and passes. Only a JSON null takes
                    // the run branch.
                    tickets = ticketsAdapter.fromJson(reader) ?: run {
                        moshiMissing0 = true
                        missing = JsonErrors.unexpectedNull("tickets", "tickets", reader, missing)
                        tickets
                    }
                }
                1 -> {
                    appliedSeasonTickets = appliedSeasonTicketsAdapter.fromJson(reader) ?: run {
                        moshiMissing1 = true
                        missing = JsonErrors.unexpectedNull("appliedSeasonTickets", "appliedSeasonTickets", reader, missing)
                        appliedSeasonTickets
                    }
                }
                2 -> {
                    appliedReduction = appliedReductionAdapter.fromJson(reader) ?: run {
                        moshiMissing2 = true
                        missing = JsonErrors.unexpectedNull("appliedReduction", "appliedReduction", reader, missing)
                        appliedReduction
                    }
                }
                -1 -> {
                    // Unmatched names are not consumed by selectName, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"tickets":[],"appliedSeasonTickets":[]} leaves appliedReduction null with its
        // flag unset, so this chain adds it as missing and the method throws.
        if (!moshiMissing0 && tickets == null) {
            missing = JsonErrors.missingProperty("tickets", "tickets", reader, missing)
        }
        if (!moshiMissing1 && appliedSeasonTickets == null) {
            missing = JsonErrors.missingProperty("appliedSeasonTickets", "appliedSeasonTickets", reader, missing)
        }
        if (!moshiMissing2 && appliedReduction == null) {
            missing = JsonErrors.missingProperty("appliedReduction", "appliedReduction", reader, missing)
        }
        // The !! casts depend on missing staying empty only when every field was read non-null.
        return if (missing.isEmpty()) {
            TicketInfoDto(
                tickets = tickets!!,
                appliedSeasonTickets = appliedSeasonTickets!!,
                appliedReduction = appliedReduction!!,)
        } else {
            throw JsonDataException(missing.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: TicketInfoDto?) {
        if (value == null) {
            // A nullable TicketInfoDto must be written through Moshi's nullSafe() wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("tickets")
        ticketsAdapter.toJson(writer, value.tickets)
        writer.name("appliedSeasonTickets")
        appliedSeasonTicketsAdapter.toJson(writer, value.appliedSeasonTickets)
        writer.name("appliedReduction")
        appliedReductionAdapter.toJson(writer, value.appliedReduction)
        writer.endObject()
    }
}
