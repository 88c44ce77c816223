/*
 * Wraps one of several inflated layouts behind a single ViewBinding, keeping their child views in
 * shared generic fields whose meaning depends on layoutVariant. Each constructor either fixes the
 * variant (0, 3, 4, 6 or 7) or takes it as an argument, and getRoot switches on that variant to
 * choose containerView or frameView as the root and the type to cast it to. The two static
 * factories inflate a layout, look up each required child by ID in a fixed order, and build the
 * holder with variant 2 or 5. If a child is missing, they report its resource name and return
 * null.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.ServiceAttributeView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.SwipableLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.AccessibilityFilterGroup;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutTripOverviewView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.viewbinding.ViewBindings;

/** Binding shared by several layouts; layoutVariant tells which layout it holds. */
public final class PaymentMethodViewHolder implements ViewBinding {

  /**
   * Selects the root field and cast in getRoot; values 0 to 6 each have a case, and any other
   * value falls to the default, which casts frameView to CheckoutTripOverviewView and throws
   * ClassCastException if frameView is another type.
   */
  public final int layoutVariant;
  public final View frameView;
  public final View iconView;
  public final View actionView;
  public final View accessoryView;
  public final ViewGroup containerView;
  public final TextView primaryTextView;
  public final TextView secondaryTextView;
  /**
   * These four aliases are set only by the constructor that takes layoutVariant and by the
   * variant-6 constructor; every other constructor leaves them null.
   */
  public View rootFrame;
  public View titleView;
  public View subtitleView;
  public View extraView;

  /**
   * Both factories use this constructor and choose the variant; the aliases mirror the main
   * fields, so for the selection layout titleView ends up holding the title passed as
   * secondaryTextView, and subtitleView holds the subline passed as primaryTextView.
   */
  public PaymentMethodViewHolder(
      @NonNull ViewGroup frameView,
      @NonNull ImageView iconView,
      @NonNull ViewGroup actionView,
      @NonNull View accessoryView,
      @NonNull LinearLayout containerView,
      @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView,
      int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.frameView = frameView;
    this.iconView = iconView;
    this.actionView = actionView;
    this.accessoryView = accessoryView;
    this.containerView = containerView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.rootFrame = frameView;
    this.titleView = secondaryTextView;
    this.subtitleView = primaryTextView;
    this.extraView = accessoryView;
  }

  /**
   * Fields do not follow parameter names one-to-one here: iconView stores the primaryTextView
   * button and accessoryView stores the actionView button, while the iconView and accessoryView
   * arguments are kept only in extraView and titleView.
   */
  public PaymentMethodViewHolder(
      @NonNull AccessibilityFilterGroup containerView,
      @NonNull RadioGroup frameView,
      @NonNull MaterialRadioButton actionView,
      @NonNull MaterialRadioButton primaryTextView,
      @NonNull MaterialRadioButton secondaryTextView,
      @NonNull MaterialRadioButton iconView,
      @NonNull MaterialRadioButton accessoryView) {
    this.layoutVariant = 6;
    this.containerView = containerView;
    this.frameView = frameView;
    this.actionView = actionView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.iconView = primaryTextView;
    this.accessoryView = actionView;
    this.rootFrame = frameView;
    this.subtitleView = secondaryTextView;
    // Bare names inside this constructor refer to the parameters, so extraView receives the
    // iconView argument, not the iconView field assigned above.
    this.extraView = iconView;
    this.titleView = accessoryView;
  }

  public PaymentMethodViewHolder(
      @NonNull ConstraintLayout containerView,
      @NonNull TextView primaryTextView,
      @NonNull ImageView iconView,
      @NonNull ImageView frameView,
      @NonNull ServiceAttributeView actionView,
      @NonNull ImageView accessoryView,
      @NonNull TextView secondaryTextView) {
    // Root for this variant is containerView, which getRoot reads back as a ConstraintLayout; the
    // aliases stay null.
    this.layoutVariant = 4;
    this.containerView = containerView;
    this.primaryTextView = primaryTextView;
    this.iconView = iconView;
    this.frameView = frameView;
    this.actionView = actionView;
    this.accessoryView = accessoryView;
    this.secondaryTextView = secondaryTextView;
  }

  public PaymentMethodViewHolder(
      @NonNull RoundConstraintLayout containerView,
      @NonNull ImageView iconView,
      @NonNull TextView primaryTextView,
      @NonNull StatusBoxView frameView,
      @NonNull TextView secondaryTextView,
      @NonNull TextView actionView,
      @NonNull ConnectionTitleLineView accessoryView) {
    // Root is containerView, cast to RoundConstraintLayout in getRoot.
    this.layoutVariant = 3;
    this.containerView = containerView;
    this.iconView = iconView;
    this.primaryTextView = primaryTextView;
    this.frameView = frameView;
    this.secondaryTextView = secondaryTextView;
    this.actionView = actionView;
    this.accessoryView = accessoryView;
  }

