package com.cyletec;

/**
 * Interface for processing Object results asynchronously.
 */
public interface ResultSubscriber {
    /**
     * Called with the Object result.
     */
    void onNext(Object result);

    /**
     * Called when an exception is encountered.
     *
     * @param t the exception
     */
    void onError(Throwable t);

    /**
     * Called when the subscription has been completed.
     */
    void onComplete();

    /**
     * Called to provide the subscription.
     */
    void onSubscribe(org.reactivestreams.Subscription subscription);
}
