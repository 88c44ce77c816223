package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ArgumentChecker
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonErrors
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3
import com.cyletec.TypeTokenFactory

/**
 * title and subRates are both required. An empty list is accepted; only a null or absent subRates
 * fails.
 */
class ParkRailPriceRateDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<ParkRailPriceRateDto>() {
    /**
     * Index 0 is "title" and index 1 is "subRates" in read.
     */
    private val options: Scheduler3 = Scheduler3.of("title", "subRates")

    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, NoneValue.INSTANCE, "title")

    /**
     * The list type carries its element type PricingModelDto.
     */
    private val subRatesAdapter: JsonAdapter<List<PricingModelDto>?> =
        moshi.adapter(
            TypeTokenFactory.parameterized(List::class.java, PricingModelDto::class.java),
            NoneValue.INSTANCE,
            "subRates"
        )

    override fun read(jsonReader: JsonReader): ParkRailPriceRateDto? {
        jsonReader.beginObject()
        var title_: String? = null
        var subRates_: List<PricingModelDto>? = null
        var titleWasNull = false
        // These flags keep a null field from being reported again as missing.
        var subRatesWasNull = false

        var propertiesErrorSet: Set<*> = NoneValue.INSTANCE

        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                0 -> {
                    val value = titleAdapter.read(jsonReader)
                    if (value == null) {
                        propertiesErrorSet =
                            JsonErrors.addUnexpectedNull("title", "title", jsonReader, propertiesErrorSet)
                        titleWasNull = true
                    } else {
                        title_ = value
                    }
                }
                1 -> {
                    val value = subRatesAdapter.read(jsonReader)
                    if (value == null) {
                        propertiesErrorSet =
                            JsonErrors.addUnexpectedNull("subRates", "subRates", jsonReader, propertiesErrorSet)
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

        // The missing check applies only when no null was seen, so each field yields one error,
        // not two.
        if (!titleWasNull && title_ == null) {
            propertiesErrorSet =
                JsonErrors.addMissingProperty("title", "title", jsonReader, propertiesErrorSet)
        }
        if (!subRatesWasNull && subRates_ == null) {
            propertiesErrorSet =
                JsonErrors.addMissingProperty("subRates", "subRates", jsonReader, propertiesErrorSet)
        }
        // No errors means title and subRates were both assigned, which the !! relies on.
        if (propertiesErrorSet.size == 0) {
            return ParkRailPriceRateDto(title = title_!!, subRates = subRates_!!)
        }
        // All collected errors are joined one per line. For example, two absent fields give two
        // lines.
        ArgumentChecker.fail(propertiesErrorSet.joinToString(separator = "\n"))
        return null
    }

    override fun write(jsonWriter: JsonWriter, parkRailPriceRateDto: ParkRailPriceRateDto?) {
        if (parkRailPriceRateDto == null) {
            Logger4.throwNullValue()
            return
        }

        jsonWriter.beginObject()
        jsonWriter.name("title")
        titleAdapter.write(jsonWriter, parkRailPriceRateDto.title)
        jsonWriter.name("subRates")
        subRatesAdapter.write(jsonWriter, parkRailPriceRateDto.subRates)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParkRailPriceRateDto)"
}
