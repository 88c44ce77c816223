package com.cyletec;

import android.content.BroadcastReceiver;

/**
 * The kinds of PendingResultRunner that no file of the set or the build builds (0, 1, 2, 3), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class PendingResultRunnerLibrary implements Runnable2 {

    public final BroadcastReceiver.PendingResult pendingResult;

    PendingResultRunnerLibrary(BroadcastReceiver.PendingResult pendingResult, int kind) {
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
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    public final int kind;
}
