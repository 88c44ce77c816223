/*
 * An operator over an upstream FlowSource whose behavior is fixed by kind at construction. Kind 0
 * picks one of three buffering subscribers, each given a BufferSupplier. Kind 1 maps items through
 * an ItemMapper and merges the results, passing start and end to the merging subscriber.
 */
package com.cyletec;

public final class RangeEmitter extends UpstreamOperator {
    public final Object payload;
    public final int start;
    public final int end;
    public final int kind;

    @Override
    public final void subscribeActual(FlowSubscriber flowSubscriber) {
        switch (this.kind) {
            case 0: {
                BufferSupplier bufferSupplier = (BufferSupplier) this.payload;
                FlowSource source = this.source;
                int start = this.start;
                int end = this.end;
                // Equal start and end choose ExactBufferSubscriber, end greater than start chooses
                // SkipBufferSubscriber, and otherwise OverlapBufferSubscriber. The buffer
                // constructor fixes start 2 and end 1, so it always takes the overlap branch.
                if (start == end) {
                    source.subscribe(new ExactBufferSubscriber(flowSubscriber, start, bufferSupplier));
                } else if (end > start) {
                    source.subscribe(new SkipBufferSubscriber(flowSubscriber, start, end, bufferSupplier));
                } else {
                    source.subscribe(new OverlapBufferSubscriber(flowSubscriber, start, end, bufferSupplier));
                }
                return;
            }
            default: {
                ItemMapper mapper = (ItemMapper) this.payload;
                FlowSource source = this.source;
                // The scalar shortcut is tried first; a MergingSubscriber subscribes to the source
                // only when that shortcut declines.
                if (!ScalarSubscribeHelper.trySubscribeScalar(source, flowSubscriber, mapper)) {
                    source.subscribe(new MergingSubscriber(flowSubscriber, mapper, this.start, this.end));
                }
                return;
            }
        }
    }

    public RangeEmitter(FlowSource source, BufferSupplier bufferSupplier) {
        super(source);
        this.kind = 0;
        this.start = 2;
        this.end = 1;
        this.payload = bufferSupplier;
    }

    public RangeEmitter(FlowSource source, ItemMapper mapper, int start, int end) {
        super(source);
        this.kind = 1;
        this.payload = mapper;
        this.start = start;
        this.end = end;
    }
}
