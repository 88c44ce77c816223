/*
 * Holds a listener only through a weak reference, so it can be garbage collected, next to a
 * mutable id and flag.
 */
package com.cyletec;

import java.lang.ref.WeakReference;

public final class WeakListenerHolder {

    public final WeakReference listener;
    public int id;
    public boolean flagged;

    public WeakListenerHolder(int id, ConfigHolder4 holder) {
        this.listener = new WeakReference<>(holder);
        this.id = id;
    }
}
