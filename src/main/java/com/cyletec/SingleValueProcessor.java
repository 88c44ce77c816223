package com.cyletec;

/**
 * Layout step that writes only the value at index 0 of the list to the sink and ignores the other
 * inputs.
 */
public final class SingleValueProcessor extends SpacingSpec {

    public static final SingleValueProcessor DEFAULT = new SingleValueProcessor(0, 1, 1);

    public SingleValueProcessor(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // com.cyletec.SpacingSpec
    public final void layout(MeasureScope list, Constraints2 composeScope, ValueSink sink, MeasureContext context, IntegerListProvider provider) {
        sink.write(list.valueAt(0));
    }
}
