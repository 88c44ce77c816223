/*
 * Immutable holder for a single int, fixed by the constructor.
 */
package com.cyletec;

public final class IndexHolder {
    public final int value;

    public IndexHolder(int i) {
        this.value = i;
    }
}
