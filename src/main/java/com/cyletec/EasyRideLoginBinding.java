package com.cyletec;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the fragment_easy_ride_onboarding_login layout, written from its constructor call in EasyRideLoginFragment.
 */
public final class EasyRideLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ImageView illuImageView;

    @NonNull
    public final SbbLoadingView loadingView;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final MaterialButton signupButton;

    public EasyRideLoginBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull ErrorView errorView, @NonNull ImageView illuImageView, @NonNull SbbLoadingView loadingView, @NonNull MaterialButton loginButton, @NonNull MaterialButton signupButton) {
        this.rootView = rootView;
        this.content = content;
        this.errorView = errorView;
        this.illuImageView = illuImageView;
        this.loadingView = loadingView;
        this.loginButton = loginButton;
        this.signupButton = signupButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
