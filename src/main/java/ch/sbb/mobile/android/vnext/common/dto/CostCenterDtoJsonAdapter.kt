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

internal class CostCenterDtoJsonAdapter(
    moshi: zz5,
) : ao4() {

    /**
     * The order of these names fixes the indices below (0 is costCenterId, 1 is name), so change
     * both together.
     */
    private val options: tl7 =
        tl7.A("costCenterId", "name")

    /**
     * A single string adapter reads both fields; "costCenterId" only labels the lookup.
     */
    private val stringAdapter: ao4 =
        moshi.b(String::class.java, ir2.a, "costCenterId")

    override fun toString(): String = "GeneratedJsonAdapter(CostCenterDto)"

    override fun a(reader: fp4): Any? {
        var errors: Set<*> = ir2.a
        reader.d()
        var costCenterId: String? = null
        // The WasNull flags keep a present-but-null field out of the missing-field check, so each
        // field adds at most one error.
        var costCenterIdWasNull = false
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
                    costCenterId = stringAdapter.a(reader) as String?
                    if (costCenterId == null) {
                        // Reading goes on after a null so every field error is collected before
                        // failing.
                        val updatedErrors = zs5.D(
                            "costCenterId",
                            "costCenterId",
                            reader,
                            errors,
                        )
                        // A later non-null duplicate key leaves this flag set, so the object still
                        // fails.
                        costCenterIdWasNull = true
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
        // This runs only for a key that never appeared, since a null value already set the flag.
        if (!costCenterIdWasNull && costCenterId == null) {
            val updatedErrors = zs5.w(
                "costCenterId",
                "costCenterId",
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
        // The !! calls below rely on every null field having added an entry to errors.
        if (errors.isEmpty()) {
            return CostCenterDto(
                costCenterId = costCenterId!!,
                name = name!!,
            )
        } else {
            // The messages are joined one per line, and this path returns no instance.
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
            val costCenter = value_ as CostCenterDto
            // Fields are always written costCenterId first, then name.
            writer.d()
            writer.g("costCenterId")
            stringAdapter.f(writer, costCenter.costCenterId)
            writer.g("name")
            stringAdapter.f(writer, costCenter.name)
            writer.f()
            return
        }
    }
}
