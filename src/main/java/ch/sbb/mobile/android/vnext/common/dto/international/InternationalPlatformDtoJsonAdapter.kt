package ch.sbb.mobile.android.vnext.common.dto.international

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
 * Both keys are required, and a null or missing one makes a() return null.
 */
class InternationalPlatformDtoJsonAdapter(moshi: zz5) : ao4() {
    /**
     * Branch 0 reads displayLabel and branch 1 reads value, following this order.
     */
    val options: tl7 = tl7.A("displayLabel", "value")

    /**
     * Also reads and writes value, the other String field.
     */
    val displayLabelAdapter: ao4 = moshi.b(String::class.java, ir2.a, "displayLabel")

    override fun a(reader: fp4): Any? {
        var errors: Set<String> = ir2.a
        reader.d()
        var displayLabel: String? = null
        var displayLabelWasNull: Boolean = false
        var value: String? = null
        var valueWasNull: Boolean = false
        loop@ while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                    continue@loop
                }

                0 -> {
                    val result = displayLabelAdapter.a(reader)
                    if (result == null) {
                        errors = zs5.D("displayLabel", "displayLabel", reader, errors)
                        displayLabelWasNull = true
                    } else {
                        displayLabel = result as String
                    }
                }

                1 -> {
                    val result = displayLabelAdapter.a(reader)
                    if (result == null) {
                        // zs5 gets "value_" as the first argument and the key "value" as the
                        // second, while the other fields pass the same name twice.
                        errors = zs5.D("value_", "value", reader, errors)
                        valueWasNull = true
                    } else {
                        value = result as String
                    }
                }
            }
        }
        reader.g()
        // The WasNull flags keep a field already reported as null from being reported again as
        // absent.
        if (!displayLabelWasNull && displayLabel == null) {
            errors = zs5.w("displayLabel", "displayLabel", reader, errors)
        }
        if (!valueWasNull && value == null) {
            errors = zs5.w("value_", "value", reader, errors)
        }
        return if (errors.size == 0) {
            InternationalPlatformDto(displayLabel!!, value!!)
        } else {
            zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
            null
        }
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: Any?) {
        if (value == null) {
            sca.b()
            return
        }
        // Any other type makes this cast throw ClassCastException.
        value as InternationalPlatformDto
        writer.d()
        writer.g("displayLabel")
        displayLabelAdapter.f(writer, value.displayLabel)
        writer.g("value")
        displayLabelAdapter.f(writer, value.value)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalPlatformDto)"
}
