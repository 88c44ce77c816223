/*
 * Holds direct references to the views of one screen layout so code can reach them without
 * lookups. A caller builds the binding once by passing every view to the constructor, which stores
 * each one in a same-named final field without checks. getRoot then exposes the top-level
 * ConstraintLayout as the ViewBinding root. No field changes after construction, and the class has
 * no behavior beyond returning that root.
 */
package com.cyletec;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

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
import androidx.viewbinding.ViewBinding;

/**
 * All 41 fields are public and final, so callers read views directly and cannot replace them after
 * construction.
 */
public final class TicketDetailsViewBinding implements ViewBinding {
    /**
     * The top-level container, and the only view returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final SbbAdsView adsView;
    public final AnimatedIlluView animatedIlluView;
    public final FrameLayout firstFrameLayout;
    /**
     * The five MaterialButton fields are told apart only by their ordinal names and their position
     * in the constructor, so that order is what ties each field to a view.
     */
    public final MaterialButton firstButton;
    /**
     * A ConstraintLayout Group, which sets visibility and elevation for the views it references
     * rather than drawing anything itself.
     */
    public final Group group;
    public final TextView firstTextView;
    public final IllusConstraintLayout illusLayout;
    /**
     * Two fields share this payment-methods stack type; the other is
     * secondPaymentMethodsStackView, which is assigned later in the constructor.
     */
    public final SbbPaymentMethodsStackView firstPaymentMethodsStackView;
    public final EasyRideHeaderView headerView;
    public final RoundTextView roundTextView;
    public final ImageButton imageButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final FrameLayout secondFrameLayout;
    public final SbbPaymentMethodsStackView secondPaymentMethodsStackView;
    public final RoundImageView roundImageView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    /**
     * Typed only as View, so subtype-specific methods need a cast; the same holds for secondView
     * and thirdView.
     */
    public final View firstView;
    public final TextView fourthTextView;
    public final MyRideProfileHeaderView profileHeaderView;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final TransparentExplanationView explanationView;
    public final ConstraintLayout constraintLayout;
    public final RoundFrameLayout roundFrameLayout;
    /**
     * A ConstraintLayout Guideline is an invisible positioning reference for constraints, not
     * visible content.
     */
    public final Guideline guideline;
    public final TextView fifthTextView;
    public final View secondView;
    public final EasyRideSliderBoxView sliderBoxView;
    public final RoundConstraintLayout roundConstraintLayout;
    public final ImageView imageView;
    public final TextView sixthTextView;
    public final SbbCheckbox checkBox;
    public final RoundLinearLayout roundLinearLayout;
    public final SbbToolbar toolbar;
    public final View thirdView;
    /**
     * Together with rootView and constraintLayout, this is one of three ConstraintLayout fields;
     * only rootView is returned by getRoot.
     */
    public final ConstraintLayout secondConstraintLayout;
    public final SegmentedTabLayout tabLayout;
    /**
     * An Android Chronometer, which displays elapsed time relative to its base once started.
     */
    public final Chronometer timer;

    /**
     * Arguments are assigned strictly by position, and several share a type: five MaterialButtons,
     * six TextViews, three plain Views, three ConstraintLayouts, and two each of FrameLayout and
     * SbbPaymentMethodsStackView. Swapping two arguments of the same type compiles without error
     * but binds the wrong view. Any change to the parameter list must therefore be mirrored at
     * every call site in the same order.
     */
    public TicketDetailsViewBinding(ConstraintLayout rootView, SbbAdsView adsView, AnimatedIlluView animatedIlluView,
                                     FrameLayout firstFrameLayout, MaterialButton firstButton, Group group,
                                     TextView firstTextView, IllusConstraintLayout illusLayout,
                                     SbbPaymentMethodsStackView firstPaymentMethodsStackView,
                                     EasyRideHeaderView headerView, RoundTextView roundTextView,
                                     ImageButton imageButton, MaterialButton secondButton,
                                     MaterialButton thirdButton, FrameLayout secondFrameLayout,
                                     SbbPaymentMethodsStackView secondPaymentMethodsStackView,
                                     RoundImageView roundImageView, TextView secondTextView,
                                     TextView thirdTextView, View firstView, TextView fourthTextView,
                                     MyRideProfileHeaderView profileHeaderView, MaterialButton fourthButton,
                                     MaterialButton fifthButton, TransparentExplanationView explanationView,
                                     ConstraintLayout constraintLayout, RoundFrameLayout roundFrameLayout,
                                     Guideline guideline, TextView fifthTextView, View secondView,
                                     EasyRideSliderBoxView sliderBoxView,
                                     RoundConstraintLayout roundConstraintLayout, ImageView imageView,
                                     TextView sixthTextView, SbbCheckbox checkBox,
                                     RoundLinearLayout roundLinearLayout, SbbToolbar toolbar, View thirdView,
                                     ConstraintLayout secondConstraintLayout, SegmentedTabLayout tabLayout,
                                     Chronometer timer) {
        // No argument is null-checked; a null passed here stays in its field and only fails later,
        // when that view is used.
        this.rootView = rootView;
        this.adsView = adsView;
        this.animatedIlluView = animatedIlluView;
        this.firstFrameLayout = firstFrameLayout;
        this.firstButton = firstButton;
        this.group = group;
        this.firstTextView = firstTextView;
        this.illusLayout = illusLayout;
        this.firstPaymentMethodsStackView = firstPaymentMethodsStackView;
        this.headerView = headerView;
        this.roundTextView = roundTextView;
        this.imageButton = imageButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.secondFrameLayout = secondFrameLayout;
        this.secondPaymentMethodsStackView = secondPaymentMethodsStackView;
        this.roundImageView = roundImageView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.firstView = firstView;
        this.fourthTextView = fourthTextView;
        this.profileHeaderView = profileHeaderView;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.explanationView = explanationView;
        this.constraintLayout = constraintLayout;
        this.roundFrameLayout = roundFrameLayout;
        this.guideline = guideline;
        this.fifthTextView = fifthTextView;
        this.secondView = secondView;
        this.sliderBoxView = sliderBoxView;
        this.roundConstraintLayout = roundConstraintLayout;
        this.imageView = imageView;
        this.sixthTextView = sixthTextView;
        this.checkBox = checkBox;
        this.roundLinearLayout = roundLinearLayout;
        this.toolbar = toolbar;
        this.thirdView = thirdView;
        this.secondConstraintLayout = secondConstraintLayout;
        this.tabLayout = tabLayout;
        this.timer = timer;
    }

    /**
     * Returns the stored root view; nothing is looked up or created.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
