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

class CategoryAvailabilityDtoJsonAdapter(adapterProvider: zz5) :
        ao4<CategoryAvailabilityDto>() {
    /**
     * Index 0 is name and index 1 is availability, matching the branches in the read loop.
     */
    val options: tl7 = tl7.A("name", "availability")

    private val nameAdapter: ao4<String> = adapterProvider.b(String::class.java, ir2.a, "name")

    /**
     * A boxed Int is used so JSON null maps to a null availability instead of an error.
     */
    private val availabilityAdapter: ao4<Int?> = adapterProvider.b(Int::class.javaObjectType, ir2.a,
        "availability")

    override fun toString() = "GeneratedJsonAdapter(CategoryAvailabilityDto)"

    override fun a(reader: fp4): CategoryAvailabilityDto? {
        reader.d()
        var name: String? = null
        var availability: Int? = null
        var name_set: Boolean = false
        var _errSet: kotlin.collections.Set<String> = ir2.a
        while (reader.n()) {
            when (reader.Q(options)) {
            -1 -> {
                reader.h0()
                reader.i0()
            }
            0 -> {
                val nameRead = nameAdapter.a(reader)
                if(nameRead != null) {
                    name = nameRead
                } else {
                    _errSet = zs5.D("name", "name", reader, _errSet)
                    // This flag suppresses the absence error for a name that was present but null,
                    // so it is reported once.
                    name_set = true
                }
            }
            1 -> {
                // Any value, including null, is accepted without touching the error set.
                availability = availabilityAdapter.a(reader)
            }
            }
        }
        reader.g()
        if(!name_set && name == null) {
            _errSet = zs5.w("name", "name", reader, _errSet)
        }
        // An empty error set guarantees name was read non-null, so the assertion is safe to reach.
        if(_errSet.isEmpty()) {
            return CategoryAvailabilityDto(
                name = name!!,
                availability = availability)
        }
        else {
            zn3.u(ny0.a0(_errSet, "\n", null, null, null, 62))
            return null
        }
    }

    override fun f(writer: wp4, value_: CategoryAvailabilityDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("name")
        nameAdapter.f(writer, value_.name)
        writer.g("availability")
        availabilityAdapter.f(writer, value_.availability)
        writer.f()
    }
}
