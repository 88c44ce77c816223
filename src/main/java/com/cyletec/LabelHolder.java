/*
 * Holds one string label that is fixed at construction.
 */
package com.cyletec;

public final class LabelHolder {
    public final String label;

    public LabelHolder(String str) {
        this.label = str;
    }
}
