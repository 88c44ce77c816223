package com.cyletec;

public final class JourneyNoticeViewModel extends ClosableViewModel {
    public final String journeyId;
    public final LocationProvider source;
    public final AttachmentsState mutableState;
    public final StateHolder8 uiState;

    public JourneyNoticeViewModel(String str, LocationProvider locationProvider) {
        if (str == null) {
            throw null;
        } else if (locationProvider != null) {
            this.journeyId = str;
            this.source = locationProvider;
            this.mutableState = CommonUtils3.wrapNullable(null);
            this.uiState = new StateHolder8(this.mutableState);
            CoroutineHelpers.startCoroutineDefault(FocusSearch.getViewModelScope(this), null, null, new SuspendTask(this, null, 22), 3);
        } else {
            throw null;
        }
    }
}
