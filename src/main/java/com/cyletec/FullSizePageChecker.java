/*
 * Rejects any page attached to a ViewPager2 unless both its width and height are -1
 * (match_parent).
 */
package com.cyletec;

import android.view.View;

public final class FullSizePageChecker implements ChildAttachListener {
  @Override
  public final void onChildDetached(View view) {
  }

  @Override
  public final void onChildAttached(View view) {
    // The cast assumes InsetLayoutParams; any other layout params type throws ClassCastException.
    if(((InsetLayoutParams)view.getLayoutParams()).width != -1 || ((InsetLayoutParams)view.getLayoutParams()).height != -1) {
      Logger2.throwIllegalState("Pages must fill the whole ViewPager2 (use match_parent)");
    }
  }
}
