/*
 * Observer callbacks for a result stream: items arrive through onNext, failure through onError and
 * the end through onComplete.
 */
package com.cyletec;

public interface ResultObserver2 {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(Object t);
}
