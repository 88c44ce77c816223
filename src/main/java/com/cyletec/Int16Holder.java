package com.cyletec;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the crypto code's failure helper, written from its callers: each member throws a
 * GeneralSecurityException with the given message (unchecked at the call site, which then reads
 * `throw null` / `return null` as unreachable).
 */
public final class Int16Holder {

    private Int16Holder() {
    }

    public static void fail(String message) {
        Int16Holder.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    public static void log(String message) {
        fail(message);
    }

    public static void report(String message) {
        fail(message);
    }

    public static void reportError(String message) {
        fail(message);
    }

    public static void warn(String message) {
        fail(message);
    }

    public static void raise(String message) {
        fail(message);
    }

    public static void invalid(String message) {
        fail(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
