/*
 * Declares two operations, cancel and run, that every implementation must provide.
 */
package com.cyletec;

public interface Cancelable {
    void cancel();

    void run();
}
