package com.cyletec;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its caller (JourneyLocationTracker.start, kind 29): the completion
 * callback of the state subscription, which does nothing.
 */
public final class CompletionAction implements Action {

    public final int kind;

    public CompletionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        JourneyLocationTracker.callNoOp();
    }
}
