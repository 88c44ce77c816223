/*
 * Animation callback bound to a valid-ticket list fragment that sends one tracking click through
 * the fragment's tracker when an animation ends with code 1; start and progress events are
 * ignored.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

public final class AnimationCallback2Impl implements AnimationCallback2 {
  public final ValidTicketListFragment host;

  public AnimationCallback2Impl(ValidTicketListFragment validTicketListFragment) {
    this.host = validTicketListFragment;
  }

  @Override
  public final void onStart(int position) {}

  @Override
  public final void onEnd(int i) {
    // Only end code 1 is tracked; any other code ends silently.
    if (i == 1) {
      this.host.getTracker()
          .trackClick(
              new TrackingClick(
                  "SwissPass Mobile-Backside",
                  new TrackingScreen(
                      "Billette & Abos g\u00fcltig", false, null, null, null, 30),
                  null,
                  null,
                  null,
                  60));
    }
  }

  @Override
  public final void onUpdate(int i, float f) {}
}
