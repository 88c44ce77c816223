package com.cyletec;

import android.os.RemoteException;

public interface ResultCallback8 {
    /**
     * Delivers a result through the emitter and may throw RemoteException, which callers must
     * handle.
     */
    void dispatch(SingleEmitter singleEmitter) throws RemoteException;
}
