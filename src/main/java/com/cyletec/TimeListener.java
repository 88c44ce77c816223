package com.cyletec;

/**
 * Callback interface receiving a ListenerNotification through its single onEvent method.
 */
public interface TimeListener {
    void onEvent(ListenerNotification event);
}
