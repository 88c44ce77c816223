/*
 * A deferred computation over a StateTransition, with kind choosing the result: kind 0 returns a
 * Boolean state check, and any other kind returns computeTotalDuration().
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredCheck implements Function0 {
    public final int kind;
    public final StateTransition owner;

    public DeferredCheck(StateTransition transition, int kind) {
        this.kind = kind;
        this.owner = transition;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        StateTransition transition = this.owner;
        switch (kind) {
            case 0:
                // True when the target value differs from the current value, when a start time is
                // recorded (anything but Long.MIN_VALUE), or when seeking is on; false only when
                // none of these holds.
                return !Intrinsics.areEqual(((ObservableState) transition.targetState).getValue(), transition.getCurrentValue())
                        || transition.startTimeState.getLongValue() != Long.MIN_VALUE
                        || (Boolean) ((ObservableState) transition.isSeeking).getValue();
            default:
                return transition.computeTotalDuration();
        }
    }
}
