/*
 * Converts the location variant of the purchase-based coupon request to and from JSON with Moshi.
 * fromJson reads the object in one pass and stores each recognised key in a local variable. For
 * required keys that arrive null or never arrive it collects messages, then either builds the
 * object or throws a single JsonDataException listing every problem. toJson writes the same four
 * keys in a fixed order, using the per-field adapters built once in the constructor. The mask
 * variable picks the constructor call, so an absent b2bData key and an explicit one lead to
 * different objects.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CouponRequestDto_PurchaseBasedCouponRequestDto_LocationCouponRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto>() {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * match the when branches below: 0 purchaseSessionId, 1 code, 2 b2bData, 3 stationUic.
     */
    val options: JsonReader.Options = JsonReader.Options.of("purchaseSessionId", "code", "b2bData", "stationUic")

    /**
     * Also reads and writes stationUic, since both fields are plain Strings.
     */
    val purchaseSessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")

    val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    val b2bDataAdapter: JsonAdapter<B2BDataDto> = moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")


    override fun toString(): String {
        val sb = StringBuilder(64)
        sb.append("GeneratedJsonAdapter").append('(').append("CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto? {
        reader.beginObject()

        var purchaseSessionId: String? = null
        var code: String? = null
        var b2bData: B2BDataDto? = null
        var stationUic: String? = null

        var purchaseSessionIdSet = false
        var stationUicSet = false

        // -5 once b2bData was read; otherwise the constructor default for b2bData is used
        var mask = -1

        var noSetArgs: Set<String> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key gives -1; both its name and its value are skipped so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = purchaseSessionIdAdapter.fromJson(reader)
                    if (result == null) {
                        // Setting the flag records that the key was present but null, so the
                        // missing-property check after the loop adds no second message for it.
                        noSetArgs = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, noSetArgs)
                        purchaseSessionIdSet = true
                    } else {
                        purchaseSessionId = result
                    }
                }
                1 -> {
                    // code is optional: null or absent just leaves it null, with no error.
                    code = codeAdapter.fromJson(reader)
                }
                2 -> {
                    b2bData = b2bDataAdapter.fromJson(reader)
                    // -1 has every bit set; clearing bit 2 (value 4), the position of b2bData as
                    // third constructor argument, gives -1 - 4 = -5.
                    mask = -5
                }
                3 -> {
                    val result = purchaseSessionIdAdapter.fromJson(reader)
                    if (result == null) {
                        noSetArgs = JsonErrors.unexpectedNull("stationUic", "stationUic", reader, noSetArgs)
                        stationUicSet = true
                    } else {
                        stationUic = result
                    }
                }
            }
        }
        reader.endObject()

        // Fires only when the key never appeared, e.g. {"stationUic":"x"} adds one missing message
        // for purchaseSessionId and none for stationUic.
        if (!purchaseSessionIdSet && purchaseSessionId == null) {
            noSetArgs = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, noSetArgs)
        }
        if (!stationUicSet && stationUic == null) {
            noSetArgs = JsonErrors.missingProperty("stationUic", "stationUic", reader, noSetArgs)
        }

        if (noSetArgs.isEmpty()) {
            if (mask == -5) {
                // The positional call passes b2bData exactly as read, so an explicit JSON null for
                // b2bData stays null here.
                return CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto(purchaseSessionId!!, code, b2bData, stationUic!!)
            }
            return CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto(
                purchaseSessionId = purchaseSessionId!!,
                code = code,
                stationUic = stationUic!!
            )
        } else {
            // All collected messages are joined with newlines, so one exception reports, for
            // example, both a missing purchaseSessionId and a null stationUic.
            val arg0 = noSetArgs.joinToString("\n")
            throw JsonDataException(arg0)
            return null
        }
    }

    override fun toJson(writer: JsonWriter, location: CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto?) {
        if (location != null) {
            writer.beginObject()
            writer.name("purchaseSessionId")
            purchaseSessionIdAdapter.toJson(writer, location.purchaseSessionId)

            writer.name("code")
            codeAdapter.toJson(writer, location.code)

            writer.name("b2bData")
            b2bDataAdapter.toJson(writer, location.b2bData)

            writer.name("stationUic")
            purchaseSessionIdAdapter.toJson(writer, location.stationUic)

            writer.endObject()
        } else {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
