/*
 * Converts NationalSplitPaymentAuthorizationRequestDto to and from a JSON object with Moshi. Each
 * field's value is handed to a child adapter that is obtained from the Moshi instance when this
 * adapter is built. fromJson walks the object's keys once and matches each one to a branch by its
 * index in the options table. It keeps the values in locals and collects every problem in one
 * error set instead of stopping at the first. Only after the whole object has been consumed does
 * it check the required fields, then either builds the DTO or throws. toJson writes the same seven
 * keys in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The child adapters are resolved in the property initializers, so a failed Moshi lookup surfaces
 * when this adapter is constructed, not when it is first used.
 */
class NationalSplitPaymentAuthorizationRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NationalSplitPaymentAuthorizationRequestDto>() {
    /**
     * The position of a name in this list is the index that selectName returns, and the when
     * branches in fromJson are keyed on those indices. Inserting or reordering a name here means
     * renumbering those branches too. Keys not listed here come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "purchaseToken",
        "purchaseSessionId",
        "paymentMethodId",
        "checkForDoublePurchase",
        "b2bData",
        "paymentMethodType",
        "enforce3ds"
    )

    /**
     * Shared by purchaseToken and purchaseSessionId. The last argument only names the field for
     * Moshi's lookup, and the same adapter instance serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "purchaseToken"
    )

    /**
     * A separate nullable adapter, because paymentMethodId is optional. fromJson stores whatever
     * it returns, null included, without recording an error.
     */
    private val paymentMethodIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "paymentMethodId"
    )

    /**
     * Built for the primitive boolean type and reused for both checkForDoublePurchase and
     * enforce3ds.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "checkForDoublePurchase"
    )

    /**
     * b2bData here and paymentMethodType below are optional. Their results go straight into the
     * DTO, null included, with no null check.
     */
    private val b2bDataAdapter: JsonAdapter<B2BDataDto?> = moshi.adapter<B2BDataDto?>(
        B2BDataDto::class.java,
        emptySet<Annotation>(),
        "b2bData"
    )

    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType?> = moshi.adapter<PaymentMethodType?>(
        PaymentMethodType::class.java,
        emptySet<Annotation>(),
        "paymentMethodType"
    )

    /**
     * Returns the DTO or throws one JsonDataException whose message joins all collected errors
     * with newlines. For example, an object that lacks both purchaseToken and enforce3ds produces
     * a single exception with two lines.
     */
    override fun fromJson(reader: JsonReader): NationalSplitPaymentAuthorizationRequestDto? {
        // Reassigned from the result of each JsonErrors call. Because it is a set, identical
        // messages are kept only once.
        var errors: Set<String> = emptySet()
        var purchaseToken: String? = null
        var purchaseSessionId: String? = null
        var paymentMethodId: String? = null
        var checkForDoublePurchase: Boolean? = null
        var b2bData: B2BDataDto? = null
        var paymentMethodType: PaymentMethodType? = null
        var enforce3ds: Boolean? = null

        reader.beginObject()
        // These flags mark a required field that was present but null, so the missing-property
        // check after the loop does not report it a second time. For example, {"purchaseToken":
        // null} records only the unexpected-null error for purchaseToken.
        var missingCheckForDoublePurchase = false
        var missingEnforce3ds = false
        var missingPurchaseToken = false
        var missingPurchaseSessionId = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped. Both the name and its whole value, nested objects
                    // included, are skipped so the reader stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, the later value overwrites the earlier one. A flag set by an
                // earlier null stays set and its error stays recorded, so
                // {"purchaseToken":null,"purchaseToken":"x"} still throws.
                0 -> {
                    purchaseToken = stringAdapter.fromJson(reader)
                    if (purchaseToken == null) {
                        errors = JsonErrors.unexpectedNull("purchaseToken", "purchaseToken", reader, errors)
                        missingPurchaseToken = true
                    }
                }

                1 -> {
                    purchaseSessionId = stringAdapter.fromJson(reader)
                    if (purchaseSessionId == null) {
                        errors = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, errors)
                        missingPurchaseSessionId = true
                    }
                }

                // There is no null check here, so an absent key and an explicit null both leave
                // paymentMethodId null.
                2 -> paymentMethodId = paymentMethodIdAdapter.fromJson(reader)

                3 -> {
                    checkForDoublePurchase = booleanAdapter.fromJson(reader)
                    if (checkForDoublePurchase == null) {
                        errors = JsonErrors.unexpectedNull("checkForDoublePurchase", "checkForDoublePurchase", reader, errors)
                        missingCheckForDoublePurchase = true
                    }
                }

                4 -> b2bData = b2bDataAdapter.fromJson(reader)

                5 -> paymentMethodType = paymentMethodTypeAdapter.fromJson(reader)

                6 -> {
                    enforce3ds = booleanAdapter.fromJson(reader)
                    if (enforce3ds == null) {
                        errors = JsonErrors.unexpectedNull("enforce3ds", "enforce3ds", reader, errors)
                        missingEnforce3ds = true
                    }
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared at all, because an explicit null has already
        // set the flag and logged its own error.
        if (!missingPurchaseToken && purchaseToken == null) {
            errors = JsonErrors.missingProperty("purchaseToken", "purchaseToken", reader, errors)
        }
        if (!missingPurchaseSessionId && purchaseSessionId == null) {
            errors = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errors)
        }
        if (!missingCheckForDoublePurchase && checkForDoublePurchase == null) {
            errors = JsonErrors.missingProperty("checkForDoublePurchase", "checkForDoublePurchase", reader, errors)
        }
        if (!missingEnforce3ds && enforce3ds == null) {
            errors = JsonErrors.missingProperty("enforce3ds", "enforce3ds", reader, errors)
        }

        // The !! assertions below hold because every required field that is still null has added
        // an entry to errors. An empty set therefore implies that all four required fields are
        // non-null.
        if (errors.isEmpty()) {
            return NationalSplitPaymentAuthorizationRequestDto(
                purchaseToken!!,
                purchaseSessionId!!,
                paymentMethodId,
                checkForDoublePurchase!!,
                b2bData,
                paymentMethodType,
                enforce3ds!!
            )
        }

        // All collected messages go into one exception, one per line, so a caller sees every bad
        // field at once.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    /**
     * Writes all seven keys in options order, optional ones included. How a null optional value
     * appears in the output is left to its child adapter and the writer.
     */
    override fun toJson(
        writer: JsonWriter,
        value: NationalSplitPaymentAuthorizationRequestDto?
    ) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("purchaseSessionId")
        stringAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("paymentMethodId")
        paymentMethodIdAdapter.toJson(writer, value.paymentMethodId)
        writer.name("checkForDoublePurchase")
        booleanAdapter.toJson(writer, value.checkForDoublePurchase)
        writer.name("b2bData")
        b2bDataAdapter.toJson(writer, value.b2bData)
        writer.name("paymentMethodType")
        paymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
        writer.name("enforce3ds")
        booleanAdapter.toJson(writer, value.enforce3ds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NationalSplitPaymentAuthorizationRequestDto)"
}
