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

class CarSharingCategoryAvailabilityDtoJsonAdapter(adapterProvider: zz5) :
        ao4<CarSharingCategoryAvailabilityDto>() {
    /**
     * The position in this list selects the branch below: 0 name, 1 availability, 2 electro, 3
     * fossil.
     */
    val options: tl7 = tl7.A("name", "availability", "electro", "fossil")

    private val nameAdapter: ao4<String> = adapterProvider.b(String::class.java, ir2.a, "name")

    /**
     * The boxed Integer type lets availability accept JSON null.
     */
    private val availabilityAdapter: ao4<Int?> = adapterProvider.b(Int::class.javaObjectType, ir2.a,
        "availability")

    /**
     * This one Boolean adapter serves both electro and fossil.
     */
    private val electroAdapter: ao4<Boolean> = adapterProvider.b(Boolean::class.java, ir2.a,
        "electro")

    override fun toString() = "GeneratedJsonAdapter(CarSharingCategoryAvailabilityDto)"

    /**
     * A bad field doesn't stop parsing. Every null or missing required field adds to the error
     * set, and a non-empty set returns null.
     */
    override fun a(reader: fp4): CarSharingCategoryAvailabilityDto? {
        reader.d()
        var name: String? = null
        var availability: Int? = null
        var electro: Boolean? = null
        var fossil: Boolean? = null
        var name_set: Boolean = false
        var electro_set: Boolean = false
        var fossil_set: Boolean = false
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
                    // Set only on explicit null, so the later missing-field check skips a name
                    // that was already reported.
                    name_set = true
                }
            }
            1 -> {
                // No error path: an explicit null and an absent key both leave availability null.
                availability = availabilityAdapter.a(reader)
            }
            2 -> {
                val electroRead = electroAdapter.a(reader)
                if(electroRead != null) {
                    electro = electroRead
                } else {
                    _errSet = zs5.D("electro", "electro", reader, _errSet)
                    electro_set = true
                }
            }
            3 -> {
                // fossil is also read with the Boolean adapter created for electro.
                val fossilRead = electroAdapter.a(reader)
                if(fossilRead != null) {
                    fossil = fossilRead
                } else {
                    _errSet = zs5.D("fossil", "fossil", reader, _errSet)
                    fossil_set = true
                }
            }
            }
        }
        reader.g()
        // Each required field gets at most one error, either for explicit null or for absence,
        // never both.
        if(!name_set && name == null) {
            _errSet = zs5.w("name", "name", reader, _errSet)
        }
        if(!electro_set && electro == null) {
            _errSet = zs5.w("electro", "electro", reader, _errSet)
        }
        if(!fossil_set && fossil == null) {
            _errSet = zs5.w("fossil", "fossil", reader, _errSet)
        }
        // The non-null assertions can't fail here, because any null required field would have put
        // an entry in the error set.
        if(_errSet.isEmpty()) {
            return CarSharingCategoryAvailabilityDto(
                name = name!!,
                availability = availability,
                electro = electro!!,
                fossil = fossil!!)
        }
        else {
            zn3.u(ny0.a0(_errSet, "\n", null, null, null, 62))
            return null
        }
    }

    override fun f(writer: wp4, value_: CarSharingCategoryAvailabilityDto?) {
        if (value_ == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("name")
        nameAdapter.f(writer, value_.name)
        writer.g("availability")
        // availability is passed through even when null. Its nullable adapter decides how null is
        // written.
        availabilityAdapter.f(writer, value_.availability)
        writer.g("electro")
        electroAdapter.f(writer, value_.electro)
        writer.g("fossil")
        electroAdapter.f(writer, value_.fossil)
        writer.f()
    }
}
