/*
 * Reads and writes TicketDiscountDto as a JSON object with the keys id, price, title and subtitle,
 * using Moshi adapters fetched once in the constructor. fromJson walks the object key by key,
 * keeps the last value seen for each known key and skips unknown keys. It gathers every problem
 * into one error set instead of stopping at the first one. Missing required values are checked
 * only after endObject, so one JsonDataException can report a null price together with an absent
 * id. toJson writes the four keys in a fixed order and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The adapters below are looked up once per instance and reused by every fromJson and toJson call.
 */
class TicketDiscountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketDiscountDto?>() {
    /**
     * Each name's position is the index selectName returns, and the branches in fromJson depend on
     * this order: 0 id, 1 price, 2 title, 3 subtitle.
     */
    private val names = JsonReader.Options.of("id", "price", "title", "subtitle")
    /**
     * Used for both id and title; fromJson itself turns a null result into an error, not this
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val priceAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java, emptySet(), "price")
    /**
     * Used for subtitle, which may be null or absent and is passed through without any check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketDiscountDto)"
    }

    /**
     * Consumes one JSON object; if the reader is not at the start of an object, beginObject
     * throws.
     */
    override fun fromJson(reader: JsonReader): TicketDiscountDto? {
        reader.beginObject()
        // Collected error messages; each JsonErrors call returns the updated set, so the result
        // must be assigned back.
        var set: Set<String?> = emptySet()
        var title: String? = null
        var subtitle: String? = null
        var priceDto: PriceDto? = null
        var id: String? = null
        // These flags tell an explicit null apart from an absent key, so a field that was already
        // reported as null is not reported again as missing after the loop.
        var priceWasNull = false
        var titleWasNull = false
        var idWasNull = false
        while (reader.hasNext()) {
            val selectName: Int = reader.selectName(this.names)
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        if (selectName != 3) {
                            // -1 means a name not in names; both the name and its value must be
                            // skipped so the reader stays at the next key.
                            if (selectName == -1) {
                                reader.skipName()
                                reader.skipValue()
                            }
                        } else {
                            // No null check here, because subtitle is optional in
                            // TicketDiscountDto.
                            subtitle = this.nullableStringAdapter.fromJson(reader)
                        }
                    } else {
                        title = this.stringAdapter.fromJson(reader)
                        if (title == null) {
                            set = JsonErrors.unexpectedNull("title", "title", reader, set)
                            titleWasNull = true
                        }
                    }
                } else {
                    priceDto = this.priceAdapter.fromJson(reader)
                    if (priceDto == null) {
                        set = JsonErrors.unexpectedNull("price", "price", reader, set)
                        priceWasNull = true
                    }
                }
            } else {
                id = this.stringAdapter.fromJson(reader)
                if (id == null) {
                    set = JsonErrors.unexpectedNull("id", "id", reader, set)
                    idWasNull = true
                }
            }
        }
        reader.endObject()
        // Example: {"price": null, "title": "x"} has already recorded a null error for price, so
        // the price check below is skipped and only id is added as missing; both messages end up
        // in one exception.
        if (!idWasNull && id == null) {
            set = JsonErrors.missingProperty("id", "id", reader, set)
        }
        if (!priceWasNull && priceDto == null) {
            set = JsonErrors.missingProperty("price", "price", reader, set)
        }
        if (!titleWasNull && title == null) {
            set = JsonErrors.missingProperty("title", "title", reader, set)
        }
        if (set.isEmpty()) {
            // An empty error set means every required value was read
            return TicketDiscountDto(id!!, priceDto!!, title!!, subtitle)
        }
        // Messages are joined with newlines, so one exception lists every bad field.
        throw JsonDataException(set.joinToString("\n"))
        return null
    }

    /**
     * Writes id, price, title and subtitle in that order; the writer's serializeNulls setting
     * decides whether a null subtitle is written or dropped.
     */
    override fun toJson(writer: JsonWriter, ticketDiscountDTO: TicketDiscountDto?) {
        // This adapter does not accept null; callers with a value that may be null must wrap it
        // with Moshi's nullSafe().
        if (ticketDiscountDTO == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, ticketDiscountDTO.id)
        writer.name("price")
        this.priceAdapter.toJson(writer, ticketDiscountDTO.price)
        writer.name("title")
        this.stringAdapter.toJson(writer, ticketDiscountDTO.title)
        writer.name("subtitle")
        this.nullableStringAdapter.toJson(writer, ticketDiscountDTO.subtitle)
        writer.endObject()
    }
}
