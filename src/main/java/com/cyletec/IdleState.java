/*
 * Stateless singleton for an idle state; its text form is fixed.
 */
package com.cyletec;

public final class IdleState {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
