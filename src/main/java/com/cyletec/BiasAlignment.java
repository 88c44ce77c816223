package com.cyletec;

/**
 * A position inside a box given as two biases, each from -1 to 1 (-1, -1 one corner, 0, 0 the
 * centre).
 */
public final class BiasAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment other = (BiasAlignment) obj;
        return Float.compare(this.horizontalBias, other.horizontalBias) == 0
                && Float.compare(this.verticalBias, other.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.horizontalBias) * 31 + Float.hashCode(this.verticalBias);
    }

    @Override
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }
}
