package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.common.model.TicketType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.pk1
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes TicketDto. The nine non-null properties without defaults are required: a
 * missing or null value is recorded as an error, and no object is built. Six properties with
 * default values are tracked through a bit mask instead.
 */
class TicketDtoJsonAdapter(moshi: zz5) : ao4() {
    /**
     * Position in this list is both the index matched in the read loop and the bit number in mask.
     * Reordering names without renumbering both breaks the mapping.
     */
    val options: tl7 = tl7.A("ticketId", "orderItemId", "dossierId", "validFrom", "validUntil", "infoLine", "refundState", "b2b", "ticketType", "traveler", "travelClass", "discountCard", "usedPaymentMethodType", "displayInfo", "representations")
    /**
     * All six required string fields share this adapter, for reading and for writing.
     */
    val ticketIdAdapter: ao4 = moshi.b(String::class.java, emptySet(), "ticketId")
    val refundStateAdapter: ao4 = moshi.b(RefundState::class.java, emptySet(), "refundState")
    val booleanAdapter: ao4 = moshi.b(Boolean::class.javaPrimitiveType, emptySet(), "b2b")
    val ticketTypeAdapter: ao4 = moshi.b(TicketType::class.java, emptySet(), "ticketType")
    /**
     * This is separate from ticketIdAdapter. It serves traveler and discountCard, which accept
     * null and never record an error.
     */
    val stringAdapter: ao4 = moshi.b(String::class.java, emptySet(), "traveler")
    val travelClassAdapter: ao4 = moshi.b(TravelClass::class.java, emptySet(), "travelClass")
    val paymentMethodTypeAdapter: ao4 = moshi.b(PaymentMethodType::class.java, emptySet(), "usedPaymentMethodType")
    val displayInfoAdapter: ao4 = moshi.b(TicketDisplayInfoDto::class.java, emptySet(), "displayInfo")
    val representationsAdapter: ao4 = moshi.b(TicketRepresentationsDto::class.java, emptySet(), "representations")

    /**
     * Errors are collected across the whole object rather than stopping at the first one, so a
     * single message lists every bad property.
     */
    override fun a(reader: fp4): Any? {
        reader.d()
        var errors: Set<*> = emptySet<String>()
        // Each property with a default value clears its bit once it has been read
        var mask = -1
        var ticketId: String? = null
        var orderItemId: String? = null
        var dossierId: String? = null
        var validFrom: String? = null
        var validUntil: String? = null
        var infoLine: String? = null
        var refundState: RefundState? = null
        var b2b: Boolean? = null
        var ticketType: TicketType? = null
        var traveler: String? = null
        var travelClass: TravelClass? = null
        var discountCard: String? = null
        var usedPaymentMethodType: PaymentMethodType? = null
        var displayInfo: TicketDisplayInfoDto? = null
        var representations: TicketRepresentationsDto? = null
        // Each flag marks a property already reported as an explicit null, so the missing-value
        // check after the loop does not report it a second time.
        var tmpTicketId: Boolean = false
        var tmpOrderItemId: Boolean = false
        var tmpDossierId: Boolean = false
        var tmpValidFrom: Boolean = false
        var tmpValidUntil: Boolean = false
        var tmpInfoLine: Boolean = false
        var tmpB2b: Boolean = false
        var tmpDisplayInfo: Boolean = false
        var tmpRepresentations: Boolean = false
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    ticketId = this.ticketIdAdapter.a(reader) as String?
                    if (ticketId == null) {
                        errors = zs5.D("ticketId", "ticketId", reader, errors)
                        tmpTicketId = true
                    }
                }
                1 -> {
                    orderItemId = this.ticketIdAdapter.a(reader) as String?
                    if (orderItemId == null) {
                        errors = zs5.D("orderItemId", "orderItemId", reader, errors)
                        tmpOrderItemId = true
                    }
                }
                2 -> {
                    dossierId = this.ticketIdAdapter.a(reader) as String?
                    if (dossierId == null) {
                        errors = zs5.D("dossierId", "dossierId", reader, errors)
                        tmpDossierId = true
                    }
                }
                3 -> {
                    validFrom = this.ticketIdAdapter.a(reader) as String?
                    if (validFrom == null) {
                        errors = zs5.D("validFrom", "validFrom", reader, errors)
                        tmpValidFrom = true
                    }
                }
                4 -> {
                    validUntil = this.ticketIdAdapter.a(reader) as String?
                    if (validUntil == null) {
                        errors = zs5.D("validUntil", "validUntil", reader, errors)
                        tmpValidUntil = true
                    }
                }
                5 -> {
                    infoLine = this.ticketIdAdapter.a(reader) as String?
                    if (infoLine == null) {
                        errors = zs5.D("infoLine", "infoLine", reader, errors)
                        tmpInfoLine = true
                    }
                }
                6 -> {
                    refundState = this.refundStateAdapter.a(reader) as RefundState?
                    if (refundState == null) {
                        errors = zs5.D("refundState", "refundState", reader, errors)
                    }
                    // Bit 6 matches index 6. The bit is cleared even when the value read was null,
                    // so only absence keeps it set.
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    b2b = this.booleanAdapter.a(reader) as Boolean?
                    if (b2b == null) {
                        errors = zs5.D("b2b", "b2b", reader, errors)
                        tmpB2b = true
                    }
                }
                8 -> {
                    ticketType = this.ticketTypeAdapter.a(reader) as TicketType?
                    if (ticketType == null) {
                        errors = zs5.D("ticketType", "ticketType", reader, errors)
                    }
                    // Bit 8 matches index 8 and is likewise cleared after a null.
                    mask = mask and 0x100.inv()
                }
                // Indices 9 to 12 accept null without error and only clear their bit.
                9 -> {
                    traveler = this.stringAdapter.a(reader) as String?
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    travelClass = this.travelClassAdapter.a(reader) as TravelClass?
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    discountCard = this.stringAdapter.a(reader) as String?
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    usedPaymentMethodType = this.paymentMethodTypeAdapter.a(reader) as PaymentMethodType?
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    displayInfo = this.displayInfoAdapter.a(reader) as TicketDisplayInfoDto?
                    if (displayInfo == null) {
                        errors = zs5.D("displayInfo", "displayInfo", reader, errors)
                        tmpDisplayInfo = true
                    }
                }
                14 -> {
                    representations = this.representationsAdapter.a(reader) as TicketRepresentationsDto?
                    if (representations == null) {
                        errors = zs5.D("representations", "representations", reader, errors)
                        tmpRepresentations = true
                    }
                }
                -1 -> {
                    // Index -1 covers any name not in options, and no error is recorded for it.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Only absence is reported here. The flag excludes fields that already failed as an
        // explicit null.
        if (!tmpTicketId && ticketId == null) {
            errors = zs5.w("ticketId", "ticketId", reader, errors)
        }
        if (!tmpOrderItemId && orderItemId == null) {
            errors = zs5.w("orderItemId", "orderItemId", reader, errors)
        }
        if (!tmpDossierId && dossierId == null) {
            errors = zs5.w("dossierId", "dossierId", reader, errors)
        }
        if (!tmpValidFrom && validFrom == null) {
            errors = zs5.w("validFrom", "validFrom", reader, errors)
        }
        if (!tmpValidUntil && validUntil == null) {
            errors = zs5.w("validUntil", "validUntil", reader, errors)
        }
        if (!tmpInfoLine && infoLine == null) {
            errors = zs5.w("infoLine", "infoLine", reader, errors)
        }
        if (!tmpB2b && b2b == null) {
            errors = zs5.w("b2b", "b2b", reader, errors)
        }
        if (!tmpDisplayInfo && displayInfo == null) {
            errors = zs5.w("displayInfo", "displayInfo", reader, errors)
        }
        if (!tmpRepresentations && representations == null) {
            errors = zs5.w("representations", "representations", reader, errors)
        }
        if (errors.isEmpty()) {
            // -8001 means every property with a default value was present
            if (mask == -8001) {
                // Clearing bits 6 and 8 to 12 removes 0x40+0x100+0x200+0x400+0x800+0x1000 = 0x1F40
                // = 8000 from -1.
                return TicketDto(ticketId!!, orderItemId!!, dossierId!!, validFrom!!, validUntil!!, infoLine!!, refundState, b2b!!, ticketType, traveler, travelClass, discountCard, usedPaymentMethodType, displayInfo!!, representations!!)
            }
            // Here at least one default-valued property never appeared, and its bit is still set
            // in the mask passed along. For example, a missing ticketType leaves bit 8 set: -8001
            // + 0x100 = -7745.
            return TicketDto(ticketId!!, orderItemId!!, dossierId!!, validFrom!!, validUntil!!, infoLine!!, refundState, b2b!!, ticketType, traveler, travelClass, discountCard, usedPaymentMethodType, displayInfo!!, representations!!, mask)
        }
        // Every recorded error goes out in one message, one error per line.
        zn3.u(errors.joinToString("\n"))
        return null
    }

