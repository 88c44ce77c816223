/*
 * Wraps a MutableStateFlow as a Flow. On each collect it puts a mapping collector, chosen by kind,
 * in front of the downstream collector, then collects the source through it. Kinds 0–6 use
 * TicketingStepMapper with codes 2, 3, 14, 22, 26, 27 and 29. Kinds 7 and 8 use TileOwner with 0
 * and 4, and any other kind uses TileOwner with 11. For example, kind 3 collects through
 * TicketingStepMapper(collector, 22).
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CollectorAdapter implements Flow {

    public final MutableStateFlow source;
    /**
     * Fixed at construction; it selects the wrapper and its code on every collect call.
     */
    public final int kind;

    public CollectorAdapter(MutableStateFlow attachmentsState, int i) {
        this.kind = i;
        this.source = attachmentsState;
    }

    @Override
    public final Object collect(FlowCollector suspendCallback, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object collect = this.source.collect(new TicketingStepMapper(suspendCallback, 2), continuation);
                // A suspension marker must be passed back as it is so the coroutine machinery can
                // resume later; any other result is turned into Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.source.collect(new TicketingStepMapper(suspendCallback, 3), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.source.collect(new TicketingStepMapper(suspendCallback, 14), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.source.collect(new TicketingStepMapper(suspendCallback, 22), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.source.collect(new TicketingStepMapper(suspendCallback, 26), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = this.source.collect(new TicketingStepMapper(suspendCallback, 27), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                Object collect7 = this.source.collect(new TicketingStepMapper(suspendCallback, 29), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                Object collect8 = this.source.collect(new TileOwner(suspendCallback, 0), continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            case 8:
                Object collect9 = this.source.collect(new TileOwner(suspendCallback, 4), continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
            // Every kind outside 0–8, negative ones included, lands here.
            default:
                Object collect10 = this.source.collect(new TileOwner(suspendCallback, 11), continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : Unit.INSTANCE;
        }
    }
}
