/*
 * When the composeHierarchyCheck flag reads true and a web view is present, walks up the content
 * view's parent chain looking for a class in the androidx.compose.ui package, then reports the
 * result as an event with action "hcp". The event factory builds the event, and the tracking host
 * supplies its request parameters.
 */
package com.cyletec;

import android.view.ViewParent;

public final class ComposeHierarchyReporter implements AdEventHook {
   public final AdWebView client;
   public final EventFactory clock;
   public final TrackingHost logger;

   public ComposeHierarchyReporter(AdWebView webView, EventFactory keyValueLogger, TrackingHost tracker) {
      this.client = webView;
      this.clock = keyValueLogger;
      this.logger = tracker;
   }

   @Override
   public final void reportHierarchy() {
      FlagKey flags = Flags.composeHierarchyCheck;
      // The cast unboxes the flag value, so a null result for this key would throw a
      // NullPointerException.
      if ((Boolean) AdsRuntime.shared.flagReader.read(flags)) {
         if (this.client != null) {
            ViewParent view = this.client.getContentView().getParent();

            // "1" when any ancestor belongs to Jetpack Compose, otherwise "0"
            String reported = "0";
            // The walk stops at the first Compose ancestor or at the root, where getParent returns
            // null; a content view with no parent reports "0".
            while (view != null) {
               String className = view.getClass().getName();
               if (className.startsWith("androidx.compose.ui")) {
                  reported = "1";
                  break;
               }

               view = view.getParent();
            }
            KindDispatcher event = this.clock.newEvent();
            event.putParam("action", "hcp");
            event.putParam("hcp", reported);
            // Parameters from the tracking host are added after the two explicit ones and before
            // loading starts.
            event.putRequestParams(this.logger);
            event.startLoading();
         }
      }
   }
}
