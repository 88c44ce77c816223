/*
 * Converts between a JSON object with startingFrom and price and a ParkingFacilityPriceSegmentDto.
 * It uses Moshi's String adapter and whatever adapter the Moshi instance provides for
 * PriceBigDecimal. fromJson accepts the keys in any order and skips unknown ones. After the object
 * ends, it makes the missing-property call for each required field whose key never appeared. It
 * builds the DTO only when the error set is empty and otherwise throws one JsonDataException
 * joining the messages. toJson writes startingFrom before price.
 */
package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParkingFacilityPriceSegmentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ParkingFacilityPriceSegmentDto>() {
    /**
     * selectName returns 0 for startingFrom, 1 for price and -1 for any other key, matching the
     * when branches below.
     */
    private val options = JsonReader.Options.of("startingFrom", "price")
    private val startingFromAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startingFrom")
    private val priceAdapter: JsonAdapter<PriceBigDecimal> =
        moshi.adapter(PriceBigDecimal::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): ParkingFacilityPriceSegmentDto? {
        reader.beginObject()
        var argumentError: Set<String> = emptySet() // errors for missing or null properties
        var startingFrom: String? = null
        var startingFromSet = false
        var price: PriceBigDecimal? = null
        var priceSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = startingFromAdapter.fromJson(reader)
                    if (value == null) {
                        argumentError = JsonErrors.unexpectedNull("startingFrom", "startingFrom", reader, argumentError)
                        // The flag marks a null that was already reported. For {"startingFrom":
                        // null, "price": ...}, the check after endObject therefore does not also
                        // make a missing-property call for startingFrom.
                        startingFromSet = true
                    } else {
                        startingFrom = value
                    }
                }

                1 -> {
                    val value2 = priceAdapter.fromJson(reader)
                    if (value2 == null) {
                        argumentError = JsonErrors.unexpectedNull("price", "price", reader, argumentError)
                        priceSet = true
                    } else {
                        price = value2
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!startingFromSet && startingFrom == null) {
            argumentError = JsonErrors.missingProperty("startingFrom", "startingFrom", reader, argumentError)
        }
        if (!priceSet && price == null) {
            argumentError = JsonErrors.missingProperty("price", "price", reader, argumentError)
        }

        return if (argumentError.isEmpty()) ParkingFacilityPriceSegmentDto(price!!, startingFrom!!)
        else {
            throw JsonDataException(argumentError.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: ParkingFacilityPriceSegmentDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("startingFrom")
            startingFromAdapter.toJson(writer, value.startingFrom)
            writer.name("price")
            priceAdapter.toJson(writer, value.price)
            writer.endObject()
        } else {
            // A null segment is rejected here, so nullable values need this adapter wrapped with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParkingFacilityPriceSegmentDto)"
}
