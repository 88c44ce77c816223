/*
 * ViewModel that exposes a read-only StateFlow over a private MutableStateFlow starting at null.
 * While it is being constructed, it launches JourneyNoticeLoad in viewModelScope. Loading
 * therefore starts as soon as the ViewModel exists and is cancelled when the ViewModel is cleared.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The group info screen's state: the group with journeyId and its tickets (a TicketPage, loaded by
 * JourneyNoticeLoad from the account tickets and the "TicketGroupInfo" groups); null until loaded.
 */
public final class JourneyNoticeViewModel extends ViewModel {
    public final String journeyId;
    public final AccountTicketRepository source;
    public final TicketRepository groupRepository;
    public final MutableStateFlow mutableState;
    public final StateFlow uiState;

    public JourneyNoticeViewModel(String str, AccountTicketRepository locationProvider, TicketRepository groupRepository) {
        // journeyId and locationProvider must be non-null; groupRepository is not checked.
        if (str == null) {
            throw null;
        } else if (locationProvider != null) {
            this.journeyId = str;
            this.source = locationProvider;
            this.groupRepository = groupRepository;
            this.mutableState = StateFlowKt.MutableStateFlow(null);
            // uiState only reads; state changes go through mutableState.
            this.uiState = FlowKt.asStateFlow(this.mutableState);
            // Launched last, after every field is set, because JourneyNoticeLoad receives this and
            // may read them.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new JourneyNoticeLoad(this));
        } else {
            throw null;
        }
    }
}
