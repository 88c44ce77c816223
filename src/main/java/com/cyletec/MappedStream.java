package com.cyletec;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a source, a function
 * and a mode, the mode picks 0 map. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MappedStream<T> extends Observable<T> {

    private final Observable operator;

    public MappedStream(Object source, Object function, int mode) {
        this.operator = operator(source, function, mode);
    }

    public <V> MappedStream(ObservableSource<V> source, Function<? super V, ?> function, int mode) {
        this((Object) source, (Object) function, mode);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        operator.subscribe(observer);
    }

    private static Observable operator(Object source, Object function, int mode) {
        switch (mode) {
            case 0:
                return Observable.wrap((ObservableSource) source).map((Function) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
