package com.cyletec;

import com.cyletec.service.VibeService;

import java.util.concurrent.Callable;

/**
 * The tracking event for a foreground notification that could not be had at start.
 */
public final class StartErrorMessages implements Callable {
    public final int kind;
    public final Exception error;

    public StartErrorMessages(int kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public Object call() {
        return VibeService.access$initialNotificationFailure(error);
    }
}
