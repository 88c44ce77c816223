/*
 * Callback that receives a single int value for each event.
 */
package com.cyletec;

public interface IntCallback {
    void onEvent(int value);
}
