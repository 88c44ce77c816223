package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**DO NOT EDIT!
 * This class is generated. Edit only the source class.
 */
class MyRideJourneyTravelerDetailDtoJsonAdapter(moshi: zz5) : ao4<MyRideJourneyTravelerDetailDto>() {
    val options: tl7 = tl7.A("firstname",
            "lastname")
    val stringAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "firstName")

    override fun a(reader: fp4): MyRideJourneyTravelerDetailDto? {
        var errorSet: Set<String> = setOf()
        var firstName: String? = null
        var firstName_ = false
        var lastName: String? = null
        var lastName_ = false
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    firstName = stringAdapter.a(reader)
                    if (firstName == null) {
                        errorSet = zs5.D("firstName", "firstname", reader, errorSet)
                        firstName_ = true
                    }
                }
                1 -> {
                    lastName = stringAdapter.a(reader)
                    if (lastName == null) {
                        errorSet = zs5.D("lastName", "lastname", reader, errorSet)
                        lastName_ = true
                    }
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!firstName_ && firstName == null) {
            errorSet = zs5.w("firstName", "firstname", reader, errorSet)
        }
        if (!lastName_ && lastName == null) {
            errorSet = zs5.w("lastName", "lastname", reader, errorSet)
        }
        return if (errorSet.isEmpty()) {
            MyRideJourneyTravelerDetailDto(
                firstName!!,
                lastName!!
            )
        } else {
            zn3.u(errorSet.joinToString("\n"))
            null
        }
    }

    override fun f(writer: wp4, value: MyRideJourneyTravelerDetailDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("firstname")
        stringAdapter.f(writer, value.firstName)
        writer.g("lastname")
        stringAdapter.f(writer, value.lastName)
        writer.f()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(MyRideJourneyTravelerDetailDto)"
    }
}
