/*
 * Wraps a Waiter and renders it as WaiterEB( followed by the Waiter's own string and a closing
 * parenthesis.
 */
package com.cyletec;

public final class WaiterEvent {

    public final Waiter wrapped;

    public WaiterEvent(Waiter wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + wrapped + ")";
    }
}
