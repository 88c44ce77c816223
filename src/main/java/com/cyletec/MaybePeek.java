package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 1 doOnSuccess; built from a source and its callbacks it is
 * doOnSuccess, doOnError, doOnComplete. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaybePeek<T> extends Maybe<T> {

    private final Maybe operator;

    public MaybePeek(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    public <V> MaybePeek(int mode, MaybeSource<V> source, Consumer<? super V> function) {
        this(mode, (Object) source, (Object) function);
    }

    public MaybePeek(Object source, Object onNext, Object onError, Object onComplete) {
        this.operator = Maybe.wrap((MaybeSource) source)
                .doOnSuccess((Consumer) onNext)
                .doOnError((Consumer) onError)
                .doOnComplete((Action) onComplete);
    }

    public <V> MaybePeek(Object source, Consumer<V> onNext, Object onError, Object onComplete) {
        this(source, (Object) onNext, onError, onComplete);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        operator.subscribe(observer);
    }

    private static Maybe operator(int mode, Object source, Object function) {
        switch (mode) {
            case 1:
                return Maybe.wrap((MaybeSource) source).doOnSuccess((Consumer) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
