package com.cyletec;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in written from its callers (the coroutine library's IO dispatcher object under R8's
 * name): both fields are Dispatchers.IO.
 */
public final class IoScheduler {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
    public static final CoroutineDispatcher DEFAULT = INSTANCE;

    private IoScheduler() {
    }
}
