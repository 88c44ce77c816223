package com.cyletec;

/**
 * Receives one value (a listener or an error handler).
 */
public interface ValueConsumer {

    void accept(Object value);

    /** The same as {@link #accept}. */
    default void consume(Object value) {
        accept(value);
    }
}
