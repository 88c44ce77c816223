package com.cyletec;

import com.cyletec.service.VibeService;

import java.util.concurrent.Callable;

/**
 * The tracking event for an error that reached the service's error handler with no handler of
 * its own.
 */
public final class FatalErrorMessages implements Callable {
    public final Throwable error;
    public final int kind;

    public FatalErrorMessages(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return VibeService.access$missingHandlerError(error);
    }
}
