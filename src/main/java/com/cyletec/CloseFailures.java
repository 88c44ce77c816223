package com.cyletec;

/**
 * The failure thrown when CollectionUtils2 is asked to close an object it has no way to close.
 */
public final class CloseFailures {
    private CloseFailures() {
    }

    public static void unsupportedType() {
        throw new IllegalArgumentException();
    }
}
