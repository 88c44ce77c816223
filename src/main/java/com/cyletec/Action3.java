/*
 * Declares a single callback with no arguments and no result, run through invoke.
 */
package com.cyletec;

public interface Action3 {
    void invoke();
}
