/*
 * Coroutine function that merges a SwissPass view state with an account status, and forces
 * LoggedOut when the status is UNAUTHORIZED. invoke builds a fresh instance for each call, stores
 * both arguments in that instance's fields and runs invokeSuspend at once. Because of this, the
 * state and accountStatus fields are never shared between calls. The result is computed directly,
 * without suspending.
 */
package ch.sbb.mobile.android.vnext.common.swisspass;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.cyletec.LocationSample2;
import kotlin.Unit;

public final class SwissPassStateCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public SwissPassViewState state;
    public LocationSample2 accountStatus;

    @Override // com.cyletec.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SwissPassViewState state = (SwissPassViewState) obj;
        LocationSample2 accountStatus = (LocationSample2) obj2;
        Continuation continuation = (Continuation) obj3;
        // The 3 is the arity handed to SuspendLambda, matching the three invoke parameters.
        SwissPassStateCombiner swissPassStateCombiner = new SwissPassStateCombiner(3, continuation);
        swissPassStateCombiner.state = state;
        swissPassStateCombiner.accountStatus = accountStatus;
        return swissPassStateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SwissPassViewState state = this.state;
        LocationSample2 accountStatus = this.accountStatus;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example, UNAUTHORIZED with Available(true) gives LoggedOut.INSTANCE, while any other
        // status returns Available(true) as it was passed.
        return accountStatus == LocationSample2.UNAUTHORIZED ? SwissPassViewState.LoggedOut.INSTANCE : state;
    }

    public SwissPassStateCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }

}
