/*
 * Immutable progress range info holding only a range. Equality depends only on that range, and the
 * current value and step count always print as 0.
 */
package com.cyletec;

public final class ProgressRangeInfo {
    public static final ProgressRangeInfo DEFAULT_INFO = new ProgressRangeInfo(new zw0());
    public final zw0 range;

    public ProgressRangeInfo(zw0 zw0Var) {
        this.range = zw0Var;
        if (Float.isNaN(0.0f)) {
            Logger2.i("current must not be NaN");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProgressRangeInfo) {
            ProgressRangeInfo progressRangeInfo = (ProgressRangeInfo) obj;
            if (this.range.equals(progressRangeInfo.range)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines the range with the hash of a constant 0.0, so it varies only with the
        // range.
        return (this.range.hashCode() + (Float.hashCode(0.0f) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }
}
