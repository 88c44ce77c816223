package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class GhettoBoxesDtoJsonAdapter(moshi: zz5) : ao4<GhettoBoxesDto>() {

    val options: tl7 = tl7.A("teaser")

    val teaserAdapter: ao4<List<GhettoBoxDto>> = moshi.b(fuf.l(List::class.java, GhettoBoxDto::class.java), emptySet(), "teaser")

    override fun a(reader: fp4): GhettoBoxesDto? {
        reader.d()
        var teaser: List<GhettoBoxDto>? = null
        var errorSet = emptySet<String>()
        // Bit 0 clear means the teaser key was seen. Starting from -1, the and with -2 gives
        // exactly -2.
        var isAssigned = -1
        while (reader.n()) {
                when (reader.Q(this.options)) {
                    0 -> {
                        val teaserValue = this.teaserAdapter.a(reader)
                        if (teaserValue == null) {
                            errorSet = zs5.D(
                                "teaser",
                                "teaser",
                                reader,
                                errorSet,
                            )
                        } else {
                            teaser = teaserValue
                        }
                        // Cleared even when the value was null; that case returns null before the
                        // flag is read.
                        isAssigned = isAssigned and -2
                    }
                    -1 -> { // Unknown name, skip it.
                        reader.h0()
                        reader.i0()
                    }
                }
        }
        reader.g()
        // A teaser that is present but null fails the whole read with null. It does not fall back
        // to the empty default.
        if (errorSet.isEmpty().not()) {
            zn3.u(errorSet.joinToString("\n"))
            return null
        }
        // teaser cannot be null here, because a null value returned above. Without the key, the
        // constructor default applies.
        return if (isAssigned == -2) {
            GhettoBoxesDto(
                teaser = teaser!!,
            )
        } else {
            GhettoBoxesDto()
        }
    }

    override fun f(writer: wp4, value: GhettoBoxesDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("teaser")
        this.teaserAdapter.f(writer, value.teaser)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+"("+"GhettoBoxesDto"+")"
    }
}
