package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/** JSON adapter for [AccessibilityBoardingAlightingDto]. */
class AccessibilityBoardingAlightingDtoJsonAdapter(
    moshi: zz5
) : ao4<AccessibilityBoardingAlightingDto>() {

    private val nameOptions: tl7 = tl7.A(
        "accessibilityIcon",
        "description",
        "assistanceText")

    private val accessibilityIconAdapter: ao4<IconLibAttribute?> =
        moshi.b(IconLibAttribute::class.java, emptySet(), "accessibilityIcon")
    private val descriptionAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "description")
    private val assistanceTextAdapter: ao4<ActionTextDto?> =
        moshi.b(ActionTextDto::class.java, emptySet(), "assistanceText")


    override fun a(reader: fp4): AccessibilityBoardingAlightingDto? {


        // Errors are collected for all fields, so a body with both description and assistanceText
        // missing yields two messages, not one.
        var errors = emptySet<String>()
        
        var accessibilityIcon_ : IconLibAttribute? = null
        var description_ : String? = null

        var descriptionDefined_ = false

        var assistanceText_ : ActionTextDto? = null

        var assistanceTextDefined_ = false

        

        reader.d()
        while (reader.n()) {
            when (reader.Q(nameOptions)) {
                0 -> {
                    // accessibilityIcon is optional. Absent and null both leave it null and add no
                    // error.
                    accessibilityIcon_ = accessibilityIconAdapter.a(reader)
                }
                
                1 -> {
                    val value = descriptionAdapter.a(reader)
                    if (value != null) {
                        description_ = value
                    } else {
                        // A present but null description is recorded once here. The flag keeps the
                        // missing-field check below from recording it again.
                        errors = zs5.D("description", "description", reader, errors)
                        descriptionDefined_ = true
                    }
                }
                
                2 -> {
                    val value = assistanceTextAdapter.a(reader)
                    if (value != null) {
                        assistanceText_ = value
                    } else {
                        // The same rule applies as for description: a null value counts as an
                        // error, and the flag prevents a duplicate entry.
                        errors = zs5.D("assistanceText", "assistanceText", reader, errors)
                        assistanceTextDefined_ = true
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
        // Reached only when the field never appeared in the object.
        if (description_ == null && !descriptionDefined_ ) {
            errors = zs5.w("description", "description", reader, errors)
        }
        if (assistanceText_ == null && !assistanceTextDefined_ ) {
            errors = zs5.w("assistanceText", "assistanceText", reader, errors)
        }

        

        // The !! calls cannot throw, because an empty error set means both required fields were
        // assigned.
        return when (errors.size) {
            0 -> AccessibilityBoardingAlightingDto(
                accessibilityIcon = accessibilityIcon_,
                description = description_!!,
                assistanceText = assistanceText_!!)
            else -> {
                // Any error gives a null result rather than a partly filled object.
                zn3.u(errors.joinToString("\n"))
                null
            }
        }
    }


    override fun f(writer: wp4, value_: AccessibilityBoardingAlightingDto?) {
        if (value_ == null) {
            sca.b()
        } else { writer.d()
        writer.g("accessibilityIcon")
        accessibilityIconAdapter.f(writer, value_.accessibilityIcon)
        writer.g("description")
        descriptionAdapter.f(writer, value_.description)
        writer.g("assistanceText")
        assistanceTextAdapter.f(writer, value_.assistanceText)
        writer.f() }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(AccessibilityBoardingAlightingDto)"
    }
}
