/*
 * Base for flow operators whose emission is done by the subclass's transformCollect. When capacity
 * is -3, collect merges the flow's context into the collector's context. If the merged context is
 * unchanged, it calls transformCollect directly. If only the Key4 element matches, it runs
 * undispatched in the merged context. In every other case, and for any other capacity, it falls
 * back to the channel-based base collect. collectFrom feeds a channel through a
 * ChannelSendingCollector. Every path returns COROUTINE_SUSPENDED unchanged when the call
 * suspends, and Unit otherwise.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public abstract class ChannelFlowOperator extends BaseChannelFlow {
    /**
     * Printed before the base description by toString.
     */
    public final SuspendingConsumer description;

    public ChannelFlowOperator(int i, BufferOverflow onBufferOverflow, CoroutineContext context, SuspendingConsumer suspendingConsumer) {
        super(context, i, onBufferOverflow);
        this.description = suspendingConsumer;
    }

    @Override
    public final Object collect(SuspendCallback collector, Continuation continuation) {
        // A capacity of -3 marks a channel that may be skipped when the context allows it
        if (this.capacity == -3) {
            CoroutineContext context = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            DispatchFunction2 operation = new DispatchFunction2((byte) 0, 15);
            CoroutineContext flowContext = this.context;
            CoroutineContext newContext;
            // The fold with DispatchFunction2, starting from FALSE, chooses the merge: false means
            // a plain plus of the flow context, and true means mergeContexts.
            if (!(Boolean) flowContext.fold(operation, initial)) {
                newContext = context.plus(flowContext);
            } else {
                newContext = BuildConfiguration.mergeContexts(context, flowContext, false);
            }
            // A merged context equal to the caller's means no switch is needed, so the transform
            // runs in place.
            if (Intrinsics.areEqual(newContext, context)) {
                Object transformCollect = transformCollect(collector, continuation);
                return transformCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? transformCollect : Unit.INSTANCE;
            }
            Key4 key = Key4.KEY;
            // When the Key4 element is the same in both contexts, the collector can run in the new
            // context without a dispatch.
            if (Intrinsics.areEqual(newContext.get(key), context.get(key))) {
                CoroutineContext context3 = continuation.getContext();
                // Collectors of these two kinds are used as they are; any other collector is
                // wrapped in a FlowTransform bound to the caller's context.
                if (!(collector instanceof ChannelSendingCollector) && !(collector instanceof NoOpCollector)) {
                    collector = new FlowTransform((SuspendCallback) collector, context3);
                }
                ResumableSuspendAction action = new ResumableSuspendAction(this, null, 13);
                Object result = ContextSwitcher.withContextUndispatched(newContext, collector, ArrayAndCryptoUtils.readThreadElement(newContext), action, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
        // Reached for any other capacity, or when the Key4 elements differ.
        Object superResult = super.collect(collector, continuation);
        return superResult == CoroutineSingletons.COROUTINE_SUSPENDED ? superResult : Unit.INSTANCE;
    }

    @Override
    public final Object collectFrom(RenewalDataHolder renewalDataHolder, Continuation continuation) {
        // Routes the transformed values into the given holder through a ChannelSendingCollector.
        Object transformCollect = transformCollect(new ChannelSendingCollector(renewalDataHolder), continuation);
        return transformCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? transformCollect : Unit.INSTANCE;
    }

    public abstract Object transformCollect(SuspendCallback collector, Continuation continuation);

    @Override
    public final String toString() {
        return this.description + " -> " + super.toString();
    }
}
