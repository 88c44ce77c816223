/*
 * Converts ParkRailPriceRateDto to and from JSON with the required keys title and subRates. Each
 * value goes through its own adapter; subRates uses one built for List<PricingModelDto>, so the
 * elements come from whatever adapter Moshi has for PricingModelDto. A null or absent key adds to
 * one error set. After the object is consumed, a nonempty set is thrown as a single
 * JsonDataException.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ParkRailPriceRateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ParkRailPriceRateDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subRates")

    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType keeps the element type at runtime; a plain List::class.java
     * lookup would not tell Moshi what the elements are.
     */
    private val subRatesAdapter: JsonAdapter<List<PricingModelDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PricingModelDto::class.java),
            emptySet(),
            "subRates"
        )

    override fun fromJson(jsonReader: JsonReader): ParkRailPriceRateDto? {
        jsonReader.beginObject()
        var title_: String? = null
        var subRates_: List<PricingModelDto>? = null
        var titleWasNull = false
        // An empty array is accepted as an empty list; only a JSON null sets this flag.
        var subRatesWasNull = false

        var propertiesErrorSet: Set<*> = emptySet<String>()

        while (jsonReader.hasNext()) {
            // Keys are matched against options, 0 for title and 1 for subRates; anything else
            // returns -1 unconsumed and is skipped together with its value.
            when (jsonReader.selectName(options)) {
                0 -> {
                    val value = titleAdapter.fromJson(jsonReader)
                    if (value == null) {
                        propertiesErrorSet =
                            JsonErrors.unexpectedNull("title", "title", jsonReader, propertiesErrorSet)
                        titleWasNull = true
                    } else {
                        title_ = value
                    }
                }
                1 -> {
                    val value = subRatesAdapter.fromJson(jsonReader)
                    if (value == null) {
                        propertiesErrorSet =
                            JsonErrors.unexpectedNull("subRates", "subRates", jsonReader, propertiesErrorSet)
                        subRatesWasNull = true
                    } else {
                        subRates_ = value
                    }
                }
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }

            }
        }
        jsonReader.endObject()

        if (!titleWasNull && title_ == null) {
            propertiesErrorSet =
                JsonErrors.missingProperty("title", "title", jsonReader, propertiesErrorSet)
        }
        // Example: {"title":"A"} passes the title check but reaches this one with subRatesWasNull
        // false and subRates_ null, so a missing-property error is added and no DTO is built.
        if (!subRatesWasNull && subRates_ == null) {
            propertiesErrorSet =
                JsonErrors.missingProperty("subRates", "subRates", jsonReader, propertiesErrorSet)
        }
        if (propertiesErrorSet.size == 0) {
            return ParkRailPriceRateDto(title = title_!!, subRates = subRates_!!)
        }
        throw JsonDataException(propertiesErrorSet.joinToString(separator = "\n"))
        return null
    }

    /**
     * Writes title then subRates in that fixed order; a null DTO throws unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(jsonWriter: JsonWriter, parkRailPriceRateDto: ParkRailPriceRateDto?) {
        if (parkRailPriceRateDto == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        jsonWriter.beginObject()
        jsonWriter.name("title")
        titleAdapter.toJson(jsonWriter, parkRailPriceRateDto.title)
        jsonWriter.name("subRates")
        subRatesAdapter.toJson(jsonWriter, parkRailPriceRateDto.subRates)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParkRailPriceRateDto)"
}
