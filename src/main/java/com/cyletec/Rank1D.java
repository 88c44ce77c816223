package com.cyletec;

/**
 * A horizontal position given as a bias: -1 the start, 0 the centre, 1 the end.
 */
public final class Rank1D {
    public final float bias;

    public Rank1D(float bias) {
        this.bias = bias;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rank1D)) {
            return false;
        }
        return Float.compare(this.bias, ((Rank1D) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ')';
    }
}
