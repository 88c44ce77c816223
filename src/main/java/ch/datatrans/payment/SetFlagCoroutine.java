package ch.datatrans.payment;

import com.cyletec.AbstractSuspendFunction;
import com.cyletec.BinaryFunction;
import com.cyletec.Continuation;
import com.cyletec.CoroutineScope;
import com.cyletec.ResultUtils;
import com.cyletec.SuspendState;
import com.cyletec.Unit;

/**
 * Two-argument suspend function that sets the owner's flag to true and completes without
 * suspending.
 */
public final class SetFlagCoroutine extends AbstractSuspendFunction implements BinaryFunction {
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
        // Each invocation runs on a fresh instance, so repeated calls share no state.
        return ((SetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, so the flag is set only on success.
        ResultUtils.throwOnFailure(obj);
        this.owner.setFlag(true);
        return Unit.INSTANCE;
    }
}
