/*
 * Ticket kinds; the annotation names UNDEFINED as fallback.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.SerializableEnum as EnumFallback

@EnumFallback(fallback = "UNDEFINED")
enum class TicketType {
    PARKING,
    DEFAULT,
    UNDEFINED
}
