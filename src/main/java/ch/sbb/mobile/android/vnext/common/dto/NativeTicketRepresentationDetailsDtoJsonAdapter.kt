package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.CollectionUtils3
import com.cyletec.JsonAdapter3
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.wp4

/**
 * Reads and writes NativeTicketRepresentationDetailsDto. The single additionalProperties list is
 * required. An empty JSON array is accepted, but null or absence is not.
 */
class NativeTicketRepresentationDetailsDtoJsonAdapter(moshi: JsonAdapter3) : ao4<NativeTicketRepresentationDetailsDto>() {
    @JvmField
    val options: Scheduler3 = Scheduler3.of("additionalProperties")
    @JvmField
    val listAdapter: ao4<List<NativeTicketRepresentationDetailItemDto>> = moshi.adapter(TypeTokenFactory.parameterized(List::class.java, NativeTicketRepresentationDetailItemDto::class.java), NoneValue.EMPTY, "additionalProperties")

    override fun a(reader: fp4): NativeTicketRepresentationDetailsDto? {
        reader.d()
        var errorBuilderMutSetOf: Set<String> = NoneValue.EMPTY
        var additionalProperties: List<NativeTicketRepresentationDetailItemDto>? = null
        var nullMessage3 = false
        while (reader.n()) {
            // Any key other than additionalProperties gives -1 and is skipped.
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    val result = this.listAdapter.a(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = TextUtils2.errorSetWithMessage("additionalProperties", "additionalProperties", reader, errorBuilderMutSetOf)
                        // Records that the list was explicitly null, so the missing-key check
                        // below does not report it twice.
                        nullMessage3 = true
                    } else {
                        additionalProperties = result
                    }
                }
            }
        }
        reader.g()
        if (!nullMessage3 && additionalProperties == null) {
            errorBuilderMutSetOf = TextUtils2.errorSetFromMessage("additionalProperties", "additionalProperties", reader, errorBuilderMutSetOf)
        }
        // Errors are gathered first, then joined with newlines into one failure message. No object
        // is built when any error exists.
        if (errorBuilderMutSetOf.isEmpty()) {
            return NativeTicketRepresentationDetailsDto(additionalProperties!!)
        }
        Logger4.fail(CollectionUtils3.joinToString(errorBuilderMutSetOf, "\n", null, null, null, 62))
        return null
    }

    override fun f(writer: wp4, value: NativeTicketRepresentationDetailsDto?) {
        // Writing a null value never produces JSON. It reaches throwNullValue instead.
        if (value != null) {
            writer.d()
            writer.g("additionalProperties")
            this.listAdapter.f(writer, value.additionalProperties)
            writer.f()
            return
        }
        ServiceCallDispatcher.throwNullValue()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NativeTicketRepresentationDetailsDto)"
    }
}
