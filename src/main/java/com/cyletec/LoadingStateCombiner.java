/*
 * Turns two boolean flows into one ticket-payment view state. Each invoke creates a fresh
 * three-argument lambda and stores the two flags on it. It then runs invokeSuspend at once, and
 * that call never suspends. Loading takes priority over active, so only active-and-not-loading
 * yields ACTIVE.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LoadingStateCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean active;
    public boolean loading;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        LoadingStateCombiner loadingStateCombiner = new LoadingStateCombiner(3, continuation);
        loadingStateCombiner.active = booleanValue;
        loadingStateCombiner.loading = booleanValue2;
        return loadingStateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.active;
        boolean z2 = this.loading;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: (true, false) gives ACTIVE, (true, true) falls through to LOADING, and (false,
        // false) reaches INACTIVE.
        if (z && !z2) {
            return TicketPaymentFragment.ViewState2.ACTIVE;
        }
        if (z2) {
            return TicketPaymentFragment.ViewState2.LOADING;
        }
        return TicketPaymentFragment.ViewState2.INACTIVE;
    }

    public LoadingStateCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }
}
