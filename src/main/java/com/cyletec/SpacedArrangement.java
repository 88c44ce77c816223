/*
 * Places children along one axis with a fixed gap, clamping each offset so its child still fits in
 * the available size, then optionally shifts every child by an alignment offset computed from the
 * leftover space. It compares and hashes by spacing, direction flag and alignment function.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SpacedArrangement implements HorizontalArrangement, ArrangementStrategy {
    public final float spacing;
    public final boolean reversed;
    public final Function2 offsetFunction;
    public final float spacingValue;

    public SpacedArrangement(float space, boolean reverseLayout, Function2 alignment) {
        this.spacing = space;
        this.reversed = reverseLayout;
        this.offsetFunction = alignment;
        // Holds the same value as spacing and is what getWeight reports.
        this.spacingValue = space;
    }

    @Override
    public final float getWeight() {
        return this.spacingValue;
    }

    /**
     * Spacing is compared with DpMath.equalDp rather than ==; spacingValue is not compared because
     * it always equals spacing.
     */
    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof SpacedArrangement)) return false;
        SpacedArrangement spacedAlignedArrangement = (SpacedArrangement) that;
        return (!DpMath.equalDp(this.spacing, spacedAlignedArrangement.spacing)) ?
                false :
                (this.reversed == spacedAlignedArrangement.reversed) &&
                        Intrinsics.areEqual(this.offsetFunction, spacedAlignedArrangement.offsetFunction);
    }

    /**
     * Hashes the same three fields equals compares, so equal arrangements hash alike.
     */
    @Override
    public final int hashCode() {
        int i = CollectionUtils2.hashBoolean(Float.hashCode(this.spacing) * 31, 31, this.reversed);
        Function2 alignment = this.offsetFunction;
        return i + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public final void arrangeInDirection(PixelDensity builder, int i, int[] iArr, Direction layoutDirection, int[] iArr2) {
        // With no children, the offsets array is left untouched.
        if (iArr.length == 0) return;
        int roundedPx = builder.toRoundedPx(this.spacing);
        // Only reversed together with Rtl walks children from last to first, so the last child is
        // placed at offset 0.
        boolean z = this.reversed && layoutDirection == Direction.Rtl;
        int min = 0;
        int i2 = 0;
        if (z) {
            for (int i3 = iArr.length - 1; -1 < i3; i3--) {
                int i4 = iArr[i3];
                // An offset never exceeds total minus the child's size, and a gap never exceeds
                // the space left after the child. Example with total 100, sizes [20, 30] and gap
                // 10 px: offsets are 0 and 30, and i2 ends at 70.
                int min2 = Math.min(i2, i - i4);
                iArr2[i3] = min2;
                min = Math.min(roundedPx, (i - min2) - i4);
                i2 = iArr2[i3] + i4 + min;
            }
        } else {
            int i5 = 0;
            for (int i6 : iArr) {
                int min3 = Math.min(i2, i - i6);
                iArr2[i5] = min3;
                min = Math.min(roundedPx, (i - min3) - i6);
                i2 = iArr2[i5] + i6 + min;
                i5++;
            }
        }
        // Removes the trailing gap, leaving the space actually used; in the example, 70 - 10 = 60.
        int i7 = i2 - min;
        Function2 alignment = this.offsetFunction;
        // Skips the shift when there is no alignment function or no free space remains.
        if (alignment == null || i7 >= i) return;
        // The alignment function gets the free space and the direction; in the example it receives
        // 40, and its result is added to every offset.
        int intValue = ((Number) alignment.invoke(i - i7, layoutDirection)).intValue();
        int length = iArr2.length;
        for (int i9 = 0;i9 < length; i9++) {
            iArr2[i9] = iArr2[i9] + intValue;
        }
    }

    /**
     * Always lays out left to right, whatever the reversed flag.
     */
    @Override
    public final void arrange(int totalSize, Resolver resolver, int[] sizes, int[] offsets) {
       arrangeInDirection(resolver, totalSize, sizes, Direction.Ltr, offsets);
    }

    @Override
    public final String toString() {
        // The prefix is empty when reversed and "Absolute" otherwise.
        return (this.reversed ? "" : "Absolute") + "Arrangement#spacedAligned(" + DpMath.formatDp(this.spacing) + ", " + this.offsetFunction + ')';
    }
}
