/*
 * Combines destinations, input parameters and a connection input into one result by passing all
 * three to the view model's resolveOrigin. Each call to invoke creates a fresh instance, stores
 * the three arguments in its fields and runs invokeSuspend at once, so the fields hold only that
 * call's values. The step never suspends itself, and its result is whatever resolveOrigin returns.
 */
package ch.sbb.mobile.android.vnext.main.plan.explore.home;

import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationsDto;
import ch.sbb.mobile.android.vnext.common.model.InputForConnection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class LoadDestinationsContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public DestinationsDto destinations;
    public Object parameters;
    public InputForConnection connection;
    public final ExploreHomeViewModel viewModel;

    public LoadDestinationsContinuation(ExploreHomeViewModel exploreHomeViewModel, Continuation continuation) {
        // The arity of 4 counts the three combined values plus the continuation, which is passed
        // last.
        super(4, continuation);
        this.viewModel = exploreHomeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DestinationsDto destinationsDto = destinations;
        ExploreHomeViewModel.InputParameters inputParameters =
                (ExploreHomeViewModel.InputParameters) parameters;
        InputForConnection inputForConnection = connection;
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any field is used.
        ResultKt.throwOnFailure(obj);
        return viewModel.resolveOrigin(destinationsDto, inputParameters, inputForConnection);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance for each call keeps this call's arguments apart from those of earlier or
        // later calls.
        LoadDestinationsContinuation loadDestinationsContinuation = new LoadDestinationsContinuation(this.viewModel, (Continuation) obj4);
        loadDestinationsContinuation.destinations = (DestinationsDto) obj;
        loadDestinationsContinuation.parameters = (ExploreHomeViewModel.InputParameters) obj2;
        loadDestinationsContinuation.connection = (InputForConnection) obj3;
        return loadDestinationsContinuation.invokeSuspend(Unit.INSTANCE);
    }
}
