/*
 * Holds a single WrappedItem in a final field and has no behavior.
 */
package com.cyletec;

public final class Wrapper2 {
    public final WrappedItem item;

    public Wrapper2(WrappedItem item) {
        this.item = item;
    }
}
