package com.cyletec;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Excluded: the member of TimetableViewModel that nothing in the tree calls and
 * whose coroutine (ResetFiltersCoroutine) stands in no version, moved verbatim out of its class body.
 * It reloads timetableState, which nothing reads.
 */
public abstract class TimetableViewModelLibrary {

    public final void resetFilters(Context context) {
        MutableStateFlow stateFlow = this.timetableState;
        // Compare-and-set loop: reset() is applied again to the latest value until no concurrent
        // update lands in between.
        while (true) {
            Object oldValue = stateFlow.getValue();
            DepartureTableState oldState = (DepartureTableState) oldValue;
            DepartureTableState newState = oldState.toLoading();
            boolean updated = stateFlow.compareAndSet(oldValue, newState);
            if (updated) {
                break;
            }
        }
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = DispatcherHolder2.DEFAULT;
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResetFiltersCoroutine(this, context, null, 3));
    }
}
