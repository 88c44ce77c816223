/*
 * Packs three subscription shapes into one Observable, chosen by kind, and reads first and second
 * differently for each shape. Kinds 0 and 1 try a scalar shortcut, then flat-map source through
 * the ValueTransform in first, with the FinishMode in second. Any other kind combines source with
 * the PlaceSubscribable in first through a MergeSubscriber that takes the ObjectPairPredicate in
 * second.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class SwitchObservable extends Observable
{
    public final int kind;
    public final PlaceSubscribable source;
    public final Object first;
    public final Object second;
    public final int limit;

    public SwitchObservable(PlaceSubscribable source, Object first, Object second, int limit, int n){
        super();
        this.kind = n;
        this.source = source;
        this.first = first;
        this.second = second;
        this.limit = limit;
    }

    @Override
    public final void subscribeActual(Observer obs){
        int kind = this.kind;
        PlaceSubscribable source = this.source;
        int n = this.limit;
        switch (kind) {
            default: {
                final MergeSubscriber mergeSubscriber = new MergeSubscriber(obs, n, source, (PlaceSubscribable)first, (ObjectPairPredicate)second);
                // Downstream receives the subscriber before either source is subscribed, so it can
                // dispose before any signal arrives.
                obs.onSubscribe(mergeSubscriber);
                InnerSubscriber[] observers = (InnerSubscriber[]) mergeSubscriber.observers;
                // observers[0] listens to firstSource and observers[1] listens to secondSource.
                mergeSubscriber.firstSource.subscribe(observers[0]);
                mergeSubscriber.secondSource.subscribe(observers[1]);
                return;
            }
            case 1:
                final PlaceSubscribable observable2 = source;
                final ValueTransform remapping2 = (ValueTransform)first;
                // A true result from the scalar helper ends the subscription here, and no
                // FlatMapObserver is built.
                if (FormatUtil.tryScalarSource(observable2, remapping2, obs)) {
                    return;
                }
                n = this.limit;
                observable2.subscribe(new FlatMapObserver(n, 1, (FinishMode)second, remapping2, obs));
                return;
            case 0:
                // Kind 0 needs source to be an Observable, or this cast throws ClassCastException.
                // Its FlatMapObserver then gets 0 where kind 1 passes 1.
                final Observable observable = (Observable) source;
                final ValueTransform remapping = (ValueTransform)first;
                if (FormatUtil.tryScalarObservable(observable, remapping, obs)) {
                    return;
                }
                n = this.limit;
                observable.subscribe(new FlatMapObserver(n, 0, (FinishMode)second, remapping, obs));
        }
    }
}
