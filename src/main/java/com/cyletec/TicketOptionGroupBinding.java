/*
 * View binding holding direct, typed references to the views of one ticket option layout, so
 * callers reach each view through a field instead of looking it up by id. Every reference is final
 * and is supplied at construction; the binding does no inflation or lookup itself. getRoot exposes
 * the outermost RoundFrameLayout, the view that users of a ViewBinding attach to the hierarchy.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import ch.sbb.mobile.android.vnext.common.views.DividerView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Meets ViewBinding only through getRoot; every other member is a plain field.
 */
public final class TicketOptionGroupBinding implements ViewBinding {

   /**
    * The same object that getRoot returns.
    */
   public final RoundFrameLayout rootLayout;

   public final LinearLayout headerLayout;

   public final ImageView leadingIcon;

   public final MaterialButton primaryButton;

   public final LinearLayout actionsLayout;

   public final TextView titleView;

   public final ImageView trailingIcon;

   public final ImageButton closeButton;

   public final StatusBoxView statusBox;

   public final TextView subtitleView;

   /**
    * Kept as RoundConstraintLayout rather than View, so callers can use its specific API without a
    * cast.
    */
   public final RoundConstraintLayout cardLayout;

   public final ImageView chevronIcon;

   public final GradientProgressBar progressBar;

   public final TextView captionView;

   public final MaterialButton secondaryButton;

   public final DividerView divider;

   public final LinearLayout detailsLayout;

   public final TextView detailsTitle;

   public final ImageView detailsIcon;

   public final LinearLayout footerLayout;

   /**
    * ConstraintLayout Group: setting its visibility applies to all views it references at once,
    * which overrides visibility set on those views individually.
    */
   public final Group footerGroup;

   public final TextView footerText;

   public final ImageView footerIcon;

   public final Space spacer;

   /**
    * Another ConstraintLayout Group, with the same all-at-once visibility behaviour.
    */
   public final Group secondaryGroup;

   public final LinearLayout bodyLayout;

   public final LinearLayout extraLayout;

   public final LinearLayout bottomLayout;

   public final FrameLayout overlayLayout;

   public final TextView hintView;

   public final MaterialRadioButton radioButton;

   public final ImageView radioIcon;

   public final LinearLayout ratingLayout;

   public final TextView footnoteView;

   /**
    * Stores each argument in the field of the same name. No argument is checked, so a null
    * argument gives a null field. Runs of same-typed parameters mean a swapped argument still
    * compiles, so callers must keep the declared order exactly.
    */
   public TicketOptionGroupBinding(RoundFrameLayout rootLayout, LinearLayout headerLayout, ImageView leadingIcon, MaterialButton primaryButton, LinearLayout actionsLayout, TextView titleView, ImageView trailingIcon, ImageButton closeButton, StatusBoxView statusBox, TextView subtitleView, RoundConstraintLayout cardLayout, ImageView chevronIcon, GradientProgressBar progressBar, TextView captionView, MaterialButton secondaryButton, DividerView divider, LinearLayout detailsLayout, TextView detailsTitle, ImageView detailsIcon, LinearLayout footerLayout, Group footerGroup, TextView footerText, ImageView footerIcon, Space spacer, Group secondaryGroup, LinearLayout bodyLayout, LinearLayout extraLayout, LinearLayout bottomLayout, FrameLayout overlayLayout, TextView hintView, MaterialRadioButton radioButton, ImageView radioIcon, LinearLayout ratingLayout, TextView footnoteView) {
      this.rootLayout = rootLayout;
      this.headerLayout = headerLayout;
      this.leadingIcon = leadingIcon;
      this.primaryButton = primaryButton;
      this.actionsLayout = actionsLayout;
      this.titleView = titleView;
      this.trailingIcon = trailingIcon;
      this.closeButton = closeButton;
      this.statusBox = statusBox;
      this.subtitleView = subtitleView;
      this.cardLayout = cardLayout;
      this.chevronIcon = chevronIcon;
      this.progressBar = progressBar;
      this.captionView = captionView;
      this.secondaryButton = secondaryButton;
      this.divider = divider;
      this.detailsLayout = detailsLayout;
      this.detailsTitle = detailsTitle;
      this.detailsIcon = detailsIcon;
      this.footerLayout = footerLayout;
      this.footerGroup = footerGroup;
      this.footerText = footerText;
      this.footerIcon = footerIcon;
      this.spacer = spacer;
      this.secondaryGroup = secondaryGroup;
      this.bodyLayout = bodyLayout;
      this.extraLayout = extraLayout;
      this.bottomLayout = bottomLayout;
      this.overlayLayout = overlayLayout;
      this.hintView = hintView;
      this.radioButton = radioButton;
      this.radioIcon = radioIcon;
      this.ratingLayout = ratingLayout;
      this.footnoteView = footnoteView;
   }

   @Override
   public final View getRoot() {
      // Returns rootLayout widened to View; the RoundFrameLayout type is available only through
      // the field.
      return this.rootLayout;
   }
}
