/*
 * Runs one of two actions on a PublishSubject, chosen by mode: 0 passes the subject to
 * BlockStateReceiver.process, and any other value calls onComplete, which ends the stream for its
 * current subscribers.
 */
package com.cyletec;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class CompletionRunnable implements n4 {
    public final int mode;
    public final PublishSubject target;

    public CompletionRunnable(PublishSubject target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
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
