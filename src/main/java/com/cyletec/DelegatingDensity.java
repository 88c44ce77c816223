/*
 * Supplies density, font scale, layout direction, parent width and ruler values to placement code
 * from one of two sources, chosen by kind. Kind 0 means the delegate is a CoordinatorNode and is
 * read directly. Any other kind means it is an OwnerView, read through its density object or its
 * root node. Only kind 0 answers rulers itself; other kinds defer to PlacementContext.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;

public final class DelegatingDensity extends PlacementContext {
    /**
     * Every getter switches on this value and casts delegate to match, so a kind that does not fit
     * the delegate fails with ClassCastException.
     */
    public final int kind;
    public final Object delegate;

    public DelegatingDensity(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final float getFontScale() {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                return ((CoordinatorNode) obj).getFontScale();
            default:
                return ((OwnerView) obj).getDensity().getFontScale();
        }
    }

    @Override
    public final float getDensity() {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                return ((CoordinatorNode) obj).getDensity();
            default:
                return ((OwnerView) obj).getDensity().getDensity();
        }
    }

    @Override
    public float getRulerValue(RulerKey ruler) {
        switch (this.kind) {
            case 0:
                {
                    // A ruler with its own calculation is answered by calling it with this context
                    // and NaN as the default, without walking the node tree.
                    Function2 calculation = ruler.calculation;
                    float value = Float.NaN;
                    if (calculation != null) {
                        value = ((Number) calculation.invoke(this, Float.NaN)).floatValue();
                    } else {
                        CoordinatorNode node = (CoordinatorNode) this.delegate;
                        // With skipRulers set, the result stays NaN and no read is tracked.
                        if (!node.skipRulers) {
                            // Walk up the parents until one of them provides a value for the ruler.
                            CoordinatorNode current = node;
                            while (true) {
                                ArrayPairHolder values = current.rulerValues;
                                int index;
                                float found;
                                // Keys and values are parallel arrays. A missing key and a stored
                                // NaN both count as not provided here, and the walk moves on to
                                // the parent.
                                if (values != null && (index = ArrayLookup.indexOf((RulerKey[]) values.keys, ruler)) >= 0) {
                                    found = ((float[]) values.values)[index];
                                } else {
                                    found = Float.NaN;
                                }
                                if (!Float.isNaN(found)) {
                                    // Records on the providing node that the owner of the starting
                                    // node read this ruler.
                                    current.trackRulerRead(node.getOwnerNode(), ruler);
                                    NodeCoordinates source = current.getCoordinates();
                                    NodeCoordinates target = node.getCoordinates();
                                    switch (ruler.orientation) {
                                        case 0:
                                            {
                                                // Orientation 0 puts the found value in the low 32
                                                // bits and half of the high half of the source size
                                                // in the high 32 bits, converts that packed position
                                                // into the starting node's coordinates, and returns
                                                // the low 32 bits; a high size half of 200 gives
                                                // 100.0 as the other coordinate.
                                                long half = Float.floatToRawIntBits((int) (source.getSize() >> 32) / 2.0F);
                                                return Float.intBitsToFloat((int) (target.localPositionOf(source,
                                                        Float.floatToRawIntBits(found) & 0xffffffffL | half << 32)
                                                        & 0xffffffffL));
                                            }
                                        default:
                                            {
                                                // Other orientations mirror this: the value goes in
                                                // the high 32 bits, half of the low size half goes
                                                // in the low 32 bits, and the high 32 bits of the
                                                // converted position are returned.
                                                float half = (int) (source.getSize() & 0xffffffffL) / 2.0F;
                                                return Float.intBitsToFloat((int) (target.localPositionOf(source,
                                                        (long) Float.floatToRawIntBits(found) << 32
                                                        | 0xffffffffL & Float.floatToRawIntBits(half)) >> 32));
                                            }
                                    }
                                }
                                CoordinatorNode parent = current.getParent();
                                // When no node up to the root provides the ruler, the read is
                                // tracked on the root and NaN is returned.
                                if (parent == null) {
                                    current.trackRulerRead(node.getOwnerNode(), ruler);
                                    return value;
                                }
                                current = parent;
                            }
                        }
                    }
                    return value;
                }
            default:
                return super.getRulerValue(ruler);
        }
    }

    @Override
    public final LayoutDirection getParentLayoutDirection() {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                return ((CoordinatorNode) obj).getLayoutDirection();
            default:
                return ((OwnerView) obj).getLayoutDirectionValue();
        }
    }

    @Override
    public final int getParentWidth() {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                return ((CoordinatorNode) obj).getMeasuredWidth();
            default:
                // Other kinds use the width measured for the owner's root node.
                return ((OwnerView) obj).getRoot().layoutDelegate.measurePass.width;
        }
    }
}
