package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.NativeTicketDetailView;
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.NativeTicketHeaderView;

/**
 * Written from its caller (NativeTicketFragment.createBinding): the native ticket page with its
 * header, details, QR code, refund status tag, sale badge and the three rounded ticket sections.
 */
public final class TicketBindingImpl implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NativeTicketDetailView details;

    @NonNull
    public final NativeTicketHeaderView header;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final CornerTagBinding refundStatus;

    @NonNull
    public final ImageView saleBadge;

    @NonNull
    public final RoundConstraintLayout ticketBottom;

    @NonNull
    public final RoundConstraintLayout ticketMain;

    @NonNull
    public final RoundConstraintLayout ticketTop;

    public TicketBindingImpl(@NonNull ConstraintLayout root, @NonNull NativeTicketDetailView details,
            @NonNull NativeTicketHeaderView header, @NonNull ImageView qrCode,
            @NonNull CornerTagBinding refundStatus, @NonNull ImageView saleBadge,
            @NonNull RoundConstraintLayout ticketBottom, @NonNull RoundConstraintLayout ticketMain,
            @NonNull RoundConstraintLayout ticketTop) {
        this.root = root;
        this.details = details;
        this.header = header;
        this.qrCode = qrCode;
        this.refundStatus = refundStatus;
        this.saleBadge = saleBadge;
        this.ticketBottom = ticketBottom;
        this.ticketMain = ticketMain;
        this.ticketTop = ticketTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
