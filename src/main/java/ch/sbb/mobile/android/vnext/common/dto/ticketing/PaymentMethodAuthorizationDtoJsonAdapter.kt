package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

/**
 * Written beside its class, in the form of the other generated adapters: mobileToken and
 * totalAmount may be null or absent, bookingToken and performAuthentication are required.
 */
internal class PaymentMethodAuthorizationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodAuthorizationDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "mobileToken",
        "bookingToken",
        "totalAmount",
        "performAuthentication"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mobileToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookingToken")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalAmount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "performAuthentication")

    override fun toString() = "GeneratedJsonAdapter(PaymentMethodAuthorizationDto)"

    override fun fromJson(reader: JsonReader): PaymentMethodAuthorizationDto? {
        var mobileToken: String? = null
        var bookingToken: String? = null
        var bookingToken_Errors = false
        var totalAmount: BigDecimal? = null
        var performAuthentication: Boolean? = null
        var performAuthentication_Errors = false
        var errorMessage: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mobileToken = nullableStringAdapter.fromJson(reader)
                1 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp == null) {
                        errorMessage = JsonErrors.unexpectedNull("bookingToken", "bookingToken", reader, errorMessage)
                        bookingToken_Errors = true
                    } else {
                        bookingToken = temp
                    }
                }
                2 -> totalAmount = nullableBigDecimalAdapter.fromJson(reader)
                3 -> {
                    val temp = booleanAdapter.fromJson(reader)
                    if (temp == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "performAuthentication", "performAuthentication", reader, errorMessage
                        )
                        performAuthentication_Errors = true
                    } else {
                        performAuthentication = temp
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!bookingToken_Errors && bookingToken == null) {
            errorMessage = JsonErrors.missingProperty("bookingToken", "bookingToken", reader, errorMessage)
        }
        if (!performAuthentication_Errors && performAuthentication == null) {
            errorMessage = JsonErrors.missingProperty(
                "performAuthentication", "performAuthentication", reader, errorMessage
            )
        }
        if (errorMessage.isNotEmpty()) {
            throw JsonDataException(errorMessage.joinToString("\n"))
        }
        return PaymentMethodAuthorizationDto(mobileToken, bookingToken!!, totalAmount, performAuthentication!!)
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodAuthorizationDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileToken")
        nullableStringAdapter.toJson(writer, value_.mobileToken)
        writer.name("bookingToken")
        stringAdapter.toJson(writer, value_.bookingToken)
        writer.name("totalAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.totalAmount)
        writer.name("performAuthentication")
        booleanAdapter.toJson(writer, value_.performAuthentication)
        writer.endObject()
    }
}
