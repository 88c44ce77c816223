/*
 * Returns one ticket field on demand. Kind 0 parses validFrom, kind 1 parses validUntil, and any
 * other kind returns a payment icon.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.TicketDto

class TicketFieldProvider(private val ticket: TicketDto, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> DateTimeUtils.parseDateTime(ticket.validFrom, DatePattern.PATTERN_REST)
            1 -> DateTimeUtils.parseDateTime(ticket.validUntil, DatePattern.PATTERN_REST)
            else -> when {
                // B2B tickets always get the B2B icon; otherwise the payment type decides, or null
                // if there is none.
                ticket.b2b -> DrawableResources3.ic_payment_b2b
                else -> ticket.usedPaymentMethodType?.getDrawableResourceId()
            }
        }
    }
}
