/*
 * Callback that takes one EventPayload per handle call and returns nothing.
 */
package com.cyletec;

public interface EventHandler {
    void handle(EventPayload event);
}
