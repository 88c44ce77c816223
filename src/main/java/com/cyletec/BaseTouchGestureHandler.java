/*
 * Tracks the pointers of a multi-touch gesture and decides when a move event counts as a usable
 * gesture step. Each event is first checked against the actions allowed for the current number of
 * tracked pointers. An unexpected event stops any gesture in progress and clears the tracking, and
 * a down or up event then adds or removes its pointer id. On an accepted move with enough pointers
 * and a steady pressure, every pair of tracked pointers is measured. onMultiTouchGesture runs only
 * when isOutOfBounds finds no pointer near a screen edge and no pair closer than
 * pressureThreshold.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseTouchGestureHandler extends BaseGestureDetector {
  /**
   * System edge margin in pixels, used by isOutOfBounds to keep pointers away from the screen
   * border.
   */
  public final float edgeSlop;
  public final CryptoFactory actionTracker = new CryptoFactory(1);
  public PointF centroid = new PointF();
  public float pressureThreshold;
  public DisplayMetrics displayMetrics;
  /**
   * Ids of the pointers now down, in the order they went down; pairs are built from this order.
   */
  public final ArrayList pointerIds = new ArrayList();
  /**
   * Maps each PointerIdPair to the AffineMatrix of its previous and current separation vectors;
   * rebuilt on each accepted move.
   */
  public final HashMap pointerPairs = new HashMap();

  public BaseTouchGestureHandler(final Context context, final FocusOwner listener) {
    super(context, listener);
    this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    this.updateDisplayMetrics();
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    final int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      // A new gesture refreshes the screen size, so a rotation since the last gesture is picked
      // up.
      this.updateDisplayMetrics();
    }

    final int pointerCount = event.getPointerCount();
    final int trackedCount = this.pointerIds.size();
    // Each byte holds an action that may follow the tracked pointers; 0 allows only ACTION_DOWN.
    long permittedActions;
    // With no tracked pointers the mask is 0, which only matches ACTION_DOWN (0) through the
    // equality test below.
    if (trackedCount == 0) {
      permittedActions = 0L;
    } else if (Math.abs(pointerCount - trackedCount) <= 1) {
      if (pointerCount > trackedCount) {
        // One more pointer than tracked: only ACTION_POINTER_DOWN (5) is allowed.
        permittedActions = 5L;
      } else if (pointerCount >= trackedCount) {
        // Equal counts allow ACTION_MOVE (2) plus either ACTION_UP (1) for one pointer or
        // ACTION_POINTER_UP (6) otherwise; for two pointers the mask is 6<<8 + 2 = 1538.
        permittedActions = ((pointerCount == 1 ? 1L : 6L) << 8) + 2L;
      } else {
        // 255 is not a standard masked action, so fewer pointers than tracked, or a gap of more
        // than one, always counts as unexpected.
        permittedActions = 255L;
      }
    } else {
      permittedActions = 255L;
    }

    boolean unexpected = true;
    if (action == permittedActions) {
      unexpected = false;
    } else {
      // Reads the mask a byte at a time from the low end; for 1538 it tests 2 and then 6.
      for (long actions = permittedActions; actions != 0L; actions >>= 8) {
        if (action == (actions & 0xFFL)) {
          unexpected = false;
          break;
        }
      }
    }

    // A move that no longer carries every tracked pointer id is also treated as unexpected.
    if (!unexpected && action == MotionEvent.ACTION_MOVE) {
      for (Integer pointerId : (ArrayList<Integer>) this.pointerIds) {
        if (event.findPointerIndex(pointerId.intValue()) == -1) {
          unexpected = true;
          break;
        }
      }
    }

    if (unexpected) {
      // A gesture in progress is stopped before tracking resets, so its end is still delivered.
      if (this instanceof ProgressiveGestureHandler) {
        final ProgressiveGestureHandler progressive = (ProgressiveGestureHandler) this;
        if (progressive.inProgress) {
          progressive.stopGesture();
        }
      }
      this.pointerIds.clear();
      this.pointerPairs.clear();
    }

    // After a reset, an ACTION_DOWN still registers its pointer, so tracking restarts on the same
    // event.
    if (!unexpected || action == MotionEvent.ACTION_DOWN) {
      final int pointerAction = event.getActionMasked();
      if (pointerAction == MotionEvent.ACTION_DOWN || pointerAction == MotionEvent.ACTION_POINTER_DOWN) {
        this.pointerIds.add(Integer.valueOf(event.getPointerId(event.getActionIndex())));
      } else if (pointerAction == MotionEvent.ACTION_UP || pointerAction == MotionEvent.ACTION_POINTER_UP) {
        this.pointerIds.remove(Integer.valueOf(event.getPointerId(event.getActionIndex())));
      }
    }

    final int eventPointerCount = event.getPointerCount();
    float sumX = 0.0F;
    float sumY = 0.0F;
    for (int index = 0; index < eventPointerCount; index++) {
      sumX += event.getX(index);
      sumY += event.getY(index);
    }
    // The centroid is the plain mean of every pointer in the event, tracked or not.
    this.centroid = new PointF(sumX / eventPointerCount, sumY / eventPointerCount);

    // currentEvent and previousEvent come from the base class; a pressure ratio at or below 0.67,
    // such as 0.5/0.8 = 0.625, skips the pair measurement.
    if (!unexpected && action == MotionEvent.ACTION_MOVE && this.pointerIds.size() >= this.getRequiredPointerCount()
        && this.currentEvent.getPressure() / this.previousEvent.getPressure() > 0.67F) {
      this.pointerPairs.clear();
      // Visits each unordered pair once; with three pointers the pairs are (0,1), (0,2) and (1,2).
      for (int first = 0; first < this.pointerIds.size() - 1; first++) {
        for (int second = first + 1; second < this.pointerIds.size(); second++) {
          final Integer firstId = (Integer) this.pointerIds.get(first);
          final Integer secondId = (Integer) this.pointerIds.get(second);
          final float prevFirstX = this.previousEvent.getX(this.previousEvent.findPointerIndex(firstId));
          final float prevFirstY = this.previousEvent.getY(this.previousEvent.findPointerIndex(firstId));
          final float prevSecondX = this.previousEvent.getX(this.previousEvent.findPointerIndex(secondId));
          final float prevSecondY = this.previousEvent.getY(this.previousEvent.findPointerIndex(secondId));
          final float currFirstX = this.currentEvent.getX(this.currentEvent.findPointerIndex(firstId));
          final float currFirstY = this.currentEvent.getY(this.currentEvent.findPointerIndex(firstId));
          final float currSecondX = this.currentEvent.getX(this.currentEvent.findPointerIndex(secondId));
          final float currSecondY = this.currentEvent.getY(this.currentEvent.findPointerIndex(secondId));
          this.pointerPairs.put(new PointerIdPair(firstId, secondId),
              new AffineMatrix(prevSecondX - prevFirstX, prevSecondY - prevFirstY, currSecondX - currFirstX, currSecondY - currFirstY));
        }
      }

      if (!this.isOutOfBounds()) {
        return this.onMultiTouchGesture();
      }
    }

    return false;
  }

  @Override
  public boolean isTouchAllowed(final int action) {
    // Adds the edge and pair-distance test on top of the base class check.
    return super.isTouchAllowed(action) && !this.isOutOfBounds();
  }

  public abstract void onGestureRecognized();

  /**
   * The default reports nothing handled; subclasses return true when they consume the step.
   */
  public boolean onMultiTouchGesture() {
    return false;
  }

  /**
   * Moves are measured only once at least this many pointers are tracked.
   */
  public int getRequiredPointerCount() {
    return 2;
  }

  /**
   * Returns true if any tracked pointer lies within edgeSlop of a screen edge, or if any measured
   * pair is closer than pressureThreshold.
   */
  public boolean isOutOfBounds() {
    final DisplayMetrics metrics = this.displayMetrics;
    final float slop = this.edgeSlop;
    final float rightEdge = (float)metrics.widthPixels - slop;
    final float bottomEdge = (float)metrics.heightPixels - slop;

    for (Iterator iterator = this.pointerIds.iterator(); iterator.hasNext(); ) {
      final Integer pointerId = (Integer)iterator.next();
      final int pointerIndex = this.currentEvent.findPointerIndex(pointerId);
      // The event-wide raw-minus-local offset converts each pointer's view coordinates into screen
      // coordinates.
      float offset = this.currentEvent.getRawX() - this.currentEvent.getX();
      float rawX;
      if (pointerIndex < this.currentEvent.getPointerCount()) {
        rawX = this.currentEvent.getX(pointerIndex) + offset;
      } else {
        rawX = 0.0F;
      }

      offset = this.currentEvent.getRawY() - this.currentEvent.getY();
      float rawY;
      if (pointerIndex < this.currentEvent.getPointerCount()) {
        rawY = this.currentEvent.getY(pointerIndex) + offset;
      } else {
        rawY = 0.0F;
      }

      // With a width of 1080 and a slop of 24, x must stay between 24 and 1056.
      if (rawX < slop || rawY < slop || rawX > rightEdge || rawY > bottomEdge) {
        return true;
      }
    }

    Iterator distances = this.pointerPairs.values().iterator();

    while (distances.hasNext()) {
      // pressureThreshold starts at 0, so no pair is rejected here until it is set.
      if (((AffineMatrix)distances.next()).distance < this.pressureThreshold) {
        return true;
      }
    }

    return false;
  }

  public final void updateDisplayMetrics() {
    // With a window manager the real display size is used; otherwise the resource metrics of the
    // context are used.
    WindowManager windowManager = this.windowManager;
    if (windowManager != null) {
      this.displayMetrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getRealMetrics(this.displayMetrics);
    } else {
      this.displayMetrics = this.context.getResources().getDisplayMetrics();
    }

  }
}
