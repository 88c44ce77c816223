package com.cyletec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;

/**
 * Stand-in written from its caller (ChooseSeatDialogFragment): the views of the international
 * reservation preferences dialog.
 */
public final class DialogInternationalReservationPreferencesBinding implements ViewBinding {
    private final View rootView;
    public final View accommodationsArea;
    public final ViewGroup accommodationsAreaOptions;
    public final View accommodationsBerth;
    public final ViewGroup accommodationsBerthOptions;
    public final View accommodationsSeat;
    public final ViewGroup accommodationsSeatOptions;
    public final View applyButton;
    public final View chooseSeatFooter;
    public final ConnectionTitleLineView connectionTitleLine;
    public final View errorView;
    public final TextView subtitle;

    private DialogInternationalReservationPreferencesBinding(View rootView, View accommodationsArea,
            ViewGroup accommodationsAreaOptions, View accommodationsBerth, ViewGroup accommodationsBerthOptions,
            View accommodationsSeat, ViewGroup accommodationsSeatOptions, View applyButton,
            View chooseSeatFooter, ConnectionTitleLineView connectionTitleLine, View errorView,
            TextView subtitle) {
        this.rootView = rootView;
        this.accommodationsArea = accommodationsArea;
        this.accommodationsAreaOptions = accommodationsAreaOptions;
        this.accommodationsBerth = accommodationsBerth;
        this.accommodationsBerthOptions = accommodationsBerthOptions;
        this.accommodationsSeat = accommodationsSeat;
        this.accommodationsSeatOptions = accommodationsSeatOptions;
        this.applyButton = applyButton;
        this.chooseSeatFooter = chooseSeatFooter;
        this.connectionTitleLine = connectionTitleLine;
        this.errorView = errorView;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogInternationalReservationPreferencesBinding bind(View rootView) {
        int[] ids = {R.id.accommodationsArea, R.id.accommodationsAreaOptions, R.id.accommodationsBerth,
                R.id.accommodationsBerthOptions, R.id.accommodationsSeat, R.id.accommodationsSeatOptions,
                R.id.applyButton, R.id.chooseSeatFooter, R.id.connectionTitleLine, R.id.errorView,
                R.id.subtitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogInternationalReservationPreferencesBinding(rootView, views[0], (ViewGroup) views[1],
                views[2], (ViewGroup) views[3], views[4], (ViewGroup) views[5], views[6], views[7],
                (ConnectionTitleLineView) views[8], views[9], (TextView) views[10]);
    }
}
