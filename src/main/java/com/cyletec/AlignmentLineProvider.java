/*
 * Aligns an item by one alignment line: the item's own value for the owner's line is moved onto a
 * given line position, mirrored for right-to-left layouts. Items that lack the line stay at offset
 * zero.
 */
package com.cyletec;

public final class AlignmentLineProvider extends LineAlignment {
    public final AlignmentLineHolder owner;

    public AlignmentLineProvider(AlignmentLineHolder owner) {
        this.owner = owner;
    }

    @Override
    public final int alignmentOffset(int size, int itemSize, LayoutDirectionMode layoutDirection, PlacedItem placeable, int linePosition) {
        AlignmentLineHolder owner = this.owner;
        int alignmentLine = placeable.alignmentValue(owner.line);
        if (alignmentLine != Integer.MIN_VALUE) {
            int n = linePosition - alignmentLine;

            if (layoutDirection == LayoutDirectionMode.Rtl) {
                return size - itemSize - n;
            }
            return n;
        }
        return 0;
    }

    @Override
    public final Integer alignmentPosition(PlacedItem placeable) {
        AlignmentLineHolder owner = this.owner;
        return placeable.alignmentValue(owner.line);
    }
}
