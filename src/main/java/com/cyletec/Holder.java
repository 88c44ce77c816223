/*
 * Exposes a shared instance in INSTANCE and carries no state.
 */
package com.cyletec;

public final class Holder {

    public static final Holder INSTANCE = new Holder();
}
