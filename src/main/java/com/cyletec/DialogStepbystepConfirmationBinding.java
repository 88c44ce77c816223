package com.cyletec;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of the dialog_stepbystep_confirmation layout, written from the fragment that builds it. */
public final class DialogStepbystepConfirmationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SbbAdsView adsView;
    public final ImageButton close;
    public final LinearLayout confirmationsAndNotifications;
    public final RoundLinearLayout feedbackBox;
    public final TextView feedbackBoxText;
    public final TextView feedbackBoxTitle;
    public final MaterialButton feedbackButton;
    public final ImageView feedbackCheckmark;
    public final TextView headerSubtitle;
    public final TextView headerTitle;
    public final TextView imageTitle;
    public final LinearLayout scrollViewContent;
    public final ImageView topImage;

    public DialogStepbystepConfirmationBinding(ConstraintLayout rootView, SbbAdsView adsView, ImageButton close, LinearLayout confirmationsAndNotifications, RoundLinearLayout feedbackBox, TextView feedbackBoxText, TextView feedbackBoxTitle, MaterialButton feedbackButton, ImageView feedbackCheckmark, TextView headerSubtitle, TextView headerTitle, TextView imageTitle, LinearLayout scrollViewContent, ImageView topImage) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.close = close;
        this.confirmationsAndNotifications = confirmationsAndNotifications;
        this.feedbackBox = feedbackBox;
        this.feedbackBoxText = feedbackBoxText;
        this.feedbackBoxTitle = feedbackBoxTitle;
        this.feedbackButton = feedbackButton;
        this.feedbackCheckmark = feedbackCheckmark;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.imageTitle = imageTitle;
        this.scrollViewContent = scrollViewContent;
        this.topImage = topImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
