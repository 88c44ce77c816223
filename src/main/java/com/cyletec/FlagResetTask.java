/*
 * When invoked, sets the running flag of the shared AnimationValue to false and returns Unit. Both
 * switch branches do the same thing, so the kind does not change the outcome.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FlagResetTask implements Function0 {
    public final int kind;
    public final AnimationValue state;

    public FlagResetTask(int i, AnimationValue state) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.running = false;
                return Unit.INSTANCE;
            default:
                this.state.running = false;
                return Unit.INSTANCE;
        }
    }
}
