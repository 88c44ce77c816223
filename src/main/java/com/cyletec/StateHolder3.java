/*
 * Mutable StateHolder implementation with one public HeldState field, initially null.
 */
package com.cyletec;

public final class StateHolder3 implements StateHolder {
    public HeldState state;
}
