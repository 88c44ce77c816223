package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ArgumentChecker
import com.cyletec.JsonErrors
import com.cyletec.Logger4
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

/**
 * ticketTypeLine is required, and every other property defaults to null when absent.
 */
class TicketDisplayInfoDtoJsonAdapter(moshi: zz5) : ao4<TicketDisplayInfoDto>() {
    private val options = tl7.A("titleLine", "ticketTypeLine", "additionalInfoLine", "alternativeTitleLine", "connectionBound")
    private val nullableTicketTitleLineDtoAdapter = moshi.b<TicketTitleLineDto?>(ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto::class.java, emptySet(), "titleLine")
    private val stringAdapter = moshi.b<String?>(kotlin.String::class.java, emptySet(), "ticketTypeLine")
    private val nullableStringAdapter = moshi.b<String?>(kotlin.String::class.java, emptySet(), "additionalInfoLine")
    private val nullableBooleanAdapter = moshi.b<Boolean?>(kotlin.Boolean::class.javaObjectType, emptySet(), "connectionBound")
    override fun a(reader: fp4): TicketDisplayInfoDto? {
        reader.d()
        var missingProperties: Set<Throwable> = emptySet()
        var titleLine: TicketTitleLineDto? = null
        var ticketTypeLine: String? = null
        var additionalInfoLine: String? = null
        var alternativeTitleLine: String? = null
        var connectionBound: Boolean? = null
        // Set when ticketTypeLine was present but null, so it is not also reported as missing
        var ticketTypeLineInvalid = false
        // A bit is cleared once the matching defaulted property has been read
        var _mask = -1
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    titleLine = nullableTicketTitleLineDtoAdapter.a(reader)
                    _mask = _mask and 1.inv()
                }
                // ticketTypeLine has no default and never clears a mask bit, so bit 2 stays set.
                1 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("ticketTypeLine", "ticketTypeLine", reader, missingProperties)
                        ticketTypeLineInvalid = true
                    } else {
                        ticketTypeLine = value
                    }
                }
                2 -> {
                    additionalInfoLine = nullableStringAdapter.a(reader)
                    _mask = _mask and 4.inv()
                }
                3 -> {
                    alternativeTitleLine = nullableStringAdapter.a(reader)
                    _mask = _mask and 8.inv()
                }
                4 -> {
                    connectionBound = nullableBooleanAdapter.a(reader)
                    _mask = _mask and 16.inv()
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // A key that is entirely absent, rather than present with null, is recorded as a missing
        // property instead.
        if (!ticketTypeLineInvalid && ticketTypeLine == null) {
            missingProperties = JsonErrors.missingProperty("ticketTypeLine", "ticketTypeLine", reader, missingProperties)
        }
        // An empty set means ticketTypeLine was read as non-null, so the !! below holds.
        if (missingProperties.isEmpty()) {
            // -1 with bits 1, 4, 8 and 16 cleared is -30. That value means all four defaulted
            // properties were read and can be passed as they are.
            if (_mask == -30) {
                return TicketDisplayInfoDto(titleLine, ticketTypeLine!!, additionalInfoLine, alternativeTitleLine, connectionBound)
            }
            // Each defaulted property that was never read is passed as null.
            return TicketDisplayInfoDto(
                if ((_mask and 1) != 0) null else titleLine,
                ticketTypeLine!!,
                if ((_mask and 4) != 0) null else additionalInfoLine,
                if ((_mask and 8) != 0) null else alternativeTitleLine,
                if ((_mask and 16) != 0) null else connectionBound
            )
        }
        // All collected errors are reported together, one per line. The null return is reached
        // only if this call returns.
        ArgumentChecker.throwMissingProperties(missingProperties.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, value: TicketDisplayInfoDto?) {
        if (value == null) {
            Logger4.throwNullValue()
            return
        }
        // Every key is written in this fixed order, even when its value is null.
        writer.d()
        writer.g("titleLine")
        nullableTicketTitleLineDtoAdapter.f(writer, value.titleLine)
        writer.g("ticketTypeLine")
        stringAdapter.f(writer, value.ticketTypeLine)
        writer.g("additionalInfoLine")
        nullableStringAdapter.f(writer, value.additionalInfoLine)
        writer.g("alternativeTitleLine")
        nullableStringAdapter.f(writer, value.alternativeTitleLine)
        writer.g("connectionBound")
        nullableBooleanAdapter.f(writer, value.connectionBound)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketDisplayInfoDto)"
    }
}
