/*
 * For each emitted input parameters value, clears the view model's forced connection and preloads,
 * except for an emission that arrives while the shared guard flag is set, which is skipped once.
 */
package ch.sbb.mobile.android.vnext.main.plan.explore.home;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class InputParametersCollector implements FlowCollector {
    public final Ref.BooleanRef guard;
    public final ExploreHomeViewModel viewModel;

    public InputParametersCollector(final Ref.BooleanRef guard, final ExploreHomeViewModel viewModel) {
        this.guard = guard;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        ExploreHomeViewModel.InputParameters input = (ExploreHomeViewModel.InputParameters) o;
        // The guard is a shared Ref, so resetting it here is visible to whoever holds it, and only
        // one emission is skipped each time it is set.
        if (guard.element) {
            guard.element = false;
            return Unit.INSTANCE;
        }
        viewModel.clearForcedConnection();
        Object obj = ExploreHomeViewModel.preload(viewModel, continuation);
        // Returning the suspended marker lets the collecting coroutine pause until preload resumes
        // it.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
