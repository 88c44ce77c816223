/*
 * Callback interface with a single no-argument method, onFinished, returning nothing.
 */
package com.cyletec;

public interface FinishListener {
    void onFinished();
}
