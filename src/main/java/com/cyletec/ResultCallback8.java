package com.cyletec;

import android.os.RemoteException;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public interface ResultCallback8 extends SingleOnSubscribe {
    /**
     * Delivers a result through the emitter and may throw RemoteException, which callers must
     * handle.
     */
    void dispatch(SingleEmitter singleEmitter) throws RemoteException;

    /**
     * Subscribing a Single to this callback dispatches into the subscriber's emitter.
     */
    @Override
    default void subscribe(SingleEmitter singleEmitter) throws Throwable {
        dispatch(singleEmitter);
    }
}
