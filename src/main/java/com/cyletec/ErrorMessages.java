package com.cyletec;

import com.cyletec.service.VibeService;

import java.util.concurrent.Callable;

/**
 * The tracking events for the service's logged failures, picked by kind: 0 missing error handler,
 * 1 undeliverable, 2 unhandled, 3 start-service failure, 4 reset-state failure, 5 previous
 * notification failure, 6 config request failure, 7 async init failure, 8 async creation failure.
 */
public final class ErrorMessages implements Callable {
    public final Throwable error;
    public final int kind;

    public ErrorMessages(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return VibeService.access$missingHandlerError(error);
            case 1:
                return VibeService.access$undeliverableError(error);
            case 2:
                return VibeService.access$unhandledError(error);
            case 3:
                return VibeService.access$startServiceFailure(error);
            case 4:
                return VibeService.access$resetStateFailure(error);
            case 5:
                return VibeService.access$previousNotificationFailure(error);
            case 6:
                return VibeService.access$configRequestFailure(error);
            case 7:
                return VibeService.access$asyncInitFailure(error);
            default:
                return VibeService.access$asyncCreationFailure(error);
        }
    }
}
