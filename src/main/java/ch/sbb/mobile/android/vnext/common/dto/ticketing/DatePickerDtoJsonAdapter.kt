package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes DatePickerDto as an object with two required string fields, min and max.
 */
internal class DatePickerDtoJsonAdapter(moshi: zz5) : ao4<DatePickerDto>() {

    /**
     * a() maps index 0 to "min" and 1 to "max", so this order must stay in step with its branches.
     */
    private val options: tl7 = tl7.A("min", "max")
    private val stringAdapter = moshi.b<String>(String::class.java, emptySet(), "min")

    override fun a(reader: fp4): DatePickerDto? {
        reader.d()
        var min: String? = null
        var minSet = false
        var max: String? = null
        var maxSet = false
        var errorSet: Set<String> = emptySet()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 ->
                    min = stringAdapter.a(reader) ?: run {
                        errorSet = zs5.D("min", "min", reader, errorSet)
                        minSet = true
                        continue
                    }

                1 ->
                    max = stringAdapter.a(reader) ?: run {
                        errorSet = zs5.D("max", "max", reader, errorSet)
                        maxSet = true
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
        if (!minSet && (min == null)) errorSet = zs5.w("min", "min", reader, errorSet)
        if (!maxSet && (max == null)) errorSet = zs5.w("max", "max", reader, errorSet)
        // Errors for all fields are gathered first, then joined one per line. The !! below holds
        // only because every null field added an error above.
        return if (errorSet.size != 0) {
            zn3.u(errorSet.joinToString("\n"))
            null
        } else {
            DatePickerDto(
                    min = min!!,
                    max = max!!
            )
        }
    }

    override fun f(writer: wp4, value: DatePickerDto?) {
        if (value == null) {
            sca.b()
        } else {
            writer.d()
            writer.g("min")
            stringAdapter.f(writer, value.min)
            writer.g("max")
            stringAdapter.f(writer, value.max)
            writer.f()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(DatePickerDto)"
}
