package ch.sbb.mobile.android.vnext.common.dto.timetable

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

class CapacitiesDtoJsonAdapter(adapterProvider: zz5) : ao4<CapacitiesDto>() {
    /**
     * The index of each name here is the branch number in the read loop, so reordering this list
     * breaks the mapping.
     */
    val options: tl7 = tl7.A("categoryDisplay", "amount")

    private val categoryDisplayAdapter: ao4<String> = adapterProvider.b(String::class.java, ir2.a, "categoryDisplay")

    /**
     * Int::class.java is the primitive type, so amount has no null value; a JSON null is reported
     * as an error.
     */
    private val amountAdapter: ao4<Int> = adapterProvider.b(Int::class.java, ir2.a, "amount")

    override fun toString() = "GeneratedJsonAdapter(CapacitiesDto)"

    /**
     * Errors are collected for every field instead of stopping at the first one, and any error
     * makes this return null instead of a partial object.
     */
    override fun a(reader: fp4): CapacitiesDto? {
        reader.d()
        var categoryDisplay: String? = null
        var amount: Int? = null
        var categoryDisplay_set: Boolean = false
        var amount_set: Boolean = false
        var _errSet: kotlin.collections.Set<String> = ir2.a
        while (reader.n()) {
            when (reader.Q(options)) {
            -1 -> {
                reader.h0()
                reader.i0()
            }
            0 -> {
                val categoryDisplayRead = categoryDisplayAdapter.a(reader)
                if(categoryDisplayRead != null) {
                    categoryDisplay = categoryDisplayRead
                } else {
                    _errSet = zs5.D("categoryDisplay", "categoryDisplay", reader, _errSet)
                    // Marks the field as already reported so the absence check after the loop
                    // doesn't add a second error for the same field.
                    categoryDisplay_set = true
                }
            }
            1 -> {
                val amountRead = amountAdapter.a(reader)
                if(amountRead != null) {
                    amount = amountRead
                } else {
                    _errSet = zs5.D("amount", "amount", reader, _errSet)
                    amount_set = true
                }
            }
            }
        }
        reader.g()
        // Only reached for fields that never appeared. A field that appeared as explicit null was
        // already recorded above.
        if(!categoryDisplay_set && categoryDisplay == null) {
            _errSet = zs5.w("categoryDisplay", "categoryDisplay", reader, _errSet)
        }
        if(!amount_set && amount == null) {
            _errSet = zs5.w("amount", "amount", reader, _errSet)
        }
        if(_errSet.isEmpty()) {
            // The non-null assertions hold because an empty error set means both fields were read
            // with non-null values.
            return CapacitiesDto(
                categoryDisplay = categoryDisplay!!,
                amount = amount!!)
        }
        else {
            zn3.u(ny0.a0(_errSet, "\n", null, null, null, 62))
            return null
        }
    }

    override fun f(writer: wp4, value_: CapacitiesDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("categoryDisplay")
        categoryDisplayAdapter.f(writer, value_.categoryDisplay)
        writer.g("amount")
        val amountTmp = value_.amount
        amountAdapter.f(writer, amountTmp)
        writer.f()
    }
}
