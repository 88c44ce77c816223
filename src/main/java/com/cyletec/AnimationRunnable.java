/*
 * Runs one of three actions against a shared host object, chosen by the action code given at
 * construction. Code 0 checks how far the host's view sits above the bottom of the screen and
 * grows its bottom margin until that gap reaches host.p, recording the result in host.q. Code 1
 * calls host.c(). Any other code makes the view visible and animates it in.
 */
package com.cyletec;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class AnimationRunnable implements Runnable {

  public final o90 host;
  public final int action;

  public AnimationRunnable(o90 host, int action) {
    this.action = action;
    this.host = host;
  }

  private void animateViewIn() {
    o90 snackbarManager = host;
    n90 currentView = snackbarManager.i;
    if (currentView == null) {
      return;
    }

    if (currentView.getParent() != null) {
      currentView.setVisibility(View.VISIBLE);
    }

    // Mode 1 fades from 0 to 1 while scaling from 0.8 to 1 over host.a; any other mode slides the
    // view up from below over host.c.
    if (currentView.getAnimationMode() == 1) {
      animateWithOvershoot(currentView, snackbarManager);
    } else {
      animateTranslation(currentView, snackbarManager);
    }
  }

  private void animateWithOvershoot(n90 view, o90 snackbarManager) {
    ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0F, 1F);
    alphaAnimator.setInterpolator(snackbarManager.d);
    alphaAnimator.addUpdateListener(
        new h90(
            snackbarManager, 0));

    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1F);
    scaleAnimator.setInterpolator(snackbarManager.f);
    scaleAnimator.addUpdateListener(
        new h90(
            snackbarManager, 1));

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(alphaAnimator, scaleAnimator);
    animatorSet.setDuration(snackbarManager.a);
    animatorSet.addListener(new SnackbarAnimationListener(snackbarManager, 3));
    animatorSet.start();
  }

  private void animateTranslation(n90 view, o90 snackbarManager) {
    // The start offset puts the view fully below its resting place: a 120-pixel view with a
    // 16-pixel bottom margin starts at 136 and animates to 0.
    int targetTranslation = view.getHeight();
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
      targetTranslation += marginParams.bottomMargin;
    }
    // Set before the animator starts, so the first drawn frame already shows the view off its
    // resting position.
    view.setTranslationY(targetTranslation);

    ValueAnimator animator = new ValueAnimator();
    animator.setIntValues(targetTranslation, 0);
    animator.setInterpolator(snackbarManager.e);
    animator.setDuration(snackbarManager.c);
    animator.addListener(new SnackbarAnimationListener(snackbarManager, 1));
    animator.addUpdateListener(
        new h90(
            snackbarManager, 2));
    animator.start();
  }

  private void adjustBottomInset() {
    o90 snackbarManager = host;
    View view = snackbarManager.i;
    if (view != null) {
      WindowManager windowManager = (WindowManager) snackbarManager.h.getSystemService(Context.WINDOW_SERVICE);
      int screenHeight;
      if (Build.VERSION.SDK_INT >= 30) {
        Rect windowBounds = AndroidCompat.getWindowBounds(windowManager);

        screenHeight = windowBounds.height();
      } else {
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point size = new Point();

        defaultDisplay.getRealSize(size);
          // Left and top stay 0, so the height equals the display's real height in pixels.
          Rect windowBounds = new Rect();
          windowBounds.right = size.x;
          windowBounds.bottom = size.y;
        screenHeight = windowBounds.height();
      }

      int[] location = new int[2];
      view.getLocationInWindow(location);
      int viewY = location[1];
      // Gap between the view's bottom edge and the screen bottom: a screen of 2000, a view top of
      // 1800 and a height of 150 give 50. translationY is then added back, so an unfinished slide
      // does not count toward the gap.
      int bottomOffset = (screenHeight - (view.getHeight() + viewY));
      int translationY = (int) view.getTranslationY();

      int adjustedOffset = bottomOffset + translationY;

      int horizontalMargin = snackbarManager.p;
      // If the gap already reaches host.p, nothing moves; otherwise the margin grows by the
      // shortfall, so p of 64 and a gap of 50 add 14.
      if (adjustedOffset >= horizontalMargin) {
        snackbarManager.q = horizontalMargin;
      } else {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without margin params there is no margin to grow, so q is left unchanged.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
          InsetsListenerHolder insetsListenerHolder = o90.u;
          return;
        }

        snackbarManager.q = snackbarManager.p;

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.bottomMargin += (snackbarManager.q - adjustedOffset);

        // requestLayout makes the new bottom margin take effect.
        view.requestLayout();
      }
    }
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        adjustBottomInset();
        break;
      case 1:
        host.c();
        break;
      default:
        animateViewIn();
        break;
    }
  }
}
