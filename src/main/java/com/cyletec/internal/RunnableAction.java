/*
 * Runs one of three static callbacks of NudgeDetailFragment.NudgeWebViewClient, chosen by
 * actionId: 0 runs onCompleted and 1 runs onDisposed.
 */
package com.cyletec.internal;

import com.cyletec.n4;

public final class RunnableAction implements n4 {
    public final int actionId;

    public RunnableAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                NudgeDetailFragment.NudgeWebViewClient.onCompleted();
                return;
            case 1:
                NudgeDetailFragment.NudgeWebViewClient.onDisposed();
                return;
            // Every other id, including negative ones, runs onFinished.
            default:
                NudgeDetailFragment.NudgeWebViewClient.onFinished();
                return;
        }
    }
}
