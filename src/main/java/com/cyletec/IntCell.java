/*
 * Mutable holder for one int that starts at 0; its toString shows the value and the hash code in
 * base 16.
 */
package com.cyletec;

public final class IntCell {
    public int element;

    public IntCell() {
        element = 0;
    }

    @Override
    public final String toString() {
        int currentElement = element;
        int hash = hashCode();
        kotlin.text.CharsKt.checkRadix(16);
        String hashString = Integer.toString(hash, 16);
        return "IntRef(element = " + currentElement + ")@" + hashString;
    }
}
