package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

internal class ContractDtoJsonAdapter(
    moshi: zz5,
) : ao4() {

    /**
     * The order of these names fixes the indices matched below (0 is contractId, 1 is name), so
     * reorder both together.
     */
    private val options: tl7 =
        tl7.A("contractId", "name")

    /**
     * One string adapter serves both fields; "contractId" only labels the lookup.
     */
    private val stringAdapter: ao4 =
        moshi.b(String::class.java, ir2.a, "contractId")

    override fun toString(): String = "GeneratedJsonAdapter(ContractDto)"

    override fun a(reader: fp4): Any? {
        var errors: Set<*> = ir2.a
        reader.d()
        var contractId: String? = null
        // The WasNull flags stop a present-but-null field from also being reported as missing
        // after the loop, so each field adds at most one error.
        var contractIdWasNull = false
        var name: String? = null
        var nameWasNull = false
        while (reader.n()) {
            val index = reader.Q(options)
            when (index) {
                -1 -> {
                    // Index -1 matches neither option, and this branch assigns neither field.
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    contractId = stringAdapter.a(reader) as String?
                    if (contractId == null) {
                        // A null value is recorded but reading goes on, so every field error in
                        // the object is collected before failing.
                        val updatedErrors = zs5.D(
                            "contractId",
                            "contractId",
                            reader,
                            errors,
                        )
                        // A later non-null duplicate key does not clear this flag, so a null
                        // followed by a string still fails.
                        contractIdWasNull = true
                        errors = updatedErrors
                    }
                }
                1 -> {
                    name = stringAdapter.a(reader) as String?
                    if (name == null) {
                        val updatedErrors = zs5.D(
                            "name",
                            "name",
                            reader,
                            errors,
                        )
                        nameWasNull = true
                        errors = updatedErrors
                    }
                }
            }
        }
        reader.g()
        // Reached only when the key never appeared, since a null value already set the flag.
        if (!contractIdWasNull && contractId == null) {
            val updatedErrors = zs5.w(
                "contractId",
                "contractId",
                reader,
                errors,
            )
            errors = updatedErrors
        }
        if (!nameWasNull && name == null) {
            val updatedErrors = zs5.w(
                "name",
                "name",
                reader,
                errors,
            )
            errors = updatedErrors
        }
        // The !! calls below rely on each null field having added an entry to errors.
        if (errors.isEmpty()) {
            return ContractDto(
                contractId = contractId!!,
                name = name!!,
            )
        } else {
            // The messages are joined one per line, and this path never returns an instance.
            zn3.u(
                errors.joinToString(separator = "\n"),
            )
            return null
        }
    }

    override fun f(
        writer: wp4,
        value_: Any?,
    ) {
        // A null value writes nothing to the writer.
        if (value_ == null) {
            sca.b()
        } else {
            val contract = value_ as ContractDto
            // Fields are always written contractId first, then name, whatever order they were read
            // in.
            writer.d()
            writer.g("contractId")
            stringAdapter.f(writer, contract.contractId)
            writer.g("name")
            stringAdapter.f(writer, contract.name)
            writer.f()
            return
        }
    }
}
