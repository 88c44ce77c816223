package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.ActionType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/** JSON adapter for [ActionDto]. */
class ActionDtoJsonAdapter(
    moshi: zz5
) : ao4<ActionDto>() {

    private val nameOptions: tl7 = tl7.A(
        "actionType",
        "localizedLabel",
        "payload")

    private val actionTypeAdapter: ao4<ActionType> =
        moshi.b(ActionType::class.java, emptySet(), "actionType")
    /**
     * One String adapter serves both localizedLabel and payload, since both are non-null strings.
     */
    private val stringAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "localizedLabel")


    override fun a(reader: fp4): ActionDto? {


        // Errors accumulate across all three fields, so one failed read can report several
        // problems.
        var errors = emptySet<String>()
        
        var actionType_ : ActionType? = null

        var actionTypeDefined_ = false

        var localizedLabel_ : String? = null

        var localizedLabelDefined_ = false

        var payload_ : String? = null

        var payloadDefined_ = false

        

        reader.d()
        while (reader.n()) {
            when (reader.Q(nameOptions)) {
                0 -> {
                    val value = actionTypeAdapter.a(reader)
                    if (value != null) {
                        actionType_ = value
                    } else {
                        // A null actionType is recorded here, and the flag suppresses the later
                        // missing-field entry for it.
                        errors = zs5.D("actionType", "actionType", reader, errors)
                        actionTypeDefined_ = true
                    }
                }
                
                1 -> {
                    val value = stringAdapter.a(reader)
                    if (value != null) {
                        localizedLabel_ = value
                    } else {
                        errors = zs5.D("localizedLabel", "localizedLabel", reader, errors)
                        localizedLabelDefined_ = true
                    }
                }
                
                2 -> {
                    // payload reuses the localizedLabel adapter and follows the same null rule.
                    val value = stringAdapter.a(reader)
                    if (value != null) {
                        payload_ = value
                    } else {
                        errors = zs5.D("payload", "payload", reader, errors)
                        payloadDefined_ = true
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
        // These checks are independent. A body missing all three fields yields three messages.
        if (actionType_ == null && !actionTypeDefined_ ) {
            errors = zs5.w("actionType", "actionType", reader, errors)
        }
        if (localizedLabel_ == null && !localizedLabelDefined_ ) {
            errors = zs5.w("localizedLabel", "localizedLabel", reader, errors)
        }
        if (payload_ == null && !payloadDefined_ ) {
            errors = zs5.w("payload", "payload", reader, errors)
        }

        

        // The !! calls cannot throw, because an empty error set means all three fields were
        // assigned.
        return when (errors.size) {
            0 -> ActionDto(
                actionType = actionType_!!,
                localizedLabel = localizedLabel_!!,
                payload = payload_!!)
            else -> {
                // Any error gives a null result, with the messages joined one per line.
                zn3.u(errors.joinToString("\n"))
                null
            }
        }
    }


    override fun f(writer: wp4, value_: ActionDto?) {
        if (value_ == null) {
            sca.b()
        } else { writer.d()
        // Fields are written in a fixed order: actionType, localizedLabel, payload.
        writer.g("actionType")
        actionTypeAdapter.f(writer, value_.actionType)
        writer.g("localizedLabel")
        
        val localizedLabelValue_ = value_.localizedLabel
        
        stringAdapter.f(writer, localizedLabelValue_)
        
        
        writer.g("payload")
        stringAdapter.f(writer, value_.payload)
        writer.f() }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(ActionDto)"
    }
}
