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

/** JSON adapter for [AccessibilityInfoDto]. */
class AccessibilityInfoDtoJsonAdapter(
    moshi: zz5
) : ao4<AccessibilityInfoDto>() {

    private val nameOptions: tl7 = tl7.A(
        "accessibilityIcon",
        "localizedLabel")

    private val accessibilityIconAdapter: ao4<IconLibAttribute?> =
        moshi.b(IconLibAttribute::class.java, emptySet(), "accessibilityIcon")
    private val localizedLabelAdapter: ao4<String> =
        moshi.b(String::class.java, emptySet(), "localizedLabel")


    override fun a(reader: fp4): AccessibilityInfoDto? {


        // Errors are collected for every field before a result is chosen.
        var errors = emptySet<String>()
        
        var accessibilityIcon_ : IconLibAttribute? = null
        var localizedLabel_ : String? = null

        var localizedLabelDefined_ = false

        

        reader.d()
        while (reader.n()) {
            when (reader.Q(nameOptions)) {
                0 -> {
                    // accessibilityIcon is optional. A missing or null value stays null with no
                    // error.
                    accessibilityIcon_ = accessibilityIconAdapter.a(reader)
                }
                
                1 -> {
                    val value = localizedLabelAdapter.a(reader)
                    if (value != null) {
                        localizedLabel_ = value
                    } else {
                        // A null localizedLabel is an error. The flag stops the check after the
                        // loop from reporting the same field as missing.
                        errors = zs5.D("localizedLabel", "localizedLabel", reader, errors)
                        localizedLabelDefined_ = true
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
        // Only a localizedLabel that never appeared reaches this branch.
        if (localizedLabel_ == null && !localizedLabelDefined_ ) {
            errors = zs5.w("localizedLabel", "localizedLabel", reader, errors)
        }

        

        // localizedLabel_!! cannot throw, because no errors means the label was assigned.
        return when (errors.size) {
            0 -> AccessibilityInfoDto(
                accessibilityIcon = accessibilityIcon_,
                localizedLabel = localizedLabel_!!)
            else -> {
                // Messages are joined one per line, and the result is null.
                zn3.u(errors.joinToString("\n"))
                null
            }
        }
    }


    override fun f(writer: wp4, value_: AccessibilityInfoDto?) {
        if (value_ == null) {
            sca.b()
        } else { writer.d()
        writer.g("accessibilityIcon")
        accessibilityIconAdapter.f(writer, value_.accessibilityIcon)
        writer.g("localizedLabel")
        localizedLabelAdapter.f(writer, value_.localizedLabel)
        writer.f() }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(AccessibilityInfoDto)"
    }
}
