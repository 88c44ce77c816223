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
 * Binding of the widget layout, written from its constructor call in LegalFragment.
 */
public final class FragmentLegalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final TextView easyRideTermsAndConditions;

    @NonNull
    public final ProfileHeaderView header;

    @NonNull
    public final Barrier headerBarrier;

    @NonNull
    public final TextView licenses;

    @NonNull
    public final TextView myRidePrivacyPolicy;

    @NonNull
    public final TextView myRideTermsAndConditions;

    @NonNull
    public final TextView parkAndRailTerms;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView privacySettings;

    @NonNull
    public final TextView termsAndConditions;

    @NonNull
    public final SbbToolbar toolbar;

    public FragmentLegalBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView content, @NonNull TextView easyRideTermsAndConditions, @NonNull ProfileHeaderView header, @NonNull Barrier headerBarrier, @NonNull TextView licenses, @NonNull TextView myRidePrivacyPolicy, @NonNull TextView myRideTermsAndConditions, @NonNull TextView parkAndRailTerms, @NonNull TextView privacyPolicy, @NonNull TextView privacySettings, @NonNull TextView termsAndConditions, @NonNull SbbToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.easyRideTermsAndConditions = easyRideTermsAndConditions;
        this.header = header;
        this.headerBarrier = headerBarrier;
        this.licenses = licenses;
        this.myRidePrivacyPolicy = myRidePrivacyPolicy;
        this.myRideTermsAndConditions = myRideTermsAndConditions;
        this.parkAndRailTerms = parkAndRailTerms;
        this.privacyPolicy = privacyPolicy;
        this.privacySettings = privacySettings;
        this.termsAndConditions = termsAndConditions;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
