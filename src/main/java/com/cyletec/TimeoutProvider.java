package com.cyletec;

/**
 * Gives a timeout in milliseconds.
 */
public interface TimeoutProvider {

    long getTimeoutMillis();
}
