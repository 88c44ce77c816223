/*
 * Value object that holds a vertical bias and turns it into an offset within the gap between two
 * sizes.
 */
package com.cyletec;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    public final int computeOffset(int i, int i2) {
        // Bias −1, 0 and 1 give no offset, half the gap and the whole gap: i = 100, i2 = 300 and
        // bias 0 give round(100 × 1) = 100.
        return Math.round(((i2 - i) / 2.0f) * (this.bias + 1.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalBias)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to −0.0, which matches
        // Float.hashCode.
        return Float.compare(this.bias, ((VerticalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return StringUtils.appendWithSuffix(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}
