/*
 * Runs a Completable fire-and-forget on the RxJava io scheduler, ignoring completion and printing
 * the stack trace of any error instead of propagating it.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class ActionChainHelper {
    public static void runChainedAction(Completable completable) {
        completable.subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
    }
}
