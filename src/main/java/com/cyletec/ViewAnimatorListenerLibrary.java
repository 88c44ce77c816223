package com.cyletec;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import ch.sbb.mobile.android.vnext.common.views.DarkenerView;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kinds of ViewAnimatorListener that no file of the set or the build builds (0, and the default,
 * OnboardingFragment's swipe demo loop), moved out of it as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ViewAnimatorListenerLibrary implements Animator.AnimatorListener  {
  public final int kind;
  public final Object target;

  ViewAnimatorListenerLibrary(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }


  @Override
  public final void onAnimationCancel(Animator animator) {
    switch (kind) {
      case 0:
        break;
      default:
        break;
    }
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (kind) {
      case 0:
        ((a5c) target).invoke();
        break;
      default:
        // Restarting on end makes the swipe demo loop. It fails if the animator was never set.
        Animator animatorSet = ((com.cyletec.OnboardingFragment) target).animatorSet;
        if (animatorSet == null) {
          Intrinsics.throwUninitializedPropertyAccessException("swipeDemoAnimator");
          throw null;
        }

        animatorSet.start();
        break;
    }
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {
    switch (kind) {
      case 0:
        break;
      default:
        break;
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    switch (kind) {
      case 0:
        break;
      default:
        break;
    }
  }
}
