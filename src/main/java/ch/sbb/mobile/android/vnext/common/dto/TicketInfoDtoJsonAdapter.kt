package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.RefundState

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes TicketInfoDto. Only ticketId is required. With no default-valued properties
 * there is no mask and only one constructor call.
 */
class TicketInfoDtoJsonAdapter(moshi: zz5) : ao4() {
    val options: tl7 = tl7.A("ticketId", "refundState")
    val ticketIdAdapter: ao4 = moshi.b(String::class.java, emptySet(), "ticketId")
    val refundStateAdapter: ao4 = moshi.b(RefundState::class.java, emptySet(), "refundState")

    override fun a(reader: fp4): Any? {
        reader.d()
        var errors: Set<*> = emptySet<String>()
        var ticketId: String? = null
        var refundState: RefundState? = null
        // Set when ticketId was an explicit null, so the missing check below does not report it
        // twice.
        var tmpTicketId: Boolean = false
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    ticketId = this.ticketIdAdapter.a(reader) as String?
                    if (ticketId == null) {
                        errors = zs5.D("ticketId", "ticketId", reader, errors)
                        tmpTicketId = true
                    }
                }
                // A missing or null refundState stays null and records no error.
                1 -> refundState = this.refundStateAdapter.a(reader) as RefundState?
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        if (!tmpTicketId && ticketId == null) {
            errors = zs5.w("ticketId", "ticketId", reader, errors)
        }
        if (errors.isEmpty()) {
            return TicketInfoDto(ticketId!!, refundState)
        }
        // Errors are joined one per line, and the caller gets no object.
        zn3.u(errors.joinToString("\n"))
        return null
    }

    override fun f(writer: wp4, possibleTicketInfoDto: Any?) {
        if (possibleTicketInfoDto == null) {
            sca.b()
            return
        }
        val ticketInfoDto = possibleTicketInfoDto as TicketInfoDto
        writer.d()
        writer.g("ticketId")
        this.ticketIdAdapter.f(writer, ticketInfoDto.ticketId)
        writer.g("refundState")
        this.refundStateAdapter.f(writer, ticketInfoDto.refundState)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketInfoDto)"
    }
}
