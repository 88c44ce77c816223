/*
 * Describes a named service that can be started, paused and stopped, with Rx-typed state fetching.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ManagedService {
    Single<ValueSource2> fetchState();

    Completable pause();

    Completable stop();

    /**
     * The default flush completes at once without doing any work.
     */
    default Completable flush() {
        return Completable.complete();
    }

    String getName();

    Completable start();
}
