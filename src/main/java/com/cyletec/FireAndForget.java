package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stand-in for the helper its callers (VibeService, ForegroundServiceController) use to start a
 * Completable whose result nobody waits for: it subscribes once and hands back the subscription.
 */
public final class FireAndForget {

    private FireAndForget() {
    }

    public static Disposable run(Completable completable) {
        return completable.subscribe();
    }

    public static Disposable subscribe(Completable completable) {
        return completable.subscribe();
    }
}
