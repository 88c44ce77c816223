package com.cyletec;

import android.os.RemoteException;
import io.reactivex.rxjava3.core.SingleEmitter;

public interface ResultCallback8 {
    /**
     * Delivers a result through the emitter and may throw RemoteException, which callers must
     * handle.
     */
    void dispatch(SingleEmitter singleEmitter) throws RemoteException;
}
