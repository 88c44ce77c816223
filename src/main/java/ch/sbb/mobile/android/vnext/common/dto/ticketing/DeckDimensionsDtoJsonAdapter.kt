package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

internal class DeckDimensionsDtoJsonAdapter(moshi: zz5) : ao4<DeckDimensionsDto>() {

    private val options: tl7 = tl7.A("width", "height")
    /**
     * One Int adapter serves both fields, and "width" is only the label it was requested with.
     */
    private val intAdapter = moshi.b<Int>(Int::class.java, emptySet(), "width")

    override fun a(reader: fp4): DeckDimensionsDto? {
        reader.d()
        var width: Int? = null
        var widthSet = false
        var height: Int? = null
        var heightSet = false
        var errorSet: Set<String> = emptySet()
        while (reader.n()) {
            // Branch 0 is "width" and 1 is "height", following the order in options.
            when (reader.Q(options)) {
                0 ->
                    width = intAdapter.a(reader) ?: run {
                        errorSet = zs5.D("width", "width", reader, errorSet)
                        widthSet = true
                        continue
                    }

                1 ->
                    height = intAdapter.a(reader) ?: run {
                        errorSet = zs5.D("height", "height", reader, errorSet)
                        heightSet = true
                        continue
                    }

                -1 -> {
                    // Keys outside options land here and leave errorSet unchanged.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // properties already reported as null are not reported as missing as well
        if (!widthSet && (width == null)) errorSet = zs5.w("width", "width", reader, errorSet)
        if (!heightSet && (height == null)) errorSet = zs5.w("height", "height", reader, errorSet)
        return if (errorSet.size != 0) {
            zn3.u(errorSet.joinToString("\n"))
            null
        } else {
            DeckDimensionsDto(
                    width = width!!,
                    height = height!!
            )
        }
    }

    /**
     * Both fields are written, width first. A null value goes to sca.b() and nothing is written.
     */
    override fun f(writer: wp4, value: DeckDimensionsDto?) {
        if (value == null) {
            sca.b()
        } else {
            writer.d()
            writer.g("width")
            intAdapter.f(writer, value.width)
            writer.g("height")
            intAdapter.f(writer, value.height)
            writer.f()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(DeckDimensionsDto)"
}
