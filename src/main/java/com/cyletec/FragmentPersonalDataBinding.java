package com.cyletec;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.ExternalLinkView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Stand-in written from its caller (PersonalDataFragment.createBinding): the views of
 * fragment_personal_data that the fragment keeps.
 */
public final class FragmentPersonalDataBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ExternalLinkView changeLoginDataLink;
    public final ExternalLinkView changeSwisspassDataLink;
    public final FrameLayout content;
    public final NestedScrollView contentScrollView;
    public final MaterialButton deactivateSwisspassMobile;
    public final ErrorView fullscreenErrorView;
    public final ProfileHeaderView header;
    public final Barrier headerBarrier;
    public final SbbLoadingView loadingView;
    public final ImageButton myRideSwissPassLogout;
    public final RoundConstraintLayout myRideSwissPassLogoutContainer;
    public final MaterialButton myRideTerminateFieldTest;
    public final TextView personalDataTextView;
    public final MaterialButton showSwissPassMobileActionButton;
    public final RoundConstraintLayout showSwissPassMobileContainer;
    public final TextView showSwissPassMobileError;
    public final GradientProgressBar showSwissPassMobileLoadingIndicator;
    public final ImageButton showSwissPassMobileRefreshButton;
    public final SbbSwitch showSwissPassMobileSwitch;
    public final TextView showSwissPassMobileTitle;
    public final SbbToolbar toolbar;

    public FragmentPersonalDataBinding(ConstraintLayout rootView, ExternalLinkView changeLoginDataLink, ExternalLinkView changeSwisspassDataLink, FrameLayout content, NestedScrollView contentScrollView, MaterialButton deactivateSwisspassMobile, ErrorView fullscreenErrorView, ProfileHeaderView header, Barrier headerBarrier, SbbLoadingView loadingView, ImageButton myRideSwissPassLogout, RoundConstraintLayout myRideSwissPassLogoutContainer, MaterialButton myRideTerminateFieldTest, TextView personalDataTextView, MaterialButton showSwissPassMobileActionButton, RoundConstraintLayout showSwissPassMobileContainer, TextView showSwissPassMobileError, GradientProgressBar showSwissPassMobileLoadingIndicator, ImageButton showSwissPassMobileRefreshButton, SbbSwitch showSwissPassMobileSwitch, TextView showSwissPassMobileTitle, SbbToolbar toolbar) {
        this.rootView = rootView;
        this.changeLoginDataLink = changeLoginDataLink;
        this.changeSwisspassDataLink = changeSwisspassDataLink;
        this.content = content;
        this.contentScrollView = contentScrollView;
        this.deactivateSwisspassMobile = deactivateSwisspassMobile;
        this.fullscreenErrorView = fullscreenErrorView;
        this.header = header;
        this.headerBarrier = headerBarrier;
        this.loadingView = loadingView;
        this.myRideSwissPassLogout = myRideSwissPassLogout;
        this.myRideSwissPassLogoutContainer = myRideSwissPassLogoutContainer;
        this.myRideTerminateFieldTest = myRideTerminateFieldTest;
        this.personalDataTextView = personalDataTextView;
        this.showSwissPassMobileActionButton = showSwissPassMobileActionButton;
        this.showSwissPassMobileContainer = showSwissPassMobileContainer;
        this.showSwissPassMobileError = showSwissPassMobileError;
        this.showSwissPassMobileLoadingIndicator = showSwissPassMobileLoadingIndicator;
        this.showSwissPassMobileRefreshButton = showSwissPassMobileRefreshButton;
        this.showSwissPassMobileSwitch = showSwissPassMobileSwitch;
        this.showSwissPassMobileTitle = showSwissPassMobileTitle;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

