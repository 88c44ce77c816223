/*
 * Listener registration methods that first call b(), then hand the listener to F or G on the g1d
 * held in field b.
 */
package com.cyletec;

public final class RemoteEventBinder extends pjf {
    public final void registerListener(ajf value) {
        b();
        ((g1d) this.b).F(value);
    }

    public final void unregisterListener(ajf value) {
        b();
        ((g1d) this.b).G(value);
    }

    public RemoteEventBinder(ujf defaultInstance) {
        super(defaultInstance);
    }
}
