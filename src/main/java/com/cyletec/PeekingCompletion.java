package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stand-in for RxJava's Completable peek operator that the code builds as a class: built from a
 * source and its callbacks for subscribe, error, complete, terminate, after terminate and dispose.
 * Delegates to the served RxJava 3 do-operators.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PeekingCompletion extends Completable {

    private final Completable operator;

    public PeekingCompletion(Object source, Object onSubscribe, Object onError, Object onComplete,
            Object onTerminate, Object onAfterTerminate, Object onDispose) {
        this.operator = Completable.wrap((CompletableSource) source)
                .doOnSubscribe((Consumer) onSubscribe)
                .doOnError((Consumer) onError)
                .doOnComplete((Action) onComplete)
                .doOnTerminate((Action) onTerminate)
                .doAfterTerminate((Action) onAfterTerminate)
                .doOnDispose((Action) onDispose);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }
}
