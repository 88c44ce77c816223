/*
 * Places an ad view into a container and can add an overlay window when bxe.k accepts the context
 * for viewState.a. The constructor copies its collaborators into final fields and caches
 * adSettings.j as adConfig. attachView picks a view under the listener's lock, detaches it from
 * any old parent and adds it centred. showPolicyOverlay needs an Activity context before it uses
 * the WindowManager. addRulesForGravity is a static helper that maps a small integer to
 * RelativeLayout corner rules.
 */
package com.cyletec;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.zzblt;

import java.util.concurrent.Executor;

public final class AdViewRenderer {

  public final e1e renderPolicy;
  public final ErrorHandler renderer;
  public final dke adSettings;
  public final zzblt adConfig;
  public final i1e viewState;
  public final g1e listener;
  public final c2e contentRenderer;
  public final f2e overlayFactory;
  public final Executor uiExecutor;
  public final Executor backgroundExecutor;

  public AdViewRenderer(final ErrorHandler renderer,
    final dke adSettings, final i1e viewState,
    final g1e listener, final c2e contentRenderer,
    final f2e overlayFactory, final Executor uiExecutor,
    final qmd backgroundExecutor, final e1e renderPolicy) {
    this.renderer = renderer;
    this.adSettings = adSettings;
    // Read once at construction, so adConfig keeps the object that adSettings.j referenced at that
    // moment.
    this.adConfig = adSettings.j;
    this.viewState = viewState;
    this.listener = listener;
    this.contentRenderer = contentRenderer;
    this.overlayFactory = overlayFactory;
    this.uiExecutor = uiExecutor;
    // backgroundExecutor arrives typed as qmd and is stored as an Executor, so qmd must implement
    // Executor.
    this.backgroundExecutor = backgroundExecutor;
    this.renderPolicy = renderPolicy;
  }

  public static final ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;

  /**
   * Maps gravity to a corner: 0 gives top-left, 2 bottom-right and 3 bottom-left. Any other value,
   * including 1 or a negative, gives top-right. Rules are added to lp, so rules already on it
   * stay.
   */
  public static void addRulesForGravity(RelativeLayout.LayoutParams lp, int gravity) {
    switch (gravity) {
      case 0:
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        break;
      case 2:
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        break;
      case 3:
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        break;
      default:
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        break;
    }
  }

  public final boolean attachView(ViewGroup container, boolean primary) {
    View view;
    g1e listener = this.listener;
    // Only the choice between listener.o and listener.p happens while holding the listener's
    // monitor; the layout work runs after the lock is released.
    synchronized(listener) {
      if (primary) {
        view = listener.o;
      } else {
        view = listener.p;
      }
    }
    // With no view for the requested slot, the container is left untouched and false tells the
    // caller nothing was attached.
    if (view == null) {
      return false;
    }
    container.removeAllViews();
    // A View can have only one parent, and addView throws if the child is still attached, so the
    // view is first removed from its previous ViewGroup.
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    // The ConfigKeys.B4 flag chooses between MATCH_PARENT (-1) on both axes and WRAP_CONTENT; the
    // view is centred either way.
    if ((boolean) ClientFlags.e.c.a(ConfigKeys.B4)) {
      container.addView(view,
        new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
    } else {
      container.addView(view,
        new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.WRAP_CONTENT,
          FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    return true;
  }

  public final void showPolicyOverlay(g2e contentUrlOptedOutChecker) {
    if (contentUrlOptedOutChecker != null) {
      Context context = contentUrlOptedOutChecker.j0().getContext();
      // The overlay is attempted only when bxe.k returns true; a null checker or a false result
      // does nothing.
      boolean bl = bxe.k(context, this.viewState.a);
      if (bl) {
        if (!(context instanceof Activity)) {
          fi.r("Activity context is needed for policy validator.");
          return;
        }
        // Both overlayFactory and d3() must be non-null. A DataFailure while building or adding
        // the overlay is reported through fi.q and then swallowed.
        if (this.overlayFactory != null && contentUrlOptedOutChecker.d3() != null) {
          try {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            windowManager.addView(this.overlayFactory.a(
              contentUrlOptedOutChecker.d3(), windowManager),
              bxe.m());
            return;
          } catch (DataFailure e) {
            fi.q();
          }
        }
      }
    }
  }
}
