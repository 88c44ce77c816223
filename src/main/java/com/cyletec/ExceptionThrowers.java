/*
 * Static helpers that throw IllegalStateException or IllegalArgumentException with the given
 * message and never return normally.
 */
package com.cyletec;

public abstract class ExceptionThrowers {
    public static final Void throwIllegalStateAsVoid(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
