/*
 * Converts JourneyCouponRequestDto to and from a JSON object with purchaseSessionId, code, b2bData
 * and tripId. Writing emits all four names in that fixed order. Reading matches names against the
 * options table by index and skips unknown keys. It collects every null or missing required value
 * into one error set and throws them together. Otherwise it builds the object, leaving b2bData to
 * its constructor default when the key never appeared.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CouponRequestDto_PurchaseBasedCouponRequestDto_JourneyCouponRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Any?>() {
    /**
     * The index of each name here is the number tested in fromJson: 0 purchaseSessionId, 1 code, 2
     * b2bData, 3 tripId. Reordering the table changes which branch reads which property.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("purchaseSessionId", "code", "b2bData", "tripId")

    val purchaseSessionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")

    val codeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    val b2bDataAdapter: JsonAdapter<B2BDataDto> =
        moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")

    override fun toString(): String =
        "GeneratedJsonAdapter(CouponRequestDto.PurchaseBasedCouponRequestDto.JourneyCouponRequestDto)"

    override fun toJson(writer: JsonWriter, value_: Any?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        (value_ as CouponRequestDto.PurchaseBasedCouponRequestDto.JourneyCouponRequestDto).let {
            writer.beginObject()
            writer.name("purchaseSessionId")
            purchaseSessionIdAdapter.toJson(writer, it.purchaseSessionId)
            writer.name("code")
            codeAdapter.toJson(writer, it.code)
            writer.name("b2bData")
            b2bDataAdapter.toJson(writer, it.b2bData)
            writer.name("tripId")
            // tripId is also a String, so it is written with the purchaseSessionId adapter.
            purchaseSessionIdAdapter.toJson(writer, it.tripId)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): Any? {
        // Set once a null value for the property has already been reported
        var purchaseSessionIdSet = false
        var tripIdSet = false

        reader.beginObject()
        // Errors accumulate across the whole object. For example, input lacking both
        // purchaseSessionId and tripId yields two missingProperty messages.
        var errors: Set<String> = emptySet()
        // -5 clears the default bit of b2bData, meaning it was present in the JSON
        var index: Int = -1

        var purchaseSessionId: String? = null
        var code: String? = null
        var b2bData: B2BDataDto? = null
        var tripId: String? = null

        while (reader.hasNext()) {
            val name = reader.selectName(options)

            // -1 means the name is not in options, so both the name and its value are skipped.
            if (name == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (name == 0) {
                val result = purchaseSessionIdAdapter.fromJson(reader)

                // An explicit JSON null for this required field is reported as unexpectedNull and
                // flagged, so the later missing check does not report it again.
                if (result == null) {
                    errors = JsonErrors.unexpectedNull(
                        "purchaseSessionId",
                        "purchaseSessionId",
                        reader,
                        errors
                    )
                    purchaseSessionIdSet = true
                } else {
                    purchaseSessionId = result
                }
            } else if (name == 1) {
                // code is nullable in the DTO, so a null here is stored without error.
                code = codeAdapter.fromJson(reader)
            } else if (name == 2) {
                // Records that b2bData appeared, even as JSON null, so its read value is passed
                // instead of the default.
                index = -5
                b2bData = b2bDataAdapter.fromJson(reader)
            } else if (name == 3) {
                // tripId gets the same null handling as purchaseSessionId.
                val result = purchaseSessionIdAdapter.fromJson(reader)

                if (result == null) {
                    errors = JsonErrors.unexpectedNull(
                        "tripId",
                        "tripId",
                        reader,
                        errors
                    )
                    tripIdSet = true
                } else {
                    tripId = result
                }
            }
        }

        reader.endObject()

        // xor true negates the flag, so this fires only when the key never appeared at all.
        if (purchaseSessionIdSet xor true && purchaseSessionId == null) {
            errors = JsonErrors.missingProperty(
                "purchaseSessionId",
                "purchaseSessionId",
                reader,
                errors
            )
        }

        if (tripIdSet xor true && tripId == null) {
            errors = JsonErrors.missingProperty("tripId", "tripId", reader, errors)
        }

        // The !! calls below cannot fail: an empty error set means both required values were read
        // as non-null.
        return if (errors.isEmpty()) {
            if (index == -5) {
                CouponRequestDto.PurchaseBasedCouponRequestDto.JourneyCouponRequestDto(
                    purchaseSessionId = purchaseSessionId!!,
                    code = code,
                    b2bData = b2bData,
                    tripId = tripId!!
                )
            } else {
                // Omitting b2bData lets its constructor default of null apply.
                CouponRequestDto.PurchaseBasedCouponRequestDto.JourneyCouponRequestDto(
                    purchaseSessionId = purchaseSessionId!!,
                    code = code,
                    tripId = tripId!!
                )
            }
        } else {
            // All collected messages are thrown together, one per line.
            throw JsonDataException(errors.joinToString(separator = "\n"))
            null
        }
    }
}
