package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

internal class CheckoutStationDtoJsonAdapter(
    moshi: zz5,
) : ao4<CheckoutStationDto>() {
    /**
     * Index 0 is uic and 1 is name. The when branches depend on this order.
     */
    private val options: tl7 =
        tl7.A("uic", "name")
    /**
     * One String adapter serves both uic and name.
     */
    private val stringAdapter: ao4<String> =
        moshi.b<String>(String::class.java, ir2.a, "uic")

    // Collects every null or missing property before reporting them together.
    override fun a(reader: fp4): CheckoutStationDto? {
        reader.d()
        var uic: String? = null
        var name: String? = null
        var missing: Set<String> = ir2.a
        var hasUic: Boolean = false
        var hasName: Boolean = false
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // Names other than uic and name are skipped together with their values.
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    uic = stringAdapter.a(reader)
                    if (uic == null) {
                        missing = zs5.D("uic", "uic", reader, missing)
                        // Marks uic as reported null, so it is not also reported as missing.
                        hasUic = true
                    }
                }
                1 -> {
                    name = stringAdapter.a(reader)
                    if (name == null) {
                        missing = zs5.D("name", "name", reader, missing)
                        hasName = true
                    }
                }
            }
        }
        reader.g()

        // A field counts as missing only if it was never reported null.
        if (!hasUic && uic == null) {
            missing = zs5.w("uic", "uic", reader, missing)
        }
        if (!hasName && name == null) {
            missing = zs5.w("name", "name", reader, missing)
        }

        if (missing.isEmpty()) {
            return CheckoutStationDto(uic!!, name!!)
        } else {
            // If both fields are absent, the message has two lines, one per field.
            zn3.u(missing.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value: CheckoutStationDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("uic")
        this.stringAdapter.f(writer, value.uic)
        writer.g("name")
        this.stringAdapter.f(writer, value.name)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutStationDto)"
}
