/*
 * Placement lambda for an aligned layout. Given a PlacementContext, it asks the owner node's
 * alignment where each non-null segment goes within the startOffset and endOffset pair and places
 * it there. Sizes and the pair are packed as two 32-bit ints in one long before alignment, and the
 * result is unpacked the same way.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Places each non-null segment at the position its alignment computes within the given bounds.
 */
public final class OffsetApplier extends Lambda implements Function1 {
    public final Dispatcher2[] segments;
    public final AlignedLayout owner;
    public final int startOffset;
    public final int endOffset;

    public OffsetApplier(Dispatcher2[] segments,
                  AlignedLayout owner,
                  int startOffset,
                  int endOffset) {
        super(1);
        this.segments = segments;
        this.owner = owner;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext placementContext = (PlacementContext) obj;
        for (Dispatcher2 dispatcher2 : segments) {
            if (dispatcher2 != null) {
                // Width goes in the high 32 bits and height in the low 32, and the mask stops a
                // negative height from spilling into the high half; width 100 and height 40 give
                // 0x00000064_00000028.
                long l = (((long) dispatcher2.width) << 32) | (((long) dispatcher2.height) & 0xFFFFFFFFL);
                // The direction is fixed to Ltr here, whatever the layout's actual direction.
                long value = owner.node.alignment.align(l, (((long) startOffset) << 32) | (((long) endOffset) & 0xFFFFFFFFL), WritingDirection.Ltr);
                // The high half of the result becomes the first placement coordinate and the low
                // half the second, each cut back to int.
                PlacementContext.place(placementContext, dispatcher2, (int) (value >> 32), (int) (value & 0xFFFFFFFFL));
            }
        }
        return Unit.INSTANCE;
    }
}
