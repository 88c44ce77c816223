/*
 * Callback run with a StateObserver that takes the observer's current value, passes on the change
 * since the previous call, and stops the observer once the drag limit is reached. Kind 0 sends the
 * delta through MotionUtilsKt.updateFrame. Kind 1 sends it to a FloatAnimationSource and reports
 * what was consumed to a Function1. Kind 2 forwards value and velocity to an AnimationTarget.
 * lastValue carries state from one call to the next.
 */
package com.cyletec;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SpringAnimationCallback implements Function1 {
    public final int kind;
    public final float dragLimit;
    public final FloatCell lastValue;
    /**
     * Holds a FloatAnimationSource for kinds 0 and 1 and an AnimationTarget for kind 2;
     * velocityChange likewise holds a Function1 or, for kind 2, the FloatCell of the last target.
     */
    public final Object valueChange;
    public final Object velocityChange;

    public SpringAnimationCallback(float dragLimit, FloatCell lastValue, FloatAnimationSource floatAnimationSource, Function1 velocityChange, int kind) {
        this.kind = kind;
        this.dragLimit = dragLimit;
        this.lastValue = lastValue;
        this.valueChange = floatAnimationSource;
        this.velocityChange = velocityChange;
    }

    public SpringAnimationCallback(float dragLimit, AnimationTarget animationTarget, FloatCell lastValue, FloatCell lastTarget) {
        this.kind = 2;
        this.dragLimit = dragLimit;
        this.valueChange = animationTarget;
        this.lastValue = lastValue;
        this.velocityChange = lastTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        float fallback = 0.0f;
        Unit unit = Unit.INSTANCE;
        float limit = this.dragLimit;
        Object velocitySink = this.velocityChange;
        FloatCell last = this.lastValue;
        Object valueSource = this.valueChange;
        switch (kind) {
            case 0: {
                StateObserver observer = (StateObserver) obj;
                float abs = Math.abs(((Number) ((LazyValue3) observer.valueState).getValue()).floatValue());
                ReadableValue valueState = observer.valueState;
                // Once the value's magnitude reaches the limit's, the clamped value closes the
                // last step and the observer stops; lastValue keeps the clamped value.
                if (abs >= Math.abs(limit)) {
                    float clampToLimit = MotionUtilsKt.clampToLimit(((Number) ((LazyValue3) valueState).getValue()).floatValue(), limit);
                    MotionUtilsKt.updateFrame(observer, (FloatAnimationSource) valueSource, (Function1) velocitySink, clampToLimit - last.value);
                    observer.stop();
                    last.value = clampToLimit;
                } else {
                    LazyValue3 current = (LazyValue3) valueState;
                    // Below the limit the whole change is passed on: a last value of 30 and a
                    // current value of 45 send a delta of 15 and leave lastValue at 45.
                    MotionUtilsKt.updateFrame(observer, (FloatAnimationSource) valueSource, (Function1) velocitySink, ((Number) current.getValue()).floatValue() - last.value);
                    last.value = ((Number) current.getValue()).floatValue();
                }
                return unit;
            }
            case 1: {
                StateObserver observer = (StateObserver) obj;
                float clampToLimit = MotionUtilsKt.clampToLimit(((Number) ((LazyValue3) observer.valueState).getValue()).floatValue(), limit);
                float delta = clampToLimit - last.value;
                // Stays 0 when the source throws CancellationException, so the sink is then told
                // nothing was consumed and the observer is stopped.
                float consumed = fallback;
                try {
                    consumed = ((FloatAnimationSource) valueSource).apply(delta);
                } catch (CancellationException e) {
                    observer.stop();
                }
                ((Function1) velocitySink).invoke(Float.valueOf(consumed));
                // Stops when more than half a unit went unconsumed or the clamped value differs
                // from the current one: last 10, clamped 25 and consumed 14 leave 1 unconsumed, so
                // it stops and lastValue becomes 24.
                if (Math.abs(delta - consumed) > 0.5f || clampToLimit != ((Number) ((LazyValue3) observer.valueState).getValue()).floatValue()) {
                    observer.stop();
                }
                last.value += consumed;
                return unit;
            }
            default: {
                AnimationTarget animationTarget = (AnimationTarget) valueSource;
                FloatCell lastTarget = (FloatCell) velocitySink;
                StateObserver observer = (StateObserver) obj;
                float abs = Math.abs(((Number) ((LazyValue3) observer.valueState).getValue()).floatValue());
                ReadableValue valueState = observer.valueState;
                if (abs >= Math.abs(limit)) {
                    float floatValue = ((Number) ((LazyValue3) valueState).getValue()).floatValue();
                    // Comparing with == also matches -0.0f, which this assignment turns into 0.0f.
                    if (limit == 0.0f) {
                        limit = 0.0f;
                    } else if (limit > 0.0f ? !(floatValue > limit) : !(floatValue < limit)) {
                        limit = floatValue;
                    }
                    animationTarget.update(limit, ((Number) observer.getVelocity()).floatValue());
                    // For kind 2, lastValue holds the velocity with NaN replaced by 0; the branch
                    // below stores it without that check.
                    last.value = !Float.isNaN(((Number) observer.getVelocity()).floatValue()) ? ((Number) observer.getVelocity()).floatValue() : fallback;
                    lastTarget.value = limit;
                    observer.stop();
                } else {
                    LazyValue3 current = (LazyValue3) valueState;
                    animationTarget.update(((Number) current.getValue()).floatValue(), ((Number) observer.getVelocity()).floatValue());
                    last.value = ((Number) observer.getVelocity()).floatValue();
                    lastTarget.value = ((Number) current.getValue()).floatValue();
                }
                return unit;
            }
        }
    }
}
