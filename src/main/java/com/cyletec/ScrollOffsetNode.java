/*
 * Offset state whose item count is computed on demand. The supplied function is wrapped in a value
 * holder, and getCount reads that holder, invokes the function it returns and converts the result
 * to int on every call.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public final class ScrollOffsetNode extends IndexedOffsetState {
    public final WritableValue valueProvider;

    public static final GoalVariableHolder Saver = PearlCordMapper.create(new DispatchFunction2Library((byte) 0, 19), new TransitPresentationMapper(19));

    public ScrollOffsetNode(int index, float offset, Function0 computeFunction) {
        super(index, offset);
        this.valueProvider = androidx.compose.runtime.d.i(computeFunction);
    }

    @Override
    public final int getCount() {
        return ((Number) ((Function0) ((ReadableValue) this.valueProvider).getValue()).invoke()).intValue();
    }
}
