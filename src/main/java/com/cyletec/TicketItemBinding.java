package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a ticket row of the tickets list (item_tickets_ticket): firstView the QR code icon,
 * secondView the row root, thirdView the refund state text, fourthView the subtitle, fifthView the
 * status box, sixthView the ticket type and seventhView the title line. Written from its caller
 * (TicketingListAdapter).
 */
public final class TicketItemBinding implements ViewBinding {
    public final View firstView;
    public final View secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;

    public TicketItemBinding(View root, View qrCode, TextView refundState, View statusBox, TextView subTitle, View ticketType, View title) {
        this.secondView = root;
        this.firstView = qrCode;
        this.thirdView = refundState;
        this.fifthView = statusBox;
        this.fourthView = subTitle;
        this.sixthView = ticketType;
        this.seventhView = title;
    }

    @Override
    public View getRoot() {
        return this.secondView;
    }
}
