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

internal class AcceptGtcDtoJsonAdapter(
    moshi: zz5,
) : ao4<AcceptGtcDto>() {
    /**
     * The option order fixes the indices in the when: 0 is decision, 1 is version. Reordering
     * these names breaks reading.
     */
    private val options: tl7 =
        tl7.A("decision", "version")

    private val decisionAdapter: ao4<GtcAcceptance> =
        moshi.b<GtcAcceptance>(GtcAcceptance::class.java, ir2.a, "decision")

    private val versionAdapter: ao4<String> =
        moshi.b<String>(String::class.java, ir2.a, "version")

    // Collects every null or missing property before reporting them together.
    override fun a(reader: fp4): AcceptGtcDto? {
        reader.d()
        var decision: GtcAcceptance? = null
        var version: String? = null
        var missing: Set<String> = ir2.a
        var hasDecision: Boolean = false
        var hasVersion: Boolean = false
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // Index -1 covers names not in options. The name and its value are consumed so
                    // the loop can continue.
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    decision = decisionAdapter.a(reader)
                    if (decision == null) {
                        missing = zs5.D("decision", "decision", reader, missing)
                        // Marks decision as already reported null, so it is not reported again as
                        // missing below.
                        hasDecision = true
                    }
                }
                1 -> {
                    version = versionAdapter.a(reader)
                    if (version == null) {
                        missing = zs5.D("version", "version", reader, missing)
                        hasVersion = true
                    }
                }
            }
        }
        reader.g()

        // Only reached when the name never appeared in the object.
        if (!hasDecision && decision == null) {
            missing = zs5.w("decision", "decision", reader, missing)
        }
        if (!hasVersion && version == null) {
            missing = zs5.w("version", "version", reader, missing)
        }

        if (missing.isEmpty()) {
            // An empty set means both fields were read non-null, so the assertions hold.
            return AcceptGtcDto(decision!!, version!!)
        } else {
            zn3.u(missing.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value: AcceptGtcDto?) {
        if (value == null) {
            sca.b()
            return
        }

        writer.d()
        writer.g("decision")
        decisionAdapter.f(writer, value.decision)
        writer.g("version")
        versionAdapter.f(writer, value.version)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AcceptGtcDto)"
}
