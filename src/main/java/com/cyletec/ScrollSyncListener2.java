/*
 * Scroll listener that, on each scroll change in the view tree, refreshes the view it holds. Kind
 * 0 treats the view as a Slider and calls D(). Any other kind treats it as a
 * FloatingPageIndicatorView and calls updateFloatingState.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewTreeObserver;

import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView;

import com.google.android.material.slider.Slider;

public final class ScrollSyncListener2 implements ViewTreeObserver.OnScrollChangedListener {
   public final int kind;
   public final View view;

   public ScrollSyncListener2(View view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onScrollChanged() {
      int currentKind = this.kind;
      View target = this.view;
      switch(currentKind) {
      case 0:
         ((Slider)target).D();
         break;
      default:
         // The cast throws ClassCastException if the view does not match its kind.
         FloatingPageIndicatorView indicator = (FloatingPageIndicatorView)target;
         int defaultValue = FloatingPageIndicatorView.DEFAULT_VALUE;
         indicator.updateFloatingState();
      }

   }
}
