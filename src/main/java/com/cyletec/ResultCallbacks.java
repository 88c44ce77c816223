/*
 * Listener with one callback for failure and one for success.
 */
package com.cyletec;

public interface ResultCallbacks {
    void onFailure();

    void onSuccess();
}
