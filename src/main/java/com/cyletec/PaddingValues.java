/*
 * Immutable padding in dp, stored as start and end rather than left and right; the layout
 * direction decides which side each becomes. The constructor checks that every side is
 * non-negative, and equality, hashing and text go through Dp helpers.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

public final class PaddingValues {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // Non-short-circuit & compares all four sides. A NaN side also fails, since every
        // comparison with NaN is false. The fields are assigned before the check runs.
        if (!((start >= 0.0f) & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f))) {
            Preconditions.fail("Padding must be non-negative");
        }
    }

    public final float calculateStartPadding(LayoutDirection layoutDirection) {
        // Ltr keeps start on the left; any other direction swaps it with end.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    public final float calculateEndPadding(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PaddingValues)) {
            return false;
        }
        PaddingValues paddingValues = (PaddingValues) obj;
        return Dp.equalDp(this.start, paddingValues.start) && Dp.equalDp(this.top, paddingValues.top) && Dp.equalDp(this.end, paddingValues.end) && Dp.equalDp(this.bottom, paddingValues.bottom);
    }

    public final int hashCode() {
        return Float.hashCode(this.bottom) + PrimitiveHelpers.hashCombine(PrimitiveHelpers.hashCombine(Float.hashCode(this.start) * 31, this.top, 31), this.end, 31);
    }

    @Override
    public final String toString() {
        return "PaddingValues(start=" + Dp.formatDp(this.start) + ", top=" + Dp.formatDp(this.top) + ", end=" + Dp.formatDp(this.end) + ", bottom=" + Dp.formatDp(this.bottom)
                + ")";
    }

}
