/*
 * Converts JSON objects into TicketDto and TicketDto back into JSON through Moshi. Each field's
 * value goes through a delegate adapter built once from the Moshi instance given to the
 * constructor. fromJson walks the object's names, maps each one to its index in options and reads
 * the value with the matching delegate. It does not stop at the first problem but gathers messages
 * in a set. Once the object closes, it reports required fields that never appeared, then either
 * throws one JsonDataException or builds the TicketDto, filling defaults for an absent refundState
 * or ticketType. toJson writes all fifteen names in the order of options.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.common.model.TicketType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Typed as JsonAdapter<Any>, so fromJson hands back Any? for the caller to cast, and toJson casts
 * its input to TicketDto itself.
 */
class TicketDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * Each name's position here is the index selectName returns, so the branches 0 (ticketId) to
     * 14 (representations) in fromJson depend on this order, and the mask bits for fields 6 and 8
     * to 12 are 1 shl that index. Reordering names without renumbering the branches would store
     * values in the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("ticketId", "orderItemId", "dossierId", "validFrom", "validUntil", "infoLine", "refundState", "b2b", "ticketType", "traveler", "travelClass", "discountCard", "usedPaymentMethodType", "displayInfo", "representations")
    /**
     * One String delegate serves the six required string fields (ticketId, orderItemId, dossierId,
     * validFrom, validUntil, infoLine) for both reading and writing.
     */
    val ticketIdAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "ticketId")
    val refundStateAdapter: JsonAdapter<Any> = moshi.adapter(RefundState::class.java, emptySet(), "refundState")
    /**
     * Built for the primitive boolean type and used only for b2b.
     */
    val booleanAdapter: JsonAdapter<Any> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "b2b")
    val ticketTypeAdapter: JsonAdapter<Any> = moshi.adapter(TicketType::class.java, emptySet(), "ticketType")
    /**
     * String delegate for the two nullable strings, traveler and discountCard; a null read through
     * it is kept as is and not reported.
     */
    val stringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "traveler")
    val travelClassAdapter: JsonAdapter<Any> = moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")
    val paymentMethodTypeAdapter: JsonAdapter<Any> = moshi.adapter(PaymentMethodType::class.java, emptySet(), "usedPaymentMethodType")
    val displayInfoAdapter: JsonAdapter<Any> = moshi.adapter(TicketDisplayInfoDto::class.java, emptySet(), "displayInfo")
    val representationsAdapter: JsonAdapter<Any> = moshi.adapter(TicketRepresentationsDto::class.java, emptySet(), "representations")

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        // Problems from all fields collect here so that one exception can list every one. Each
        // JsonErrors call returns the set that replaces this one, and a non-empty set after the
        // loop ends the parse.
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
        // Each tmp flag records that its required field came as an explicit null, which already
        // produced an unexpectedNull entry, so the missing-property check after the loop skips
        // that field and does not report it twice.
        var tmpTicketId: Boolean = false
        var tmpOrderItemId: Boolean = false
        var tmpDossierId: Boolean = false
        var tmpValidFrom: Boolean = false
        var tmpValidUntil: Boolean = false
        var tmpInfoLine: Boolean = false
        var tmpB2b: Boolean = false
        var tmpDisplayInfo: Boolean = false
        var tmpRepresentations: Boolean = false
        while (reader.hasNext()) {
            // If a name appears twice in the input, its branch runs again and the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    ticketId = this.ticketIdAdapter.fromJson(reader) as String?
                    if (ticketId == null) {
                        errors = JsonErrors.unexpectedNull("ticketId", "ticketId", reader, errors)
                        tmpTicketId = true
                    }
                }
                1 -> {
                    orderItemId = this.ticketIdAdapter.fromJson(reader) as String?
                    if (orderItemId == null) {
                        errors = JsonErrors.unexpectedNull("orderItemId", "orderItemId", reader, errors)
                        tmpOrderItemId = true
                    }
                }
                2 -> {
                    dossierId = this.ticketIdAdapter.fromJson(reader) as String?
                    if (dossierId == null) {
                        errors = JsonErrors.unexpectedNull("dossierId", "dossierId", reader, errors)
                        tmpDossierId = true
                    }
                }
                3 -> {
                    validFrom = this.ticketIdAdapter.fromJson(reader) as String?
                    if (validFrom == null) {
                        errors = JsonErrors.unexpectedNull("validFrom", "validFrom", reader, errors)
                        tmpValidFrom = true
                    }
                }
                4 -> {
                    validUntil = this.ticketIdAdapter.fromJson(reader) as String?
                    if (validUntil == null) {
                        errors = JsonErrors.unexpectedNull("validUntil", "validUntil", reader, errors)
                        tmpValidUntil = true
                    }
                }
                5 -> {
                    infoLine = this.ticketIdAdapter.fromJson(reader) as String?
                    if (infoLine == null) {
                        errors = JsonErrors.unexpectedNull("infoLine", "infoLine", reader, errors)
                        tmpInfoLine = true
                    }
                }
                6 -> {
                    refundState = this.refundStateAdapter.fromJson(reader) as RefundState?
                    if (refundState == null) {
                        errors = JsonErrors.unexpectedNull("refundState", "refundState", reader, errors)
                    }
                    // The bit is cleared even when the value was null; such a null is stopped by
                    // the error recorded above, not by the mask. 0x40 is 1 shl 6, matching
                    // refundState's index in options.
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    b2b = this.booleanAdapter.fromJson(reader) as Boolean?
                    if (b2b == null) {
                        errors = JsonErrors.unexpectedNull("b2b", "b2b", reader, errors)
                        tmpB2b = true
                    }
                }
                8 -> {
                    ticketType = this.ticketTypeAdapter.fromJson(reader) as TicketType?
                    if (ticketType == null) {
                        errors = JsonErrors.unexpectedNull("ticketType", "ticketType", reader, errors)
                    }
                    // 0x100 is 1 shl 8, matching ticketType's index; as with refundState, a JSON
                    // null is an error while an absent field later becomes the default.
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // traveler, travelClass, discountCard and usedPaymentMethodType accept null
                    // without any error; their branches only clear their bits (0x200, 0x400,
                    // 0x800, 0x1000).
                    traveler = this.stringAdapter.fromJson(reader) as String?
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    travelClass = this.travelClassAdapter.fromJson(reader) as TravelClass?
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    discountCard = this.stringAdapter.fromJson(reader) as String?
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    usedPaymentMethodType = this.paymentMethodTypeAdapter.fromJson(reader) as PaymentMethodType?
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    displayInfo = this.displayInfoAdapter.fromJson(reader) as TicketDisplayInfoDto?
                    if (displayInfo == null) {
                        errors = JsonErrors.unexpectedNull("displayInfo", "displayInfo", reader, errors)
                        tmpDisplayInfo = true
                    }
                }
                14 -> {
                    representations = this.representationsAdapter.fromJson(reader) as TicketRepresentationsDto?
                    if (representations == null) {
                        errors = JsonErrors.unexpectedNull("representations", "representations", reader, errors)
                        tmpRepresentations = true
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name in place, so the name is skipped first
                    // and then its value, however deeply nested that value is.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing fields are checked only after the whole object is consumed, so the order of
        // names in the input does not matter.
        reader.endObject()
        if (!tmpTicketId && ticketId == null) {
            errors = JsonErrors.missingProperty("ticketId", "ticketId", reader, errors)
        }
        if (!tmpOrderItemId && orderItemId == null) {
            errors = JsonErrors.missingProperty("orderItemId", "orderItemId", reader, errors)
        }
        if (!tmpDossierId && dossierId == null) {
            errors = JsonErrors.missingProperty("dossierId", "dossierId", reader, errors)
        }
        if (!tmpValidFrom && validFrom == null) {
            errors = JsonErrors.missingProperty("validFrom", "validFrom", reader, errors)
        }
        if (!tmpValidUntil && validUntil == null) {
            errors = JsonErrors.missingProperty("validUntil", "validUntil", reader, errors)
        }
        if (!tmpInfoLine && infoLine == null) {
            errors = JsonErrors.missingProperty("infoLine", "infoLine", reader, errors)
        }
        if (!tmpB2b && b2b == null) {
            errors = JsonErrors.missingProperty("b2b", "b2b", reader, errors)
        }
        if (!tmpDisplayInfo && displayInfo == null) {
            errors = JsonErrors.missingProperty("displayInfo", "displayInfo", reader, errors)
        }
        if (!tmpRepresentations && representations == null) {
            errors = JsonErrors.missingProperty("representations", "representations", reader, errors)
        }
        if (errors.isEmpty()) {
            // -8001 means every property with a default value was present
            if (mask == -8001) {
                // Taken when all six fields with mask bits were present: the cleared bits add up
                // to 0x40+0x100+0x200+0x400+0x800+0x1000 = 8000, and -1 - 8000 = -8001.
                return TicketDto(ticketId!!, orderItemId!!, dossierId!!, validFrom!!, validUntil!!, infoLine!!, refundState!!, b2b!!, ticketType!!, traveler, travelClass, discountCard, usedPaymentMethodType, displayInfo!!, representations!!)
            }
            // Reached when any of the six was absent; for example, with only ticketType missing,
            // bit 0x100 stays set and mask is -7745. Only refundState and ticketType receive
            // defaults (NORMAL, UNDEFINED); the other four are passed on as null either way.
            return TicketDto(ticketId!!, orderItemId!!, dossierId!!, validFrom!!, validUntil!!, infoLine!!, refundState ?: RefundState.NORMAL, b2b!!, ticketType ?: TicketType.UNDEFINED, traveler, travelClass, discountCard, usedPaymentMethodType, displayInfo!!, representations!!)
        }
        // All gathered messages go into one exception, one per line.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, possibleTicketDto: Any?) {
        // A null value is refused here rather than written as JSON null.
        if (possibleTicketDto == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Any non-null value that is not a TicketDto fails this cast with ClassCastException
        // before anything is written.
        val ticketDto = possibleTicketDto as TicketDto
        // Every name is written, nullable fields included, in the same order as options; how a
        // null value appears is left to its delegate.
        writer.beginObject()
        writer.name("ticketId")
        this.ticketIdAdapter.toJson(writer, ticketDto.ticketId)
        writer.name("orderItemId")
        this.ticketIdAdapter.toJson(writer, ticketDto.orderItemId)
        writer.name("dossierId")
        this.ticketIdAdapter.toJson(writer, ticketDto.dossierId)
        writer.name("validFrom")
        this.ticketIdAdapter.toJson(writer, ticketDto.validFrom)
        writer.name("validUntil")
        this.ticketIdAdapter.toJson(writer, ticketDto.validUntil)
        writer.name("infoLine")
        this.ticketIdAdapter.toJson(writer, ticketDto.infoLine)
        writer.name("refundState")
        this.refundStateAdapter.toJson(writer, ticketDto.refundState)
        writer.name("b2b")
        this.booleanAdapter.toJson(writer, ticketDto.b2b)
        writer.name("ticketType")
        this.ticketTypeAdapter.toJson(writer, ticketDto.ticketType)
        writer.name("traveler")
        this.stringAdapter.toJson(writer, ticketDto.traveler)
        writer.name("travelClass")
        this.travelClassAdapter.toJson(writer, ticketDto.travelClass)
        writer.name("discountCard")
        this.stringAdapter.toJson(writer, ticketDto.discountCard)
        writer.name("usedPaymentMethodType")
        this.paymentMethodTypeAdapter.toJson(writer, ticketDto.usedPaymentMethodType)
        writer.name("displayInfo")
        this.displayInfoAdapter.toJson(writer, ticketDto.displayInfo)
        writer.name("representations")
        this.representationsAdapter.toJson(writer, ticketDto.representations)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the DTO type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketDto)"
    }
}
