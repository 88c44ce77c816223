/*
 * Converts JSON objects to and from InternationalOfferDto with Moshi. Both starting prices may be
 * absent or null, while offers must be present and non-null. fromJson reads keys in any order and
 * skips unknown ones. After the whole object is read, it either builds the DTO or throws a
 * JsonDataException with what was reported for offers. One PriceDto adapter handles both prices in
 * each direction.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalOfferDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InternationalOfferDto>() {

    /**
     * Indexes map to the when branches: 0 is second class, 1 is first class and 2 is offers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("secondClassStartingPrice", "firstClassStartingPrice", "offers")

    /**
     * Serves both price properties, since both are PriceDto.
     */
    private val secondClassStartingPriceAdapter: JsonAdapter<PriceDto> =
            moshi.adapter(PriceDto::class.java, emptySet(), "secondClassStartingPrice")

    private val offersAdapter: JsonAdapter<TicketCatalogueDto> =
            moshi.adapter(TicketCatalogueDto::class.java, emptySet(), "offers")

    override fun fromJson(reader: JsonReader): InternationalOfferDto {
        var secondClassStartingPrice: PriceDto? = null
        var firstClassStartingPrice: PriceDto? = null
        var offers: TicketCatalogueDto? = null
        // Lets the post-loop check tell an explicit null for offers apart from an absent key.
        var offers1Set = false
        var missingProperties = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    secondClassStartingPrice = secondClassStartingPriceAdapter.fromJson(reader)
                }
                1 -> {
                    // Nullable, so a null or repeated key just replaces the previous first-class
                    // price without any error.
                    firstClassStartingPrice = secondClassStartingPriceAdapter.fromJson(reader)
                }
                2 -> {
                    // A null catalogue is reported, and the run block keeps the earlier value if a
                    // duplicate key supplied one.
                    offers = offersAdapter.fromJson(reader) ?: run {
                        missingProperties = JsonErrors.unexpectedNull("offers", "offers", reader, missingProperties)
                        offers1Set = true
                        offers
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property already reported as null is not reported again as missing.
        if (!offers1Set && offers == null) {
            missingProperties = JsonErrors.missingProperty("offers", "offers", reader, missingProperties)
        }

        // Only offers ever reaches JsonErrors in this adapter, so this branch turns on that one
        // property.
        if (missingProperties.isEmpty()) {
            return InternationalOfferDto(
                    secondClassStartingPrice = secondClassStartingPrice,
                    firstClassStartingPrice = firstClassStartingPrice,
                    offers = offers!!,
            )
        } else {
            throw JsonDataException(missingProperties.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: InternationalOfferDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("secondClassStartingPrice")
        secondClassStartingPriceAdapter.toJson(writer, value.secondClassStartingPrice)
        writer.name("firstClassStartingPrice")
        // The name is written for every property, null or not, and the writer's null settings
        // decide how a null price appears.
        secondClassStartingPriceAdapter.toJson(writer, value.firstClassStartingPrice)
        writer.name("offers")
        offersAdapter.toJson(writer, value.offers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalOfferDto)"
    }
}
