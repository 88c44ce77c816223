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

class GuestPaymentMethodTypesDtoJsonAdapter(moshi: zz5) : ao4<GuestPaymentMethodTypesDto>() {

    val options: tl7 = tl7.A("paymentMethodTypes")

    val listAdapter: ao4<List<PaymentMethodType>> = moshi.b(fuf.l(List::class.java, PaymentMethodType::class.java), emptySet(), "paymentMethodTypes")

    override fun a(reader: fp4): GuestPaymentMethodTypesDto? {
        reader.d()
        var paymentMethodTypes: List<PaymentMethodType>? = null
        var errorSet = emptySet<String>()
        // Set when the key held null, so the absent-key check below does not add a second error
        // for the same field.
        var paymentMethodTypesWasNull = false
        while (reader.n()) {
                when (reader.Q(this.options)) {
                    0 -> {
                        val paymentMethodTypesValue = this.listAdapter.a(reader)
                        if (paymentMethodTypesValue == null) {
                            errorSet = zs5.D(
                                "paymentMethodTypes",
                                "paymentMethodTypes",
                                reader,
                                errorSet,
                            )
                            paymentMethodTypesWasNull = true
                        } else {
                            paymentMethodTypes = paymentMethodTypesValue
                        }
                    }
                    -1 -> { // Unknown name, skip it.
                        reader.h0()
                        reader.i0()
                    }
                }
        }
        reader.g()
        // Only an absent key reaches this; a null value was already recorded in the loop.
        if (!paymentMethodTypesWasNull && paymentMethodTypes == null) {
            errorSet = zs5.w(
                "paymentMethodTypes",
                "paymentMethodTypes",
                reader,
                errorSet,
            )
        }
        // Any collected error makes the read return null instead of throwing from the non-null
        // constructor argument.
        if (errorSet.isEmpty().not()) {
            zn3.u(errorSet.joinToString("\n"))
            return null
        }
        // paymentMethodTypes is non-null here, since both failure cases returned above.
        return GuestPaymentMethodTypesDto(
            paymentMethodTypes = paymentMethodTypes!!,
        )
    }

    override fun f(writer: wp4, value: GuestPaymentMethodTypesDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("paymentMethodTypes")
        this.listAdapter.f(writer, value.paymentMethodTypes)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+"("+"GuestPaymentMethodTypesDto"+")"
    }
}
