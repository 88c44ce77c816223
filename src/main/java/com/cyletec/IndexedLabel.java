/*
 * Immutable holder of a label and two integer indices; its two constructors store the same three
 * values but take them in different orders.
 */
package com.cyletec;

public final class IndexedLabel {
    public final int firstIndex;
    public final int secondIndex;
    public final String label;

    // The last two arguments are accepted but not stored.
    public IndexedLabel(String label, int secondIndex, int firstIndex, long ignoredValue, int ignoredFlags) {
        this.label = label;
        this.secondIndex = secondIndex;
        this.firstIndex = firstIndex;
    }

    public IndexedLabel(int firstIndex, int secondIndex, String label) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.label = label;
    }
}
