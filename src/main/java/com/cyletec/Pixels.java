/*
 * Holds a pixel count as a DimensionValue whose equality, hash and text depend only on that count;
 * for example, new Pixels(4) prints Pixels(px=4).
 */
package com.cyletec;

public final class Pixels implements DimensionValue {

    public final int value;

    public Pixels(final int value) {
        this.value = value;
    }

    @Override
    public boolean equals(final Object other) {
        return (other instanceof Pixels) && (value == ((Pixels)other).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "Pixels(px=" + value + ')';
    }
}
