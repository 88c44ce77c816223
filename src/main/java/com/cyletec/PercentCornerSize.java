/*
 * Corner size given as a percentage of the smaller dimension of a packed size, converted to pixels
 * in toPx. A value outside 0 to 100 is reported through Logger3 but is still stored and used.
 */
package com.cyletec;

public final class PercentCornerSize implements CornerSizeSpec {

    public final float percent;

    public PercentCornerSize(float f) {
        this.percent = f;
        if (f < 0.0f || f > 100.0f) {
            Logger3.reportError("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long j, Density density) {
        // density is not read. For example, 25 percent with a smaller dimension of 200 gives 0.25
        // * 200 = 50.
        return (percent / 100.0f) * SizeUtils.minDimension(j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and 0.0 differ from -0.0, in line with
        // Float.hashCode.
        return Float.compare(percent, ((PercentCornerSize) obj).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + percent + "%)";
    }
}
