package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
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
 * Maps PaymentMethodInitDto to and from a JSON object. identifier, mobileToken and processId are
 * all required non-null strings.
 */
class PaymentMethodInitDtoJsonAdapter(moshi: zz5) : ao4<PaymentMethodInitDto>() {

    @JvmField val options: tl7 = tl7.A("identifier", "mobileToken", "processId")

    /**
     * Registered under the name "identifier" but used for all three properties, since they share
     * the same type.
     */
    @JvmField val stringAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "identifier")

    override fun a(reader: fp4): PaymentMethodInitDto? {
        var result: PaymentMethodInitDto? = null
        var exceptions: Set<*> = ir2.a
        var identifier: String? = null
        var identifierWasNull = false
        var mobileToken: String? = null
        var mobileTokenWasNull = false
        var processId: String? = null
        var processIdWasNull = false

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
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        exceptions = zs5.D("identifier", "identifier", reader, exceptions)
                        identifierWasNull = true
                    } else {
                        identifier = value
                    }
                }
                1 -> {
                    val innerValue = stringAdapter.a(reader)
                    if (innerValue == null) {
                        exceptions = zs5.D("mobileToken", "mobileToken", reader, exceptions)
                        mobileTokenWasNull = true
                    } else {
                        mobileToken = innerValue
                    }
                }
                2 -> {
                    val stringResult = stringAdapter.a(reader)
                    if (stringResult == null) {
                        exceptions = zs5.D("processId", "processId", reader, exceptions)
                        processIdWasNull = true
                    } else {
                        processId = stringResult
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

        if (!mobileTokenWasNull && mobileToken == null) {
            exceptions = zs5.w("mobileToken", "mobileToken", reader, exceptions)
        }

        if (!processIdWasNull && processId == null) {
            exceptions = zs5.w("processId", "processId", reader, exceptions)
        }

        // Every property was either set or recorded as null or missing, so an empty set means the
        // three !! casts cannot fail.
        if (exceptions.size == 0) {
            result = PaymentMethodInitDto(identifier!!, mobileToken!!, processId!!)
        } else {
            // Problems with all three properties are reported together, one per line, and result
            // stays null.
            val errorMsg = ny0.a0(exceptions, "\n", null, null, null, 62)
            zn3.u(errorMsg)
        }
        return result
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: PaymentMethodInitDto?) {
        if (value == null) {
            sca.b()
        } else {
            writer.d()
            writer.g("identifier")
            stringAdapter.f(writer, value.identifier)
            writer.g("mobileToken")
            stringAdapter.f(writer, value.mobileToken)
            writer.g("processId")
            stringAdapter.f(writer, value.processId)
            writer.f()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodInitDto)"
}
