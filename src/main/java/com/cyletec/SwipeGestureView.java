/*
 * Base for touch handlers that follow a drag and measure its velocity. onTouchEvent feeds events
 * to the VelocityTracker while one exists and delegates to the base handler. startTracking begins
 * a drag, and stopTracking ends it, storing the X and Y velocity in pixels per second. Lifting
 * below the required pointer count, or a cancel, ends an active drag and consumes the event.
 */
package com.cyletec;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.HashSet;
import java.util.Set;

public abstract class SwipeGestureView extends BaseTouchGestureHandler {

   public final Set pointerSet;
   public boolean dragging;
   public boolean pendingReset;
   public VelocityTracker velocityTracker;
   public float velocityX;
   public float velocityY;

   public abstract HashSet createPointerSet();

   public SwipeGestureView(Context context, GestureManager handler) {
      super(context, handler);
      // createPointerSet runs inside the constructor, before subclass field initializers, so
      // implementations must not rely on their own instance fields.
      this.pointerSet = this.createPointerSet();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      boolean handled;
      int action = event.getActionMasked() & 255;
      switch (action) {
         // DOWN, CANCEL, POINTER_DOWN and POINTER_UP first call onGestureRecognized, then fall
         // through to the common path.
         case 0:
         case 3:
         case 5:
         case 6:
            this.onGestureRecognized();
         default:
            // A pending reset takes effect on the next event, and the flag is cleared before the
            // callbacks run.
            if (this.pendingReset) {
               this.pendingReset = false;
               this.onGestureRecognized();
               this.stopTracking();
            }

            // The tracker receives currentEvent, not event, and exists only between startTracking
            // and stopTracking.
            if (this.velocityTracker != null) {
               this.velocityTracker.addMovement(this.currentEvent);
            }

            handled = super.onTouchEvent(event);
            break;
      }

      switch (action) {
         case 1:
         case 6:
            // On UP or POINTER_UP, having fewer pointers than required while dragging ends the
            // drag and returns true; otherwise control falls to default and the base result is
            // returned.
            if (this.pointerIds.size() < this.getRequiredPointerCount() && this.dragging) {
               this.stopTracking();
               return true;
            }
         default:
            break;
         case 2:
         case 4:
            break;
         case 3:
            // A cancel ends an active drag and consumes the event; without a drag the base result
            // is kept.
            if (this.dragging) {
               this.stopTracking();
               return true;
            }
      }

      return handled;
   }

   public final void startTracking() {
      this.dragging = true;
      if (this.velocityTracker == null) {
         this.velocityTracker = VelocityTracker.obtain();
      }
   }

   public void stopTracking() {
      this.dragging = false;
      if (this.velocityTracker != null) {
         // Velocity is read before recycle, since a recycled tracker can't be used. Nulling it
         // lets startTracking obtain a new one. Without a tracker, the old velocities are kept.
         this.velocityTracker.computeCurrentVelocity(1000);
         this.velocityX = this.velocityTracker.getXVelocity();
         this.velocityY = this.velocityTracker.getYVelocity();
         this.velocityTracker.recycle();
         this.velocityTracker = null;
      }

      this.onGestureRecognized();
   }

}
