package com.cyletec;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.common.views.SegmentedTabLayout;
import ch.sbb.mobile.android.vnext.common.views.TransparentExplanationView;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.myride.MyRideProfileHeaderView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHeaderView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideSliderBoxView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.opengl.AnimatedIlluView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the EasyRide screen layout (fragment_easyride), written from its constructor call in
 * EasyRideFragment.createBinding: the root and the child views it looks up, in that order.
 */
public final class FragmentEasyrideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final SbbAdsView ad;

    public final AnimatedIlluView animatedIllu;

    public final FrameLayout bottomContainer;

    public final MaterialButton changeDepartureButton;

    public final Group checkedInInformation;

    public final TextView classText;

    public final IllusConstraintLayout content;

    public final SbbPaymentMethodsStackView creditCardStack;

    public final EasyRideHeaderView easyRideHeader;

    public final RoundTextView easyRideState;

    public final ImageButton easyRideTriggerAnimation;

    public final MaterialButton errorActionPrimary;

    public final MaterialButton errorActionSecondary;

    public final FrameLayout errorContainer;

    public final SbbPaymentMethodsStackView errorCreditCardStack;

    public final RoundImageView errorHeaderBubble;

    public final TextView errorMessage;

    public final TextView errorTitle;

    public final View firstClassClickInterceptor;

    public final TextView fromLabel;

    public final MyRideProfileHeaderView myRideHeader;

    public final MaterialButton myRideTicketButton;

    public final MaterialButton onboardingButton;

    public final TransparentExplanationView onboardingExplanation;

    public final ConstraintLayout onboardingWelcome;

    public final RoundFrameLayout onetimeBadge;

    public final Guideline onetimeBadgeGuideline;

    public final TextView privacyPolicyButton;

    public final View secondClassClickInterceptor;

    public final EasyRideSliderBoxView sliderBox;

    public final RoundConstraintLayout successContainer;

    public final ImageView tabletAnimationBorder;

    public final TextView termsButton;

    public final SbbCheckbox termsCheckbox;

    public final RoundLinearLayout termsSection;

    public final SbbToolbar toolbar;

    public final View toolbarExtension;

    public final ConstraintLayout travelClassClickInterceptors;

    public final SegmentedTabLayout travelClassTabLayout;

    public final Chronometer travelTime;

    public FragmentEasyrideBinding(@NonNull ConstraintLayout rootView, SbbAdsView ad, AnimatedIlluView animatedIllu, FrameLayout bottomContainer, MaterialButton changeDepartureButton, Group checkedInInformation, TextView classText, IllusConstraintLayout content, SbbPaymentMethodsStackView creditCardStack, EasyRideHeaderView easyRideHeader, RoundTextView easyRideState, ImageButton easyRideTriggerAnimation, MaterialButton errorActionPrimary, MaterialButton errorActionSecondary, FrameLayout errorContainer, SbbPaymentMethodsStackView errorCreditCardStack, RoundImageView errorHeaderBubble, TextView errorMessage, TextView errorTitle, View firstClassClickInterceptor, TextView fromLabel, MyRideProfileHeaderView myRideHeader, MaterialButton myRideTicketButton, MaterialButton onboardingButton, TransparentExplanationView onboardingExplanation, ConstraintLayout onboardingWelcome, RoundFrameLayout onetimeBadge, Guideline onetimeBadgeGuideline, TextView privacyPolicyButton, View secondClassClickInterceptor, EasyRideSliderBoxView sliderBox, RoundConstraintLayout successContainer, ImageView tabletAnimationBorder, TextView termsButton, SbbCheckbox termsCheckbox, RoundLinearLayout termsSection, SbbToolbar toolbar, View toolbarExtension, ConstraintLayout travelClassClickInterceptors, SegmentedTabLayout travelClassTabLayout, Chronometer travelTime) {
        this.rootView = rootView;
        this.ad = ad;
        this.animatedIllu = animatedIllu;
        this.bottomContainer = bottomContainer;
        this.changeDepartureButton = changeDepartureButton;
        this.checkedInInformation = checkedInInformation;
        this.classText = classText;
        this.content = content;
        this.creditCardStack = creditCardStack;
        this.easyRideHeader = easyRideHeader;
        this.easyRideState = easyRideState;
        this.easyRideTriggerAnimation = easyRideTriggerAnimation;
        this.errorActionPrimary = errorActionPrimary;
        this.errorActionSecondary = errorActionSecondary;
        this.errorContainer = errorContainer;
        this.errorCreditCardStack = errorCreditCardStack;
        this.errorHeaderBubble = errorHeaderBubble;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.firstClassClickInterceptor = firstClassClickInterceptor;
        this.fromLabel = fromLabel;
        this.myRideHeader = myRideHeader;
        this.myRideTicketButton = myRideTicketButton;
        this.onboardingButton = onboardingButton;
        this.onboardingExplanation = onboardingExplanation;
        this.onboardingWelcome = onboardingWelcome;
        this.onetimeBadge = onetimeBadge;
        this.onetimeBadgeGuideline = onetimeBadgeGuideline;
        this.privacyPolicyButton = privacyPolicyButton;
        this.secondClassClickInterceptor = secondClassClickInterceptor;
        this.sliderBox = sliderBox;
        this.successContainer = successContainer;
        this.tabletAnimationBorder = tabletAnimationBorder;
        this.termsButton = termsButton;
        this.termsCheckbox = termsCheckbox;
        this.termsSection = termsSection;
        this.toolbar = toolbar;
        this.toolbarExtension = toolbarExtension;
        this.travelClassClickInterceptors = travelClassClickInterceptors;
        this.travelClassTabLayout = travelClassTabLayout;
        this.travelTime = travelTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
