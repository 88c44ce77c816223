package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a loading row: firstView the row root, secondView the frame, thirdView the text shown
 * instead of the progress when more can be loaded on request, fourthView the progress view; kind
 * tells the layouts apart (1 the EasyRide history loading row). Written from its caller
 * (TicketingListAdapter).
 */
public final class LoadingRowBinding implements ViewBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int kind;

    public LoadingRowBinding(View root, View frame, View loadMoreText, View progress, int kind) {
        this.firstView = root;
        this.secondView = frame;
        this.thirdView = loadMoreText;
        this.fourthView = progress;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return firstView;
    }
}
