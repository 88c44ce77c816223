/*
 * Passes an accepted CallbackListener to onClose or onDone, chosen by id; the one-argument
 * constructor sets id to 0 and the two-argument constructor sets it to 1.
 */
package com.cyletec;

public final class CompletionListener implements EventCallback {

    public final int id;

    public final ListenerSource source;

    public CompletionListener(ListenerSource listenerSource, int i) {
        this.id = 1;
        this.source = listenerSource;
    }

    public CompletionListener(ListenerSource listenerSource) {
        this.id = 0;
        this.source = listenerSource;
    }

    @Override // com.cyletec.EventCallback
    public final void accept(Object obj) {
        // Any id other than 0 takes the default branch and calls onDone; an argument that is not a
        // CallbackListener makes the cast throw.
        int i = this.id;
        ListenerSource listenerSource = this.source;
        switch (i) {
            case 0:
                CallbackListener callbackListener = (CallbackListener) obj;
                int i2 = ListenerRegistry.count;
                boolean active = listenerSource.active;
                callbackListener.onClose();
                return;
            default:
                CallbackListener callbackListener2 = (CallbackListener) obj;
                int i3 = ListenerRegistry.count;
                Timeline2 timeline2 = listenerSource.timeline;
                callbackListener2.onDone();
                return;
        }
    }
}
