/*
 * Kotlin suspend lambda taking one argument that sets the unsyncedTripsMigrated state flow of a
 * PushPreferences to a captured boolean. create copies the captured preferences and value into a
 * fresh instance bound to a new completion. invoke builds such an instance and runs invokeSuspend
 * on it directly, then returns Unit.
 */
package com.cyletec;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlagUpdateContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final PushPreferences stateFlow;
    public final boolean value;

    public FlagUpdateContinuation(PushPreferences stateFlow, boolean value, Continuation completion) {
        super(1, completion);
        this.stateFlow = stateFlow;
        this.value = value;
    }

    @Override // com.cyletec.AbstractSuspendFunction
    public final Continuation create(Continuation completion) {
        return new FlagUpdateContinuation(this.stateFlow, this.value, completion);
    }

    @Override // com.cyletec.UnaryCall
    public final Object invoke(Object obj) {
        FlagUpdateContinuation flagUpdateContinuation = (FlagUpdateContinuation) create((Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        flagUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override // com.cyletec.AbstractSuspendFunction
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure, before any write to the flow.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow attachmentsState = this.stateFlow.unsyncedTripsMigrated;
        boolean z = this.value;
        // Read-then-compareAndSet retry. If another writer changes the flow between getValue and
        // compareAndSet, the swap fails and the loop reads again. It ends only once the swap
        // stores the value.
        while (true) {
            Object value = attachmentsState.getValue();
            ((Boolean) value).booleanValue();
            if (attachmentsState.compareAndSet(value, Boolean.valueOf(z))) {
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
