/*
 * Runs one of three VibeService static actions, chosen by actionId: 0 runs the scheduled action, 1
 * the deferred action, and any other value the final action. The task serves both as a Runnable2
 * and as an RxJava Action.
 */
package com.cyletec;

import com.cyletec.service.VibeService;

public final class VibeServiceTask implements Runnable2, io.reactivex.rxjava3.functions.Action {
    public final int actionId;

    public final VibeService service;

    public VibeServiceTask(VibeService service, int actionId) {
        this.actionId = actionId;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0 -> VibeService.runScheduledAction(service);
            case 1 -> VibeService.runDeferredAction(service);
            default -> VibeService.runFinalAction(service);
        }
    }
}
