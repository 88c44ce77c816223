package com.cyletec;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds one state that starts as EmptyItems.INSTANCE, not null.
 */
public final class StateHolderModel extends ViewModel {
    public final MutableStateFlow state;

    public StateHolderModel() {
        EmptyItems emptyList = EmptyItems.INSTANCE;
        this.state = StateFlowKt.MutableStateFlow(emptyList);
    }
}
