package com.cyletec;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;

/**
 * Binding of the widget layout, written from its constructor call in HelpOverviewFragment.
 */
public final class HelpOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final TextView easyRideInformation;

    @NonNull
    public final TextView emergencyNumbers;

    @NonNull
    public final TextView frequentlyAskedQuestions;

    @NonNull
    public final ProfileHeaderView header;

    @NonNull
    public final Barrier headerBarrier;

    @NonNull
    public final TextView helpForum;

    @NonNull
    public final TextView sbbMobileInformation;

    @NonNull
    public final SbbToolbar toolbar;

    public HelpOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView content, @NonNull TextView easyRideInformation, @NonNull TextView emergencyNumbers, @NonNull TextView frequentlyAskedQuestions, @NonNull ProfileHeaderView header, @NonNull Barrier headerBarrier, @NonNull TextView helpForum, @NonNull TextView sbbMobileInformation, @NonNull SbbToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.easyRideInformation = easyRideInformation;
        this.emergencyNumbers = emergencyNumbers;
        this.frequentlyAskedQuestions = frequentlyAskedQuestions;
        this.header = header;
        this.headerBarrier = headerBarrier;
        this.helpForum = helpForum;
        this.sbbMobileInformation = sbbMobileInformation;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
