/*
 * Layout node that measures its single child with the incoming constraints and reports the child's
 * size. It also answers whether a lazy list can lay out items beyond its visible range in a
 * direction given as an int code. Codes 1 and 2 work in any orientation, 3 and 4 only when not
 * vertical, and 5 and 6 only when not horizontal; other codes log a warning and give false.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyListMeasurePolicy extends ModifierNode implements IntrinsicMeasurePolicy {
    public static final LazyListCompanion Companion = new LazyListCompanion();
    public MultiAdapter density;
    public Orientation orientation;
    public DimensionsSource state;

    @Override
    public final MeasureResult measure(Resolver resolver, Lookup lookup, long constraints) {
        PlacedItem placeable = lookup.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementLambda placementBlock = new PlacementLambda(placeable, 6);
        return resolver.layout(width, height, LayoutDefaults.DEFAULT_LINES, placementBlock);
    }

    public final boolean canScrollBeyondBounds(VisibleRange visibleRange, int i) {
        if (i == 5 || i == 6) {
            if (this.orientation == Orientation.Horizontal) {
                return false;
            }
        } else if (i == 3 || i == 4) {
            if (this.orientation == Orientation.Vertical) {
                return false;
            }
        } else if (i != 1 && i != 2) {
            Logger2.warn("Lazy list does not support beyond bounds layout for the specified direction");
            return false;
        }
        // In a reversed direction there is more only when the last visible index is below
        // state.getMinimum() - 1; otherwise only when the first visible index is above 0. For
        // example, code 1 with firstIndex 2 gives true, and with firstIndex 0 gives false.
        if (isReversedLayoutDirection(i) ? visibleRange.lastIndex < this.state.getMinimum() - 1 : visibleRange.firstIndex > 0) {
            return true;
        }
        return false;
    }

    public final boolean isReversedLayoutDirection(int i) {
        // 2 and 6 are always reversed and 1 and 5 never are; 3 is reversed under right-to-left
        // layout direction and 4 under left-to-right.
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return true;
        }
        if (i == 5) {
            return false;
        }
        if (i == 6) {
            return true;
        }
        if (i == 3) {
            LayoutDirection layoutDirection = OwnerLookup.owner(this).layoutDirection;
            switch (layoutDirection) {
                case Ltr:
                    return false;
                case Rtl:
                    return true;
                default:
                    Assertions.fail();
                    break;
            }
        } else if (i == 4) {
            LayoutDirection layoutDirection2 = OwnerLookup.owner(this).layoutDirection;
            switch (layoutDirection2) {
                case Ltr:
                    return true;
                case Rtl:
                    return false;
                default:
                    Assertions.fail();
                    break;
            }
        } else {
            Logger2.warn("Lazy list does not support beyond bounds layout for the specified direction");
        }
        return false;
    }
}
