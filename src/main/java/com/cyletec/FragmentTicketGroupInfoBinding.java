package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

/**
 * Stand-in written from its caller (TicketGroupInfoFragment.createBinding): the views of
 * fragment_ticket_group_info that the fragment keeps.
 */
public final class FragmentTicketGroupInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConnectionTitleLineView directionText;
    public final TextView headerTitle;
    public final LinearLayout infos;
    public final ImageView qrCode;
    public final CornerTagBinding refundLabel;
    public final LinearLayout reservations;
    public final RoundConstraintLayout ticketInfo;

    public FragmentTicketGroupInfoBinding(ConstraintLayout rootView, ConnectionTitleLineView directionText, TextView headerTitle, LinearLayout infos, ImageView qrCode, CornerTagBinding refundLabel, LinearLayout reservations, RoundConstraintLayout ticketInfo) {
        this.rootView = rootView;
        this.directionText = directionText;
        this.headerTitle = headerTitle;
        this.infos = infos;
        this.qrCode = qrCode;
        this.refundLabel = refundLabel;
        this.reservations = reservations;
        this.ticketInfo = ticketInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

