package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Placement callback: when invoked with a placement scope, it converts the placeable's size
 * against the container size through the node's size holder and places the placeable at the
 * result, returning Unit.
 */
public final class PainterDrawAction extends Lambda implements Function1 {
    public final PainterNode this$0;
    public final Dispatcher2 placeable;
    public final long containerSize;

    public PainterDrawAction(PainterNode painterNode, Dispatcher2 placeable, long containerSize) {
        super(1);
        this.this$0 = painterNode;
        this.placeable = placeable;
        this.containerSize = containerSize;
    }

    @Override
    public final Object invoke(Object receiver) {
        PlacementReceiver scope = (PlacementReceiver) receiver;
        ValueHolder holder = this.this$0.layoutNode.sizeHolder;
        Dispatcher2 placeable = this.placeable;
        // Example: width 100 and height 50 give 0x0000006400000032. Masking the height keeps a
        // negative value from spilling into the width bits.
        int width = placeable.width;
        // Packs width into the high and height into the low 32 bits.
        long size = placeable.height & 0xffffffffL | (long) width << 32;
        // Always left-to-right here; no direction is read from the scope.
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        PlacementReceiver.place(scope, placeable, holder.convert(size, containerSize, layoutDirection));
        return Unit.INSTANCE;
    }
}
