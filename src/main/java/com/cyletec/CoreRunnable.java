package com.cyletec;

import com.cyletec.internal.NudgeDetailFragment;

/**
 * Stand-in for an R8-merged runnable class, written from its one caller: kind 19 is
 * NudgeDetailFragment's empty completion step.
 */
public final class CoreRunnable implements Runnable {
    public final int kind;

    public CoreRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 19:
                NudgeDetailFragment.accessDoNothing();
                return;
            default:
                throw new IllegalStateException("CoreRunnable kind " + this.kind + " has no body");
        }
    }
}
