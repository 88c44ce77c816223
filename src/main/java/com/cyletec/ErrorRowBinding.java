package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

/**
 * Stand-in written from its callers: the view binding of the error rows (kind 0: the connection
 * overview's item_connection_overview_error; kind 1: the EasyRide history's
 * item_easy_ride_history_error): the rounded root, the error code, text and title views (also under
 * the names the connection overview reads: codeView, messageView, titleView), and the kind of row.
 */
public final class ErrorRowBinding implements ViewBinding {
    public final RoundConstraintLayout firstView;
    public final RoundConstraintLayout root;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public final TextView codeView;
    public final TextView messageView;
    public final TextView titleView;
    public final int kind;

    public ErrorRowBinding(RoundConstraintLayout firstView, TextView secondView, TextView thirdView, TextView fourthView, int kind) {
        this.firstView = firstView;
        this.root = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.codeView = secondView;
        this.messageView = thirdView;
        this.titleView = fourthView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return firstView;
    }
}
