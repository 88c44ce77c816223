/*
 * Single whose subscription is routed by kind. Each case casts the stored objects and subscribes
 * an adapter observer that reports to the downstream SingleObserver. What first and second hold
 * depends on kind, so callers must pass the types each case casts to or subscribing throws
 * ClassCastException. A kind outside 0 to 5 subscribes nothing.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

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
    protected final void subscribeActual(SingleObserver singleObserver) {
        int i = 0;
        switch (this.kind) {
            case 0:
                ((FlowableMapper) this.first).subscribe(new MapObserver(singleObserver, (MapFunction) this.second));
                return;
            case 1:
                ((Maybe) this.first).subscribe(new SwitchableObserver(singleObserver, (Marker10) this.second, i));
                return;
            case 2:
                ((Maybe) this.first).subscribe(new CompositeDisposable2(2, singleObserver, this.second));
                return;
            // Here the roles are reversed: second is the source and first is the helper, and the
            // observer gets 1 where case 1 passes 0.
            case 3:
                ((Completable) this.second).x(new SwitchableObserver(singleObserver, (Marker10) this.first, 1));
                return;
            case 4:
                ((SingleDoOnSuccessOrError) this.first).subscribe(new ConsumerPair(singleObserver, (ActionRunnable2) this.second));
                return;
            // Passes this Single itself to the wrapper along with the downstream observer.
            case 5:
                ((SubscribableSource) this.first).subscribe(new ObserverWrapper(11, this, singleObserver, false));
                return;
        }
    }
}
