package com.cyletec;

/**
 * Empty singleton - contributes nothing.
 */
public final class EmptySingleton {
    /**
     * Holds no state, so this shared instance serves every caller.
     */
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
