/*
 * Immutable pairing of a text label with an integer count.
 */
package com.cyletec;

public final class LabeledValue2 {
    public final int count;
    public final String label;

    public LabeledValue2(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
