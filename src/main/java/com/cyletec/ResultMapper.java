package com.cyletec;

import com.cyletec.internal.MonitoringStatusManager;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its callers (new ResultMapper(owner, kind) as a completion action in
 * TransitRepository and internal/MonitoringStatusManager): runs the owner's static entry point for
 * its kind once the completable finishes.
 */
public final class ResultMapper implements Action {

    public final Object owner;
    public final int kind;

    public ResultMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TransitRepository.callPublishCurrentTimeAgain((TransitRepository) this.owner);
                return;
            case 1:
                TransitRepository.callPublishCurrentTime((TransitRepository) this.owner);
                return;
            default:
                MonitoringStatusManager.accessNoopFlag((Boolean) this.owner);
                return;
        }
    }
}
