/*
 * Callback interface with one method, onFinished, which takes no arguments and returns nothing.
 */
package com.cyletec;

public interface Listener {
    void onFinished();
}
