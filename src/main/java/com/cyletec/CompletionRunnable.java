package com.cyletec;

public final class CompletionRunnable implements n4 {
    public final int mode;
    public final qm7 target;

    public CompletionRunnable(qm7 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 hands the target to BlockStateReceiver; every other mode value calls onComplete
        // on it.
        switch (this.mode) {
            case 0:
                BlockStateReceiver.process(this.target);
                return;
            default:
                this.target.onComplete();
                return;
        }
    }
}
