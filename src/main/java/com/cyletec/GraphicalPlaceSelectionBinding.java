package com.cyletec;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the widget layout, written from its constructor call in GraphicalPlaceSelectionDialog.
 */
public final class GraphicalPlaceSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final ComposeView coaches;

    @NonNull
    public final FrameLayout coachesFrame;

    @NonNull
    public final ConnectionTitleLineView connectionTitleLine;

    @NonNull
    public final TabLayout deckSelection;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final RoundConstraintLayout footer;

    @NonNull
    public final ImageView infoButton;

    @NonNull
    public final SbbLoadingView loadingView;

    @NonNull
    public final LinearLayout reservationSummary;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final StatusBoxView statusbox;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView summaryFeeAmount;

    @NonNull
    public final TextView summaryFeeCurrency;

    @NonNull
    public final TextView summaryTitle;

    @NonNull
    public final RoundTextView travelDirection;

    public GraphicalPlaceSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton applyButton, @NonNull ImageButton close, @NonNull ComposeView coaches, @NonNull FrameLayout coachesFrame, @NonNull ConnectionTitleLineView connectionTitleLine, @NonNull TabLayout deckSelection, @NonNull ErrorView errorView, @NonNull RoundConstraintLayout footer, @NonNull ImageView infoButton, @NonNull SbbLoadingView loadingView, @NonNull LinearLayout reservationSummary, @NonNull NestedScrollView scrollview, @NonNull StatusBoxView statusbox, @NonNull TextView subtitle, @NonNull TextView summaryFeeAmount, @NonNull TextView summaryFeeCurrency, @NonNull TextView summaryTitle, @NonNull RoundTextView travelDirection) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.close = close;
        this.coaches = coaches;
        this.coachesFrame = coachesFrame;
        this.connectionTitleLine = connectionTitleLine;
        this.deckSelection = deckSelection;
        this.errorView = errorView;
        this.footer = footer;
        this.infoButton = infoButton;
        this.loadingView = loadingView;
        this.reservationSummary = reservationSummary;
        this.scrollview = scrollview;
        this.statusbox = statusbox;
        this.subtitle = subtitle;
        this.summaryFeeAmount = summaryFeeAmount;
        this.summaryFeeCurrency = summaryFeeCurrency;
        this.summaryTitle = summaryTitle;
        this.travelDirection = travelDirection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