  public PaymentMethodViewHolder(
      @NonNull LinearLayout containerView,
      @NonNull Button actionView,
      @NonNull TextView primaryTextView,
      @NonNull LinearLayout frameView,
      @NonNull ImageView iconView,
      @NonNull TextView secondaryTextView,
      @NonNull ProgressBar accessoryView) {
    // Root is containerView, cast to LinearLayout in getRoot.
    this.layoutVariant = 0;
    this.containerView = containerView;
    this.actionView = actionView;
    this.primaryTextView = primaryTextView;
    this.frameView = frameView;
    this.iconView = iconView;
    this.secondaryTextView = secondaryTextView;
    this.accessoryView = accessoryView;
  }

  public PaymentMethodViewHolder(
      @NonNull CheckoutTripOverviewView frameView,
      @NonNull TextView primaryTextView,
      @NonNull LinearLayout containerView,
      @NonNull TextView secondaryTextView,
      @NonNull ConnectionTitleLineView actionView,
      @NonNull TextView iconView,
      @NonNull TextView accessoryView) {
    // Root is frameView, reached through the default branch of getRoot.
    this.layoutVariant = 7;
    this.frameView = frameView;
    this.primaryTextView = primaryTextView;
    this.containerView = containerView;
    this.secondaryTextView = secondaryTextView;
    this.actionView = actionView;
    this.iconView = iconView;
    this.accessoryView = accessoryView;
  }

  /**
   * Inflates without attaching to parent, so the returned view is the layout root and attaching is
   * left to the caller; the root must be a FrameLayout, or the cast at construction throws
   * ClassCastException.
   */
  public static PaymentMethodViewHolder inflateSelection(
      @NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent
  ) {
    View root = inflater.inflate(LayoutIds4.item_payment_method_selection, parent, false);
    int id;
    // Each lookup sets id before searching, so breaking on the first null child leaves id naming
    // exactly that missing view for the error message; lookups after it are not attempted.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) break missingId;
      id = ViewIds.loading;
      GradientProgressBar loading = (GradientProgressBar) ViewBindings.findChildViewById(root, id);
      if (loading == null) break missingId;
      id = ViewIds.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (radioButton == null) break missingId;
      id = ViewIds.statusboxes;
      LinearLayout statusboxes = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (statusboxes == null) break missingId;
      id = ViewIds.subline;
      TextView subline = (TextView) ViewBindings.findChildViewById(root, id);
      if (subline == null) break missingId;
      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) break missingId;
      // The FrameLayout root goes to frameView, loading to actionView, radioButton to
      // accessoryView, statusboxes to containerView, subline to primaryTextView and title to
      // secondaryTextView; variant 2 makes getRoot return frameView.
      return new PaymentMethodViewHolder((FrameLayout) root,
          icon,
          loading,
          radioButton,
          statusboxes,
          subline,
          title,
          2);
    }
    // Reached only after a lookup returned null; the method then returns null, so callers receive
    // null for a layout missing any required child.
    String missingId = root.getResources().getResourceName(id);
    ErrorReporter2.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static PaymentMethodViewHolder inflateSwipable(
      @NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent
  ) {
    // Inflating with attachToRoot false returns the inflated view itself, which is then added to
    // parent by hand; inflating with attachment would return parent instead, and the
    // SwipableLayout cast below would fail.
    View root = inflater.inflate(LayoutIds3.item_wallet_swipable_payment_method, parent, false);
    parent.addView(root);
    int id;
    missingId: {
      // The background view is checked first and must be present for the binding to succeed.
      id = ResourceIds.background;
      TextView background = (TextView) ViewBindings.findChildViewById(root, id);
      if (background == null) break missingId;
      id = ResourceIds.chevron;
      ImageView chevron = (ImageView) ViewBindings.findChildViewById(root, id);
      if (chevron == null) break missingId;
      id = ResourceIds.foreground;
      ConstraintLayout foreground = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (foreground == null) break missingId;
      id = ResourceIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) break missingId;
      id = ResourceIds.statusboxes;
      LinearLayout statusboxes = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (statusboxes == null) break missingId;
      id = ResourceIds.subTitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) break missingId;
      id = ResourceIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) break missingId;
      // The root goes to frameView, chevron to iconView, foreground to actionView, icon to
      // accessoryView, statusboxes to containerView, subtitle to primaryTextView and title to
      // secondaryTextView, so the titleView alias also ends up holding title; variant 5 returns
      // frameView.
      return new PaymentMethodViewHolder((SwipableLayout) root,
          chevron,
          foreground,
          icon,
          statusboxes,
          subtitle,
          title,
          5);
    }
    // Parent already holds the inflated root at this point, because it was added before the
    // lookups ran.
    String missingId = root.getResources().getResourceName(id);
    ErrorReporter2.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each cast assumes the view type its constructor or factory stored; variant 1 has no
    // dedicated constructor and depends on a ConstraintLayout being passed as frameView through
    // the constructor that takes the variant.
    switch (layoutVariant) {
      case 0: {
        return (LinearLayout) containerView;
      }
      case 1: {
        return (ConstraintLayout) frameView;
      }
      case 2: {
        return (FrameLayout) frameView;
      }
      case 3: {
        return (RoundConstraintLayout) containerView;
      }
      case 4: {
        return (ConstraintLayout) containerView;
      }
      case 5: {
        return (SwipableLayout) frameView;
      }
      case 6: {
        return (AccessibilityFilterGroup) containerView;
      }
      default: {
        return (CheckoutTripOverviewView) frameView;
      }
    }
  }
}
