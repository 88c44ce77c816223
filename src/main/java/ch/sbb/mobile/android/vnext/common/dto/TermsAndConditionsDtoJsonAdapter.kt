package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.Logger4
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

/**
 * Reads and writes TermsAndConditionsDto as a JSON object. Any of the four properties may be null
 * or absent.
 */
class TermsAndConditionsDtoJsonAdapter(moshi: zz5) : ao4<TermsAndConditionsDto>() {
    /**
     * The position of each name here is the branch number handled in a, so reordering these names
     * requires renumbering the branches too.
     */
    private val options = tl7.A("version", "content", "isApprovalRequired", "isUpdate")
    private val stringAdapter = moshi.b<String?>(kotlin.String::class.java, emptySet(), "version")
    private val booleanAdapter = moshi.b<Boolean?>(kotlin.Boolean::class.javaObjectType, emptySet(), "isApprovalRequired")
    override fun a(reader: fp4): TermsAndConditionsDto {
        var version: String? = null
        var content: String? = null
        var isApprovalRequired: Boolean? = null
        var isUpdate: Boolean? = null
        // A bit is cleared once the matching defaulted property has been read
        var _mask = -1
        reader.d()
        while (reader.n()) {
            when (reader.Q(options)){
                 0 -> {
                    version = stringAdapter.a(reader)
                    _mask = _mask and 1.inv()
                }
                 1 -> {
                    content = stringAdapter.a(reader)
                    _mask = _mask and 2.inv()
                }
                 2 -> isApprovalRequired = booleanAdapter.a(reader)
                 3 -> isUpdate = booleanAdapter.a(reader)
                 -1 -> {reader.h0(); reader.i0()}
            }
        }
        reader.g()
        // -1 with bits 1 and 2 cleared is -4, meaning version and content were both read.
        // isApprovalRequired and isUpdate never change the mask.
        if (_mask == -4) {
            return TermsAndConditionsDto(version, content, isApprovalRequired, isUpdate)
        } else {
            // An unread property is passed on as null.
            val versionParam = if ((_mask and 1) == 0) version else null
            val contentParam = if ((_mask and 2) == 0) content else null
            return TermsAndConditionsDto(versionParam, contentParam, isApprovalRequired, isUpdate)
        }
    }

    override fun f(writer: wp4, value: TermsAndConditionsDto?) {
        if (value == null) {
            Logger4.throwNullValue()
            return
        }
        // Every key is written in this fixed order, even when its value is null.
        writer.d()
        writer.g("version")
        stringAdapter.f(writer, value.version)
        writer.g("content")
        stringAdapter.f(writer, value.content)
        writer.g("isApprovalRequired")
        booleanAdapter.f(writer, value.isApprovalRequired)
        writer.g("isUpdate")
        booleanAdapter.f(writer, value.isUpdate)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TermsAndConditionsDto)"
    }
}
