/*
 * Holds the views of one of many inflated item layouts in a single binding class, with `kind`
 * recording which layout it is. The constructors store a root and up to two further views or
 * nested bindings in the generic `rootView`, `extraView` and `secondaryView` fields, dropping any
 * other views they are given. The static inflate methods inflate a layout and look up its required
 * child views by id. When a child is missing, they report that id's resource name through
 * `ErrorReporter2.fail` and return null if that call returns. `getRoot` casts the stored root to
 * the type that belongs to the kind.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.LegendView;
import ch.sbb.mobile.android.vnext.common.views.PaymentMethodsView;
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout;
import ch.sbb.mobile.android.vnext.common.views.PriceView;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.common.views.SbbIpvLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.NumberPlateInputView;
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.views.AlternativeConnectionFlapView;
import ch.ubique.sbb.lib.views.HandleView;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemViewBinding implements ViewBinding {
    /**
     * Chooses the cast in `getRoot`; values 0 to 27 have their own cases, and any other value is
     * treated as a `Toolbar` root.
     */
    public final int kind;
    /**
     * Usually the second child view or binding, but kind 10 keeps its root here instead.
     */
    public final Object extraView;
    /**
     * The layout's root, except for kind 10, where it holds the inner rounded layout.
     */
    public final ViewGroup rootView;
    public final Object secondaryView;
    /**
     * Set only by the kind 21 constructor; null for every other kind.
     */
    public SbbTextInputLayout descriptionInput;
    public SbbTextInputLayout numberPlateInput;

    public ItemViewBinding(ViewGroup viewGroup, Object obj, Object obj2, int i) {
        this.kind = i;
        this.rootView = viewGroup;
        this.extraView = obj;
        this.secondaryView = obj2;
    }

    /**
     * Java picks this overload over the `Object` one when the arguments are a `View` and a
     * `TextView`. In that case the `View` goes to `secondaryView` and the `TextView` to
     * `extraView`.
     */
    public ItemViewBinding(ViewGroup viewGroup, View view, TextView textView, int i) {
        this.kind = i;
        this.rootView = viewGroup;
        this.secondaryView = view;
        this.extraView = textView;
    }

    /**
     * Kind 10 swaps the usual roles: the frame is the returned root and is kept in `extraView`.
     */
    public ItemViewBinding(FrameLayout frameLayout, RoundLinearLayout roundLinearLayout, SbbLoadingView sbbLoadingView) {
        this.kind = 10;
        this.extraView = frameLayout;
        this.rootView = roundLinearLayout;
        this.secondaryView = sbbLoadingView;
    }

    /**
     * The second image view is not stored.
     */
    public ItemViewBinding(Toolbar toolbar, ImageView imageView, ImageView imageView2, TextView textView) {
        this.kind = 28;
        this.rootView = toolbar;
        this.secondaryView = imageView;
        this.extraView = textView;
    }

    /**
     * Only the table and the second text view are kept; the other text views are not stored.
     */
    public ItemViewBinding(LinearLayout linearLayout, TableLayout tableLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.kind = 24;
        this.rootView = linearLayout;
        this.secondaryView = tableLayout;
        this.extraView = textView2;
    }

    public ItemViewBinding(SbbIpvLoadingView sbbIpvLoadingView, ImageView imageView, TextView textView, TextView textView2) {
        this.kind = 27;
        this.rootView = sbbIpvLoadingView;
        this.secondaryView = imageView;
        this.extraView = textView;
    }

    /**
     * The two inputs are kept both in the generic fields and under their own names.
     */
    public ItemViewBinding(NumberPlateInputView numberPlateInputView, SbbTextInputLayout descriptionInput, SbbTextInputLayout numberPlateInput) {
        this.kind = 21;
        this.rootView = numberPlateInputView;
        this.secondaryView = descriptionInput;
        this.extraView = numberPlateInput;
        this.descriptionInput = descriptionInput;
        this.numberPlateInput = numberPlateInput;
    }

    public static ItemViewBinding inflateItemList(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(LayoutIds4.item_list, viewGroup, false);
        // `i` always holds the id being looked up, so the failure message names the first required
        // view that was not found.
        int i = ViewIds.optionName;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = ViewIds.progressBar;
            GradientProgressBar gradientProgressBar = (GradientProgressBar) ViewBindings.findChildViewById(inflate, i);
            if (gradientProgressBar != null) {
                // Builds a kind 6 binding whose root is the inflated frame.
                return new ItemViewBinding((FrameLayout) inflate, textView, gradientProgressBar, 6);
            }
        }
        ErrorReporter2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /** The payment-method row of {@link PaymentMethodsView} (the same as inflatePaymentMethod). */
    public static ItemViewBinding inflate(LayoutInflater layoutInflater, PaymentMethodsView paymentMethodsView) {
        return inflatePaymentMethod(layoutInflater, paymentMethodsView);
    }

    public static ItemViewBinding inflatePaymentMethod(LayoutInflater layoutInflater, PaymentMethodsView paymentMethodsView) {
        // The layout is inflated into the payment-methods view without attaching it, so the caller
        // decides when to add the row.
        View inflate = layoutInflater.inflate(LayoutIds4.layout_payment_method, paymentMethodsView, false);
        int i = ViewIds.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = ViewIds.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                // Resolves to the `View`/`TextView` constructor, so the icon ends up in
                // `secondaryView` and the title in `extraView`.
                return new ItemViewBinding((LinearLayout) inflate, imageView, textView, 15);
            }
        }
        ErrorReporter2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    public static ItemViewBinding inflateTripItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(LayoutIds3.item_trip, viewGroup, false);
        // The outer lookups use `i` on the inflated root, and the inner lookups use `i2` on the
        // foreground view. Each inner failure reports its own id from the foreground's resources.
        int i = ResourceIds.foreground;
        View foregroundView = ViewBindings.findChildViewById(inflate, i);
        if (foregroundView != null) {
            int i2 = ResourceIds.changesInTimetable;
            StatusBoxView statusBoxView = (StatusBoxView) ViewBindings.findChildViewById(foregroundView, i2);
            if (statusBoxView == null) {
                ErrorReporter2.fail("Missing required view with ID: ".concat(foregroundView.getResources().getResourceName(i2)));
                return null;
            }
            i2 = ResourceIds.cockpitLiveBadge;
            View liveBadgeView = ViewBindings.findChildViewById(foregroundView, i2);
            if (liveBadgeView == null) {
                ErrorReporter2.fail("Missing required view with ID: ".concat(foregroundView.getResources().getResourceName(i2)));
                return null;
            }
            // The live badge is wrapped in its own binding before being passed into the foreground
            // binding.
            SimpleBinding liveBadgeBinding = SimpleBinding.bind(liveBadgeView);
            i2 = ResourceIds.subtitleIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(foregroundView, i2);
            if (imageView == null) {
                ErrorReporter2.fail("Missing required view with ID: ".concat(foregroundView.getResources().getResourceName(i2)));
                return null;
            }
            i2 = ResourceIds.tripChevron;
            // The chevron must exist, but it is not kept in any binding.
            if (((ImageView) ViewBindings.findChildViewById(foregroundView, i2)) == null) {
                ErrorReporter2.fail("Missing required view with ID: ".concat(foregroundView.getResources().getResourceName(i2)));
                return null;
            }
            i2 = ResourceIds.tripSubtitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(foregroundView, i2);
            if (textView == null) {
                ErrorReporter2.fail("Missing required view with ID: ".concat(foregroundView.getResources().getResourceName(i2)));
                return null;
            }
            i2 = ResourceIds.tripTitle;
            ConnectionTitleLineView connectionTitleLineView = (ConnectionTitleLineView) ViewBindings.findChildViewById(foregroundView, i2);
            if (connectionTitleLineView == null) {
                ErrorReporter2.fail("Missing required view with ID: ".concat(foregroundView.getResources().getResourceName(i2)));
                return null;
            }
            // The foreground's children are grouped into a kind 11 binding, which is stored as
            // this binding's `extraView`.
            MultiViewBinding onboardingBinding = new MultiViewBinding((RoundConstraintLayout) foregroundView, statusBoxView, liveBadgeBinding, imageView, textView, connectionTitleLineView, 11);
            i = ResourceIds.swipeBackgroundLeft;
            View swipeBackgroundView = ViewBindings.findChildViewById(inflate, i);
            if (swipeBackgroundView != null) {
                // The swipe background is wrapped as a text item holder in `secondaryView`, and
                // the whole binding is kind 12 with a rounded frame root. If that view is missing,
                // `i` names it in the failure below.
                return new ItemViewBinding((RoundFrameLayout) inflate, onboardingBinding, new TextItemHolder((TextView) swipeBackgroundView, 6), 12);
            }
        }
        ErrorReporter2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        // Each cast throws a `ClassCastException` if the stored view does not match the type
        // expected for the kind.
        switch (this.kind) {
            case 0:
                return (RoundLinearLayout) this.rootView;
            case 1:
                return (RoundConstraintLayout) this.rootView;
            case 2:
                return (RoundLinearLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (RoundFrameLayout) this.rootView;
            case 5:
                return (RoundConstraintLayout) this.rootView;
            case 6:
                return (FrameLayout) this.rootView;
            case 7:
                return (RoundFrameLayout) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            case 9:
                return (ConstraintLayout) this.rootView;
            case 10:
                // Kind 10 is the only case that returns `extraView` rather than `rootView`.
                return (FrameLayout) this.extraView;
            case 11:
                return (RoundFrameLayout) this.rootView;
            case 12:
                return (RoundFrameLayout) this.rootView;
            case 13:
                return (CornerTagLayout) this.rootView;
            case 14:
                return (CornerTagLayout) this.rootView;
            case 15:
                return (LinearLayout) this.rootView;
            case 16:
                return (HandleView) this.rootView;
            case 17:
                return (AlternativeConnectionFlapView) this.rootView;
            case 18:
                return (CheckoutReservationLegView) this.rootView;
            case 19:
                return (DepDestInputLayout) this.rootView;
            case 20:
                return (LegendView) this.rootView;
            case 21:
                return (NumberPlateInputView) this.rootView;
            case 22:
                return (PickPlaceLayout) this.rootView;
            case 23:
                return (PriceView) this.rootView;
            case 24:
                return (LinearLayout) this.rootView;
            case 25:
                // No file builds kind 25 and its root class stands in no version: the plain root.
                return this.rootView;
            case 26:
                return (SbbAdsView) this.rootView;
            case 27:
                return (SbbIpvLoadingView) this.rootView;
            default:
                // Kind 28, from the toolbar constructor, and any unlisted kind land here.
                return (Toolbar) this.rootView;
        }
    }

    /** extraView under the name MultiTypeAdapter reads. */
    public final Object getFirst() {
        return this.extraView;
    }

    /** secondaryView under the name MultiTypeAdapter reads. */
    public final Object getSecond() {
        return this.secondaryView;
    }

    /** The corner tag root of kinds 13 and 14. */
    public final CornerTagLayout getTag() {
        return (CornerTagLayout) this.rootView;
    }

    /**
     * Returns the same field as `getFirst`.
     */
    public final Object getLabel() {
        return this.extraView;
    }

    /**
     * Returns the same field as `getSecond`.
     */
    public final Object getDetail() {
        return this.secondaryView;
    }
}
