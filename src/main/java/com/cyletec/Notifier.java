/*
 * Node element notified with the current LayoutCoordinates through onNotify.
 */
package com.cyletec;

public interface Notifier extends NodeElement {
    void onNotify(LayoutCoordinates layoutCoordinates);
}
