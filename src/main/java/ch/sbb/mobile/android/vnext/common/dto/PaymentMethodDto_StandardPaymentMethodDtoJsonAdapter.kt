package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.pk1
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

import java.io.IOException

/**
 * Maps StandardPaymentMethodDto to and from a JSON object. identifier, mainLine, statusMessages,
 * paymentMethodType and invalid are required. subLine and customDescription may be missing or
 * null.
 */
class PaymentMethodDto_StandardPaymentMethodDtoJsonAdapter(moshi: zz5) : ao4<PaymentMethodDto.StandardPaymentMethodDto>() {

    /**
     * The branch numbers in a() follow this order: paymentMethodType is 4, customDescription is 5
     * and invalid is 6. Any change here must be matched by renumbering those branches.
     */
    @JvmField val options: tl7 = tl7.A(
        "identifier",
        "mainLine",
        "subLine",
        "statusMessages",
        "paymentMethodType",
        "customDescription",
        "invalid",
    )

    /**
     * Shared by identifier and mainLine. A null read through it is always reported as an error.
     */
    @JvmField val identifierAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "identifier")

    /**
     * Also used for customDescription. Both nullable strings go through this one adapter.
     */
    @JvmField val subLineAdapter: ao4<String?> = moshi.b(String::class.java, ir2.a, "subLine")

    @JvmField val statusMessagesAdapter: ao4<List<StatusMessageDto>> = moshi.b(fuf.l(List::class.java, StatusMessageDto::class.java), ir2.a, "statusMessages")

    /**
     * Reading a null here is an error because paymentMethodType is required. An absent key is
     * caught after the loop.
     */
    @JvmField val paymentMethodTypeAdapter: ao4<PaymentMethodType> = moshi.b(PaymentMethodType::class.java, ir2.a, "paymentMethodType")

    @JvmField val invalidAdapter: ao4<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!, ir2.a, "invalid")

    override fun a(reader: fp4): PaymentMethodDto.StandardPaymentMethodDto? {
        var exceptions: Set<*>
        var result: PaymentMethodDto.StandardPaymentMethodDto? = null
        exceptions = ir2.a
        var identifier: String? = null
        var identifierWasNull = false
        var mainLine: String? = null
        var mainLineWasNull = false
        var subLine: String? = null
        var statusMessages: List<StatusMessageDto>? = null
        var statusMessagesWasNull = false
        var paymentMethodType: PaymentMethodType? = null
        var paymentMethodTypeWasNull = false
        var customDescription: String? = null
        var invalid: Boolean? = null
        var invalidWasNull = false

        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // The -1 branch keeps nothing, so properties this DTO does not know are
                    // dropped silently instead of failing the read.
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    val idValue = identifierAdapter.a(reader)
                    if (idValue == null) {
                        exceptions = zs5.D("identifier", "identifier", reader, exceptions)
                        identifierWasNull = true
                    } else {
                        identifier = idValue
                    }
                }
                1 -> {
                    val primaryValue = identifierAdapter.a(reader)
                    if (primaryValue == null) {
                        exceptions = zs5.D("mainLine", "mainLine", reader, exceptions)
                        mainLineWasNull = true
                    } else {
                        mainLine = primaryValue
                    }
                }
                2 -> subLine = subLineAdapter.a(reader)
                3 -> {
                    val messagesValue = statusMessagesAdapter.a(reader)
                    if (messagesValue == null) {
                        exceptions = zs5.D("statusMessages", "statusMessages", reader, exceptions)
                        statusMessagesWasNull = true
                    } else {
                        statusMessages = messagesValue
                    }
                }
                4 -> {
                    val pmType = paymentMethodTypeAdapter.a(reader)
                    if (pmType == null) {
                        exceptions = zs5.D("paymentMethodType", "paymentMethodType", reader, exceptions)
                        paymentMethodTypeWasNull = true
                    } else {
                        paymentMethodType = pmType
                    }
                }
                // Like subLine, customDescription is optional. A null or a missing key leaves it
                // null and adds no error.
                5 -> customDescription = subLineAdapter.a(reader)
                6 -> {
                    val invalidValue = invalidAdapter.a(reader)
                    if (invalidValue == null) {
                        exceptions = zs5.D("invalid", "invalid", reader, exceptions)
                        invalidWasNull = true
                    } else {
                        invalid = invalidValue
                    }
                }
                else -> {}
            }
        }
        reader.g()

        // Explicit nulls were already reported above; only absent required properties are added here.
        if (!identifierWasNull && identifier == null) {
            exceptions = zs5.w("identifier", "identifier", reader, exceptions)
        }

        if (!mainLineWasNull && mainLine == null) {
            exceptions = zs5.w("mainLine", "mainLine", reader, exceptions)
        }

        if (!statusMessagesWasNull && statusMessages == null) {
            exceptions = zs5.w("statusMessages", "statusMessages", reader, exceptions)
        }

        if (!paymentMethodTypeWasNull && paymentMethodType == null) {
            exceptions = zs5.w("paymentMethodType", "paymentMethodType", reader, exceptions)
        }

        if (!invalidWasNull && invalid == null) {
            exceptions = zs5.w("invalid", "invalid", reader, exceptions)
        }

        // Each required property is either set or recorded in exceptions, so an empty set
        // guarantees the !! casts below hold. Here the constructor order matches the JSON order.
        if (exceptions.size == 0) {
            result = PaymentMethodDto.StandardPaymentMethodDto(
                identifier!!,
                mainLine!!,
                subLine,
                statusMessages!!,
                paymentMethodType!!,
                customDescription,
                invalid!!,
            )
        } else {
            // All errors gathered during the read are joined with newlines into one message, and
            // result stays null.
            val errorMsg = ny0.a0(exceptions, "\n", null, null, null, 62)
            zn3.u(errorMsg)
        }
        return result
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: PaymentMethodDto.StandardPaymentMethodDto?) {
        if (value == null) {
            sca.b()
        } else {
            writer.d()
            writer.g("identifier")
            identifierAdapter.f(writer, value.identifier3)
            writer.g("mainLine")
            identifierAdapter.f(writer, value.mainLine3)
            writer.g("subLine")
            subLineAdapter.f(writer, value.subLine3)
            writer.g("statusMessages")
            statusMessagesAdapter.f(writer, value.statusMessages3)
            writer.g("paymentMethodType")
            paymentMethodTypeAdapter.f(writer, value.paymentMethodType2)
            writer.g("customDescription")
            subLineAdapter.f(writer, value.customDescription)
            writer.g("invalid")
            val inputInvalid = value.invalid3
            pk1.C(inputInvalid, invalidAdapter, writer)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodDto.StandardPaymentMethodDto)"
}
