/*
 * Stores the resumed value in the shared IntHolder2, then throws a FlowAbort carrying this
 * instance, so resume never returns normally. Both mode values behave the same way.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;

public final class SuspendThrower implements SuspendCallback {
    public final int mode;
    public final IntHolder2 state;

    public SuspendThrower(int mode, IntHolder2 state) {
        this.mode = mode;

        this.state = state;
    }

    @Override
    public final Object resume(Object data, Continuation continuation) {

        switch (this.mode) {
            case 0:
                this.state.value = data;
                throw new FlowAbort(this);

            default:
                this.state.value = data;
                throw new FlowAbort(this);
        }
    }
}
