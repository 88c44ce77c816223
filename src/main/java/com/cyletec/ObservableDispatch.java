/*
 * Observable whose subscribeActual picks an operator by mode, sharing source and a state object
 * between the cases. In modes 0 and 9 an InnerObserver2 wraps the downstream observer together
 * with the state cast to the mode's type, is handed to the observer first, and is then subscribed
 * to the source, which is a Completable in mode 0 and a ValueSource in mode 9.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collector;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class ObservableDispatch extends io.reactivex.rxjava3.core.Observable {
    // selects which operator subscribeActual runs
    public final int mode;
    public final Object source;
    /**
     * Not final, unlike mode and source; each case casts it to the type its InnerObserver2
     * expects.
     */
    public Object state;

    public ObservableDispatch(int mode, Object source, Object state) {
        super();
        this.mode = mode;
        this.source = source;
        this.state = state;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        int mode = this.mode;
        int i = 0;
        switch (mode) {
            case 0:
                {
                    InnerObserver2 inner = new InnerObserver2(observer, (PlaceSubscribable) this.state, 0);
                    // onSubscribe comes before subscribing to the source so the downstream holds
                    // the disposable before any event from the source can reach it, as the
                    // Observer contract requires.
                    observer.onSubscribe(inner);
                    ((Completable) this.source).subscribe(inner);
                    return;
                }
            case 9:
                {
                    InnerObserver2 inner = new InnerObserver2(observer, (ValueTransform) this.state, 3);
                    observer.onSubscribe(inner);
                    ((ValueSource) this.source).subscribe(inner);
                    return;
                }
        }
    }
}
