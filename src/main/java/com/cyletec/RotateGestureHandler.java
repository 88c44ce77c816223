/*
 * Detects a two-pointer rotation and reports it to a rotation callback that drives a map. Each
 * multi-touch event turns the pointers' stored transform into an angle change in degrees and adds
 * it to a running total. While a rotation is under way, nonzero changes go straight to the
 * callback; before that, the start is gated on the threshold, the map's rotate setting, and
 * velocity bands that demand a larger total angle at higher speeds, after which listeners are
 * notified and tracking starts. On stop, an angular velocity worked out from the release velocity
 * and centroid either launches a decelerating fling animation or ends the gesture at once.
 */
package com.cyletec;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RotateGestureHandler extends SwipeGestureView {
    /**
     * Holds the single value 2 and is returned as is by createPointerSet.
     */
    public static final HashSet<Integer> supportedStates;
    public float rotationThreshold;
    /**
     * Sum of angle changes since the gesture was last recognized; onGestureRecognized resets it to
     * 0.
     */
    public float accumulatedAngle;
    /**
     * The latest per-event angle change in degrees; its sign and size also drive the fling
     * decision in stopTracking.
     */
    public float angleDelta;

    static {
        supportedStates = new HashSet<>();
        supportedStates.add(2);
    }

    public RotateGestureHandler(Context context, FocusOwner focusOwner) {
        super(context, focusOwner);
    }

    @Override
    public final boolean isTouchAllowed(int initialState) {
        // Rotation may begin only once the total angle in either direction reaches
        // rotationThreshold, e.g. a threshold of 10 accepts -12 but not 8, and the parent's check
        // for 2 also passes.
        return Math.abs(accumulatedAngle) >= rotationThreshold &&
                super.isTouchAllowed(2);
    }

    @Override
    public final boolean onMultiTouchGesture() {
        // Looks up the transform recorded for the pair made of the first two tracked pointer ids.
        final AffineMatrix pointerMatrix = (AffineMatrix) pointerPairs.get(new UnorderedIntPair((Integer) pointerIds.get(0), (Integer) pointerIds.get(1)));

        // The change is the difference of two atan2 angles taken from the transform's fields,
        // converted from radians to degrees.
        angleDelta = (float) Math.toDegrees(Math.atan2(pointerMatrix.scaleY, pointerMatrix.scaleX) - Math.atan2(pointerMatrix.skewX, pointerMatrix.skewY));
        accumulatedAngle += angleDelta;

        // Once rotating, any nonzero change is passed to the callback and the event is consumed; a
        // zero change falls through to the start checks.
        if (dragging && angleDelta != 0) {
            ((org.maplibre.android.maps.c) rotationCallback).a(this, angleDelta);
            return true;
        } else if (!isTouchAllowed(2)) {
            return false;
        }

        org.maplibre.android.maps.c callback = (org.maplibre.android.maps.c) rotationCallback;
        GestureController controller = callback.f;
        MapUiController uiController = controller.uiController;
        // A map with rotate gestures turned off never starts a rotation here.
        if (!uiController.rotateGesturesEnabled) {
            return false;
        }

        float absDelta = Math.abs(angleDelta);
        double currentTime = currentEvent.getEventTime();
        double previousTime = previousEvent.getEventTime();
        // Equal event times would make the velocity below a division by zero, so the event is
        // rejected.
        if (currentTime == previousTime) {
            return false;
        }

        // The angle change divided by the time between the previous and current events.
        double velocity = absDelta / (currentTime - previousTime);
        float absAccumulated = Math.abs(accumulatedAngle);
        // Each velocity band requires a minimum accumulated angle before rotation starts
        if (!(velocity < 0.04)
                && (!(velocity > 0.07) || !(absAccumulated < 5.0F))
                && (!(velocity > 0.15) || !(absAccumulated < 7.0F))
                && (!(velocity > 0.5) || !(absAccumulated < 15.0F))) {
            // Reached only when the band test passes, e.g. velocity 0.1 with a total of 4 degrees
            // fails because above 0.07 at least 5 degrees are needed, while velocity 0.05 passes
            // with any total; with rotationEnabledFlag set the pinch span threshold becomes
            // callback.a and an ongoing scale is marked pending.
            if (uiController.rotationEnabledFlag) {
                MapPinchGestureHandler pinchHandler = (MapPinchGestureHandler) controller.handlers.pinchHandler;
                pinchHandler.spanThreshold = callback.a;
                if (pinchHandler.scaling) {
                    pinchHandler.pendingScale = true;
                }
            }

            // An active controller has its state handler reset before the listeners are told that
            // rotation began.
            if (controller.isActive()) {
                controller.stateHandler.reset();
            }

            // Kind 0 switches an active location tracker to mode 8; any other kind sets camera
            // tracking to None and clears the fragment's filters when a filter holder is present.
            for (RotateListenerWrapper listener : (CopyOnWriteArrayList<RotateListenerWrapper>) controller.actions) {
                switch (listener.kind) {
                    case 0: {
                        LocationTrackingController tracker = (LocationTrackingController) listener.target;
                        if (LocationTrackingController.isActiveMode(tracker)) {
                            tracker.setMode(8, null, null);
                        }
                        continue;
                    }
                    default: {
                        CameraAction handler = (CameraAction) listener.target;
                        handler.setTrackingMode(TrackingMode.None);
                        FilterButtonsRef filterHolder = handler.filterButtons;
                        if (filterHolder != null) {
                            TimetableWithMapFragment fragment = filterHolder.target;
                            fragment.clearFilters();
                        }
                        continue;
                    }
                }
            }

            this.startTracking();
            return true;
        }

        return false;
    }

    @Override
    public final void onGestureRecognized() {
        // Clearing the total makes the threshold in isTouchAllowed apply afresh to each recognized
        // gesture.
        accumulatedAngle = 0;
    }

    @Override
    public final void stopTracking() {
        super.stopTracking();

        // With no final angle change, the release velocity is zeroed so the pointers' linear
        // motion adds no fling speed.
        if (angleDelta == 0) {
            velocityX = 0;
            velocityY = 0;
        }

        // The release velocity is turned into an angular speed around the centroid, |(y·vx +
        // vy·x)/(x² + y²)|, then given the sign of the last angle change, e.g. centroid (0, 100)
        // with vx 50 gives 5000/10000 = 0.5.
        double numerator = centroid.y * velocityX + velocityY * centroid.x;
        float angularVelocity = Math.abs((float) (numerator / (Math.pow(centroid.y, 2) + Math.pow(centroid.x, 2))));
        if (angleDelta < 0) {
            angularVelocity = -angularVelocity;
        }

        org.maplibre.android.maps.c callback = (org.maplibre.android.maps.c) rotationCallback;
        float lastVelocityX = velocityX;
        float lastVelocityY = velocityY;
        GestureController controller = callback.f;
        MapUiController uiController = controller.uiController;
        // Puts the pinch span threshold back to callback.e after rotation start had set it to
        // callback.a.
        if (uiController.rotationEnabledFlag) {
            ((MapPinchGestureHandler) controller.handlers.pinchHandler).spanThreshold = callback.e;
        }

        // No listener kind reacts to the end of a rotation
        Iterator iterator = controller.actions.iterator();
        while (iterator.hasNext()) {
            switch (((RotateListenerWrapper) iterator.next()).kind) {
                default:
                    continue;
            }
        }

        // Fling speed is the angular velocity scaled by callback.b and clamped to ±30, e.g. 0.5
        // scaled by 100 gives 50, which is clamped to 30.
        float rotateVelocity = Math.max(-30.0F, Math.min(30.0F, angularVelocity * callback.b));
        float absVelocityX = Math.abs(lastVelocityX);
        float velocitySum = Math.abs(lastVelocityY) + absVelocityX;
        // Ratio of the last angle change to the summed absolute release speeds; while a pinch is
        // scaling, a ratio below callback.d blocks the fling.
        double velocityRatio = Math.abs(angleDelta) / velocitySum;
        // A fling runs only when velocity animation is on, the clamped speed is at least
        // callback.c, and a concurrent scale passes the ratio test; otherwise finishGesture ends
        // the gesture at once.
        if (uiController.rotateVelocityAnimationEnabled && !(Math.abs(rotateVelocity) < callback.c)
                && (!((MapPinchGestureHandler) controller.handlers.pinchHandler).scaling || !(velocityRatio < callback.d))) {
            double absRotateVelocity = Math.abs(rotateVelocity);
            // Duration grows with the log of the speed as (ln(e⁻² + |v|) + 2) × 150 ms, e.g. |v|
            // 30 gives about (3.41 + 2) × 150 ≈ 810 ms, while |v| near 0 gives near 0.
            long duration = (long) ((Math.log(1.0 / Math.pow(Math.E, 2.0) + absRotateVelocity) + 2.0) * 150.0);
            PointF focalPoint = callback.f.focalPoint;
            // The fling pivots on the controller's focal point when one is set, and on this
            // gesture's centroid otherwise.
            PointF pivot = focalPoint == null ? this.centroid : focalPoint;
            // Animates the speed from its start value down to 0 with deceleration; the animator is
            // stored on the controller before it is started.
            ValueAnimator animator = ValueAnimator.ofFloat(rotateVelocity, 0.0F);
            animator.setDuration(duration);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new org.maplibre.android.maps.b(callback, pivot));
            animator.addListener(new SwitchingAnimatorListener(callback, 9));
            controller.velocityAnimator = animator;
            controller.startAnimator(animator);
            return;
        }
        controller.finishGesture();
    }

    @Override
    public final HashSet createPointerSet() {
        // Returns the shared static set itself rather than a new copy.
        return supportedStates;
    }
}
