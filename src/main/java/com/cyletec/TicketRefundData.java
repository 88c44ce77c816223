/*
 * Value object holding a ticket's gpid, its position in a carousel and its refund options,
 * compared by all three fields.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto;

public final class TicketRefundData {
    public final String gpid;
    public final int positionInCarousel;
    public final RefundOptionsDto refundOptionsDto;

    public TicketRefundData(String gpid, int positionInCarousel, RefundOptionsDto refundOptionsDto) {
        this.gpid = gpid;
        this.positionInCarousel = positionInCarousel;
        this.refundOptionsDto = refundOptionsDto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TicketRefundData) {
            TicketRefundData ticketRefundData = (TicketRefundData) obj;
            // gpid and refundOptionsDto must be non-null, because equals and hashCode call methods
            // on them.
            if (this.gpid.equals(ticketRefundData.gpid) && this.positionInCarousel == ticketRefundData.positionInCarousel && this.refundOptionsDto.equals(ticketRefundData.refundOptionsDto)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Feeds the gpid hash times 31 and the position into TextUtils2.hashInts, then adds the
        // hash of the refund options.
        return this.refundOptionsDto.hashCode() + TextUtils2.hashInts(this.positionInCarousel, this.gpid.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The builder starts with the gpid and position parts, and the refund options and closing
        // parenthesis are appended after it.
        StringBuilder builder = StringBuilders.startToString(this.positionInCarousel, "TicketRefundData(gpid=", this.gpid, ", positionInCarousel=", ", refundOptionsDto=");
        builder.append(this.refundOptionsDto);
        builder.append(")");
        return builder.toString();
    }
}
