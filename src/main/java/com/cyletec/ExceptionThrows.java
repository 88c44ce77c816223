package com.cyletec;

/**
 * Stand-in written from its callers (under R8's name for the outlined throws): illegalState throws an
 * IllegalStateException ("call to 'resume' before 'invoke' with coroutine", "body == null",
 * "missing payment method"), illegalArgument an IllegalArgumentException (requireNotNull's "Required value was
 * null.").
 */
public final class ExceptionThrows {

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
