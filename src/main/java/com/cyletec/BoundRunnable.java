package com.cyletec;

import com.cyletec.internal.NudgeDetailFragment;

/**
 * Stand-in for an R8-merged runnable class bound to a target and a value, written from its one
 * caller: kind 11 loads the nudge action's web URL in NudgeDetailFragment.
 */
public final class BoundRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public BoundRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 11:
                NudgeDetailFragment.accessLoadWebUrl((NudgeDetailFragment) target, (NudgeAction) value);
                return;
            default:
                throw new IllegalStateException("BoundRunnable kind " + this.kind + " has no body");
        }
    }
}
