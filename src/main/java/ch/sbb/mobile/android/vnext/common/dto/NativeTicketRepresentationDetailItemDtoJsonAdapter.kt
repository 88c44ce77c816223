package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.CollectionUtils3
import com.cyletec.JsonAdapter3
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.wp4

/**
 * Reads and writes NativeTicketRepresentationDetailItemDto. Both label and value are required and
 * must be non-null.
 */
class NativeTicketRepresentationDetailItemDtoJsonAdapter(moshi: JsonAdapter3) : ao4<NativeTicketRepresentationDetailItemDto>() {
    @JvmField
    val options: Scheduler3 = Scheduler3.of("label", "value")
    @JvmField
    val stringAdapter: ao4<String> = moshi.adapter(String::class.java, NoneValue.EMPTY, "label")

    override fun a(reader: fp4): NativeTicketRepresentationDetailItemDto? {
        reader.d()
        var errorBuilderMutSetOf: Set<String> = NoneValue.EMPTY
        var nullMessage = false
        var nullMessageStr2 = false
        var label: String? = null
        var value: String? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                // One shared string adapter serves both fields.
                0 -> {
                    val result = this.stringAdapter.a(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = TextUtils2.errorSetWithMessage("label", "label", reader, errorBuilderMutSetOf)
                        // Marks label as already reported, so its absence is not reported a second
                        // time after the loop.
                        nullMessage = true
                    } else {
                        label = result
                    }
                }
                1 -> {
                    val result = this.stringAdapter.a(reader)
                    if (result == null) {
                        errorBuilderMutSetOf = TextUtils2.errorSetWithMessage("value_", "value", reader, errorBuilderMutSetOf)
                        nullMessageStr2 = true
                    } else {
                        value = result
                    }
                }
            }
        }
        reader.g()
        // This covers a key that never appeared, as opposed to one that was present with a null
        // value.
        if (!nullMessage && label == null) {
            errorBuilderMutSetOf = TextUtils2.errorSetFromMessage("label", "label", reader, errorBuilderMutSetOf)
        }
        if (!nullMessageStr2 && value == null) {
            errorBuilderMutSetOf = TextUtils2.errorSetFromMessage("value_", "value", reader, errorBuilderMutSetOf)
        }
        // Every missing or null field is listed before any object is built, so a partial item is
        // never returned.
        if (errorBuilderMutSetOf.isEmpty()) {
            return NativeTicketRepresentationDetailItemDto(label!!, value!!)
        }
        Logger4.fail(CollectionUtils3.joinToString(errorBuilderMutSetOf, "\n", null, null, null, 62))
        return null
    }

    override fun f(writer: wp4, value: NativeTicketRepresentationDetailItemDto?) {
        if (value != null) {
            writer.d()
            writer.g("label")
            this.stringAdapter.f(writer, value.label)
            writer.g("value")
            this.stringAdapter.f(writer, value.value)
            writer.f()
            return
        }
        ServiceCallDispatcher.throwNullValue()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NativeTicketRepresentationDetailItemDto)"
    }
}
