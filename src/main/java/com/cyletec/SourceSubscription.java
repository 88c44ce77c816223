package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * One class serves several source operators. kind decides what first and second hold and how each
 * is cast.
 */
public final class SourceSubscription extends Single {
    public final int kind;
    public final Object first;
    public final Object second;

    public SourceSubscription(int i, Object obj, Object other) {
        this.kind = i;
        this.first = obj;
        this.second = other;
    }

    @Override
    public final void l(ObservableSubscription singleObserver) {
        int i = 0;
        switch (this.kind) {
            case 0:
                ((FlowableMapper) this.first).subscribe(new MapObserver(singleObserver, (MapFunction) this.second));
                return;
            case 1:
                ((Maybe) this.first).subscribeActual(new SwitchableObserver(singleObserver, (Marker10) this.second, i));
                return;
            case 2:
                ((Maybe) this.first).subscribeActual(new CompositeDisposable2(2, singleObserver, this.second));
                return;
            case 3:
                ((Completable) this.second).x(new SwitchableObserver(singleObserver, (Marker10) this.first, 1));
                return;
            case 4:
                ((ky8) this.first).subscribe(new ConsumerPair(singleObserver, (ActionRunnable2) this.second));
                return;
            case 5:
                ((SubscribableSource) this.first).subscribe(new ObserverWrapper(11, this, singleObserver, false));
                return;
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
