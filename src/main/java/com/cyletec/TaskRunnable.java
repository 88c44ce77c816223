/*
 * Runnable that disposes the held Rx subscription handle: kind 0 goes through
 * BurstThrottle.disposeSubscription, and any other kind through LifecycleObserverCache.disposeOf.
 */
package com.cyletec;

public final class TaskRunnable implements Runnable2 {

    public final int kind;

    public final io.reactivex.rxjava3.disposables.Disposable handle;

    public TaskRunnable(io.reactivex.rxjava3.disposables.Disposable subscriptionHandle, int i) {
        this.kind = i;
        this.handle = subscriptionHandle;
    }

    @Override
    public final void run() {
        // Any nonzero kind takes the LifecycleObserverCache path.
        switch (this.kind) {
            case 0:
                BurstThrottle.disposeSubscription(this.handle);
                break;
            default:
                LifecycleObserverCache.disposeOf(this.handle);
                break;
        }
    }
}
