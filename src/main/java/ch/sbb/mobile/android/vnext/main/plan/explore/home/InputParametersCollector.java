package ch.sbb.mobile.android.vnext.main.plan.explore.home;

import com.cyletec.bb3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import com.cyletec.kz7;

/**
 * Handles each emitted input value. It clears the forced connection and reloads, except for one
 * emission skipped through the guard flag.
 */
public final class InputParametersCollector implements bb3 {
    public final kz7 guard;
    public final ExploreHomeViewModel viewModel;

    public InputParametersCollector(final kz7 guard, final ExploreHomeViewModel viewModel) {
        this.guard = guard;
        this.viewModel = viewModel;
    }

    @Override
    public final Object l(Object o, Continuation continuation) {
        ExploreHomeViewModel.InputParameters input = (ExploreHomeViewModel.InputParameters) o;
        // The flag is reset as soon as it is seen, so at most one emission is skipped per raised
        // flag.
        if (guard.a) {
            guard.a = false;
            return Unit.INSTANCE;
        }
        // Cleared before preload starts, so the reload never sees a forced connection left over
        // from earlier input.
        viewModel.forcedConnection.setValue(null);
        Object obj = ExploreHomeViewModel.preload(viewModel, continuation);
        // A suspended preload hands the COROUTINE_SUSPENDED value straight back to the caller.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
