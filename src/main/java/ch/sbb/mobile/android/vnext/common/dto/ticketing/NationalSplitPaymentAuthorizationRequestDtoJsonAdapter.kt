package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Moshi
import com.cyletec.ParcelListReader

/**
 * Reads and writes NationalSplitPaymentAuthorizationRequestDto. purchaseToken, purchaseSessionId,
 * checkForDoublePurchase and enforce3ds are required; the other three may be absent or null.
 */
class NationalSplitPaymentAuthorizationRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NationalSplitPaymentAuthorizationRequestDto>() {
    /**
     * selectName returns an index into this list, and the branches in fromJson depend on that
     * order, so reordering names remaps fields.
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
     * Shared by purchaseToken and purchaseSessionId. A JSON null still comes back as null and is
     * caught in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "purchaseToken"
    )

    private val paymentMethodIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "paymentMethodId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "checkForDoublePurchase"
    )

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

    override fun fromJson(reader: JsonReader): NationalSplitPaymentAuthorizationRequestDto? {
        // Errors are collected for every field, so one report lists all bad fields rather than
        // only the first.
        var errors: Set<String> = emptySet()
        var purchaseToken: String? = null
        var purchaseSessionId: String? = null
        var paymentMethodId: String? = null
        var checkForDoublePurchase: Boolean? = null
        var b2bData: B2BDataDto? = null
        var paymentMethodType: PaymentMethodType? = null
        var enforce3ds: Boolean? = null

        reader.beginObject()
        // Set when a required key held an explicit null, so the absence checks after the loop do
        // not add a second error for it.
        var missingCheckForDoublePurchase = false
        var missingEnforce3ds = false
        var missingPurchaseToken = false
        var missingPurchaseSessionId = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // With a duplicate key the last value wins, but an error from an earlier null
                    // stays in the set.
                    purchaseToken = stringAdapter.fromJson(reader)
                    if (purchaseToken == null) {
                        errors = BundleUtils.errorSetWithMessage("purchaseToken", "purchaseToken", reader, errors)
                        missingPurchaseToken = true
                    }
                }

                1 -> {
                    purchaseSessionId = stringAdapter.fromJson(reader)
                    if (purchaseSessionId == null) {
                        errors = BundleUtils.errorSetWithMessage("purchaseSessionId", "purchaseSessionId", reader, errors)
                        missingPurchaseSessionId = true
                    }
                }

                2 -> paymentMethodId = paymentMethodIdAdapter.fromJson(reader)

                3 -> {
                    checkForDoublePurchase = booleanAdapter.fromJson(reader)
                    if (checkForDoublePurchase == null) {
                        errors = BundleUtils.errorSetWithMessage("checkForDoublePurchase", "checkForDoublePurchase", reader, errors)
                        missingCheckForDoublePurchase = true
                    }
                }

                4 -> b2bData = b2bDataAdapter.fromJson(reader)

                5 -> paymentMethodType = paymentMethodTypeAdapter.fromJson(reader)

                6 -> {
                    enforce3ds = booleanAdapter.fromJson(reader)
                    if (enforce3ds == null) {
                        errors = BundleUtils.errorSetWithMessage("enforce3ds", "enforce3ds", reader, errors)
                        missingEnforce3ds = true
                    }
                }
            }
        }
        reader.endObject()
        // True only when the key never appeared; an explicit null would have set the flag.
        if (!missingPurchaseToken && purchaseToken == null) {
            errors = BundleUtils.errorSetFromMessage("purchaseToken", "purchaseToken", reader, errors)
        }
        if (!missingPurchaseSessionId && purchaseSessionId == null) {
            errors = BundleUtils.errorSetFromMessage("purchaseSessionId", "purchaseSessionId", reader, errors)
        }
        if (!missingCheckForDoublePurchase && checkForDoublePurchase == null) {
            errors = BundleUtils.errorSetFromMessage("checkForDoublePurchase", "checkForDoublePurchase", reader, errors)
        }
        if (!missingEnforce3ds && enforce3ds == null) {
            errors = BundleUtils.errorSetFromMessage("enforce3ds", "enforce3ds", reader, errors)
        }

        // An empty set means every required field was read non-null, so the !! assertions below
        // cannot throw.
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

        // Messages are joined one per line. Null is returned only if reportError returns.
        ArgumentChecker.reportError(errors.joinToString("\n"))
        return null
    }

    override fun toJson(
        writer: JsonWriter,
        value: NationalSplitPaymentAuthorizationRequestDto?
    ) {
        // throwNullValue never returns, since the elvis smart-casts value to non-null below.
        value ?: Logger4.throwNullValue()
        writer.beginObject()
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("purchaseSessionId")
        stringAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("paymentMethodId")
        paymentMethodIdAdapter.toJson(writer, value.paymentMethodId)
        writer.name("checkForDoublePurchase")
        ParcelListReader.writeAndName(value.checkForDoublePurchase, booleanAdapter, writer, "b2bData")
        b2bDataAdapter.toJson(writer, value.b2bData)
        writer.name("paymentMethodType")
        paymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
        writer.name("enforce3ds")
        ParcelListReader.writeAndFlush(value.enforce3ds, booleanAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(NationalSplitPaymentAuthorizationRequestDto)"
}
