/*
 * A SpacingSpec whose layout applies the incoming constraints to the writer with a zero argument
 * and then flushes the writer. It ignores the receiver, context and placeables. DEFAULT is a
 * shared instance.
 */
package com.cyletec;

public final class FlushingOperation extends SpacingSpec {
    public static final FlushingOperation DEFAULT = new FlushingOperation(0, 0, 3);

    @Override // com.cyletec.SpacingSpec
    public final void layout(LayoutReceiver receiver, LayoutConstraints constraints, LayoutWriter writer, MeasureContext context, IntegerListProvider placeables) {
        LayoutHelper.applyConstraints(writer, constraints, 0);
        writer.flush();
    }

    public FlushingOperation(int first, int second, int third) {
        super(first, second, third);
    }
}
