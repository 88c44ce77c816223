/*
 * Moshi adapter for PaymentAuthorizationRequestDto in which purchaseAfterDepartureApproved is the
 * only required key, while the other three keys may be null or absent. fromJson reads keys by
 * their index in the options table, collects problems with the boolean into a set, and throws one
 * JsonDataException after the object closes. toJson writes all four keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentAuthorizationRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentAuthorizationRequestDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "datatransPaymentMethodType", "purchaseAfterDepartureApproved", "offer")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * Looked up by the primitive boolean class to match the non-nullable Boolean property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "purchaseAfterDepartureApproved")
    private val offerAdapter: JsonAdapter<ProductOfferDto?> = moshi.adapter(ProductOfferDto::class.java, emptySet(), "offer")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentAuthorizationRequestDto)"

    override fun fromJson(reader: JsonReader): PaymentAuthorizationRequestDto {
        var email: String? = null
        var datatransPaymentMethodType: String? = null
        // Kept nullable until the end: null after the loop means no value was read for the key.
        var purchaseAfterDepartureApproved: Boolean? = null
        var offer: ProductOfferDto? = null
        var errors = emptySet<String>()
        var purchaseAfterDepartureApprovedSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // email and datatransPaymentMethodType share one String? adapter, so a JSON null
                // simply leaves the property null.
                0 -> email = stringAdapter.fromJson(reader)
                1 -> datatransPaymentMethodType = stringAdapter.fromJson(reader)
                // If the boolean adapter returns null, an unexpected-null message is recorded and
                // the flag is set, so the missing-property check below adds no second message for
                // this key.
                2 ->
                    purchaseAfterDepartureApproved =
                        booleanAdapter.fromJson(reader) ?: run {
                            errors += Util.unexpectedNull(
                                "purchaseAfterDepartureApproved",
                                "purchaseAfterDepartureApproved",
                                reader,
                            ).message!!
                            purchaseAfterDepartureApprovedSet = true
                            purchaseAfterDepartureApproved
                        }
                3 -> offer = offerAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the options table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only email and offer leaves the boolean null and the flag
        // false, so a missing-property error is thrown.
        if (purchaseAfterDepartureApproved == null && !purchaseAfterDepartureApprovedSet) {
            errors += Util.missingProperty("purchaseAfterDepartureApproved", "purchaseAfterDepartureApproved", reader).message!!
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only when there are no errors, so the boolean is non-null and the assertion
        // holds.
        return PaymentAuthorizationRequestDto(
            email = email,
            datatransPaymentMethodType = datatransPaymentMethodType,
            purchaseAfterDepartureApproved = purchaseAfterDepartureApproved!!,
            offer = offer,
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentAuthorizationRequestDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("datatransPaymentMethodType")
        stringAdapter.toJson(writer, value.datatransPaymentMethodType)
        writer.name("purchaseAfterDepartureApproved")
        booleanAdapter.toJson(writer, value.purchaseAfterDepartureApproved)
        writer.name("offer")
        offerAdapter.toJson(writer, value.offer)
        writer.endObject()
    }
}
