/*
 * Handle returned by LifecycleObserverCache for one observer; it wraps the RxJava subscription and
 * undoes the cache registration when cancelled.
 */
package com.cyletec;

import io.reactivex.rxjava3.disposables.Disposable;

class CacheSubscription implements Observable2 {
    final LifecycleObserverCache cache;
    final Disposable disposable;
    final Callback2 callback;

    public CacheSubscription(LifecycleObserverCache cache, Disposable disposable, Callback2 callback) {
        this.cache = cache;
        this.disposable = disposable;
        this.callback = callback;
    }

    @Override
    public void cancel(StringCallback callback) {
        Disposable sub = this.disposable;
        if (!sub.isDisposed()) {
            sub.dispose();
        }
        // Removing the map entry lets a later getSubscription call for the same callback build a
        // new subscription instead of returning this cancelled one.
        LifecycleObserverCache.getEntries(this.cache).remove(this.callback);
        // Runs after disposal and removal, even when the disposable was already disposed.
        callback.onComplete();
    }

    @Override
    public boolean isCancelled() {
        return this.disposable.isDisposed();
    }
}
