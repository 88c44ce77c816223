/*
 * Reads and writes the JSON object for NationalSplitPaymentAuthorizationGuestRequestDto, which has
 * three required properties: purchaseToken, purchaseSessionId and paymentMethodType. Both string
 * properties share one String adapter, and paymentMethodType goes through the adapter Moshi
 * provides for PaymentMethodType. fromJson accepts the keys in any order, skips unknown ones and
 * collects every null or missing property into an error set. After endObject it either calls the
 * DTO constructor or throws one JsonDataException listing all problems. toJson writes the three
 * properties in a fixed order and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class NationalSplitPaymentAuthorizationGuestRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NationalSplitPaymentAuthorizationGuestRequestDto>() {

    val options: JsonReader.Options
    val stringAdapter: JsonAdapter<String>
    /**
     * Declared with a nullable type, yet fromJson treats a null result as an error, so
     * paymentMethodType is required in the JSON.
     */
    val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType?>

    init {

        // Indices 0, 1 and 2 of these names select the when branches in fromJson; the constructor
        // call later uses a different order.
        this.options = JsonReader.Options.of(
            "purchaseToken", "purchaseSessionId", "paymentMethodType"
        )

        // Shared by purchaseToken and purchaseSessionId; the field name passed only labels the
        // lookup.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "purchaseToken")

        this.paymentMethodTypeAdapter =
            moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")
    }

    override fun fromJson(reader: JsonReader): NationalSplitPaymentAuthorizationGuestRequestDto? {

        // Set once a null was read, so no second error is reported for the same property
        var ignoreAbsentPurchaseSessionId: Boolean
        var purchaseToken: String? = null
        var purchaseSessionId: String? = null
        var paymentMethodType: PaymentMethodType? = null

        // Reading starts here; the reader must be at the start of an object.
        reader.beginObject()

        var errors: Set<Any> = emptySet()
        ignoreAbsentPurchaseSessionId = false
        var ignoreAbsentPaymentMethodType: Boolean

        ignoreAbsentPaymentMethodType = false

        var ignoreAbsentPurchaseToken: Boolean = false

        while (reader.hasNext()) {
            val index =
                reader.selectName(this@NationalSplitPaymentAuthorizationGuestRequestDtoJsonAdapter.options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    // Extra keys, and whatever values they hold, are skipped without an error.
                    reader.skipValue()
                }

                0 -> {
                    val tokenValue =
                        this@NationalSplitPaymentAuthorizationGuestRequestDtoJsonAdapter.stringAdapter.fromJson(
                            reader
                        )
                    // A JSON null here records an error and sets the flag. For example,
                    // {"purchaseToken":null} ends with one unexpected-null entry for the token
                    // plus missing-property entries for the other two properties.
                    if (tokenValue == null) {
                        ignoreAbsentPurchaseToken = true
                        errors =
                            JsonErrors.unexpectedNull(
                                "purchaseToken",
                                "purchaseToken",
                                reader,
                                errors
                            )
                    } else {
                        purchaseToken = tokenValue
                    }
                }

                1 -> {
                    val sessionIdValue =
                        this@NationalSplitPaymentAuthorizationGuestRequestDtoJsonAdapter.stringAdapter.fromJson(
                            reader
                        )
                    if (sessionIdValue == null) {
                        ignoreAbsentPurchaseSessionId = true
                        errors =
                            JsonErrors.unexpectedNull(
                                "purchaseSessionId",
                                "purchaseSessionId",
                                reader,
                                errors
                            )
                    } else {
                        purchaseSessionId = sessionIdValue
                    }
                }

                2 -> {
                    val typeValue =
                        this@NationalSplitPaymentAuthorizationGuestRequestDtoJsonAdapter.paymentMethodTypeAdapter.fromJson(
                            reader
                        )
                    // A null result is recorded as an unexpected null; no default value takes its
                    // place.
                    if (typeValue == null) {
                        ignoreAbsentPaymentMethodType = true
                        errors =
                            JsonErrors.unexpectedNull(
                                "paymentMethodType",
                                "paymentMethodType",
                                reader,
                                errors
                            )
                    } else {
                        paymentMethodType = typeValue
                    }
                }

                else -> {}
            }
        }

        // Missing-property checks follow only after the object is fully read.
        reader.endObject()

        // Each check is skipped for a property whose null was already reported; for example, {}
        // yields three missing-property entries, one per property.
        if (ignoreAbsentPurchaseToken == false && purchaseToken == null) {
            errors =
                JsonErrors.missingProperty(
                    "purchaseToken",
                    "purchaseToken",
                    reader,
                    errors
                )
        }

        if (ignoreAbsentPurchaseSessionId == false && purchaseSessionId == null) {
            errors =
                JsonErrors.missingProperty(
                    "purchaseSessionId",
                    "purchaseSessionId",
                    reader,
                    errors
                )
        }

        if (ignoreAbsentPaymentMethodType == false && paymentMethodType == null) {
            errors = JsonErrors.missingProperty(
                "paymentMethodType",
                "paymentMethodType",
                reader,
                errors
            )
        }

        // An empty error set is what the non-null assertions rely on. Adapter exceptions, for
        // example for an object given as the token, escape fromJson without being collected.
        return if (errors.size == 0) {
            // Arguments are positional, with paymentMethodType first and then the two strings,
            // unlike the JSON key order. Keep them in step with the constructor's parameters, not
            // with options.
            NationalSplitPaymentAuthorizationGuestRequestDto(
                paymentMethodType!!,
                purchaseToken!!,
                purchaseSessionId!!
            )
        } else {
            // All messages are joined by newlines into one exception.
            throw JsonDataException(errors.joinToString(
                    "\n"
                ))
            null
        }
    }


    override fun toJson(writer: JsonWriter, value: NationalSplitPaymentAuthorizationGuestRequestDto?) {

        if (value != null) {
            writer.beginObject()
            val keyWriter = writer

            val tokenKey = "purchaseToken"

            keyWriter.name(tokenKey)
            this@NationalSplitPaymentAuthorizationGuestRequestDtoJsonAdapter.stringAdapter.toJson(
                writer,
                value.purchaseToken
            )

            val keyWriter2 = writer

            val sessionIdKey = "purchaseSessionId"

            // keyWriter, keyWriter2 and keyWriter3 all refer to writer, so names and values are
            // written to one stream in sequence.
            keyWriter2.name(sessionIdKey)
            this@NationalSplitPaymentAuthorizationGuestRequestDtoJsonAdapter.stringAdapter.toJson(
                writer,
                value.purchaseSessionId
            )

            val keyWriter3 = writer

            val typeKey = "paymentMethodType"

            keyWriter3.name(
                typeKey
            )
            this@NationalSplitPaymentAuthorizationGuestRequestDtoJsonAdapter.paymentMethodTypeAdapter.toJson(
                writer,
                value.paymentMethodType
            )

            writer.endObject()
        } else {
            // A null DTO is refused; nullSafe() is the way to write null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * The capacity is only a starting size; the text is the prefix, the DTO name and ')'.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(")
        append("NationalSplitPaymentAuthorizationGuestRequestDto")
        append(')')
    }
}
