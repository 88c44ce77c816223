/*
 * An Observable that connects one observer to many sources through a single coordinator. It takes
 * the sources from the array or, when the array is null, collects them from the iterable. Mode 0
 * uses a CombineLatestSubscription that owns its inner subscribers. Any other mode builds a
 * ZipCombiner and fills its slots with BufferedSubscriber instances. With no sources the observer
 * completes at once. Otherwise the coordinator is handed downstream first, and then the sources
 * are subscribed in order, stopping early once it is cancelled or, in mode 0, done.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;

public final class ObservableCombineArray extends Observable {

    public final mm6[] sources;

    public final Iterable sourceIterable;

    /**
     * Passed unchanged to the coordinator in either mode.
     */
    public final ValueTransform errorMode;

    /**
     * Given to each BufferedSubscriber in the default mode and to CombineLatestSubscription in
     * mode 0.
     */
    public final int maxConcurrency;

    public final boolean delayErrors;

    // selects which of the two operators this instance implements
    public final int mode;

    public ObservableCombineArray(mm6[] observableSourceArr, Iterable iterable, ValueTransform valueTransform,
                                  int maxConcurrency, boolean delayErrors, int mode) {
        super();
        this.mode = mode;
        this.sources = observableSourceArr;
        this.sourceIterable = iterable;
        this.errorMode = valueTransform;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;

    }

    @Override
    public final void subscribeActual(mo6 observer) {
        switch (this.mode) {
            default:

                mm6[] observableSourceArr = this.sources;
                int length = 0;
                // A null array means the iterable supplies the sources, and they are copied into a
                // growing array.
                if (observableSourceArr == null) {
                    observableSourceArr = new mm6[8];
                    for (mm6 observableSource :
                            (Iterable<mm6>) this.sourceIterable) {
                        if (length == observableSourceArr.length) {
                            // The array grows by a quarter: a full array of 8 becomes 10, then 12,
                            // then 15.
                            int newCapacity = (length >> 2) + length;
                            mm6[] observableSourceArr2 =
                                    new mm6[newCapacity];
                            System.arraycopy(observableSourceArr, 0,
                                    observableSourceArr2, 0, length);
                            observableSourceArr = observableSourceArr2;
                        }
                        observableSourceArr[length++] = observableSource;
                    }
                } else {
                    length = observableSourceArr.length;
                }

                // With no sources, the observer completes without a coordinator being created.
                if (length == 0) {
                    yq2.complete(observer);
                    return;
                }
                ZipCombiner combineLatestCoordinator = new ZipCombiner(length, this.errorMode, observer, this.delayErrors);
                BufferedSubscriber[] combineLatestObserverArr = combineLatestCoordinator.observers;
                int length2 = combineLatestObserverArr.length;
                for (int index = 0; index < length2; index++) {
                    combineLatestObserverArr[index] = new BufferedSubscriber(combineLatestCoordinator, this.maxConcurrency);
                }
                // Writes 0 to the coordinator's atomic counter with an ordered store before the
                // coordinator is exposed downstream.
                combineLatestCoordinator.lazySet(0);
                // Downstream gets the coordinator before any source is subscribed, so it can
                // cancel early; the loop checks that flag before each subscription.
                combineLatestCoordinator.downstream.onSubscribe(combineLatestCoordinator);
                for (int index = 0; index < length2; index++) {
                    if (combineLatestCoordinator.cancelled) {
                        return;
                    }
                    observableSourceArr[index].subscribe(combineLatestObserverArr[index]);
                }
                return;
            case 0:
                mm6[] observableSourceArr3 = this.sources;
                int length3 = 0;
                if (observableSourceArr3 == null) {
                    observableSourceArr3 = new mm6[8];
                    // Unlike the default branch, this mode catches failures from the iterator and
                    // null elements and reports them to the observer as an error.
                    try {
                        Iterator iterator = this.sourceIterable.iterator();
                        while (iterator.hasNext()) {
                            mm6 observableSource2 = (mm6) iterator.next();
                            if (length3 == observableSourceArr3.length) {
                                mm6[] observableSourceArr4 = new mm6[(length3 >> 2) + length3];
                                System.arraycopy(observableSourceArr3, 0, observableSourceArr4, 0, length3);
                                observableSourceArr3 = observableSourceArr4;
                            }
                            // A null element throws here and is reported through the catch below.
                            mm6 apply2 = (mm6) Objects.requireNonNull(observableSource2, "The Iterator returned a null ObservableSource");
                            observableSourceArr3[length3] = apply2;
                            length3++;
                        }
                    } catch (Throwable error) {
                        cpf.d(error);
                        // The observer receives the error, and none of the sources is subscribed.
                        yq2.error(error, observer);
                        return;
                    }
                } else {
                    length3 = observableSourceArr3.length;
                }
                if (length3 == 0) {
                    yq2.complete(observer);
                    return;
                }
                CombineLatestSubscription combineLatestSubscription = new CombineLatestSubscription(length3, this.maxConcurrency, this.errorMode, observer, this.delayErrors);
                sg6[] combineLatestInnerSubscriberArr = combineLatestSubscription.subscribers;
                int length4 = combineLatestInnerSubscriberArr.length;
                combineLatestSubscription.downstream.onSubscribe(combineLatestSubscription);
                // Stops subscribing once the coordinator has finished or been cancelled, for
                // example after an earlier source failed.
                for (int index = 0; index < length4 && !combineLatestSubscription.done && !combineLatestSubscription.cancelled; index++) {
                    observableSourceArr3[index].subscribe(combineLatestInnerSubscriberArr[index]);
                }
                return;
        }
    }

}
