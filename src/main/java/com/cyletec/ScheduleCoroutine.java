package com.cyletec;

import java.time.LocalDateTime;

public final class ScheduleCoroutine extends AbstractSuspendFunction implements cs3 {
    public final int label;
    public final JourneyCompanionViewModel viewModel;

    public ScheduleCoroutine(JourneyCompanionViewModel journeyCompanionViewModel, dk1 continuation, int i) {
        super(1, continuation);
        this.label = i;
        this.viewModel = journeyCompanionViewModel;
    }

    @Override
    public final dk1 create(dk1 continuation) {
        int i = this.label;
        JourneyCompanionViewModel journeyCompanionViewModel = this.viewModel;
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
        gca unit = gca.a;
        dk1 continuation = (dk1) obj;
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
        gca unit = gca.a;
        JourneyCompanionViewModel journeyCompanionViewModel = this.viewModel;
        switch (i) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.f(obj);
                DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
                LocalDateTime now = DateTimeUtils.l();
                AttachmentsState attachmentsState = journeyCompanionViewModel.currentTimeState;
                attachmentsState.getClass();
                attachmentsState.n(null, now);
                return unit;
            default:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.f(obj);
                AttachmentsState attachmentsState2 = journeyCompanionViewModel.flagState;
                Boolean bool = Boolean.FALSE;
                attachmentsState2.getClass();
                attachmentsState2.n(null, bool);
                return unit;
        }
    }
}
