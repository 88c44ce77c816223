package com.cyletec;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;

/** View binding of the view_native_ticket_detail layout, written from the view that builds it. */
public final class NativeTicketDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView infoIcon;
    public final TextView infoLines;
    public final TextView productName;
    public final Flow reservationContainer;
    public final TextView subtitles;
    public final ConnectionTitleLineView titleLine;
    public final Flow transportIdentifierContainer;
    public final TextView travelClass;
    public final TextView validity;

    public NativeTicketDetailBinding(ConstraintLayout rootView, ImageView infoIcon, TextView infoLines, TextView productName, Flow reservationContainer, TextView subtitles, ConnectionTitleLineView titleLine, Flow transportIdentifierContainer, TextView travelClass, TextView validity) {
        this.rootView = rootView;
        this.infoIcon = infoIcon;
        this.infoLines = infoLines;
        this.productName = productName;
        this.reservationContainer = reservationContainer;
        this.subtitles = subtitles;
        this.titleLine = titleLine;
        this.transportIdentifierContainer = transportIdentifierContainer;
        this.travelClass = travelClass;
        this.validity = validity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
