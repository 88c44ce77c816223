/*
 * Callback that takes no arguments and returns nothing.
 */
package com.cyletec;

public interface VoidAction {
    void execute();
}
