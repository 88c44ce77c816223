package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stand-in written with PaymentAuthorizationRequestDto: reads and writes it under its property
 * names. paymentMethodId, placeSelections, b2BDataDto and overridePaymentMethodType may be absent
 * or null; the other six are required.
 */
class PaymentAuthorizationRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentAuthorizationRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "checkForDoublePurchase",
        "requestValidFromNowTicketWithoutValidityDurationCheck",
        "paymentMethodId",
        "purchaseToken",
        "purchaseSessionId",
        "placeSelections",
        "b2BDataDto",
        "overridePaymentMethodType",
        "validFromNowTicket",
        "enforce3DSecure"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "checkForDoublePurchase")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "purchaseToken")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

    private val placeSelectionsAdapter: JsonAdapter<List<NationalPlaceSelectionsDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NationalPlaceSelectionsDto::class.java),
        emptySet(),
        "placeSelections"
    )

    private val b2bDataAdapter: JsonAdapter<B2BDataDto?> =
        moshi.adapter(B2BDataDto::class.java, emptySet(), "b2BDataDto")

    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType?> =
        moshi.adapter(PaymentMethodType::class.java, emptySet(), "overridePaymentMethodType")

    override fun fromJson(reader: JsonReader): PaymentAuthorizationRequestDto? {
        var errors: Set<String> = emptySet()
        val booleans = arrayOfNulls<Boolean>(4)
        val booleanNames = arrayOf(
            "checkForDoublePurchase",
            "requestValidFromNowTicketWithoutValidityDurationCheck",
            "validFromNowTicket",
            "enforce3DSecure"
        )
        val booleanNulls = BooleanArray(4)
        var paymentMethodId: String? = null
        var purchaseToken: String? = null
        var purchaseTokenNull = false
        var purchaseSessionId: String? = null
        var purchaseSessionIdNull = false
        var placeSelections: List<NationalPlaceSelectionsDto>? = null
        var b2BDataDto: B2BDataDto? = null
        var overridePaymentMethodType: PaymentMethodType? = null

        fun readBoolean(index: Int) {
            booleans[index] = booleanAdapter.fromJson(reader)
            if (booleans[index] == null) {
                errors = JsonErrors.unexpectedNull(booleanNames[index], booleanNames[index], reader, errors)
                booleanNulls[index] = true
            }
        }

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> readBoolean(0)
                1 -> readBoolean(1)
                2 -> paymentMethodId = nullableStringAdapter.fromJson(reader)
                3 -> {
                    purchaseToken = stringAdapter.fromJson(reader)
                    if (purchaseToken == null) {
                        errors = JsonErrors.unexpectedNull("purchaseToken", "purchaseToken", reader, errors)
                        purchaseTokenNull = true
                    }
                }
                4 -> {
                    purchaseSessionId = stringAdapter.fromJson(reader)
                    if (purchaseSessionId == null) {
                        errors = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, errors)
                        purchaseSessionIdNull = true
                    }
                }
                5 -> placeSelections = placeSelectionsAdapter.fromJson(reader)
                6 -> b2BDataDto = b2bDataAdapter.fromJson(reader)
                7 -> overridePaymentMethodType = paymentMethodTypeAdapter.fromJson(reader)
                8 -> readBoolean(2)
                9 -> readBoolean(3)
            }
        }
        reader.endObject()
        for (index in 0 until 4) {
            if (!booleanNulls[index] && booleans[index] == null) {
                errors = JsonErrors.missingProperty(booleanNames[index], booleanNames[index], reader, errors)
            }
        }
        if (!purchaseTokenNull && purchaseToken == null) {
            errors = JsonErrors.missingProperty("purchaseToken", "purchaseToken", reader, errors)
        }
        if (!purchaseSessionIdNull && purchaseSessionId == null) {
            errors = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return PaymentAuthorizationRequestDto(
            booleans[0]!!,
            booleans[1]!!,
            paymentMethodId,
            purchaseToken!!,
            purchaseSessionId!!,
            placeSelections,
            b2BDataDto,
            overridePaymentMethodType,
            booleans[2]!!,
            booleans[3]!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentAuthorizationRequestDto?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("checkForDoublePurchase")
        booleanAdapter.toJson(writer, value.checkForDoublePurchase)
        writer.name("requestValidFromNowTicketWithoutValidityDurationCheck")
        booleanAdapter.toJson(writer, value.requestValidFromNowTicketWithoutValidityDurationCheck)
        writer.name("paymentMethodId")
        nullableStringAdapter.toJson(writer, value.paymentMethodId)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("purchaseSessionId")
        stringAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("placeSelections")
        placeSelectionsAdapter.toJson(writer, value.placeSelections)
        writer.name("b2BDataDto")
        b2bDataAdapter.toJson(writer, value.b2BDataDto)
        writer.name("overridePaymentMethodType")
        paymentMethodTypeAdapter.toJson(writer, value.overridePaymentMethodType)
        writer.name("validFromNowTicket")
        booleanAdapter.toJson(writer, value.validFromNowTicket)
        writer.name("enforce3DSecure")
        booleanAdapter.toJson(writer, value.enforce3DSecure)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentAuthorizationRequestDto)"
}
