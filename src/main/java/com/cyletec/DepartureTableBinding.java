package com.cyletec;

import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the widget layout, written from its constructor call in DepartureTableFragment.
 */
public final class DepartureTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton changeLocationSettingsButton;

    @NonNull
    public final TableLayout departureTableDepartures;

    @NonNull
    public final TextView departureTableStation;

    @NonNull
    public final TextView departureTableTitle;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final MaterialButton hideDepartureTablesButton;

    @NonNull
    public final SbbLoadingView loadingView;

    @NonNull
    public final LinearLayout locationInsufficientGroup;

    @NonNull
    public final GradientProgressBar silentLoadingView;

    public DepartureTableBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton changeLocationSettingsButton, @NonNull TableLayout departureTableDepartures, @NonNull TextView departureTableStation, @NonNull TextView departureTableTitle, @NonNull ErrorView errorView, @NonNull MaterialButton hideDepartureTablesButton, @NonNull SbbLoadingView loadingView, @NonNull LinearLayout locationInsufficientGroup, @NonNull GradientProgressBar silentLoadingView) {
        this.rootView = rootView;
        this.changeLocationSettingsButton = changeLocationSettingsButton;
        this.departureTableDepartures = departureTableDepartures;
        this.departureTableStation = departureTableStation;
        this.departureTableTitle = departureTableTitle;
        this.errorView = errorView;
        this.hideDepartureTablesButton = hideDepartureTablesButton;
        this.loadingView = loadingView;
        this.locationInsufficientGroup = locationInsufficientGroup;
        this.silentLoadingView = silentLoadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
