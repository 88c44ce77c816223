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

/**
 * Only invoiceOfficeId is required; the other three members parse as null when absent or null.
 */
class B2BPurchaseDtoJsonAdapter(
    moshi: zz5
) : ao4<B2BPurchaseDto>() {
    private val options: tl7 = tl7.A(
        "invoiceOfficeId",
        "costCenterId",
        "reference1",
        "reference2"
    )

    private val invoiceOfficeIdAdapter: ao4<String> = moshi.b(
        String::class.java,
        ir2.a, "invoiceOfficeId"
    )

    /**
     * Shared by costCenterId, reference1 and reference2; being String?, it stores null instead of
     * adding an error.
     */
    private val stringAdapter: ao4<String?> = moshi.b(
        String::class.java,
        ir2.a, "costCenterId"
    )

    override fun a(reader: fp4): B2BPurchaseDto? {
        reader.d()

        var errors: Set<String> = ir2.a

        var invoiceOfficeId: String? = null
        var costCenterId: String? = null
        var reference1: String? = null
        var reference2: String? = null

        // The only flag, since invoiceOfficeId is the only non-null constructor parameter.
        var invoiceOfficeId_set = false

        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // No object member exists with this name
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    val value = invoiceOfficeIdAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D(
                            "invoiceOfficeId",
                            "invoiceOfficeId",
                            reader,
                            errors
                        )
                        // set non null property to true, because field was explicitly set for field "invoiceOfficeId"
                        invoiceOfficeId_set = true
                        continue
                    }
                    invoiceOfficeId = value
                }

                // costCenterId has no default value but is nullable, so absence passes null to the
                // constructor.
                1 -> costCenterId = stringAdapter.a(reader)
                2 -> reference1 = stringAdapter.a(reader)
                3 -> reference2 = stringAdapter.a(reader)
            }
        }

        reader.g()

        // A missing invoiceOfficeId is the only possible missing-member error.
        if (!invoiceOfficeId_set && invoiceOfficeId == null) {
            errors = zs5.w("invoiceOfficeId", "invoiceOfficeId", reader, errors)
        }

        // The !! holds because a null invoiceOfficeId has always added an error by this point.
        if (errors.isEmpty()) {
            return B2BPurchaseDto(invoiceOfficeId!!, costCenterId, reference1, reference2)
        } else {
            // all collected errors, one per line
            zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
            return null
        }
    }

    override fun f(writer: wp4, value_: B2BPurchaseDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        val value_c = value_
        with(writer) {
            d()
            run {
                g("invoiceOfficeId")
                invoiceOfficeIdAdapter.f(writer, value_c.invoiceOfficeId)
            }
            run {
                g("costCenterId")
                stringAdapter.f(writer, value_c.costCenterId)
            }
            run {
                g("reference1")
                stringAdapter.f(writer, value_c.reference1)
            }
            run {
                g("reference2")
                stringAdapter.f(writer, value_c.reference2)
            }
            f()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(B2BPurchaseDto)"
}
