/*
 * Converts TicketRepresentationsDto to and from JSON with Moshi. Each of the three ticket
 * representations is handled by an adapter taken from the Moshi instance at construction. Reading
 * walks the object's names, fills whichever representations appear and builds the DTO. Writing
 * emits the three representations in a fixed order. No property is required, so an absent key
 * leaves that representation null, and an object with none of them still yields a DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@SuppressWarnings("unused")
class TicketRepresentationsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketRepresentationsDto>() {
    /**
     * The position of each name here is the number matched in fromJson's when branches, so
     * reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("screenTicket", "externalTicket", "nativeTicket")

    private val screenTicketAdapter: JsonAdapter<ScreenTicketRepresentationDto?> =
        moshi.adapter(ScreenTicketRepresentationDto::class.java, emptySet(), "screenTicket")

    private val externalTicketAdapter: JsonAdapter<ExternalTicketRepresentationDto?> =
        moshi.adapter(ExternalTicketRepresentationDto::class.java, emptySet(), "externalTicket")

    private val nativeTicketAdapter: JsonAdapter<NativeTicketRepresentationDto?> =
        moshi.adapter(NativeTicketRepresentationDto::class.java, emptySet(), "nativeTicket")

    override fun fromJson(reader: JsonReader): TicketRepresentationsDto? {
        var screenTicket: ScreenTicketRepresentationDto? = null

        var externalTicket: ExternalTicketRepresentationDto? = null

        var nativeTicket: NativeTicketRepresentationDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name and consumes it. For an unknown name it
            // returns -1 and leaves the name unread, which is why that branch calls skipName
            // before skipValue.
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 ->
                    screenTicket = screenTicketAdapter.fromJson(reader)
                1 ->
                    externalTicket = externalTicketAdapter.fromJson(reader)
                2 ->
                    nativeTicket = nativeTicketAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // hasAnyTicket and primaryLabel are not read from JSON; the constructor recomputes them
        // from the three representations passed here.
        return TicketRepresentationsDto(
            screenTicket = screenTicket,
            externalTicket = externalTicket,
            nativeTicket = nativeTicket
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketRepresentationsDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        with(writer) {
            // Only the three constructor properties are written; the derived hasAnyTicket and
            // primaryLabel never appear in the output.
            beginObject()
            name("screenTicket")
            screenTicketAdapter.toJson(writer, value_.screenTicket)

            name("externalTicket")
            externalTicketAdapter.toJson(writer, value_.externalTicket)

            name("nativeTicket")
            nativeTicketAdapter.toJson(writer, value_.nativeTicket)

            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketRepresentationsDto)"
}
