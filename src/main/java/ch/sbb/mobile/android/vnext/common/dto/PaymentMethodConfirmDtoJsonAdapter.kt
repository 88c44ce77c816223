package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * GeneratedJsonAdapter for [PaymentMethodConfirmDto]
 */
public class PaymentMethodConfirmDtoJsonAdapter(moshi: zz5) :
        ao4<PaymentMethodConfirmDto>() {

    /**
     * Positions match the numbered branches in a(): 0 is paymentMethodType and 5 is
     * customDescription. Reordering these names requires renumbering those branches.
     */
    private val options: tl7 = tl7.A(
        "paymentMethodType", "datatransTransactionId", "processId", "roleId",
        "halfFarePlusContractIds", "customDescription"
    )

    private val paymentMethodTypeAdapter: ao4<PaymentMethodType> = moshi.b(
        PaymentMethodType::class.java, emptySet(), "paymentMethodType"
    )

    /**
     * Shared by datatransTransactionId and processId, which both require a non-null string.
     */
    private val stringAdapter: ao4<String> = moshi.b(
        String::class.java, emptySet(), "datatransTransactionId"
    )

    /**
     * Shared by roleId and customDescription, which accept both an explicit null and an absent
     * field.
     */
    private val nullableStringAdapter: ao4<String?> = moshi.b(
        String::class.java, emptySet(), "roleId"
    )

    private val halfFarePlusContractIdsAdapter: ao4<List<String>> = moshi.b(
        fuf.l(List::class.java, String::class.java),
        emptySet(), "halfFarePlusContractIds"
    )

    override fun a(reader: fp4): PaymentMethodConfirmDto? {
        var errors = emptySet<String>()

        reader.d()
        var paymentMethodType: PaymentMethodType? = null
        var paymentMethodTypeParsed = false
        var datatransTransactionId: String? = null
        var datatransTransactionIdParsed = false
        var processId: String? = null
        var processIdParsed = false
        var roleId: String? = null
        // halfFarePlusContractIds has no parsed flag, so leaving it out is allowed. An explicit
        // null still records an error in the loop.
        var halfFarePlusContractIds: List<String>? = null
        var customDescription: String? = null
        while (reader.n()) {
            val index = reader.Q(options)
            when (index) {
                0 -> {
                    val value = paymentMethodTypeAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("paymentMethodType", "paymentMethodType", reader, errors)
                    } else {
                        paymentMethodType = value
                    }
                    paymentMethodTypeParsed = true
                }
                1 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("datatransTransactionId", "datatransTransactionId", reader, errors)
                    } else {
                        datatransTransactionId = value
                    }
                    datatransTransactionIdParsed = true
                }
                2 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("processId", "processId", reader, errors)
                    } else {
                        processId = value
                    }
                    processIdParsed = true
                }
                3 -> {
                    roleId = nullableStringAdapter.a(reader)
                }
                4 -> {
                    val value = halfFarePlusContractIdsAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("halfFarePlusContractIds", "halfFarePlusContractIds", reader, errors)
                    } else {
                        halfFarePlusContractIds = value
                    }
                }
                5 -> {
                    customDescription = nullableStringAdapter.a(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Only required fields that never appeared are reported here. Present nulls were already
        // recorded in the loop, so none is counted twice.
        if (!paymentMethodTypeParsed && paymentMethodType == null) {
            errors = zs5.w("paymentMethodType", "paymentMethodType", reader, errors)
        }
        if (!datatransTransactionIdParsed && datatransTransactionId == null) {
            errors = zs5.w("datatransTransactionId", "datatransTransactionId", reader, errors)
        }
        if (!processIdParsed && processId == null) {
            errors = zs5.w("processId", "processId", reader, errors)
        }

    // An empty error set proves the three required fields are non-null, so these assertions cannot
    // fail.
    if (errors.isEmpty()) {
        paymentMethodType!!
        datatransTransactionId!!
        processId!!
        return PaymentMethodConfirmDto(
            paymentMethodType = paymentMethodType,
            datatransTransactionId = datatransTransactionId,
            processId = processId,
            roleId = roleId,
        // An absent contract id list falls back to an empty one.
        halfFarePlusContractIds = halfFarePlusContractIds ?: emptyList(),
            customDescription = customDescription,
        )
    } else {
        zn3.u(errors.joinToString("\n"))
    }
    return null
    }

    override fun f(writer: wp4, value: PaymentMethodConfirmDto?) {
        if (value == null) {
            sca.b()
            return
        }

        // All six names are always written, the optional ones included.
        writer.d()
        writer.g("paymentMethodType")
        paymentMethodTypeAdapter.f(writer, value.paymentMethodType)
        writer.g("datatransTransactionId")
        stringAdapter.f(writer, value.datatransTransactionId)
        writer.g("processId")
        stringAdapter.f(writer, value.processId)
        writer.g("roleId")
        nullableStringAdapter.f(writer, value.roleId)
        writer.g("halfFarePlusContractIds")
        halfFarePlusContractIdsAdapter.f(writer, value.halfFarePlusContractIds)
        writer.g("customDescription")
        nullableStringAdapter.f(writer, value.customDescription)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodConfirmDto)"
}
