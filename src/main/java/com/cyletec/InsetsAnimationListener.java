/*
 * Animates changes in a view's window insets. Each apply after layout is compared with the
 * previous insets, type bit by type bit, to find the types that grew or shrank on all sides. If
 * any did, it builds an InsetsAnimation with an interpolator and duration chosen from those types
 * and dispatches its start. It then attaches listeners to a 0-to-1 ValueAnimator and defers the
 * start to the view's next pre-draw. lastInsets is the state kept across calls, and the real
 * insets are always dispatched at the end.
 */
package com.cyletec;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
  public final InsetsAnimationCallbackHolder holder;
  /**
   * Baseline insets from the previous apply, which each new apply is compared against; null until
   * some insets are known.
   */
  public dua lastInsets;

  /**
   * Seeds the baseline with a copy of the view's current insets, or null if none are found, so
   * that the first apply after layout can already animate.
   */
  public InsetsAnimationListener(View view, InsetsAnimationCallbackHolder holder) {
    this.holder = holder;
    WeakHashMap viewMap = ViewRegistry.viewMap;
    dua current = InsetsLookup.forView(view);
    dua initial;
    if (current != null) {
      // copy the current insets with the builder matching the platform level
      int sdk = Build.VERSION.SDK_INT;
      initial = (sdk >= 36 ? new InsetsBuilderApi36(current)
              : sdk >= 35 ? new InsetsBuilderApi35(current)
              : sdk >= 34 ? new InsetsBuilderApi34(current)
              : sdk >= 31 ? new InsetsBuilderApi31(current)
              : sdk >= 30 ? new InsetsBuilderApi30(current)
              : sdk >= 29 ? new InsetsBuilderApi29(current) : new InsetsBuilderBase(current)).build();
    } else {
      initial = null;
    }
    lastInsets = initial;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
    // Before the first layout nothing is on screen to animate, so the insets are only recorded and
    // dispatched.
    if (!v.isLaidOut()) {
      lastInsets = dua.ofView(v, insets);
      return InsetsAnimationHelper.dispatchApplyWindowInsets(v, insets);
    }

    dua newInsets = dua.ofView(v, insets);
    InsetsImpl impl = newInsets.impl;

    // Falls back to the view's current insets when the constructor found none.
    if (lastInsets == null) {
      WeakHashMap viewMap = ViewRegistry.viewMap;
      lastInsets = InsetsLookup.forView(v);
    }
    // With still nothing to compare against, this apply becomes the baseline without any
    // animation.
    if (lastInsets == null) {
      lastInsets = newInsets;
      return InsetsAnimationHelper.dispatchApplyWindowInsets(v, insets);
    }

    InsetsAnimationCallbackHolder cb = InsetsAnimationHelper.getCallback(v);
    // The change is not animated again if the callback holder already dispatched exactly these
    // insets.
    if (cb != null && Objects.equals(cb.dispatchedInsets, newInsets)) {
      return InsetsAnimationHelper.dispatchApplyWindowInsets(v, insets);
    }

    dua lastInsets = this.lastInsets;

    int[] grew = new int[1];
    int[] shrunk = new int[1];

    // compare every inset type bit on its own
    for (int type = 1; type <= 512; type = type << 1) {
      InsetsValue newT = impl.getInsets(type);
      InsetsValue lastT = lastInsets.impl.getInsets(type);

      int newL = newT.left;
      int newT_ = newT.top;
      int newR = newT.right;
      int newB = newT.bottom;

      int lastL = lastT.left;
      int lastT_ = lastT.top;
      int lastR = lastT.right;
      int lastB = lastT.bottom;

      boolean newSmaller = newL <= lastL && newT_ <= lastT_ && newR <= lastR && newB <= lastB;
      boolean newBigger = newL >= lastL && newT_ >= lastT_ && newR >= lastR && newB >= lastB;

      // A type counts only when all four sides moved the same way. All sides equal makes both
      // flags true, and sides moving in opposite directions makes both false; the inequality drops
      // both cases. Example: left stays 0 and bottom goes 0 to 48, so only newBigger is true and
      // the type is marked as grown.
      if (!newSmaller != !newBigger) {
        if (newSmaller) {
          shrunk[0] |= type;
        } else {
          grew[0] |= type;
        }
      }
    }

    int growingSet = grew[0];
    int shrinkingSet = shrunk[0];
    int allChanged = growingSet | shrinkingSet;

    // No type changed uniformly, so the new insets simply replace the baseline.
    if (allChanged == 0) {
      this.lastInsets = newInsets;
      return InsetsAnimationHelper.dispatchApplyWindowInsets(v, insets);
    }

    dua lastInsetsForDispatch = this.lastInsets;
    Interpolator interp;
    // Bit 8 takes priority: overshoot if it grew, anticipate if it shrank. Otherwise the 0x207
    // mask (bits 1, 2, 4 and 512) picks decelerate for growth and accelerate for shrinking.
    // Changes only outside these bits get a null interpolator.
    if ((growingSet & 8) != 0) {
      interp = InsetsAnimationHelper.overshootInterpolator;
    } else if ((shrinkingSet & 8) != 0) {
      interp = InsetsAnimationHelper.anticipateInterpolator;
    } else if ((growingSet & 0x207) != 0) {
      interp = InsetsAnimationHelper.decelerateInterpolator;
    } else if ((shrinkingSet & 0x207) != 0) {
      interp = InsetsAnimationHelper.accelerateInterpolator;
    } else {
      interp = null;
    }

    // Any change touching bit 8 runs for 160 ms, all others for 250 ms.
    long duration = (allChanged & 8) != 0 ? 160L : 250L;

    InsetsAnimation anim = new InsetsAnimation(allChanged, interp, duration);
    anim.state.setFraction(0f);
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(anim.state.getDurationMillis());

    int[] endL = new int[1];
    int[] startL = new int[1];
    int[] endT = new int[1];
    int[] startT = new int[1];
    int[] endR = new int[1];
    int[] startR = new int[1];
    int[] endB = new int[1];
    int[] startB = new int[1];

    InsetsValue newT2 = impl.getInsets(allChanged);
    InsetsValue lastT2 = lastInsetsForDispatch.impl.getInsets(allChanged);

    // Per side, the smaller of old and new becomes from and the larger becomes to, whatever the
    // direction. Example: bottom 0 to 48 gives from 0 and to 48, and shrinking 48 to 0 gives the
    // same pair.
    endL[0] = Math.min(newT2.left, lastT2.left);
    endT[0] = Math.min(newT2.top, lastT2.top);
    endR[0] = Math.min(newT2.right, lastT2.right);
    endB[0] = Math.min(newT2.bottom, lastT2.bottom);
    startL[0] = Math.max(newT2.left, lastT2.left);
    startT[0] = Math.max(newT2.top, lastT2.top);
    startR[0] = Math.max(newT2.right, lastT2.right);
    startB[0] = Math.max(newT2.bottom, lastT2.bottom);

    InsetsValue from = InsetsValue.of(endL[0], endT[0], endR[0], endB[0]);
    InsetsValue to = InsetsValue.of(startL[0], startT[0], startR[0], startB[0]);
    IndexedPair typeRanges = new IndexedPair(18, from, to);

    // Start is dispatched now with the new insets. The update listener receives both the last and
    // new insets with the changed-type mask, and the AnimatorDispatchListener is attached to the
    // animator's lifecycle.
    InsetsAnimationHelper.dispatchStart(v, anim, newInsets, false);

    animator.addUpdateListener(
            new InsetsAnimationUpdateListener(anim, newInsets, lastInsetsForDispatch, allChanged, v));
    animator.addListener(new AnimatorDispatchListener(2, v, anim));

    // The animator is handed to a DeferredAnimationStart installed through PreDrawOnceListener, so
    // its start is tied to the view's next pre-draw pass instead of happening here.
    PreDrawOnceListener.installOn(v, new DeferredAnimationStart(v, anim, typeRanges, animator, 2, false));

    // The baseline moves to the new insets right away, so a later apply is compared against them
    // rather than against an animated frame.
    this.lastInsets = newInsets;
    return InsetsAnimationHelper.dispatchApplyWindowInsets(v, insets);
  }
}
