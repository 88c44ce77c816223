package com.cyletec;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its callers: the action bound to a set of subscriptions. Kind 2
 * (BatteryStateMonitor.subscribeState, run when the emitter is disposed) disposes the set;
 * kind 3 (BatteryStateMonitor.refreshWhenChanged, NotificationProvider's shutdown) clears the
 * shared set, which stays usable for later subscriptions.
 */
public final class DisposableCollector implements Action {

    public final CompositeDisposable disposables;
    public final int kind;

    public DisposableCollector(CompositeDisposable disposables, int kind) {
        this.disposables = disposables;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                this.disposables.dispose();
                return;
            case 3:
                this.disposables.clear();
                return;
            default:
                throw new IllegalStateException("DisposableCollector kind " + this.kind);
        }
    }
}
