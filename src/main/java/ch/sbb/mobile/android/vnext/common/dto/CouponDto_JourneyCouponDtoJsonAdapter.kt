/*
 * Converts a JourneyCouponDto to and from a JSON object with Moshi. fromJson reads the object's
 * keys once, matches each against the options table and decodes it with a per-type adapter. Along
 * the way it collects every null or missing required value into an error set, so all problems
 * surface together in one JsonDataException. A bitmask records whether requestType and b2bData
 * appeared, and it decides between the plain constructor and the reflective one that fills in
 * defaults. toJson writes the five properties back under the same names, in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.CouponDto.JourneyCouponDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponDto_JourneyCouponDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyCouponDto>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 4 must follow this
     * order; any key not listed yields -1.
     */
    private val options: Options = Options.of("requestType", "purchaseSessionId",
        "code", "b2bData", "tripId")

    /**
     * This single String adapter decodes and encodes every non-null text property: requestType,
     * purchaseSessionId and tripId.
     */
    private val requestTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "requestType")

    private val nullableCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val nullableB2bDataAdapter: JsonAdapter<B2BDataDto?> =
            moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")


    /**
     * Consumes the whole object before returning; if a key occurs twice, its last value wins
     * because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): JourneyCouponDto {
        var requestType: String? = null
        var purchaseSessionId: String? = null
        // Set only when the key was present with a JSON null. The missing check after the loop
        // reads it, so each such property is reported exactly once, as unexpected null rather than
        // also as missing.
        var purchaseSessionIdWasNull = false
        var code: String? = null
        var b2bData: B2BDataDto? = null
        var tripId: String? = null
        var tripIdWasNull = false
        // A cleared bit marks a property with a default value that was present in the JSON.
        var mask = -1
        // A set, so identical messages are kept once; they are joined with newlines into the
        // thrown exception.
        val errors = mutableSetOf<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    requestType = requestTypeAdapter.fromJson(reader)
                    if (requestType == null) {
                        errors.add(Util.unexpectedNull("requestType", "requestType", reader).message)
                    }
                    // Bit 0 stands for requestType. It is cleared even when the value was null,
                    // because that case already ends in an error before construction.
                    mask = mask and 1.inv()
                }
                1 -> {
                    purchaseSessionId = requestTypeAdapter.fromJson(reader)
                    if (purchaseSessionId == null) {
                        errors.add(Util.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader).message)
                        purchaseSessionIdWasNull = true
                    }
                }
                2 -> {
                    code = nullableCodeAdapter.fromJson(reader)
                }
                3 -> {
                    b2bData = nullableB2bDataAdapter.fromJson(reader)
                    // Bit 3 stands for b2bData. An explicit JSON null still clears it, so null is
                    // passed to the constructor instead of the default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    tripId = requestTypeAdapter.fromJson(reader)
                    if (tripId == null) {
                        errors.add(Util.unexpectedNull("tripId", "tripId", reader).message)
                        tripIdWasNull = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // requestType and b2bData have no missing check. When they are absent, their mask bits
        // stay set and the constructor below supplies the defaults.
        if (purchaseSessionId == null && !purchaseSessionIdWasNull) {
            errors.add(Util.missingProperty("purchaseSessionId", "purchaseSessionId", reader).message)
        }

        if (tripId == null && !tripIdWasNull) {
            errors.add(Util.missingProperty("tripId", "tripId", reader).message)
        }

        // Throwing here, before any construction, guarantees that the !! on the required values
        // below cannot fail.
        if (!errors.isEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -10 is -1 with bits 0 and 3 cleared: -1 and not 1 gives -2, then -2 and not 8 gives -10.
        // It means both requestType and b2bData were present, so no default is needed. Any other
        // value, such as -2 when only b2bData was absent, takes the reflective path.
        val result = if (mask == -10) {
            JourneyCouponDto(
                    requestType = requestType!!,
                    purchaseSessionId = purchaseSessionId!!,
                    code = code,
                    b2bData = b2bData,
                    tripId = tripId!!
            )
        } else {
            // The synthetic constructor fills in the defaults of the absent properties.
            JourneyCouponDto::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, B2BDataDto::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .newInstance(requestType, purchaseSessionId, code, b2bData, tripId, mask, null)
        }

        return result
    }


    /**
     * Rejects a null value instead of writing JSON null; callers that need nullable output wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: JourneyCouponDto?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestType")
        requestTypeAdapter.toJson(writer, value_.requestType)

        writer.name("purchaseSessionId")
        requestTypeAdapter.toJson(writer, value_.purchaseSessionId)

        writer.name("code")
        nullableCodeAdapter.toJson(writer, value_.code)

        writer.name("b2bData")
        nullableB2bDataAdapter.toJson(writer, value_.b2bData)

        writer.name("tripId")
        requestTypeAdapter.toJson(writer, value_.tripId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CouponDto.JourneyCouponDto)"
}
