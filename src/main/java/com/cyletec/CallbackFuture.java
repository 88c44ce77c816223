/*
 * A Future that also accepts listeners, each paired with its Executor.
 */
package com.cyletec;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface CallbackFuture extends Future {
    void addListener(Runnable runnable, Executor executor);
}
