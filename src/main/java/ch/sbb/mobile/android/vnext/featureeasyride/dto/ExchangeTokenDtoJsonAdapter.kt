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

internal class ExchangeTokenDtoJsonAdapter(
    moshi: zz5,
) : ao4<ExchangeTokenDto>() {
    private val options: tl7 =
        tl7.A("accessToken")

    private val stringAdapter: ao4<String> =
        moshi.b<String>(String::class.java, ir2.a, "accessToken")

    // Collects a null or missing token before reporting it.
    override fun a(reader: fp4): ExchangeTokenDto? {
        reader.d()
        var accessToken: String? = null
        var missing: Set<String> = ir2.a
        var hasAccessToken: Boolean = false
        while (reader.n()) {
            // Any name other than accessToken is index -1 and is skipped with its value.
            when (reader.Q(this.options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    accessToken = this.stringAdapter.a(reader)
                    if (accessToken == null) {
                        missing = zs5.D("accessToken", "accessToken", reader, missing)
                        // Marks the token as reported null, so the absence check below does not
                        // report it again.
                        hasAccessToken = true
                    }
                }
            }
        }
        reader.g()

        // Only an accessToken that was never seen is reported as missing.
        if (!hasAccessToken && accessToken == null) {
            missing = zs5.w("accessToken", "accessToken", reader, missing)
        }
        if (missing.isEmpty()) {
            // The assertion holds because an empty set means the token was read non-null.
            return ExchangeTokenDto(accessToken!!)
        } else {
            zn3.u(missing.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value: ExchangeTokenDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("accessToken")
        this.stringAdapter.f(writer, value.accessToken)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExchangeTokenDto)"
}
