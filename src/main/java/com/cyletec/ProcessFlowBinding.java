package com.cyletec;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** View binding of the view_stepbystep_process_flow layout, written from the view that builds it. */
public final class ProcessFlowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView checkout;
    public final ImageView checkoutCheck;
    public final ImageView inbound;
    public final ImageView inboundCheck;
    public final Group inboundGroup;
    public final ImageView outbound;
    public final ImageView outboundCheck;
    public final ImageView seatReservation;
    public final ImageView seatReservationCheck;
    public final Group seatReservationGroup;

    public ProcessFlowBinding(ConstraintLayout rootView, ImageView checkout, ImageView checkoutCheck, ImageView inbound, ImageView inboundCheck, Group inboundGroup, ImageView outbound, ImageView outboundCheck, ImageView seatReservation, ImageView seatReservationCheck, Group seatReservationGroup) {
        this.rootView = rootView;
        this.checkout = checkout;
        this.checkoutCheck = checkoutCheck;
        this.inbound = inbound;
        this.inboundCheck = inboundCheck;
        this.inboundGroup = inboundGroup;
        this.outbound = outbound;
        this.outboundCheck = outboundCheck;
        this.seatReservation = seatReservation;
        this.seatReservationCheck = seatReservationCheck;
        this.seatReservationGroup = seatReservationGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
