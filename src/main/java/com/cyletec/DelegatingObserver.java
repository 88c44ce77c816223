/*
 * Adapts an upstream RxJava Maybe for a result observer in one of two modes, chosen when the
 * object is built.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Maybe;

public final class DelegatingObserver extends CallFactoryWrapper {
    public final ValueTransform source;
    public final int the;

    @Override
    public final void onEvent(MaybeObserver resultObserver) {
        // Mode 0 subscribes through a MaybeObserverAdapter that holds the transform; any other
        // mode maps the success value with source.apply and subscribes the observer directly.
        switch (this.the) {
            case 0:
                ((Maybe) this.upstream).subscribe(new MaybeObserverAdapter(resultObserver, this.source));
                return;
            default:
                ((Maybe) this.upstream).map(this.source::apply).subscribe(resultObserver);
                return;
        }
    }

    public DelegatingObserver(Maybe maybe2, ValueTransform valueTransform, int i) {
        super(maybe2);
        this.the = i;
        this.source = valueTransform;
    }
}
