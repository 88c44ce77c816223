/*
 * A view binding that holds a container frame, a content frame, a title view and a loading view.
 * The variant is read only by getRoot.
 */
package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import androidx.viewbinding.ViewBinding;

public final class LoadingViewHolder implements ViewBinding {
   
   public final int variant;
   public final FrameLayout container;
   public final FrameLayout contentFrame;
   public final TextView titleView;
   public final SbbLoadingView loadingView;

   public LoadingViewHolder(final FrameLayout container,
      final FrameLayout contentFrame, final TextView titleView,
      final SbbLoadingView loadingView, int variant) {
      this.variant = variant;
      this.container = container;
      this.contentFrame = contentFrame;
      this.titleView = titleView;
      this.loadingView = loadingView;
   }

   @Override
   public View getRoot() {
      // Both branches return container, so variant never changes the root view.
      return switch (variant) {
         case 0 -> container;
         default -> container;
      };
   }
}
