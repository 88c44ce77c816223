/*
 * Callbacks reporting an error, a release and a state change, each for a wdf value.
 */
package com.cyletec;

public interface SessionEventListener {
    void onError(q6f source, wdf dataSpec, boolean flag);

    void onReleased(wdf dataSpec, boolean flag);

    void onStateChanged(wdf dataSpec, boolean flag, int amount);
}
