package com.cyletec;

/**
 * Has no instance members, so it serves only as a holder for these shared defaults.
 */
public abstract class DispatcherHolder2 {

    public static final TaskDispatcher DEFAULT_DISPATCHER = TaskDispatcher.DEFAULT;
    public static final ValueProvider DEFAULT_VALUE = ValueProvider.DEFAULT;
}
