/*
 * A coroutine body that sets the StateHolder's flag to true and finishes with Unit; it has no
 * suspension points, so it completes on its first run.
 */
package ch.datatrans.payment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateHolder owner;

    public SetFlagCoroutine(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the same owner and runs it at once; the
        // scope argument is only cast, never read.
        return ((SetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the flag is touched.
        ResultKt.throwOnFailure(obj);
        this.owner.setFlag(true);
        return Unit.INSTANCE;
    }
}
