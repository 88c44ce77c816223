package com.cyletec;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Has no instance members, so it serves only as a holder for these shared defaults.
 */
public abstract class DispatcherHolder2 {

    public static final CoroutineDispatcher DEFAULT_DISPATCHER = Dispatchers.getDefault();
    public static final CoroutineDispatcher DEFAULT = DEFAULT_DISPATCHER;
    // (DEFAULT_VALUE = ValueProvider.DEFAULT, another version's default value provider, dropped: this
    // ValueProvider has no DEFAULT and nothing reads DEFAULT_VALUE.)
}