    /**
     * Writes all fifteen properties in the order of options. A null DTO returns before any field
     * is written.
     */
    override fun f(writer: wp4, possibleTicketDto: Any?) {
        if (possibleTicketDto == null) {
            sca.b()
            return
        }
        val ticketDto = possibleTicketDto as TicketDto
        writer.d()
        writer.g("ticketId")
        this.ticketIdAdapter.f(writer, ticketDto.ticketId)
        writer.g("orderItemId")
        this.ticketIdAdapter.f(writer, ticketDto.orderItemId)
        writer.g("dossierId")
        this.ticketIdAdapter.f(writer, ticketDto.dossierId)
        writer.g("validFrom")
        this.ticketIdAdapter.f(writer, ticketDto.validFrom)
        writer.g("validUntil")
        this.ticketIdAdapter.f(writer, ticketDto.validUntil)
        writer.g("infoLine")
        this.ticketIdAdapter.f(writer, ticketDto.infoLine)
        writer.g("refundState")
        this.refundStateAdapter.f(writer, ticketDto.refundState)
        writer.g("b2b")
        // The "ticketType" name is handed to this call instead of being written on its own line
        // before the ticketType value.
        pk1.D(ticketDto.b2b, this.booleanAdapter, writer, "ticketType")
        this.ticketTypeAdapter.f(writer, ticketDto.ticketType)
        writer.g("traveler")
        this.stringAdapter.f(writer, ticketDto.traveler)
        writer.g("travelClass")
        this.travelClassAdapter.f(writer, ticketDto.travelClass)
        writer.g("discountCard")
        this.stringAdapter.f(writer, ticketDto.discountCard)
        writer.g("usedPaymentMethodType")
        this.paymentMethodTypeAdapter.f(writer, ticketDto.usedPaymentMethodType)
        writer.g("displayInfo")
        this.displayInfoAdapter.f(writer, ticketDto.displayInfo)
        writer.g("representations")
        this.representationsAdapter.f(writer, ticketDto.representations)
        writer.f()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketDto)"
    }
}
