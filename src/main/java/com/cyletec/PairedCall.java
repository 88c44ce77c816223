package com.cyletec;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its callers (NudgeRepository3: new PairedCall(kind, first, second)): one action
 * per kind that hands its two captured values to the repository's static entry point (16 emit the
 * nudge parameters, 17 evict the cached offer, 18 dispose the trigger forwarding).
 */
public final class PairedCall implements Action, Runnable2 {

    public final int switchingField;
    public final Object first;
    public final Object second;

    public PairedCall(int switchingField, Object first, Object second) {
        this.switchingField = switchingField;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.switchingField) {
            case 16:
                NudgeRepository3.accessEmitNudgeParams((NudgeRepository3) first, (CaptureRecord) second);
                return;
            case 17:
                NudgeRepository3.accessEvictOffer((NudgeRepository3) first, (String) second);
                return;
            default:
                NudgeRepository3.accessDisposeAll((CompositeDisposable) first, (Disposable) second);
        }
    }
}
