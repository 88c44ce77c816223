/*
 * A Single whose subscribe behavior depends on kind. Kinds 0 and 1 reduce all items of an
 * ItemSource with a Combiner. Kind 0 starts from a fixed seed, and kind 1 fetches its seed from a
 * ScalarSupplier on each subscription. Kind 2, from the second constructor, subscribes to an
 * upstream Single through a ForwardingObserver that is given this task and the downstream
 * observer.
 */
package com.cyletec;

import io.reactivex.rxjava3.operators.ScalarSupplier;
import java.util.Objects;
import io.reactivex.rxjava3.core.Single;

public final class SubscriptionTask extends Single {
    public final Object seed;
    public final Object source;
    public final Object mapper;
    public final int kind;

    /**
     * The caller's i becomes kind, which decides whether seed is used as the value itself (0) or
     * as a supplier (1).
     */
    public SubscriptionTask(ItemSource itemSource, Object obj, Combiner combiner, int i) {
        this.kind = i;
        this.source = itemSource;
        this.seed = obj;
        this.mapper = combiner;
    }

    public SubscriptionTask(Single single, ValueTransform valueTransform, Object obj) {
        this.kind = 2;
        this.source = single;
        this.mapper = valueTransform;
        this.seed = obj;
    }

    @Override
    public final void subscribeActual(SingleResultObserver observer) {
        switch (this.kind) {
            case 0:
                ((ItemSource) this.source).subscribe(new SeededReduceObserver(observer, (Combiner) this.mapper, this.seed, 2));
                return;
            case 1: {
                // the seed field holds a supplier of the initial value
                Object initialValue;
                try {
                    // A supplier that throws or returns null fails the observer through
                    // EmptyDisposable.error, and the item source is never subscribed.
                    initialValue = ((ScalarSupplier) this.seed).get();
                    Objects.requireNonNull(initialValue, "The seedSupplier returned a null value");
                } catch (Throwable th) {
                    ExceptionUtils.throwIfFatal(th);
                    EmptyDisposable.error(th, observer);
                    return;
                }
                ((ItemSource) this.source).subscribe(new SeededReduceObserver(observer, (Combiner) this.mapper, initialValue, 2));
                return;
            }
            default:
                ((Single) this.source).subscribe(new ForwardingObserver(13, this, observer, false));
                return;
        }
    }
}
