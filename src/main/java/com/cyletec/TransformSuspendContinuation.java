/*
 * Continuation for Processor.process that keeps its source, channel, buffer, element, entry, item
 * and index between suspensions. On resume it stores the result, sets the top bit of label, and
 * calls process with null for the six leading arguments and itself as the last argument.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformSuspendContinuation extends ContinuationImpl {
    public SourceHandle source;
    public ChannelHandle channel;
    public BufferHandle buffer;
    public Object element;
    public EntryHandle entry;
    public ElementHandle item;
    public int index;
    public Object result;
    public int label;
    public final Processor owner;

    public TransformSuspendContinuation(Processor processor, Continuation continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Processor.process(this.owner, null, null, null, null, null, null, this);
    }
}
