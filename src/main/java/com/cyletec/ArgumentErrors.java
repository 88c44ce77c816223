package com.cyletec;

/**
 * Stand-in written from its callers (ParcelWriter2.checkElementIndex, OnboardingPagerAdapter): throws
 * IllegalArgumentException with the given message.
 */
public final class ArgumentErrors {

    private ArgumentErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
