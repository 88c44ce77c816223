package com.cyletec;

import android.content.BroadcastReceiver;

public final class PendingResultRunner implements Runnable2 {

    public final BroadcastReceiver.PendingResult pendingResult;

    public PendingResultRunner(BroadcastReceiver.PendingResult pendingResult, int kind) {
        this.kind = kind;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BlockStateReceiver.finishResult(this.pendingResult);
                return;
            case 1:
                DeferredResultReceiver.finishResult(this.pendingResult);
                return;
            case 2:
                PowerStateReceiver.finishResult(this.pendingResult);
                return;
            case 3:
                QueuedResultReceiver.finishResult(this.pendingResult);
                return;
            default:
                LocaleReceiver.finishResult(this.pendingResult);
                return;
        }
    }

    public final int kind;
}
