/*
 * Kotlin suspend lambda with two variants, selected by label, that update state flows on a
 * ConnectionDetailViewModel. Label 0 publishes the current local date-time to currentTimeState,
 * and any other label sets flagState to false. invoke builds a fresh copy through create and runs
 * its body at once, since neither variant ever suspends.
 */
package com.cyletec;

import java.time.LocalDateTime;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScheduleCoroutine extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Selects the variant rather than tracking a suspension point, and create passes it on so that
     * invoke runs the same variant.
     */
    public final int label;
    public final ConnectionDetailViewModel viewModel;

    public ScheduleCoroutine(ConnectionDetailViewModel journeyCompanionViewModel, Continuation continuation, int i) {
        super(1, continuation);
        this.label = i;
        this.viewModel = journeyCompanionViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        int i = this.label;
        ConnectionDetailViewModel journeyCompanionViewModel = this.viewModel;
        // Label 0 stays 0, and every other value becomes 1, which takes the same default branch in
        // invokeSuspend.
        switch (i) {
            case 0:
                return new ScheduleCoroutine(journeyCompanionViewModel, continuation, 0);
            default:
                return new ScheduleCoroutine(journeyCompanionViewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                ((ScheduleCoroutine) create(continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ScheduleCoroutine) create(continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        ConnectionDetailViewModel journeyCompanionViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure carried in the resume value before any state is changed.
                ResultKt.throwOnFailure(obj);
                DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
                // The time is read on each run, so every invocation publishes a new value.
                LocalDateTime now = DateTimeUtils.now();
                MutableStateFlow attachmentsState = journeyCompanionViewModel.currentTimeState;
                // getClass() acts as a null check on the flow before setValue.
                attachmentsState.getClass();
                attachmentsState.setValue(now);
                return unit;
            default:
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Sets the flag back to false, and a StateFlow emits nothing new when the value is
                // already false.
                MutableStateFlow attachmentsState2 = journeyCompanionViewModel.flagState;
                Boolean bool = Boolean.FALSE;
                attachmentsState2.getClass();
                attachmentsState2.setValue(bool);
                return unit;
        }
    }
}
