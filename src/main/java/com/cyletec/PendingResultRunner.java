/*
 * A Runnable2 that finishes a broadcast receiver's pending result through LocaleReceiver when run.
 */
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
        // Every kind takes the default branch, so kind has no effect on what run does.
        switch (this.kind) {
            default:
                LocaleReceiver.finishResult(this.pendingResult);
                return;
        }
    }

    public final int kind;
}
