/*
 * Converts the product variant of the purchase-based coupon request to and from JSON with Moshi.
 * fromJson walks the object once and keeps each recognised key in a nullable local. It records an
 * error message for each required key (purchaseSessionId, productId, travelDate) that is null or
 * absent, and after the loop it either constructs the object or throws one JsonDataException
 * holding all messages. toJson emits all five keys in a fixed order through adapters created once
 * in the constructor. The mask variable decides whether b2bData is passed or the constructor
 * default applies.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CouponRequestDto_PurchaseBasedCouponRequestDto_ProductCouponRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto>() {
    /**
     * Index order must match the when branches: 0 purchaseSessionId, 1 code, 2 b2bData, 3
     * productId, 4 travelDate.
     */
    val options: JsonReader.Options = JsonReader.Options.of("purchaseSessionId", "code", "b2bData", "productId", "travelDate")

    /**
     * Shared with travelDate, which is also a String.
     */
    val purchaseSessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")

    val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    val b2bDataAdapter: JsonAdapter<B2BDataDto> = moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")

    /**
     * Integer.TYPE asks Moshi for the adapter of the primitive int.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "productId")

    override fun toString(): String {
        val sb = StringBuilder(64)
        sb.append("GeneratedJsonAdapter").append('(').append("CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto? {
        reader.beginObject()

        var purchaseSessionId: String? = null
        var code: String? = null
        var b2bData: B2BDataDto? = null
        // Held as a nullable Int so that "not read yet" can be told apart from a real productId of
        // 0.
        var productId: Int? = null
        var travelDate: String? = null

        var purchaseSessionIdSet = false
        var productIdSet = false
        var travelDateSet = false

        // -5 once b2bData was read; otherwise the constructor default for b2bData is used
        var mask = -1

        // Messages from null or missing required keys pile up here and are checked only after the
        // whole object is read.
        var noSetArgs: Set<String> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping both name and value keeps unknown keys from breaking the read of
                    // later known ones.
                    reader.skipValue()
                }
                0 -> {
                    val result = purchaseSessionIdAdapter.fromJson(reader)
                    if (result == null) {
                        // The flag marks the key as seen, so only the unexpected-null message is
                        // recorded and not also a missing one.
                        noSetArgs = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, noSetArgs)
                        purchaseSessionIdSet = true
                    } else {
                        purchaseSessionId = result
                    }
                }
                1 -> {
                    // code is optional and accepted as null without any error.
                    code = codeAdapter.fromJson(reader)
                }
                2 -> {
                    b2bData = b2bDataAdapter.fromJson(reader)
                    // -1 minus 4 (bit 2, b2bData's position as third constructor argument) gives
                    // -5.
                    mask = -5
                }
                3 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        noSetArgs = JsonErrors.unexpectedNull("productId", "productId", reader, noSetArgs)
                        productIdSet = true
                    } else {
                        productId = result
                    }
                }
                4 -> {
                    val result = purchaseSessionIdAdapter.fromJson(reader)
                    // travelDate is kept as the raw JSON string; no date parsing happens in this
                    // adapter.
                    if (result == null) {
                        noSetArgs = JsonErrors.unexpectedNull("travelDate", "travelDate", reader, noSetArgs)
                        travelDateSet = true
                    } else {
                        travelDate = result
                    }
                }
            }
        }
        reader.endObject()

        if (!purchaseSessionIdSet && purchaseSessionId == null) {
            noSetArgs = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, noSetArgs)
        }
        // Reached only if productId never appeared, e.g. a body holding just purchaseSessionId
        // yields two messages, one for productId and one for travelDate.
        if (!productIdSet && productId == null) {
            noSetArgs = JsonErrors.missingProperty("productId", "productId", reader, noSetArgs)
        }
        if (!travelDateSet && travelDate == null) {
            noSetArgs = JsonErrors.missingProperty("travelDate", "travelDate", reader, noSetArgs)
        }

        if (noSetArgs.isEmpty()) {
            if (mask == -5) {
                // The positional call keeps b2bData as read, including an explicit JSON null.
                return CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto(purchaseSessionId!!, code, b2bData, productId!!, travelDate!!)
            }
            return CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto(
                purchaseSessionId = purchaseSessionId!!,
                code = code,
                productId = productId!!,
                travelDate = travelDate!!
            )
        } else {
            // Joining with newlines lets one exception carry every problem found in the object.
            val arg0 = noSetArgs.joinToString("\n")
            throw JsonDataException(arg0)
            return null
        }
    }

    /**
     * Writes every key, including code and b2bData, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, product: CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto?) {
        if (product != null) {
            writer.beginObject()
            writer.name("purchaseSessionId")
            purchaseSessionIdAdapter.toJson(writer, product.purchaseSessionId)

            writer.name("code")
            codeAdapter.toJson(writer, product.code)

            writer.name("b2bData")
            b2bDataAdapter.toJson(writer, product.b2bData)

            writer.name("productId")
            intAdapter.toJson(writer, product.productId)

            writer.name("travelDate")
            purchaseSessionIdAdapter.toJson(writer, product.travelDate)

            writer.endObject()
        } else {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
