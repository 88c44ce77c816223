/*
 * Callbacks for start, finish and cancel events, each defaulting to doing nothing.
 */
package com.cyletec;

public interface LifecycleCallbacks2 {
    public static final EmptyImpl NOOP = new EmptyImpl();

    default void onCancel() {
    }

    default void onFinish() {
    }

    default void onStart() {
    }
}
