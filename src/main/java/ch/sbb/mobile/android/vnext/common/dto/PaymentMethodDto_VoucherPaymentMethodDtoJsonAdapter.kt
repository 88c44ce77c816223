package ch.sbb.mobile.android.vnext.common.dto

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
 * Maps VoucherPaymentMethodDto to and from a JSON object. subLine and customDescription are
 * optional. identifier, mainLine, statusMessages and invalid are required.
 */
class PaymentMethodDto_VoucherPaymentMethodDtoJsonAdapter(moshi: zz5) : ao4<PaymentMethodDto.VoucherPaymentMethodDto>() {

    /**
     * The branch numbers in a() follow this order: customDescription is 4 and invalid is 5.
     * Reordering the names means renumbering the branches.
     */
    @JvmField val options: tl7 = tl7.A("identifier", "mainLine", "subLine", "statusMessages", "customDescription", "invalid")

    @JvmField val identifierAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "identifier")

    /**
     * Also used for customDescription, since both are nullable strings.
     */
    @JvmField val subLineAdapter: ao4<String?> = moshi.b(String::class.java, ir2.a, "subLine")

    @JvmField val statusMessagesAdapter: ao4<List<StatusMessageDto>> = moshi.b(fuf.l(List::class.java, StatusMessageDto::class.java), ir2.a, "statusMessages")

    @JvmField val invalidAdapter: ao4<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!, ir2.a, "invalid")

    override fun a(reader: fp4): PaymentMethodDto.VoucherPaymentMethodDto? {
        var result: PaymentMethodDto.VoucherPaymentMethodDto? = null
        var exceptions: Set<*> = ir2.a
        var identifier: String? = null
        var identifierWasNull = false
        var mainLine: String? = null
        var mainLineWasNull = false
        var statusMessages: List<StatusMessageDto>? = null
        var statusMessagesWasNull = false
        var subLine: String? = null
        var customDescription: String? = null
        var invalid: Boolean? = null
        var invalidWasNull = false

        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // The -1 branch keeps nothing, so properties this DTO does not know are
                    // dropped without an error.
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    val value = identifierAdapter.a(reader)
                    if (value == null) {
                        exceptions = zs5.D("identifier", "identifier", reader, exceptions)
                        identifierWasNull = true
                    } else {
                        identifier = value
                    }
                }
                1 -> {
                    val innerValue = identifierAdapter.a(reader)
                    if (innerValue == null) {
                        exceptions = zs5.D("mainLine", "mainLine", reader, exceptions)
                        mainLineWasNull = true
                    } else {
                        mainLine = innerValue
                    }
                }
                2 -> subLine = subLineAdapter.a(reader)
                3 -> {
                    val listVal = statusMessagesAdapter.a(reader)
                    if (listVal == null) {
                        exceptions = zs5.D("statusMessages", "statusMessages", reader, exceptions)
                        statusMessagesWasNull = true
                    } else {
                        statusMessages = listVal
                    }
                }
                // customDescription is optional. A null or a missing key leaves it null and adds
                // no error.
                4 -> customDescription = subLineAdapter.a(reader)
                5 -> {
                    val boolResult = invalidAdapter.a(reader)
                    if (boolResult == null) {
                        exceptions = zs5.D("invalid", "invalid", reader, exceptions)
                        invalidWasNull = true
                    } else {
                        invalid = boolResult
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

        if (!invalidWasNull && invalid == null) {
            exceptions = zs5.w("invalid", "invalid", reader, exceptions)
        }

        // An empty set means every required property was set, so the !! casts hold. The
        // constructor takes customDescription before statusMessages, which differs from the JSON
        // order.
        if (exceptions.size == 0) {
            result = PaymentMethodDto.VoucherPaymentMethodDto(identifier!!, mainLine!!, subLine, customDescription, statusMessages!!, invalid!!)
        } else {
            // Every collected problem is reported at once, one per line, and result stays null.
            val errorMsg = ny0.a0(exceptions, "\n", null, null, null, 62)
            zn3.u(errorMsg)
        }
        return result
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: PaymentMethodDto.VoucherPaymentMethodDto?) {
        if (value == null) {
            sca.b()
        } else {
            writer.d()
            writer.g("identifier")
            identifierAdapter.f(writer, value.identifier4)
            writer.g("mainLine")
            identifierAdapter.f(writer, value.mainLine4)
            writer.g("subLine")
            subLineAdapter.f(writer, value.subLine4)
            writer.g("statusMessages")
            statusMessagesAdapter.f(writer, value.statusMessages4)
            writer.g("customDescription")
            subLineAdapter.f(writer, value.customDescription)
            writer.g("invalid")
            val inputInvalid = value.invalid4
            pk1.C(inputInvalid, invalidAdapter, writer)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodDto.VoucherPaymentMethodDto)"
}
