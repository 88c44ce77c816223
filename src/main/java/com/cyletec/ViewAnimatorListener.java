package com.cyletec;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import ch.sbb.mobile.android.vnext.common.views.DarkenerView;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the target's type: 0 a5c, 1 DarkenerView, 2 DepDestView, 3 a tile View with
 * TileLayoutParams, 4 IllusConstraintLayout, any other OnboardingFragment (0 and the other kind
 * stand in ViewAnimatorListenerLibrary). A mismatched pair
 * fails with ClassCastException in the callback.
 */
public final class ViewAnimatorListener implements Animator.AnimatorListener  {
  public final int kind;
  public final Object target;

  public ViewAnimatorListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }


  @Override
  public final void onAnimationCancel(Animator animator) {
    switch (kind) {
      case 1:
        ((DarkenerView) target).setVisibility(8);
        break;
      case 2:
        break;
      case 3:
        ViewGroup.LayoutParams lp = ((View) target).getLayoutParams();
        // The tile's layout params (TileGridLayout.animateToFrame: LayoutAnimationUpdateListener sets
        // the animated fixed size on each frame). Cancel clears the animated size just as end does,
        // so the layout params keep no stale animation state.
        TileLayoutParams alp = (TileLayoutParams) lp;
        alp.fixedWidth = null;
        alp.fixedHeight = null;
        break;
      case 4:
        IllusConstraintLayout v = (IllusConstraintLayout) target;
        v.croppedBitmapRef = null;
        v.animator = null;
        break;
      default:
        break;
    }
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (kind) {
      case 1:
        ((DarkenerView) target).setVisibility(8);
        break;
      case 2:
        DepDestView depDestView = (DepDestView) target;
        depDestView.updateViaVisibility();
        depDestView.updateInterpolators();
        DepDestView.applyHeight(
                depDestView,
                depDestView.getDepDestMaxHeight()
                        - depDestView.separatorHeight
        );
        break;
      case 3:
        ViewGroup.LayoutParams lp = ((View) target).getLayoutParams();
        TileLayoutParams alp = (TileLayoutParams) lp;
        alp.fixedWidth = null;
        alp.fixedHeight = null;
        break;
      case 4:
        IllusConstraintLayout v = (IllusConstraintLayout) target;
        v.croppedBitmapRef = null;
        v.animator = null;
        break;
      default:
        // The other kind (OnboardingFragment's swipe demo loop, built by nothing) is in ViewAnimatorListenerLibrary.
        throw new IllegalArgumentException("kind " + kind);
    }
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {
    switch (kind) {
      case 1:
        break;
      case 2:
        break;
      case 3:
        break;
      case 4:
        // Kind 4's cross-fade ends at its first repeat: the animator is cancelled before its
        // bitmap and handle are dropped, so none runs on that can no longer be cancelled.
        IllusConstraintLayout v = (IllusConstraintLayout) target;
        animator.cancel();
        v.croppedBitmapRef = null;
        v.animator = null;
        break;
      default:
        break;
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    switch (kind) {
      case 1:
        break;
      case 2:
        break;
      case 3:
        break;
      case 4:
        break;
      default:
        break;
    }
  }
}
