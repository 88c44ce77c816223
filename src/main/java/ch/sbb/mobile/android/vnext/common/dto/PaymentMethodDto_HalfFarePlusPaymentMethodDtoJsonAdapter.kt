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
 * Maps HalfFarePlusPaymentMethodDto to and from a JSON object. subLine is the only property that
 * may be missing or null. identifier, mainLine, statusMessages, contractId and invalid are
 * required.
 */
class PaymentMethodDto_HalfFarePlusPaymentMethodDtoJsonAdapter(moshi: zz5) : ao4<PaymentMethodDto.HalfFarePlusPaymentMethodDto>() {

    /**
     * The branch numbers in a() follow the order of these names, so 0 is identifier and 5 is
     * invalid. Reordering or inserting a name means renumbering those branches.
     */
    @JvmField val options: tl7 = tl7.A("identifier", "mainLine", "subLine", "statusMessages", "contractId", "invalid")

    /**
     * One adapter serves every non-null String property: identifier, mainLine and contractId all
     * read and write through it.
     */
    @JvmField val identifierAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "identifier")

    @JvmField val subLineAdapter: ao4<String?> = moshi.b(String::class.java, ir2.a, "subLine")

    @JvmField val statusMessagesAdapter: ao4<List<StatusMessageDto>> = moshi.b(fuf.l(List::class.java, StatusMessageDto::class.java), ir2.a, "statusMessages")

    /**
     * Built for the primitive boolean type, since invalid can never be null.
     */
    @JvmField val invalidAdapter: ao4<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!, ir2.a, "invalid")

    override fun a(reader: fp4): PaymentMethodDto.HalfFarePlusPaymentMethodDto? {
        var result: PaymentMethodDto.HalfFarePlusPaymentMethodDto? = null
        var exceptions: Set<*> = ir2.a
        var identifier: String? = null
        var identifierWasNull = false
        var mainLine: String? = null
        var mainLineWasNull = false
        var subLine: String? = null
        var statusMessages: List<StatusMessageDto>? = null
        var statusMessagesWasNull = false
        var contractId: String? = null
        var contractIdWasNull = false
        var invalid: Boolean? = null
        var invalidWasNull = false

        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // The -1 branch stores nothing, so a property this DTO does not know is
                    // dropped and is not reported as an error.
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
                // subLine is nullable. An explicit null and an absent key both leave it null, and
                // neither adds an error.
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
                4 -> {
                    val contractResult = identifierAdapter.a(reader)
                    if (contractResult == null) {
                        exceptions = zs5.D("contractId", "contractId", reader, exceptions)
                        contractIdWasNull = true
                    } else {
                        contractId = contractResult
                    }
                }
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

        if (!contractIdWasNull && contractId == null) {
            exceptions = zs5.w("contractId", "contractId", reader, exceptions)
        }

        if (!invalidWasNull && invalid == null) {
            exceptions = zs5.w("invalid", "invalid", reader, exceptions)
        }

        // Every required property either holds a value or has added an entry to exceptions, so an
        // empty set means none of the !! below can fail. The constructor takes contractId before
        // statusMessages, which is not the JSON order.
        if (exceptions.size == 0) {
            result = PaymentMethodDto.HalfFarePlusPaymentMethodDto(identifier!!, mainLine!!, subLine, contractId!!, statusMessages!!, invalid!!)
        } else {
            // All problems are reported together, one per line, rather than stopping at the first.
            // In that case result stays null.
            val errorMsg = ny0.a0(exceptions, "\n", null, null, null, 62)
            zn3.u(errorMsg)
        }
        return result
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: PaymentMethodDto.HalfFarePlusPaymentMethodDto?) {
        if (value == null) {
            sca.b()
        } else {
            writer.d()
            writer.g("identifier")
            identifierAdapter.f(writer, value.identifier2)
            writer.g("mainLine")
            identifierAdapter.f(writer, value.mainLine2)
            writer.g("subLine")
            subLineAdapter.f(writer, value.subLine2)
            writer.g("statusMessages")
            statusMessagesAdapter.f(writer, value.statusMessages2)
            writer.g("contractId")
            identifierAdapter.f(writer, value.contractId)
            writer.g("invalid")
            val inputInvalid = value.invalid2
            pk1.C(inputInvalid, invalidAdapter, writer)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodDto.HalfFarePlusPaymentMethodDto)"
}
