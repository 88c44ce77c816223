package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

internal class DeckImagesDtoJsonAdapter(moshi: zz5) : ao4<DeckImagesDto>() {

    private val options: tl7 = tl7.A("dimensions", "lightMode", "darkMode")
    private val dimensionsAdapter = moshi.b<DeckDimensionsDto>(DeckDimensionsDto::class.java, emptySet(), "dimensions")
    /**
     * One String adapter is shared by lightMode and darkMode, and "lightMode" is only the label it
     * was requested with.
     */
    private val stringAdapter = moshi.b<String>(String::class.java, emptySet(), "lightMode")

    override fun a(reader: fp4): DeckImagesDto? {
        reader.d()
        var dimensions: DeckDimensionsDto? = null
        var dimensionsSet = false
        var lightMode: String? = null
        var lightModeSet = false
        var darkMode: String? = null
        var darkModeSet = false
        var errorSet: Set<String> = emptySet()
        while (reader.n()) {
            // Branches 0, 1 and 2 follow the order dimensions, lightMode, darkMode in options.
            when (reader.Q(options)) {
                0 ->
                    dimensions = dimensionsAdapter.a(reader) ?: run {
                        errorSet = zs5.D("dimensions", "dimensions", reader, errorSet)
                        dimensionsSet = true
                        continue
                    }

                1 ->
                    lightMode = stringAdapter.a(reader) ?: run {
                        errorSet = zs5.D("lightMode", "lightMode", reader, errorSet)
                        lightModeSet = true
                        continue
                    }

                2 ->
                    darkMode = stringAdapter.a(reader) ?: run {
                        errorSet = zs5.D("darkMode", "darkMode", reader, errorSet)
                        darkModeSet = true
                        continue
                    }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // properties already reported as null are not reported as missing as well
        if (!dimensionsSet && (dimensions == null)) errorSet = zs5.w("dimensions", "dimensions", reader, errorSet)
        if (!lightModeSet && (lightMode == null)) errorSet = zs5.w("lightMode", "lightMode", reader, errorSet)
        if (!darkModeSet && (darkMode == null)) errorSet = zs5.w("darkMode", "darkMode", reader, errorSet)
        // Example: a body with only dimensions and a null darkMode gets an entry from D for
        // darkMode and one from w for lightMode, and null is returned.
        return if (errorSet.size != 0) {
            zn3.u(errorSet.joinToString("\n"))
            null
        } else {
            DeckImagesDto(
                    dimensions = dimensions!!,
                    lightMode = lightMode!!,
                    darkMode = darkMode!!
            )
        }
    }

    override fun f(writer: wp4, value: DeckImagesDto?) {
        if (value == null) {
            sca.b()
        } else {
            // Fields are written in the same order as options. A null value is passed to sca.b()
            // and nothing is written.
            writer.d()
            writer.g("dimensions")
            dimensionsAdapter.f(writer, value.dimensions)
            writer.g("lightMode")
            stringAdapter.f(writer, value.lightMode)
            writer.g("darkMode")
            stringAdapter.f(writer, value.darkMode)
            writer.f()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(DeckImagesDto)"
}
