package com.cyletec;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class JourneyNoticeViewModel extends ClosableViewModel {
    public final String journeyId;
    public final LocationProvider source;
    public final MutableStateFlow mutableState;
    public final StateFlow uiState;

    public JourneyNoticeViewModel(String str, LocationProvider locationProvider) {
        if (str == null) {
            throw null;
        } else if (locationProvider != null) {
            this.journeyId = str;
            this.source = locationProvider;
            this.mutableState = StateFlowKt.MutableStateFlow(null);
            this.uiState = FlowKt.asStateFlow(this.mutableState);
            CoroutineHelpers.startCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new SuspendTask(this, null, 22), 3);
        } else {
            throw null;
        }
    }
}
