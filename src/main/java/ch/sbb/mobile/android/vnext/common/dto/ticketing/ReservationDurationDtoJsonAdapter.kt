package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

/**
 * Handles ReservationDurationDto, whose label and duration must both be present and non-null.
 */
class ReservationDurationDtoJsonAdapter(
    moshi: zz5
) : ao4<ReservationDurationDto>() {

    val options: tl7 = tl7.A("displayLabel", "durationInSeconds")

    val displayLabelAdapter: ao4<String> = moshi.b(
        String::class.java, emptySet(), "displayLabel"
    )

    /**
     * Bound to the primitive int type, since durationInSeconds is a non-null Int.
     */
    val durationInSecondsAdapter: ao4<Int> = moshi.b(
        Int::class.javaPrimitiveType, emptySet(), "durationInSeconds"
    )

    override fun a(reader: fp4): ReservationDurationDto? {
        var displayLabel: String? = null
        var durationInSeconds: Int? = null
        // Set when a field was present but null, so it is not reported as missing as well
        var displayLabelWasNull = false
        var durationInSecondsWasNull = false
        var errorBuilder: Set<*> = emptySet<Any?>()
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    displayLabel = displayLabelAdapter.a(reader)
                    if (displayLabel == null) {
                        errorBuilder = zs5.D("displayLabel", "displayLabel", reader, errorBuilder)
                        displayLabelWasNull = true
                    }
                }
                1 -> {
                    // A null is reported as an error instead of being mapped to 0, so a present
                    // null never becomes a zero duration.
                    durationInSeconds = durationInSecondsAdapter.a(reader)
                    if (durationInSeconds == null) {
                        errorBuilder = zs5.D(
                            "durationInSeconds", "durationInSeconds", reader, errorBuilder
                        )
                        durationInSecondsWasNull = true
                    }
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!displayLabelWasNull && displayLabel == null) {
            errorBuilder = zs5.w("displayLabel", "displayLabel", reader, errorBuilder)
        }
        // Skipped when the field was present but null, so that case yields one message rather than
        // two.
        if (!durationInSecondsWasNull && durationInSeconds == null) {
            errorBuilder = zs5.w("durationInSeconds", "durationInSeconds", reader, errorBuilder)
        }
        if (errorBuilder.isNotEmpty()) {
            zn3.u(errorBuilder.joinToString("\n"))
            return null
        }
        // The !! depend on every null field having added to errorBuilder above.
        return ReservationDurationDto(displayLabel!!, durationInSeconds!!)
    }

    @Throws(IOException::class)
    override fun f(writer: wp4, value: ReservationDurationDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("displayLabel")
        displayLabelAdapter.f(writer, value.displayLabel)
        writer.g("durationInSeconds")
        durationInSecondsAdapter.f(writer, value.durationInSeconds)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReservationDurationDto)"
    }
}
