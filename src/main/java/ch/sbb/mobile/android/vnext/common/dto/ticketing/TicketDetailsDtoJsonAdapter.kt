/*
 * Converts TicketDetailsDto to and from JSON, treating its four keys in three ways. subtitle and
 * travelClass are required and non-null, travelersDetails may be omitted and then becomes an empty
 * list, and discounts may be omitted or null. A bit mask tracks whether travelersDetails was read,
 * and skip flags keep a null required field from also being reported as missing. Every problem is
 * thrown at once in one JsonDataException. toJson writes all four keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TicketDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketDetailsDto>() {

    /**
     * Indexes 0 to 3, in this order, are the cases of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "travelersDetails",
        "subtitle",
        "travelClass",
        "discounts",
    )

    private val travelersDetailsAdapter: JsonAdapter<List<TicketVariationTravelerDetailsDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TicketVariationTravelerDetailsDto::class.java),
            emptySet(),
            "travelersDetails",
        )

    private val subtitleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subtitle",
    )

    private val travelClassAdapter: JsonAdapter<TravelClass> = moshi.adapter(
        TravelClass::class.java,
        emptySet(),
        "travelClass",
    )

    /**
     * Declared with a nullable list type because discounts is optional; its value is passed
     * through without a null check.
     */
    private val discountsAdapter: JsonAdapter<List<TicketDiscountDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TicketDiscountDto::class.java),
            emptySet(),
            "discounts",
        )

    override fun fromJson(reader: JsonReader): TicketDetailsDto? {
        // This starts as an empty list, but it is the mask, not this initial value, that decides
        // whether the read value or a fresh emptyList() is used.
        var travelersDetails: List<TicketVariationTravelerDetailsDto>? = emptyList<TicketVariationTravelerDetailsDto>()
        var subtitle: String? = null
        var travelClass: TravelClass? = null
        var discounts: List<TicketDiscountDto>? = null

        // Only bit 0x1 is used; it is cleared when travelersDetails is read, including when the
        // value read was null.
        var mask = -1

        var errors = emptySet<String>()
        var skipSubtitle = false
        var skipTravelClass = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    travelersDetails = travelersDetailsAdapter.fromJson(reader)
                    // A null here is reported but sets no skip flag, because travelersDetails is
                    // never checked for absence after the loop.
                    if (travelersDetails == null) {
                        errors = JsonErrors.unexpectedNull(
                            "travelersDetails",
                            "travelersDetails",
                            reader,
                            errors
                        )
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    subtitle = subtitleAdapter.fromJson(reader)
                    if (subtitle == null) {
                        errors = JsonErrors.unexpectedNull(
                            "subtitle",
                            "subtitle",
                            reader,
                            errors
                        )
                        skipSubtitle = true
                    }
                }

                2 -> {
                    travelClass = travelClassAdapter.fromJson(reader)
                    if (travelClass == null) {
                        errors = JsonErrors.unexpectedNull(
                            "travelClass",
                            "travelClass",
                            reader,
                            errors
                        )
                        skipTravelClass = true
                    }
                }

                // An absent key and an explicit null both leave discounts null, with no error.
                3 -> {
                    discounts = discountsAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!skipSubtitle && subtitle == null) {
            errors = JsonErrors.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if (!skipTravelClass && travelClass == null) {
            errors = JsonErrors.missingProperty("travelClass", "travelClass", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
            return null
        }

        return TicketDetailsDto(
            travelersDetails = if ((mask and 0x1) == 0) {
                travelersDetails!!
            } else {
                emptyList()
            },
            subtitle = subtitle!!,
            travelClass = travelClass!!,
            discounts = discounts,
        )
    }

    override fun toJson(writer: JsonWriter, value: TicketDetailsDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("travelersDetails")
        travelersDetailsAdapter.toJson(writer, value.travelersDetails)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        // The discounts key is written even when its value is null; how that null is rendered is
        // left to discountsAdapter and the writer.
        writer.name("discounts")
        discountsAdapter.toJson(writer, value.discounts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketDetailsDto)"
}
