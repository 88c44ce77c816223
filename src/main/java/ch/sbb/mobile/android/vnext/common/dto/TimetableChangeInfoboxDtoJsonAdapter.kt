package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxBlockDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

@SuppressWarnings("unused")
class TimetableChangeInfoboxDtoJsonAdapter(moshi: zz5) : ao4<TimetableChangeInfoboxDto>() {
    private val options: tl7 = tl7.A("periods")

    /**
     * Elements are InfoboxBlockDto. The property itself is a read-only List.
     */
    private val periodsAdapter: ao4<List<InfoboxBlockDto>> =
        moshi.b(fuf.l(
            MutableList::class.java,
            InfoboxBlockDto::class.java
        ), emptySet(), "periods")

    /**
     * periods is required. An empty list is accepted, and only an explicit null or an absent name
     * adds an error.
     */
    override fun a(reader: fp4): TimetableChangeInfoboxDto? {
        var periods: List<InfoboxBlockDto>? = null
        var periodsWasNull = false
        var errors: Set<String> = emptySet()
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    periods = periodsAdapter.a(reader)
                    if (periods == null) {
                        errors = zs5.D(
                            "periods",
                            "periods",
                            reader,
                            errors
                        )
                        // This prevents the missing-name check after the loop from reporting the
                        // same field twice.
                        periodsWasNull = true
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
        // A property that never appeared is reported as missing.
        if (!periodsWasNull && periods == null) {
            errors = zs5.w("periods", "periods", reader, errors)
        }
        // An empty errors set implies periods was read as non-null, so the !! below holds.
        if (errors.isEmpty()) {
            return TimetableChangeInfoboxDto(
                periods = periods!!
            )
        } else {
            zn3.u(errors.joinToString("\n"))
            return null
        }
    }

    override fun f(writer: wp4, value_: TimetableChangeInfoboxDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        with(writer) {
            d()
            g("periods")
            periodsAdapter.f(writer, value_.periods)

            f()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimetableChangeInfoboxDto)"
}
