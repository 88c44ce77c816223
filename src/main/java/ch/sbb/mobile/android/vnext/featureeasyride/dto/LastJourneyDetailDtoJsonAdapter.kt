/*
 * Converts LastJourneyDetailDto to and from JSON with Moshi. The JSON keys totalAmount and
 * previousTotalAmount map onto the totalPrice and previousTotalPrice properties, while the other
 * four keys match their property names. The constructor resolves one delegate adapter per value
 * type once. fromJson then walks the object key by key, hands each value to its delegate, and
 * gathers every null or missing required value before it either builds the DTO or throws. toJson
 * writes the six keys back in a fixed order through the same delegates, so a DTO read here is
 * written under the same key names.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class LastJourneyDetailDtoJsonAdapter (moshi: Moshi) : JsonAdapter<LastJourneyDetailDto?>() {
    /**
     * The index of each name is its branch number in fromJson's when, so reordering or inserting a
     * name means renumbering those branches; any key not listed yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "previousTotalAmount", "priceDiff", "currency", "journey", "travelerDetail")

    /**
     * Also reads and writes priceDiff, which has the same PriceBigDecimal type.
     */
    private val totalPriceAdapter: JsonAdapter<PriceBigDecimal?> = moshi.adapter<PriceBigDecimal?>(PriceBigDecimal::class.java,
        kotlin.collections.setOf<Annotation?>(), "totalPrice")

    private val previousTotalPriceAdapter: JsonAdapter<PriceBigDecimal?> =
        moshi.adapter<PriceBigDecimal?>(PriceBigDecimal::class.java,
        kotlin.collections.setOf<Annotation?>(), "previousTotalPrice")

    private val currencyAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        kotlin.collections.setOf<Annotation?>(), "currency")

    private val journeyAdapter: JsonAdapter<JourneyDto?> = moshi.adapter<JourneyDto?>(JourneyDto::class.java,
        kotlin.collections.setOf<Annotation?>(), "journey")

    private val travelerDetailAdapter: JsonAdapter<TravelerDetailDto?> = moshi.adapter<TravelerDetailDto?>(TravelerDetailDto::class.java,
        kotlin.collections.setOf<Annotation?>(), "travelerDetail")

    override fun fromJson(reader: JsonReader): LastJourneyDetailDto? {
        reader.beginObject()
        // Gathers the messages returned by JsonErrors; fromJson returns a DTO only if this is
        // still empty after the post-loop checks, so one bad payload reports all of its problems
        // at once instead of only the first.
        var guard: Set<String?> = emptySet()

        // set once a null value has already been reported for the property
        var totalPriceSet = false
        var priceDiffSet = false
        var currencySet = false
        var journeySet = false
        var travelerDetailSet = false

        // Only previousTotalPrice may end up null; the other five are passed to the constructor
        // with !! below.
        var totalPrice: PriceBigDecimal? = null
        var previousTotalPrice: PriceBigDecimal? = null
        var priceDiff: PriceBigDecimal? = null
        var currency: String? = null
        var journey: JourneyDto? = null
        var travelerDetail: TravelerDetailDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName consumes no name when it returns -1, so both the unknown name and
                    // its whole value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If totalAmount appears twice the later value replaces the earlier one, but a
                    // message already added for an earlier null stays in guard and still makes
                    // parsing fail.
                    totalPrice = totalPriceAdapter.fromJson(reader)
                    if (totalPrice == null) {
                        guard = JsonErrors.unexpectedNull("totalPrice", "totalAmount", reader, guard)
                        totalPriceSet = true
                    }
                }

                1 -> {
                    // previousTotalAmount is optional: a null or absent value leaves
                    // previousTotalPrice null and adds no message.
                    previousTotalPrice = previousTotalPriceAdapter.fromJson(reader)
                }

                2 -> {
                    // Reuses totalPriceAdapter, matching how toJson writes priceDiff.
                    priceDiff = totalPriceAdapter.fromJson(reader)
                    if (priceDiff == null) {
                        guard = JsonErrors.unexpectedNull("priceDiff", "priceDiff", reader, guard)
                        priceDiffSet = true
                    }
                }

                3 -> {
                    currency = currencyAdapter.fromJson(reader)
                    if (currency == null) {
                        guard = JsonErrors.unexpectedNull("currency", "currency", reader, guard)
                        currencySet = true
                    }
                }

                4 -> {
                    journey = journeyAdapter.fromJson(reader)
                    if (journey == null) {
                        guard = JsonErrors.unexpectedNull("journey", "journey", reader, guard)
                        journeySet = true
                    }
                }

                5 -> {
                    travelerDetail = travelerDetailAdapter.fromJson(reader)
                    if (travelerDetail == null) {
                        guard = JsonErrors.unexpectedNull("travelerDetail", "travelerDetail", reader, guard)
                        travelerDetailSet = true
                    }
                }
            }
        }
        // The required-field checks below run only after the whole object is consumed, because a
        // key may appear anywhere in it.
        reader.endObject()

        // Example: for "totalAmount": null the flag is true and only the unexpected-null message
        // from the loop remains; for a payload without totalAmount the flag is false and the value
        // null, so a missing-property message is added here instead.
        if (!totalPriceSet && totalPrice == null) {
            guard = JsonErrors.missingProperty("totalPrice", "totalAmount", reader, guard)
        }
        if (!priceDiffSet && priceDiff == null) {
            guard = JsonErrors.missingProperty("priceDiff", "priceDiff", reader, guard)
        }
        if (!currencySet && currency == null) {
            guard = JsonErrors.missingProperty("currency", "currency", reader, guard)
        }
        if (!journeySet && journey == null) {
            guard = JsonErrors.missingProperty("journey", "journey", reader, guard)
        }
        if (!travelerDetailSet && travelerDetail == null) {
            guard = JsonErrors.missingProperty("travelerDetail", "travelerDetail", reader, guard)
        }

        // Reaching the constructor needs every required local to have passed both checks above
        // without a message, which is what the !! assertions below depend on.
        if (guard.isEmpty()) {
            return LastJourneyDetailDto(
                totalPrice!!,
                previousTotalPrice,
                priceDiff!!,
                currency!!,
                journey!!,
                travelerDetail!!
            )
        } else {
            // All collected messages go into one exception, one message per line.
            throw JsonDataException(guard.joinToString(separator = "\n"))
            return null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LastJourneyDetailDto?) {
        // A null DTO is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Keys are written in the same order as options, using the JSON names totalAmount and
        // previousTotalAmount rather than the property names.
        writer.beginObject()

        writer.name("totalAmount")
        totalPriceAdapter.toJson(writer, value.totalPrice)

        writer.name("previousTotalAmount")
        previousTotalPriceAdapter.toJson(writer, value.previousTotalPrice)

        writer.name("priceDiff")
        // Written with totalPriceAdapter, the same delegate fromJson uses for this key.
        totalPriceAdapter.toJson(writer, value.priceDiff)

        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)

        writer.name("journey")
        journeyAdapter.toJson(writer, value.journey)

        writer.name("travelerDetail")
        travelerDetailAdapter.toJson(writer, value.travelerDetail)

        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LastJourneyDetailDto)"
    }
}
