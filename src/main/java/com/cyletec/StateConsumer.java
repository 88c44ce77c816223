/*
 * Delivers one of two calls to a listener, chosen by kind: 0 triggers onResume, and any other
 * value passes the source's payload to onReceive.
 */
package com.cyletec;

public final class StateConsumer implements ListenerEvent {
    public final int kind;
    public final EventSource source;

    public StateConsumer(EventSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void invoke(Object target) {
        // target must be a CallbackListener, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                int marker = ListenerHost.classMarker;
                boolean flag = source.flag;
                ((CallbackListener) target).onResume();
                break;
            }

            default: {
                int marker = ListenerHost.classMarker;
                ((CallbackListener) target).onReceive(source.payload);
                break;
            }
        }
    }
}
