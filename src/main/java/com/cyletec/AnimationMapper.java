/*
 * Drives map camera animations. It keeps ValueAnimators in a SparseArray keyed by small integer
 * ids and replaces them as new targets arrive. Each start method first cancels the animator under
 * an id. It then builds a new one only if an evaluator is registered under the same id in
 * evaluators. Nothing runs until playAnimators gathers the animators for the given ids into one
 * AnimatorSet and starts it. animateBearing and updateFromCamera both follow this cancel, rebuild,
 * play order.
 */
package com.cyletec;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.location.Location;
import android.util.SparseArray;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public final class AnimationMapper {
    /**
     * Values 6, 5, 4 and 1 are used as keys in animators and evaluators; 750, 250 and 0 are passed
     * to playAnimators as durations in milliseconds.
     */
    private static final int BEARING_ANIMD = 6;
    private static final int CAMERA_THRESHOLD = 750;
    private static final int BEARING_ANIM = 250;
    private static final int UP_DELTA = 5;
    private static final int CY_DELTA = 4;
    private static final int BB_ANIM = 1;
    private static final int CY_V_THRESHOLD = 0;

    public final org.maplibre.android.maps.j map;
    public final TypeSystemContext helper;
    public final SingletonHolder animatorSetFactory;
    public final SparseArray animators = new SparseArray();
    public final int maxAnimatorValue = Integer.MAX_VALUE;
    /**
     * A negative value means no bearing has been requested yet, so animateBearing takes its first
     * target as the start.
     */
    public float bearing = -1.0F;
    public float tilt = -1.0F;
    public long lastUpdateTime = -1L;

    public final SparseArray evaluators = new SparseArray();
    public Location lastLocation;
    public boolean tracking;
    public boolean animateEnabled;
    public float startBearing;

    public AnimationMapper(org.maplibre.android.maps.j map, SingletonHolder animatorSetFactory, TypeSystemContext helper) {
        this.map = map;
        this.helper = helper;
        this.animatorSetFactory = animatorSetFactory;
    }


    /**
     * Returns one more entry than there are locations. Entry 0 is b normalized into [0, 360): -30
     * gives (-30 % 360 + 360) % 360 = 330. Each later entry is RandomUtils.closestBearing of the
     * matching location's bearing against the entry before it. An empty array yields only the
     * normalized start.
     */
    public static Float[] computeBearings(Float b, Location[] locations) {
        Float[] bearings = new Float[locations.length + 1];
        bearings[0] = (b % 360 + 360) % 360;
        for (int i = 1; i < bearings.length; i++) {
            bearings[i] = RandomUtils.closestBearing(locations[i - 1].getBearing(), bearings[i - 1]);
        }
        return bearings;
    }

    /**
     * An id with no animator is a no-op. Listeners are removed as well as cancelling, so the
     * replaced animator sends no more updates after a new one takes its slot.
     */
    public final void cancelAnimator(int animatorId) {
        AnimationHolder animator = (AnimationHolder) animators.get(animatorId);
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
    }

    public final void animateFloats(float from, float to, int action) {
        startFloatAnimator(action, new Float[]{from, to});
    }

    /**
     * Only stores the animator; playAnimators starts it. If no evaluator is registered for the id,
     * nothing new is stored and the cancelled animator stays under that id.
     */
    public final void startFloatAnimator(int animatorId, Float[] values) {
        cancelAnimator(animatorId);
        ValueCallback2 evaluator = (ValueCallback2) evaluators.get(animatorId);
        if (evaluator != null) {
            FloatAnimation animator = new FloatAnimation(values, evaluator, maxAnimatorValue);
            animators.put(animatorId, animator);
        }
    }

    public final void startLatLngAnimator(int animatorId, LatLng[] values) {
        cancelAnimator(animatorId);
        ValueCallback2 evaluator = (ValueCallback2) evaluators.get(animatorId);
        if (evaluator != null) {
            LatLngAnimation animator = new LatLngAnimation(values, evaluator, maxAnimatorValue);
            animators.put(animatorId, animator);
        }
    }

    /**
     * The running animator's value is read before animateFloats cancels it, so an interrupted turn
     * resumes where it stopped. If it is at 40 and the new target is 200, the animation runs from
     * 40 to 200. Duration is 0 when instantAnimation is set or animateEnabled is false, otherwise
     * 250 ms.
     */
    public final void animateBearing(float to, boolean instantAnimation) {
        if (bearing < 0.0F) {
            bearing = to;
        }
        ValueAnimator bearingAnimator = (AnimationHolder) animators.get(BEARING_ANIMD);
        float from = (bearingAnimator != null) ? (Float) bearingAnimator.getAnimatedValue() : bearing;
        animateFloats(from, to, BEARING_ANIMD);
        long duration = (instantAnimation || !animateEnabled) ? 0L : BEARING_ANIM;
        playAnimators(duration, BEARING_ANIMD);
        bearing = to;
    }

    /**
     * Ids with no animator are skipped. All animators found share one linear interpolator and one
     * duration and start together.
     */
    public final void playAnimators(long duration, int... ids) {
        ArrayList animatorList = new ArrayList();
        for (int id : ids) {
            Animator animator = (Animator) animators.get(id);
            if (animator != null) {
                animatorList.add(animator);
            }
        }

        LinearInterpolator interpolator = new LinearInterpolator();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setInterpolator(interpolator);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * Each of ids 5, 4 and 1 that already holds an animator gets a replacement. The replacement
     * starts from the camera's value and ends at a value derived from the old animator's
     * targetValue. Ids 5 and 4 both read position.bearing, and when instantAnimation is set, id 4
     * measures from 0 instead of its old target.
     */
    public final void updateFromCamera(CameraPosition position, boolean instantAnimation) {
        final FloatAnimation floatAnimator = (FloatAnimation) animators.get(UP_DELTA);
        if (floatAnimator != null) {
            Float currentTilt = (Float) floatAnimator.targetValue;
            Float targetTilt = (float) position.bearing;
            Float newTilt = RandomUtils.closestBearing(currentTilt, targetTilt);
            animateFloats(targetTilt, newTilt, UP_DELTA);
        }

        final FloatAnimation floatAnimator2 = (FloatAnimation) animators.get(CY_DELTA);
        if (floatAnimator2 != null) {
            Float currentBearing = (Float) floatAnimator2.targetValue;
            Float currentBearing2 = instantAnimation ? 0F : currentBearing;
            Float targetBearing = (float) position.bearing;
            Float newBearing = RandomUtils.closestBearing(currentBearing2, targetBearing);
            animateFloats(targetBearing, newBearing, CY_DELTA);
        }

        final LatLngAnimation latLngAnimator = (LatLngAnimation) animators.get(BB_ANIM);
        boolean needCameraAnim = false;
        if (latLngAnimator != null) {
            LatLng currentLatLng = (LatLng) latLngAnimator.targetValue;
            LatLng targetLatLng = position.target;
            if (targetLatLng != null) {
                startLatLngAnimator(BB_ANIM, new LatLng[]{targetLatLng, currentLatLng});
                needCameraAnim = RandomUtils.isFarApart(map, targetLatLng, currentLatLng);
            }
        }

        // If RandomUtils.isFarApart reports the two targets far apart, the animation plays in 0
        // ms; otherwise it takes 750 ms, which is also used when there is no id 1 animator or no
        // camera target.
        long duration = needCameraAnim ? CY_V_THRESHOLD : CAMERA_THRESHOLD;
        playAnimators(duration, BB_ANIM, CY_DELTA, UP_DELTA);
    }
}
