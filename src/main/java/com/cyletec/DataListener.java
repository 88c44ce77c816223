/*
 * Declares a callback pair that takes a registration and a removal.
 */
package com.cyletec;

public interface DataListener {
    void register(ListenerRegistration registration);

    void unregister(ListenerRemoval removal);
}
