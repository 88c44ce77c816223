package com.cyletec;

import android.app.ForegroundServiceStartNotAllowedException;

import com.cyletec.service.VibeService;

import java.util.concurrent.Callable;

/**
 * The tracking events for a foreground start the system refused: 0 when going to the foreground,
 * 1 when starting the service (it is then started in the background instead).
 */
public final class ForegroundStartErrors implements Callable {
    public final ForegroundServiceStartNotAllowedException error;
    public final int kind;

    public ForegroundStartErrors(ForegroundServiceStartNotAllowedException error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 0) {
            return VibeService.access$foregroundStartFailure(error);
        }
        return VibeService.access$foregroundNotAllowed(error);
    }
}
