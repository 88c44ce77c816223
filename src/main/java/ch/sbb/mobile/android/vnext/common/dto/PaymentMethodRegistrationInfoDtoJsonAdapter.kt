package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.cyletec.ao4
import com.cyletec.ar2
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

import java.io.IOException

/**
 * allowedStandardPaymentMethodTypes is optional here. A missing key falls back to a default, but
 * an explicit null is still an error.
 */
class PaymentMethodRegistrationInfoDtoJsonAdapter(moshi: zz5) : ao4<PaymentMethodRegistrationInfoDto>() {

    @JvmField val options: tl7 = tl7.A("allowedStandardPaymentMethodTypes")

    @JvmField val allowedStandardPaymentMethodTypesAdapter: ao4<List<PaymentMethodType>> = moshi.b(
        fuf.l(List::class.java, PaymentMethodType::class.java),
        ir2.a,
        "allowedStandardPaymentMethodTypes",
    )

    override fun a(reader: fp4): PaymentMethodRegistrationInfoDto? {
        var result: PaymentMethodRegistrationInfoDto? = null
        var exceptions: Set<*> = ir2.a
        // -1 means the key was not seen. The property's default is chosen only while bit 0 is
        // still set.
        var bitMask = -1
        var allowedTypes: List<PaymentMethodType>? = null

        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    val typesResult = allowedStandardPaymentMethodTypesAdapter.a(reader)
                    if (typesResult == null) {
                        exceptions = zs5.D("allowedStandardPaymentMethodTypes", "allowedStandardPaymentMethodTypes", reader, exceptions)
                    } else {
                        allowedTypes = typesResult
                    }
                    // Cleared even when the value was null, so a null is never treated as absence.
                    // The error added above then blocks construction.
                    bitMask = -2
                }
            }
        }
        reader.g()

        if (exceptions.size == 0) {
            // -2 marks a key that was present with a value, because a present null already left
            // exceptions non-empty.
            if (bitMask == -2) {
                result = PaymentMethodRegistrationInfoDto(allowedTypes!!)
            } else {
                // Property absent: fall back to the constructor's default (empty list)
                val actualList = ar2.a
                // Only -1 reaches this line: -1 and 1 gives 1, so the default is used. With -2,
                // the result of -2 and 1 would be 0, but that case is handled above.
                result = PaymentMethodRegistrationInfoDto(if ((bitMask and 1) != 0) actualList else allowedTypes!!)
            }
        } else {
            val errorMsg = ny0.a0(exceptions, "\n", null, null, null, 62)
            zn3.u(errorMsg)
        }
        return result
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: PaymentMethodRegistrationInfoDto?) {
        if (value == null) {
            sca.b()
        } else {
            writer.d()
            writer.g("allowedStandardPaymentMethodTypes")
            allowedStandardPaymentMethodTypesAdapter.f(writer, value.allowedStandardPaymentMethodTypes)
            writer.f()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodRegistrationInfoDto)"
}
