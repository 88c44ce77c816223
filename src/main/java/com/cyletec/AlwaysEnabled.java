/*
 * Implements Switchable with a switch that reports enabled on every call.
 */
package com.cyletec;

public final class AlwaysEnabled implements Switchable {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
