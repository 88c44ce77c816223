package com.cyletec;

import io.reactivex.rxjava3.core.Single;

/*
 * The default kind of SourceSubscription (rx's SingleZipArray: a zip coordinator over an array of
 * single sources), moved out of it as it stands; nothing in the set builds SourceSubscription with
 * that kind, so this file stays out of the build with ZipCoordinator.
 */
final class SourceSubscriptionLibrary extends Single {
    public final int kind;
    public final Object first;
    public final Object second;

    SourceSubscriptionLibrary(int i, Object obj, Object other) {
        this.kind = i;
        this.first = obj;
        this.second = other;
    }

    @Override
    public final void l(ObservableSubscription singleObserver) {
        int i = 0;
        switch (this.kind) {
            default:
                Marker10[] singleSourceArr = (Marker10[]) this.first;
                int length = singleSourceArr.length;
                // A single source skips the zip coordinator and is subscribed directly through a
                // wrapper.
                if (length == 1) {
                    ((Single) singleSourceArr[i]).k(new ObserverWrapper(12, singleObserver, new SourceWrapper(this, 1)));
                    return;
                }
                ZipCoordinator zipCoordinator = new ZipCoordinator(singleObserver, length, (qj) this.second);
                // onSubscribe runs before any source is subscribed, so the observer can dispose
                // while the loop is still running.
                singleObserver.onSubscribe(zipCoordinator);
                for (Marker10 singleSource : singleSourceArr) {
                    // Stop subscribing once disposed, for example after an earlier source failed
                    // synchronously.
                    if (zipCoordinator.isDisposed()) {
                        return;
                    }
                    if (singleSource == null) {
                        // The error is reported at the index of the null source.
                        zipCoordinator.errorOut(new NullPointerException("One of the sources is null"), i);
                        return;
                    } else {
                        ((Single) singleSource).k(((ZipSubscriber[]) zipCoordinator.subscribers)[i]);
                        i++;
                    }
                }
                return;
        }
    }
}
