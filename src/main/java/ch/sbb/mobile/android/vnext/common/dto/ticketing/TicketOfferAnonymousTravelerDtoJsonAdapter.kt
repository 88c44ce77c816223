/*
 * Converts between JSON objects and TicketOfferAnonymousTravelerDto for Moshi. It hands the nested
 * travelCard object to the adapter Moshi supplies for TicketOfferAnonymousTravelCardDto. Because
 * travelCard is nullable, fromJson accepts it whether it is present, null or missing. Unknown keys
 * are skipped.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonDataException

class TicketOfferAnonymousTravelerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketOfferAnonymousTravelerDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("travelCard")

    private val travelCardAdapter: JsonAdapter<TicketOfferAnonymousTravelCardDto?> =
        moshi.adapter(
            TicketOfferAnonymousTravelCardDto::class.java,
            emptySet(),
            "travelCard",
        )

    override fun toString(): String = "GeneratedJsonAdapter(TicketOfferAnonymousTravelerDto)"

    override fun fromJson(reader: JsonReader): TicketOfferAnonymousTravelerDto {
        val errors: Set<String?> = emptySet()
        var travelCard: TicketOfferAnonymousTravelCardDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated travelCard key overwrites the earlier value, and an explicit null
                    // leaves it null just as an absent key does.
                    travelCard = travelCardAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return TicketOfferAnonymousTravelerDto(
            travelCard = travelCard,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TicketOfferAnonymousTravelerDto?,
    ) {
        // A null top-level value is rejected here; to write a null traveler, the adapter has to be
        // wrapped with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("travelCard")
        travelCardAdapter.toJson(writer, value.travelCard)
        writer.endObject()
    }
}
