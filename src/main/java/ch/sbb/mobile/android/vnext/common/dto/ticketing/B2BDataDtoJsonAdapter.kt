package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

internal class B2BDataDtoJsonAdapter(
    moshi: zz5
) : ao4<B2BDataDto>() {

    /**
     * Branch 0 handles roleId and branch 1 contractId, following this order.
     */
    private val options: tl7 = tl7.A(
        "roleId",
        "contractId"
    )

    /**
     * Both fields are strings, so this one adapter reads and writes roleId and contractId alike.
     */
    private val stringAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "roleId")

    override fun toString() = "GeneratedJsonAdapter(B2BDataDto)"

    override fun a(reader: fp4): B2BDataDto? {

        var roleId: String? = null
        // Set when roleId was present but null, so the missing check after the loop adds nothing
        // more for it.
        var roleId_Errors = false

        var contractId: String? = null
        var contractId_Errors = false
        var errorMessage: Set<String> = emptySet()
        reader.d()
        while (reader.n()) {

            when (reader.Q(options)) {

                0 -> {
                    val temp_roleId = stringAdapter.a(reader)
                    if (temp_roleId == null) {
                        errorMessage =
                            zs5.D(
                                "roleId",
                                "roleId",
                                reader,
                                errorMessage
                            )
                        roleId_Errors = true
                    } else {
                        roleId = temp_roleId
                    }
                }

                1 -> {
                    val temp_contractId = stringAdapter.a(reader)
                    if (temp_contractId == null) {
                        errorMessage =
                            zs5.D(
                                "contractId", "contractId", reader,
                                errorMessage
                            )
                        contractId_Errors = true
                    } else {
                        contractId = temp_contractId
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Only an absent roleId gets here; a null one was reported inside the loop.
        if (!roleId_Errors && roleId == null) {
            errorMessage = zs5.w(
                "roleId",
                "roleId",
                reader,
                errorMessage
            )
        }

        if (!contractId_Errors && contractId == null) {
            errorMessage = zs5.w(
                "contractId",
                "contractId",
                reader,
                errorMessage
            )
        }

        // The !! rely on any null field having left a message in the set.
        if (errorMessage.isEmpty()) {
            return B2BDataDto(roleId!!, contractId!!)
        } else {
            // The set drops duplicate messages; the rest are joined one per line.
            zn3.u(errorMessage.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value_: B2BDataDto?) {
        // No name is written for a null value.
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("roleId")
        stringAdapter.f(writer, value_.roleId)
        writer.g("contractId")
        stringAdapter.f(writer, value_.contractId)
        writer.f()
    }
}
