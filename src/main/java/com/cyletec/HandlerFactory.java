/*
 * Builds an Android Handler whose messages are asynchronous, so synchronization barriers on the
 * given Looper do not hold them back.
 */
package com.cyletec;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {

    public static Handler createAsyncHandler(Looper loop) {
        return Handler.createAsync(loop);
    }
}
