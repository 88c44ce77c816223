package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/** JSON adapter for [AccessLegPointDto]. */
class AccessLegPointDtoJsonAdapter(
    moshi: zz5
) : ao4<AccessLegPointDto>() {

    private val nameOptions: tl7 = tl7.A(
        "name")

    private val nameAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "name")


    override fun a(reader: fp4): AccessLegPointDto? {


        // Errors are collected across the whole object rather than stopping at the first, so one
        // failed read reports every bad field.
        var errors = emptySet<String>()
        
        var name_ : String? = null

        var nameDefined_ = false

        

        reader.d()
        while (reader.n()) {
            when (reader.Q(nameOptions)) {
                0 -> {
                    val value = nameAdapter.a(reader)
                    if (value != null) {
                        name_ = value
                    } else {
                        // A name that is present but null is recorded here. Setting the flag stops
                        // the check after the loop from adding a second entry for the same field.
                        errors = zs5.D("name", "name", reader, errors)
                        nameDefined_ = true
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
        // Only a name that never appeared reaches this branch.
        if (name_ == null && !nameDefined_ ) {
            errors = zs5.w("name", "name", reader, errors)
        }

        

        return when (errors.size) {
            // name_!! cannot throw here, because an empty error set means name_ was assigned.
            0 -> AccessLegPointDto(
                name = name_!!)
            else -> {
                // Any error gives a null result, with the messages joined one per line.
                zn3.u(errors.joinToString("\n"))
                null
            }
        }
    }


    override fun f(writer: wp4, value_: AccessLegPointDto?) {
        if (value_ == null) {
            sca.b()
        } else { writer.d()
        writer.g("name")
        nameAdapter.f(writer, value_.name)
        writer.f() }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(AccessLegPointDto)"
    }
}
