/*
 * Converts TicketSummaryTravelerDetailsItemDto to and from a JSON object with six keys, which may
 * arrive in any order. fromJson keeps empty lists for absent list keys and null for an absent
 * selectedPlaces. It collects errors for null values and for absent id, title and price, then
 * throws them together as one JsonDataException. toJson writes all six keys in declaration order.
 * Fields of the same type share one of four delegate adapters obtained from the Moshi instance.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketSummaryTravelerDetailsItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketSummaryTravelerDetailsItemDto>(){
    /**
     * selectName returns the position in this list: id is 0, title 1, subtitleLines 2,
     * validFromNowSubtitleLines 3, price 4, selectedPlaces 5, and -1 for any other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitleLines", "validFromNowSubtitleLines", "price", "selectedPlaces")
    /**
     * This adapter serves both id and title.
     */
    val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")
    val subtitleLinesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "subtitleLines");
    val priceAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, setOf(), "price")
    /**
     * selectedPlaces is nullable, and its value is assigned straight from this adapter without a
     * null check.
     */
    val selectedPlacesAdapter: JsonAdapter<List<PlaceSelectionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PlaceSelectionDto::class.java), setOf(), "selectedPlaces")

    override fun fromJson(reader: JsonReader): TicketSummaryTravelerDetailsItemDto? {
        var id: String? = null
        var title: String? = null
        // When a list key is absent, these empty lists are passed to the constructor unchanged.
        var subtitleLines = emptyList<String>()
        var validFromNowSubtitleLines = emptyList<String>()
        var price: PriceDto? = null
        // This stays null when the key is absent or its value is null, and neither case adds an
        // error.
        var selectedPlaces: List<PlaceSelectionDto>? = null
        val empty: kotlin.collections.Set<String> = kotlin.collections.emptySet()
        var missing2: kotlin.collections.Set<String> = empty
        // These flags mark required fields whose key held an explicit null, so the checks after
        // the loop skip them and each field yields at most one message.
        var idMissing = false
        var titleMissing = false
        var priceMissing = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, which leaves the
                    // reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val t = idAdapter.fromJson(reader)
                    if (t == null) {
                        missing2 = JsonErrors.unexpectedNull("id", "id", reader, missing2)
                        idMissing = true
                    } else {
                        id = t
                    }
                }
                1 -> {
                    val t = idAdapter.fromJson(reader)
                    if (t == null) {
                        missing2 = JsonErrors.unexpectedNull("title", "title", reader, missing2)
                        titleMissing = true
                    } else {
                        title = t
                    }
                }
                2 -> {
                    val t = subtitleLinesAdapter.fromJson(reader)
                    if (t == null) {
                        missing2 = JsonErrors.unexpectedNull("subtitleLines", "subtitleLines", reader, missing2)
                    } else {
                        subtitleLines = t
                    }
                }
                3 -> {
                    val t = subtitleLinesAdapter.fromJson(reader)
                    if (t == null) {
                        missing2 = JsonErrors.unexpectedNull("validFromNowSubtitleLines", "validFromNowSubtitleLines", reader, missing2)
                    } else {
                        validFromNowSubtitleLines = t
                    }
                }
                4 -> {
                    val t = priceAdapter.fromJson(reader)
                    if (t == null) {
                        missing2 = JsonErrors.unexpectedNull("price", "price", reader, missing2)
                        priceMissing = true
                    } else {
                        price = t
                    }
                }
                5 -> {
                    // Unlike the other branches, no unexpectedNull check is made here, because the
                    // target field is nullable.
                    selectedPlaces = selectedPlacesAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Worked example: for {"id":null,"title":"A"}, idMissing is set and an unexpected-null
        // error is recorded. This check is then skipped, title is present, and the absent price
        // adds a missing-property error, so two messages are thrown.
        if (!idMissing && id == null) {
            missing2 = JsonErrors.missingProperty("id", "id", reader, missing2)
        }
        if (!titleMissing && title == null) {
            missing2 = JsonErrors.missingProperty("title", "title", reader, missing2)
        }
        if (!priceMissing && price == null) {
            missing2 = JsonErrors.missingProperty("price", "price", reader, missing2)
        }
        if (missing2.isEmpty()) {
            // The non-null assertions hold because an empty error set implies that id, title and
            // price were each assigned.
            return TicketSummaryTravelerDetailsItemDto(id!!, title!!, subtitleLines, validFromNowSubtitleLines, price!!, selectedPlaces)
        }
        throw JsonDataException(missing2.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: TicketSummaryTravelerDetailsItemDto?) {
        // A null value throws NullPointerException, so nullable writes need this adapter wrapped
        // with nullSafe().
        value?.let {
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, it.id);
            writer.name("title")
            idAdapter.toJson(writer, it.title);
            writer.name("subtitleLines")
            subtitleLinesAdapter.toJson(writer, it.subtitleLines);
            writer.name("validFromNowSubtitleLines")
            subtitleLinesAdapter.toJson(writer, it.validFromNowSubtitleLines);
            writer.name("price")
            priceAdapter.toJson(writer, it.price);
            writer.name("selectedPlaces")
            selectedPlacesAdapter.toJson(writer, it.selectedPlaces);
            writer.endObject()
        } ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketSummaryTravelerDetailsItemDto)"
    }
}
