/*
 * View model holding one MutableStateFlow that starts as an empty list, exposed as a public field
 * for reading and replacing it.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolderModel extends ViewModel {
    public final MutableStateFlow state;

    public StateHolderModel() {
        List emptyList = CollectionsKt.emptyList();
        this.state = StateFlowKt.MutableStateFlow(emptyList);
    }
}
