/*
 * Offset transform that is always enabled. It reads a start offset and an end offset from a
 * TextBufferState through two providers and turns them into one result.
 */
package com.cyletec;

public final class OffsetRangeMapper implements OffsetTransform {
    public final OffsetProvider endOffsetProvider;
    public final OffsetProvider startOffsetProvider;

    public OffsetRangeMapper(OffsetProvider startProvider, OffsetProvider endProvider) {
        this.startOffsetProvider = startProvider;
        this.endOffsetProvider = endProvider;
    }

    @Override // com.cyletec.OffsetTransform
    public final boolean isEnabled() {
        return true;
    }

    @Override // com.cyletec.OffsetTransform
    public final Object apply(Object obj) {
        TextBufferState textState = (TextBufferState) obj;
        int offset = this.startOffsetProvider.getOffset(textState);
        int offset2 = this.endOffsetProvider.getOffset(textState);
        // If the state has the start offset, for example 5, the result is the next boundary from
        // 6. Otherwise the end offset is passed through mapOffset.
        return !textState.hasOffset(offset) ? textState.mapOffset(offset2) : TextOffsets.nextBoundary(textState, offset + 1);
    }
}
