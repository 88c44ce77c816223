package com.cyletec;

import com.cyletec.service.VibeService;

import io.reactivex.rxjava3.functions.Action;

/**
 * Logs how long a step of the service start took, from startNanos: kind 0 the permission check,
 * 1 the creation of the SDK from its configuration, any other kind the start of monitoring.
 */
public final class TimingActions implements Action {
    private final long startNanos;
    private final int kind;

    public TimingActions(long startNanos, int kind) {
        this.startNanos = startNanos;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                VibeService.access$logInitElapsed(startNanos);
                break;
            case 1:
                VibeService.access$logConfigElapsed(startNanos);
                break;
            default:
                VibeService.access$logCreationElapsed(startNanos);
                break;
        }
    }
}
