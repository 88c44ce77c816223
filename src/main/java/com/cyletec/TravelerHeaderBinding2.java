/*
 * View binding that holds a ConstraintLayout root and a TravelerHeaderView; getRoot returns the
 * layout so callers can attach it, while travelerHeader gives direct access to the header view.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.profile.TravelerHeaderView;

public final class TravelerHeaderBinding2 implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final TravelerHeaderView travelerHeader;

   public TravelerHeaderBinding2(ConstraintLayout rootLayout, TravelerHeaderView travelerHeader) {
      this.rootLayout = rootLayout;
      this.travelerHeader = travelerHeader;
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
