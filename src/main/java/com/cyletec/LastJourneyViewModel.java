/*
 * Keeps the last journey and its detail as state flows restored from a saved bundle, merges them
 * with two pending flows into one UI state, and starts loading when it is constructed. If nothing
 * was restored, or the last attempt failed, it launches a full load coroutine. If only the detail
 * is missing, it calls loadJourneyDetail. A saved-state provider is registered under the same key
 * the bundle is read from.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import androidx.core.os.BundleCompat;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto;
import ch.sbb.mobile.android.vnext.common.model.easyride.LastJourneyDetailModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LastJourneyViewModel extends ViewModel {
    public final EasyRideViewModel repository;
    public final boolean requireDetail;
    public final String journeyId;
    public final MutableStateFlow lastJourneyState;
    public final MutableStateFlow lastJourneyDetailState;
    public final MutableStateFlow pendingJourneyState;
    public final MutableStateFlow pendingDetailState;
    public final StateFlow uiState;
    public ExceptionFuture loadJob;
    public ExceptionFuture observerJob;
    public boolean lastErrorOccurred;

    public LastJourneyViewModel(SavedStateHandle savedStateHandle, String journeyId, EasyRideViewModel repository, boolean requireDetail) {
        super();
        // These getClass calls act as null checks: a null journeyId or repository throws
        // NullPointerException before any state is set.
        journeyId.getClass();
        repository.getClass();
        this.journeyId = journeyId;
        this.repository = repository;
        this.requireDetail = requireDetail;
        Bundle bundle = (Bundle) savedStateHandle.get("SAVED_STATE_PROVIDER");
        this.lastJourneyState = StateFlowKt.MutableStateFlow(bundle != null ? (LastJourneyDto) BundleCompat.getParcelable(bundle, "KEY_LAST_JOURNEY", LastJourneyDto.class) : null);
        this.lastJourneyDetailState = StateFlowKt.MutableStateFlow(bundle != null ? (LastJourneyDetailModel) BundleCompat.getParcelable(bundle, "KEY_LAST_JOURNEY_DETAIL", LastJourneyDetailModel.class) : null);
        // With no restored bundle, the error flag starts false, and both restored flows start
        // null, which selects the full load below.
        this.lastErrorOccurred = bundle != null ? bundle.getBoolean("KEY_LAST_ERROR_OCCURRED", false) : false;
        this.pendingJourneyState = StateFlowKt.MutableStateFlow(null);
        this.pendingDetailState = StateFlowKt.MutableStateFlow(null);
        // stateIn keeps the combined flow in the view-model scope and exposes
        // DepartureTableLoading.INSTANCE until the first combined value arrives.
        this.uiState = FlowKt.stateIn(FlowKt.combine(this.lastJourneyState, this.lastJourneyDetailState, this.pendingJourneyState, this.pendingDetailState, new JourneyStateCoroutine(5, null, 3)), ViewModelKt.getViewModelScope(this), new SharingPolicy(0L, Long.MAX_VALUE), DepartureTableLoading.INSTANCE);
        savedStateHandle.setSavedStateProvider("SAVED_STATE_PROVIDER", new ProviderLambda(this, 23));
        // Example: a restored journey with null detail and no error calls loadJourneyDetail. Both
        // values null, or the error flag set, launches the full load instead. Both values present
        // with no error starts nothing.
        if ((this.lastJourneyState.getValue() == null && this.lastJourneyDetailState.getValue() == null) || this.lastErrorOccurred) {
            CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(this), null, null, new SuspendTaskContinuation2(this, null, 3), 3);
        } else if (this.lastJourneyDetailState.getValue() == null) {
            loadJourneyDetail();
        }
    }

    public final void loadJourneyDetail() {
        // While loadJob is non-null, further calls return without starting a second load.
        if (this.loadJob != null) {
            return;
        }
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Ensures the dispatcher registry is initialised before the background dispatcher is used.
        CoroutineDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // The load task and three LastJourneyCallback instances (kinds 2, 3 and 4) go to
        // launchTracked on the shared background dispatcher. The returned job is kept in loadJob
        // for the guard above.
        this.loadJob = NextScheduleCalculator.launchTracked(scope, BackgroundDispatcher.shared, new LastJourneyLoadTask(this, null, 1), new LastJourneyCallback(this, 2), new LastJourneyCallback(this, 3), new LastJourneyCallback(this, 4));
    }
}
