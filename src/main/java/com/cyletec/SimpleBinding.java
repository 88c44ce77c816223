/*
 * One ViewBinding class shared by many layouts. layoutType records which layout an instance came
 * from, root keeps the top view and content keeps one child view. bind, inflate and the
 * constructors set all three, getRoot casts root back to that kind's view class, and getChild
 * hands out content. Child views beyond the single content view are only checked for presence or
 * dropped.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import ch.sbb.mobile.android.vnext.common.journeycompanion.HangryButtonView;
import ch.sbb.mobile.android.vnext.common.views.AvailableCreditCardTypesView;
import ch.sbb.mobile.android.vnext.common.views.CreditCardInformationView;
import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView;
import ch.sbb.mobile.android.vnext.common.views.LegendView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.TravelerBar;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckboxParent;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import ch.sbb.mobile.android.vnext.common.views.profile.TravelerHeaderView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.main.plan.explore.home.views.ExploreDepDestView;
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.TransportTypeFilterGroup;
import ch.ubique.sbb.lib.front.TouchfahrplanGridLayout;
import androidx.viewbinding.ViewBindings;

public final class SimpleBinding implements ViewBinding {

    /**
     * Kind code read by getRoot. bind uses 10, inflate uses 3, the filter-group constructor uses
     * 19 and the card constructor uses 14, while the three-argument constructor takes any value
     * the caller passes.
     */
    public final int layoutType;
    public final Object content;
    public final ViewGroup root;

    /**
     * Filter-group binding of kind 19: of the eleven child views passed, only the
     * SbbCheckboxParent is kept, as content.
     */
    public SimpleBinding(TransportTypeFilterGroup transportTypeFilterGroup, SbbCheckbox sbbCheckbox, SbbCheckbox sbbCheckbox2, SbbCheckbox sbbCheckbox3, SbbCheckboxParent sbbCheckboxParent, SbbCheckbox sbbCheckbox4, SbbCheckbox sbbCheckbox5, SbbCheckbox sbbCheckbox6, SbbCheckbox sbbCheckbox7, SbbCheckbox sbbCheckbox8, SbbCheckbox sbbCheckbox9, SbbCheckbox sbbCheckbox10) {
        this.layoutType = 19;
        this.root = transportTypeFilterGroup;
        this.content = sbbCheckboxParent;
    }

    /**
     * Binds an existing live-badge view, which must be a RoundConstraintLayout and gives kind 10.
     * Both the indicator and the label must be found under it, but only the indicator is kept.
     */
    public static SimpleBinding bind(View view) {
        int i = ViewIds.liveBadgeIndicator;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // i is moved to the label's ID before the lookup, so the error below names whichever
            // required view was missing first.
            i = ViewIds.liveBadgeLabel;
            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) view;
                return new SimpleBinding(roundConstraintLayout, imageView, 10);
            }
        }
        ErrorReporter2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static SimpleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the caller adds
        // the view itself.
        View viewInflate = layoutInflater.inflate(LayoutIds4.item_connection_detail_legend, viewGroup, false);
        int i = ViewIds.connectionLegend;
        LegendView legendView = (LegendView) ViewBindings.findChildViewById(viewInflate, i);
        if (legendView != null) {
            FrameLayout frameLayout = (FrameLayout) viewInflate;
            // Legend row of kind 3; the inflated root must be a FrameLayout or the cast fails.
            return new SimpleBinding(frameLayout, legendView, 3);
        }
        ErrorReporter2.fail("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        int i = this.layoutType;
        ViewGroup viewGroup = this.root;
        // Each kind casts root to the class its layout uses: 0, 3 and 8 share FrameLayout, and 2,
        // 4 and 5 share RoundLinearLayout. A kind that does not match the stored view throws
        // ClassCastException, and any value outside 0 to 19 falls to TravelerHeaderView.
        switch (i) {
            case 0:
                return (FrameLayout) viewGroup;
            case 1:
                return (RoundFrameLayout) viewGroup;
            case 2:
                return (RoundLinearLayout) viewGroup;
            case 3:
                return (FrameLayout) viewGroup;
            case 4:
                return (RoundLinearLayout) viewGroup;
            case 5:
                return (RoundLinearLayout) viewGroup;
            case 6:
                return (StatusBoxView) viewGroup;
            case 7:
                return (NestedScrollView) viewGroup;
            case 8:
                return (FrameLayout) viewGroup;
            case 9:
                return (TravelerBar) viewGroup;
            case 10:
                return (RoundConstraintLayout) viewGroup;
            case 11:
                return (TouchfahrplanGridLayout) viewGroup;
            case 12:
                // Kinds 12 and 18: no file builds them and their root classes stand in no version.
                return viewGroup;
            case 13:
                return (DestinationTileView) viewGroup;
            case 14:
                return (CreditCardInformationView) viewGroup;
            case 15:
                return (ExploreDepDestView) viewGroup;
            case 16:
                return (FloatingPageIndicatorView) viewGroup;
            case 17:
                return (HangryButtonView) viewGroup;
            case 18:
                return viewGroup;
            case 19:
                return (TransportTypeFilterGroup) viewGroup;
            default:
                return (TravelerHeaderView) viewGroup;
        }
    }

    /**
     * Credit-card form binding of kind 14. Only the AvailableCreditCardTypesView is kept, and the
     * input layouts and the button are dropped.
     */
    public SimpleBinding(CreditCardInformationView creditCardInformationView, AvailableCreditCardTypesView availableCreditCardTypesView, SbbTextInputLayout sbbTextInputLayout, SbbTextInputLayout sbbTextInputLayout2, SbbTextInputLayout sbbTextInputLayout3, ImageButton imageButton, SbbTextInputLayout sbbTextInputLayout4) {
        this.layoutType = 14;
        this.root = creditCardInformationView;
        this.content = availableCreditCardTypesView;
    }

    /**
     * General constructor used by bind and inflate. It does not check that the kind matches the
     * root's class, so a mismatch shows up only in getRoot.
     */
    public SimpleBinding(ViewGroup viewGroup, Object obj, int i) {
        this.layoutType = i;
        this.root = viewGroup;
        this.content = obj;
    }

    /** content under the name MultiTypeAdapter reads. */
    public final Object getChild() {
        return this.content;
    }
}
