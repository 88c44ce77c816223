package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/** JSON adapter for [ActionTextDto]. */
class ActionTextDtoJsonAdapter(
    moshi: zz5
) : ao4<ActionTextDto>() {

    private val nameOptions: tl7 = tl7.A(
        "text",
        "actions")

    private val textAdapter: ao4<String?> =
        moshi.b(String::class.java, emptySet(), "text")
    private val actionsAdapter: ao4<List<ActionDto>> =
        moshi.b(fuf.l(List::class.java, ActionDto::class.java), emptySet(), "actions")


    override fun a(reader: fp4): ActionTextDto? {


        // Errors are gathered for every field before a result is chosen.
        var errors = emptySet<String>()
        
        var text_ : String? = null
        var actions_ : List<ActionDto>? = null

        var actionsDefined_ = false

        

        reader.d()
        while (reader.n()) {
            when (reader.Q(nameOptions)) {
                0 -> {
                    // text is optional. Absent and null both leave it null and add no error.
                    text_ = textAdapter.a(reader)
                }
                
                1 -> {
                    val value = actionsAdapter.a(reader)
                    if (value != null) {
                        actions_ = value
                    } else {
                        // A null actions list is an error, even though an empty list is accepted.
                        // The flag prevents a second, missing-field entry.
                        errors = zs5.D("actions", "actions", reader, errors)
                        actionsDefined_ = true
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
        // Only an actions field that never appeared reaches this branch.
        if (actions_ == null && !actionsDefined_ ) {
            errors = zs5.w("actions", "actions", reader, errors)
        }

        

        // actions_!! cannot throw, because no errors means the list was assigned.
        return when (errors.size) {
            0 -> ActionTextDto(
                text = text_,
                actions = actions_!!)
            else -> {
                // Any error gives a null result, with the messages joined one per line.
                zn3.u(errors.joinToString("\n"))
                null
            }
        }
    }


    override fun f(writer: wp4, value_: ActionTextDto?) {
        if (value_ == null) {
            sca.b()
        } else { writer.d()
        writer.g("text")
        textAdapter.f(writer, value_.text)
        writer.g("actions")
        actionsAdapter.f(writer, value_.actions)
        writer.f() }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(ActionTextDto)"
    }
}
