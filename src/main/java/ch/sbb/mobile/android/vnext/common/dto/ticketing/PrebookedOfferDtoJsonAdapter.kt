/*
 * Converts a PrebookedOfferDto to and from a JSON object with the keys title, price, titleLine,
 * subtitleLines and discounts. Each value goes through a Moshi adapter obtained once in the
 * constructor. fromJson reads the keys in any order and skips unknown ones. It also collects every
 * null or missing required field (price, titleLine, subtitleLines) into one error set, then throws
 * a JsonDataException whose message lists them one per line. toJson writes the five keys in a
 * fixed order through the same field adapters, so both directions share one set of per-field
 * rules.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PrebookedOfferDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PrebookedOfferDto>() {
    /**
     * The key order here fixes the indices selectName returns: 0 title, 1 price, 2 titleLine, 3
     * subtitleLines, 4 discounts. Reordering it without renumbering the when branches below would
     * route values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "price", "titleLine", "subtitleLines", "discounts")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val priceAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet(), "price")

    private val titleLineAdapter: JsonAdapter<TicketTitleLineDto> = moshi.adapter(TicketTitleLineDto::class.java, emptySet(), "titleLine")

    /**
     * The element type is built with Types.newParameterizedType so Moshi resolves an adapter for a
     * list of String rather than for a raw List.
     */
    private val subtitleLinesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "subtitleLines")

    private val discountsAdapter: JsonAdapter<List<TicketDiscountDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketDiscountDto::class.java), emptySet(), "discounts")

    override fun fromJson(reader: JsonReader): PrebookedOfferDto? {
        reader.beginObject()
        var title: String? = null
        var price: PriceDto? = null
        var titleLine: TicketTitleLineDto? = null
        var subtitleLines: List<String>? = null
        var discounts: List<TicketDiscountDto>? = null
        // Messages accumulate across all fields, so one bad payload reports every failing field at
        // once rather than stopping at the first.
        var errors = emptySet<String>()
        // These flags start true and turn false only when a key was present with an explicit null.
        // The missing-property checks after the loop then skip that field, so it never gets a
        // second error.
        var priceIsNonNull = true
        var titleLineIsNonNull = true
        var subtitleLinesIsNonNull = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name and then its
                    // value must both be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // title and discounts are optional: an explicit null and an absent key both
                    // leave them null without any error.
                    title = titleAdapter.fromJson(reader)
                }

                1 -> {
                    price = priceAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, but an error recorded for an
                    // earlier null stays in the set. So {"price":null,"price":{...}} still ends in
                    // an exception.
                    if (price == null) {
                        errors = JsonErrors.unexpectedNull(
                            "price",
                            "price",
                            reader,
                            errors
                        )
                        priceIsNonNull = false
                    }
                }

                2 -> {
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

                3 -> {
                    subtitleLines = subtitleLinesAdapter.fromJson(reader)
                    if (subtitleLines == null) {
                        errors = JsonErrors.unexpectedNull(
                            "subtitleLines",
                            "subtitleLines",
                            reader,
                            errors
                        )
                        subtitleLinesIsNonNull = false
                    }
                }

                4 -> {
                    discounts = discountsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, since a key may appear anywhere in the object.
        // For example, {"title":"x"} fails three times here, once each for price, titleLine and
        // subtitleLines.
        if (priceIsNonNull && price == null) {
            errors = JsonErrors.missingProperty(
                "price",
                "price",
                reader,
                errors
            )
        }
        if (titleLineIsNonNull && titleLine == null) {
            errors = JsonErrors.missingProperty(
                "titleLine",
                "titleLine",
                reader,
                errors
            )
        }
        if (subtitleLinesIsNonNull && subtitleLines == null) {
            errors = JsonErrors.missingProperty(
                "subtitleLines",
                "subtitleLines",
                reader,
                errors
            )
        }

        // An empty error set implies that price, titleLine and subtitleLines were all assigned
        // non-null values, which is what makes the !! assertions below hold.
        return if (errors.isEmpty()) {
            PrebookedOfferDto(
                title = title,
                price = price!!,
                titleLine = titleLine!!,
                subtitleLines = subtitleLines!!,
                discounts = discounts
            )
        } else {
            // All collected messages are joined with newlines, so a payload missing two required
            // fields yields a two-line exception message.
            throw JsonDataException(errors.joinToString(
                    separator = "\n"
                ))
            null
        }
    }

    /**
     * Passes all five fields to their adapters in declaration order, title and discounts included
     * even when null. A null DTO itself is rejected with NullPointerException, so callers needing
     * null support must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrebookedOfferDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("titleLine")
        titleLineAdapter.toJson(writer, value.titleLine)
        writer.name("subtitleLines")
        subtitleLinesAdapter.toJson(writer, value.subtitleLines)
        writer.name("discounts")
        discountsAdapter.toJson(writer, value.discounts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrebookedOfferDto)"
}
