package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class HalfFarePlusBalanceDtoJsonAdapter(moshi: zz5) : ao4<HalfFarePlusBalanceDto>() {

    val options: tl7 = tl7.A("mainLine", "statusMessages")

    val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "mainLine")

    /**
     * The element type is given explicitly so the list elements are read as StatusMessageDto.
     */
    val statusMessagesAdapter: ao4<List<StatusMessageDto>> = moshi.b(fuf.l(List::class.java, StatusMessageDto::class.java), emptySet(), "statusMessages")

    override fun a(reader: fp4): HalfFarePlusBalanceDto? {
        reader.d()
        var mainLine: String? = null
        var statusMessages: List<StatusMessageDto>? = null
        var errorSet = emptySet<String>()
        // One flag per required field. A field reported as null is not reported again as absent
        // after the loop.
        var mainLineWasNull = false
        var statusMessagesWasNull = false
        while (reader.n()) {
                when (reader.Q(this.options)) {
                    0 -> {
                        val mainLineValue = this.stringAdapter.a(reader)
                        if (mainLineValue == null) {
                            errorSet = zs5.D(
                                "mainLine",
                                "mainLine",
                                reader,
                                errorSet,
                            )
                            mainLineWasNull = true
                        } else {
                            mainLine = mainLineValue
                        }
                    }
                    1 -> {
                        val statusMessagesValue = this.statusMessagesAdapter.a(reader)
                        if (statusMessagesValue == null) {
                            errorSet = zs5.D(
                                "statusMessages",
                                "statusMessages",
                                reader,
                                errorSet,
                            )
                            statusMessagesWasNull = true
                        } else {
                            statusMessages = statusMessagesValue
                        }
                    }
                    -1 -> { // Unknown name, skip it.
                        reader.h0()
                        reader.i0()
                    }
                }
        }
        reader.g()
        // Runs only after the loop, so a field counts as absent only once the whole object has
        // been read.
        if (!mainLineWasNull && mainLine == null) {
            errorSet = zs5.w(
                "mainLine",
                "mainLine",
                reader,
                errorSet,
            )
        }
        // Same absent check for statusMessages. Both checks run, so one message can name both
        // fields.
        if (!statusMessagesWasNull && statusMessages == null) {
            errorSet = zs5.w(
                "statusMessages",
                "statusMessages",
                reader,
                errorSet,
            )
        }
        // Errors from both fields are joined with newlines before the read returns null.
        if (errorSet.isEmpty().not()) {
            zn3.u(errorSet.joinToString("\n"))
            return null
        }
        // Both !! are reached only when errorSet is empty, which means each field was present and
        // non-null.
        return HalfFarePlusBalanceDto(
            mainLine = mainLine!!,
            statusMessages = statusMessages!!,
        )
    }

    /**
     * Writes mainLine before statusMessages, matching the order of the names in options.
     */
    override fun f(writer: wp4, value: HalfFarePlusBalanceDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("mainLine")
        this.stringAdapter.f(writer, value.mainLine)
        writer.g("statusMessages")
        this.statusMessagesAdapter.f(writer, value.statusMessages)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+"("+"HalfFarePlusBalanceDto"+")"
    }
}
