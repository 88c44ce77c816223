/*
 * Adapts RxJava Single, Maybe and Completable sources to the project's callback interfaces by
 * subscribing with lambdas. The error and completion callbacks may be null, and then those signals
 * are dropped. The success callback is bound with a method reference, so a null one throws at
 * once. Each method returns the Disposable so the caller can cancel the subscription.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CallbackBridge {
    public static <T> Disposable subscribeSingle(Single<T> single, SuccessCallback2<T> success, ErrorCallback error) {
        return single.subscribe(success::onSuccess, throwable -> {
            if (error != null) {
                error.onError(throwable);
            }
        });
    }

    /**
     * Behaves exactly like subscribeSingle under another name.
     */
    public static <T> Disposable subscribeResult(Single<T> single, SuccessCallback2<T> success, ErrorCallback error) {
        return subscribeSingle(single, success, error);
    }

    /**
     * A Maybe signals one of success, error or empty completion, so complete runs only when it
     * finishes without a value.
     */
    public static <T> Disposable subscribeMaybe(Maybe<T> maybe, SuccessCallback2<T> success, StringCallback complete, ErrorCallback error) {
        return maybe.subscribe(success::onSuccess, throwable -> {
            if (error != null) {
                error.onError(throwable);
            }
        }, () -> {
            if (complete != null) {
                complete.onComplete();
            }
        });
    }

    public static Disposable subscribeCompletable(Completable completable, StringCallback complete, ErrorCallback error) {
        return completable.subscribe(() -> {
            if (complete != null) {
                complete.onComplete();
            }
        }, throwable -> {
            if (error != null) {
                error.onError(throwable);
            }
        });
    }

    /**
     * Delegates unchanged to subscribeCompletable.
     */
    public static Disposable subscribeAction(Completable completable, StringCallback complete, ErrorCallback error) {
        return subscribeCompletable(completable, complete, error);
    }
}
