/*
 * Turns motion events on one axis into fling velocities for a ScaleController. trackVelocity
 * caches the minimum and maximum fling velocity for the current source, device and axis, and feeds
 * each event to a reused VelocityTracker. Below API 34 it also keeps a rotary-encoder estimate in
 * VelocityTrackerFallbacks. It scales the velocity by the controller's scale and resets the
 * controller on a new input or a direction change. Clamped velocities at or above the minimum are
 * passed to applyScale. The tracker, the cached limits and the last velocity persist between
 * calls, so each call builds on the events that came before it.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.util.Map;

public final class FlingVelocityTracker
{
    public final Context context;
    public final ScaleController target;
    /**
     * Obtained on first use and recycled when the current input cannot fling, so it is null in
     * between.
     */
    public VelocityTracker velocityTracker;
    /**
     * With -1 in all three fields, the first event normally counts as a change and loads the
     * limits.
     */
    public int lastAxis = -1;
    public int lastSource = -1;
    public int lastDeviceId = -1;
    /**
     * Velocity last accepted by applyScale, or 0 after a rejection. Its sign is used to detect
     * reversals.
     */
    public float lastVelocity;
    /**
     * Index 0 is the minimum and index 1 the maximum fling velocity. The limits are rewritten
     * whenever the source, device or axis changes.
     */
    public final int[] flingLimits = {Integer.MAX_VALUE, 0};

    public FlingVelocityTracker(Context context, ScaleController scaleController) {
        this.context = context;
        this.target = scaleController;
    }

    public final void trackVelocity(MotionEvent event, int axis) {
        int source = event.getSource();
        int deviceId = event.getDeviceId();
        int[] flingLimits = this.flingLimits;
        boolean changed;
        // Limits are only looked up again when the source, device or axis differs from the
        // previous event.
        if (this.lastSource == source && this.lastDeviceId == deviceId && this.lastAxis == axis) {
            changed = false;
        } else {
            Context context = this.context;
            ViewConfiguration configuration = ViewConfiguration.get(context);
            int minDeviceId = event.getDeviceId();
            int minSource = event.getSource();
            int sdkInt = Build.VERSION.SDK_INT;
            int minVelocity;
            if (sdkInt >= 34) {
                // From API 34 the framework gives limits per device, axis and source directly.
                minVelocity = Api34Impl.getScaledMinimumFlingVelocity(configuration, minDeviceId, axis, minSource);
            } else {
                InputDevice device = InputDevice.getDevice(minDeviceId);
                // Below 34, the device must report a motion range for this axis and source, or
                // flinging is disabled.
                if (device != null && device.getMotionRange(axis, minSource) != null) {
                    Resources resources = context.getResources();
                    int identifier;
                    // Only rotary scroll reads a framework dimen. Every other case sets identifier
                    // to -1 and uses the ViewConfiguration default.
                    if (minSource == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL) {
                        identifier = resources.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen",
                                "android");
                    } else {
                        identifier = -1;
                    }
                    if (identifier == -1) {
                        minVelocity = configuration.getScaledMinimumFlingVelocity();
                    } else if (identifier != 0) {
                        minVelocity = resources.getDimensionPixelSize(identifier);
                        if (minVelocity < 0) {
                            minVelocity = Integer.MAX_VALUE;
                        }
                    } else {
                        minVelocity = Integer.MAX_VALUE;
                    }
                } else {
                    // Axis not supported by the device: flinging stays disabled
                    minVelocity = Integer.MAX_VALUE;
                }
            }
            flingLimits[0] = minVelocity;
            int maxDeviceId = event.getDeviceId();
            int maxSource = event.getSource();
            // Mirrors the minimum lookup, but a missing or negative value becomes MIN_VALUE rather
            // than MAX_VALUE.
            int maxVelocity;
            if (sdkInt >= 34) {
                maxVelocity = Api34Impl.getScaledMaximumFlingVelocity(configuration, maxDeviceId, axis, maxSource);
            } else {
                InputDevice device = InputDevice.getDevice(maxDeviceId);
                if (device != null && device.getMotionRange(axis, maxSource) != null) {
                    Resources resources = context.getResources();
                    int identifier;
                    if (maxSource == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL) {
                        identifier = resources.getIdentifier("config_viewMaxRotaryEncoderFlingVelocity", "dimen",
                                "android");
                    } else {
                        identifier = -1;
                    }
                    if (identifier == -1) {
                        maxVelocity = configuration.getScaledMaximumFlingVelocity();
                    } else if (identifier != 0) {
                        maxVelocity = resources.getDimensionPixelSize(identifier);
                        if (maxVelocity < 0) {
                            maxVelocity = Integer.MIN_VALUE;
                        }
                    } else {
                        maxVelocity = Integer.MIN_VALUE;
                    }
                } else {
                    maxVelocity = Integer.MIN_VALUE;
                }
            }
            flingLimits[1] = maxVelocity;
            this.lastSource = source;
            this.lastDeviceId = deviceId;
            this.lastAxis = axis;
            changed = true;
        }
        VelocityTracker tracker = this.velocityTracker;
        // A MAX_VALUE minimum means this input can never fling, so the tracker is released and the
        // controller is not touched.
        if (flingLimits[0] == Integer.MAX_VALUE) {
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }
            return;
        }
        if (tracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        tracker = this.velocityTracker;
        tracker.addMovement(event);
        if (Build.VERSION.SDK_INT < 34 && event.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
            // Older trackers ignore the scroll axis, so rotary samples are kept in a ring buffer of 20
            Map trackers = VelocityTrackerFallbacks.trackers;
            // Each VelocityTracker gets its own fallback state, created on the first rotary event
            // it sees.
            if (!trackers.containsKey(tracker)) {
                trackers.put(tracker, new RotaryVelocityFallback());
            }
            RotaryVelocityFallback rotary = (RotaryVelocityFallback) trackers.get(tracker);
            long[] eventTimes = rotary.eventTimes;
            long eventTime = event.getEventTime();
            // A pause of more than 40 ms starts a new gesture
            if (rotary.dataPointCount != 0 && eventTime - eventTimes[rotary.lastIndex] > 40L) {
                rotary.dataPointCount = 0;
                rotary.velocity = 0.0F;
            }
            // lastIndex advances before the write, so the newest sample sits at lastIndex, and the
            // count stops at 20. For example, lastIndex 19 wraps to 0.
            int index = rotary.lastIndex = (rotary.lastIndex + 1) % 20;
            int count = rotary.dataPointCount;
            if (count != 20) {
                count++;
                rotary.dataPointCount = count;
            }
            // Each stored value is later divided by its own time gap, so it serves as the
            // displacement of that one event.
            rotary.axisValues[index] = event.getAxisValue(MotionEvent.AXIS_SCROLL);
            eventTimes[rotary.lastIndex] = eventTime;
        }
        // Units of 1000 give X and Y velocities per second. The rotary estimate below works per
        // millisecond and is multiplied by 1000 at the end.
        tracker.computeCurrentVelocity(1000, Float.MAX_VALUE);
        // The fallback is looked up again so its estimate is refreshed for any tracker that has
        // one, even when this event is not rotary.
        RotaryVelocityFallback rotary = (RotaryVelocityFallback) VelocityTrackerFallbacks.trackers.get(tracker);
        if (rotary != null) {
            float[] axisValues = rotary.axisValues;
            long[] eventTimes = rotary.eventTimes;
            int count = rotary.dataPointCount;
            float velocity;
            if (count >= 2) {
                int lastIndex = rotary.lastIndex;
                count--;
                // start is the oldest kept sample. With lastIndex 5 and 4 samples, count becomes 3
                // and start is (5+20-3)%20 = 2.
                int start = (lastIndex + 20 - count) % 20;
                long lastTime = eventTimes[lastIndex];
                long startTime;
                int remaining;
                // Skip samples more than 100 ms older than the newest one
                while (true) {
                    startTime = eventTimes[start];
                    remaining = rotary.dataPointCount;
                    // The newest sample differs from itself by 0, so the loop stops there at the
                    // latest. Samples skipped here are removed from dataPointCount for good.
                    if (lastTime - startTime <= 100L) {
                        break;
                    }
                    remaining--;
                    rotary.dataPointCount = remaining;
                    start++;
                    start %= 20;
                }
                if (remaining >= 2) {
                    // With two samples, the velocity is the newer value over the gap. For example,
                    // 3 units in 10 ms gives 0.3, which later becomes 300 per second.
                    if (remaining == 2) {
                        start++;
                        int next = start % 20;
                        long nextTime = eventTimes[next];
                        // Equal timestamps give 0 rather than a division by zero.
                        if (startTime == nextTime) {
                            velocity = 0.0F;
                        } else {
                            velocity = axisValues[next] / (nextTime - startTime);
                        }
                    } else {
                        // Accumulate kinetic energy over the samples and derive the velocity from it
                        float work = 0.0F;
                        int step = 0;
                        int validSteps = 0;
                        float sign;
                        while (true) {
                            // step runs from 0 to count-2, pairing each sample with the one after
                            // it, modulo 20.
                            int lastStep = rotary.dataPointCount - 1;
                            sign = 1.0F;
                            if (step >= lastStep) {
                                break;
                            }
                            int current = step + start;
                            long currentTime = eventTimes[current % 20];
                            int next = (current + 1) % 20;
                            // Pairs with equal timestamps are skipped and are not counted as valid
                            // steps.
                            if (eventTimes[next] != currentTime) {
                                validSteps++;
                                if (work < 0.0F) {
                                    sign = -1.0F;
                                }
                                // The velocity implied by the work so far is sign times
                                // sqrt(2*|work|).
                                float previousVelocity = sign * (float) Math.sqrt(Math.abs(work) * 2.0F);
                                float stepVelocity = axisValues[next] / (eventTimes[next] - currentTime);
                                work += Math.abs(stepVelocity) * (stepVelocity - previousVelocity);
                                // Only the first valid step's work is halved.
                                if (validSteps == 1) {
                                    work *= 0.5F;
                                }
                            }
                            step++;
                        }
                        // For steady input, with three samples and step velocities 2 and 2: work
                        // becomes 4, halved to 2, then gains 2*(2-2)=0. The result is sqrt(4) = 2,
                        // which equals the input velocity.
                        velocity = (work < 0.0F ? -1.0F : sign) * (float) Math.sqrt(Math.abs(work) * 2.0F);
                    }
                } else {
                    velocity = 0.0F;
                }
            } else {
                velocity = 0.0F;
            }
            // Converted to units per second. The clamp turns an overflow to infinity into plus or
            // minus Float.MAX_VALUE.
            if ((rotary.velocity = velocity * 1000.0F) < -Math.abs(Float.MAX_VALUE)) {
                rotary.velocity = -Math.abs(Float.MAX_VALUE);
            } else if (rotary.velocity > Math.abs(Float.MAX_VALUE)) {
                rotary.velocity = Math.abs(Float.MAX_VALUE);
            }
        }
        float axisVelocity;
        // Below 34, axes other than X and Y get a velocity only from the rotary fallback and only
        // for AXIS_SCROLL. Any other axis yields 0.
        if (Build.VERSION.SDK_INT >= 34) {
            axisVelocity = Api34Impl.getAxisVelocity(tracker, axis);
        } else if (axis == MotionEvent.AXIS_X) {
            axisVelocity = tracker.getXVelocity();
        } else if (axis == MotionEvent.AXIS_Y) {
            axisVelocity = tracker.getYVelocity();
        } else {
            RotaryVelocityFallback fallback = (RotaryVelocityFallback) VelocityTrackerFallbacks.trackers.get(tracker);
            axisVelocity = fallback != null && axis == MotionEvent.AXIS_SCROLL ? fallback.velocity : 0.0F;
        }
        ScaleController target = this.target;
        // The velocity is multiplied by the controller's scale before the sign and limit checks.
        float scaledVelocity = target.getScale() * axisVelocity;
        float signum = Math.signum(scaledVelocity);
        // The controller is reset on a new source, device or axis, or when the sign differs from
        // the last accepted velocity. A zero velocity never counts as a flip.
        if (changed || (signum != Math.signum(this.lastVelocity) && signum != 0.0F)) {
            target.reset();
        }
        // Speeds below the minimum return here, leaving lastVelocity unchanged.
        if (Math.abs(scaledVelocity) < ((float) flingLimits[0])) {
            return;
        }
        int maxVelocity = flingLimits[1];
        // Clamps the velocity into [-max, max]. With max 8000, 9500 becomes 8000 and -9500 becomes
        // -8000.
        float min = Math.max(-maxVelocity, Math.min(scaledVelocity, maxVelocity));
        // After a rejection lastVelocity is 0, so the next nonzero velocity resets the controller,
        // because any nonzero sign differs from signum(0).
        this.lastVelocity = target.applyScale(min) ? min : 0.0F;
    }
}
