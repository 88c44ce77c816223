/*
 * Callbacks for starting and stopping, and for each endpoint that connects or disconnects.
 */
package com.cyletec;

public interface ConnectionListener {
    void onConnected(Endpoint endpoint);

    void onDisconnected(Endpoint endpoint);

    void onStarted();

    void onStopped();
}
