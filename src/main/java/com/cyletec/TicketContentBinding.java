package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;

/**
 * Stand-in written from its caller (TicketWidget): the views of the ticket widget's content layouts
 * (widget_ticket_content, its landscape form and the two empty forms), one holder for all of them;
 * kind tells which layout it holds. The empty forms hold only their root.
 */
public final class TicketContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView info;
    public final Group navContainerGroup;
    public final RoundImageView qrCode;
    public final TextView qrCodeTextOverlay;
    public final TextView subtitle;
    public final ConnectionTitleLineView title;
    public final int kind;

    public TicketContentBinding(ConstraintLayout rootView, TextView info, Group navContainerGroup,
            RoundImageView qrCode, TextView qrCodeTextOverlay, TextView subtitle,
            ConnectionTitleLineView title, int kind) {
        this.rootView = rootView;
        this.info = info;
        this.navContainerGroup = navContainerGroup;
        this.qrCode = qrCode;
        this.qrCodeTextOverlay = qrCodeTextOverlay;
        this.subtitle = subtitle;
        this.title = title;
        this.kind = kind;
    }

    public TicketContentBinding(ConstraintLayout rootView, int kind) {
        this(rootView, null, null, null, null, null, null, kind);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
