package com.cyletec;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.uicomponents.views.ListenableScrollView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideTicketHeaderView;

/**
 * Binding of the widget layout, written from its constructor call in EasyRideTicketFragment.
 */
public final class EasyRideTicketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListenableScrollView easyRideTicketData;

    @NonNull
    public final TextView fqCode;

    @NonNull
    public final EasyRideTicketHeaderView header;

    @NonNull
    public final SbbLoadingView loadingView;

    @NonNull
    public final StatusBoxView statusBox;

    @NonNull
    public final TextView ticketClass;

    @NonNull
    public final TextView ticketDepartureStation;

    @NonNull
    public final TextView ticketId;

    @NonNull
    public final RoundImageView ticketQrCode;

    @NonNull
    public final TextView ticketUserBirthdate;

    @NonNull
    public final TextView ticketUserName;

    @NonNull
    public final TextView ticketValidityDescription;

    public EasyRideTicketBinding(@NonNull ConstraintLayout rootView, @NonNull ListenableScrollView easyRideTicketData, @NonNull TextView fqCode, @NonNull EasyRideTicketHeaderView header, @NonNull SbbLoadingView loadingView, @NonNull StatusBoxView statusBox, @NonNull TextView ticketClass, @NonNull TextView ticketDepartureStation, @NonNull TextView ticketId, @NonNull RoundImageView ticketQrCode, @NonNull TextView ticketUserBirthdate, @NonNull TextView ticketUserName, @NonNull TextView ticketValidityDescription) {
        this.rootView = rootView;
        this.easyRideTicketData = easyRideTicketData;
        this.fqCode = fqCode;
        this.header = header;
        this.loadingView = loadingView;
        this.statusBox = statusBox;
        this.ticketClass = ticketClass;
        this.ticketDepartureStation = ticketDepartureStation;
        this.ticketId = ticketId;
        this.ticketQrCode = ticketQrCode;
        this.ticketUserBirthdate = ticketUserBirthdate;
        this.ticketUserName = ticketUserName;
        this.ticketValidityDescription = ticketValidityDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }
}
