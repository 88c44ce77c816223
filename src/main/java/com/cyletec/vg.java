package com.cyletec;

/**
 * Stand-in written from its callers (under R8's name for the outlined throws): o throws an
 * IllegalStateException ("call to 'resume' before 'invoke' with coroutine", "body == null",
 * "missing payment method"), i an IllegalArgumentException (requireNotNull's "Required value was
 * null.").
 */
public final class vg {

    public static void o(String message) {
        throw new IllegalStateException(message);
    }

    public static void i(String message) {
        throw new IllegalArgumentException(message);
    }
}
