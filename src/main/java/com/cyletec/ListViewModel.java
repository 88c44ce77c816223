/*
 * View model holding an item list and an account ticket repository, and exposing a list state that
 * starts as the empty list. Its constructor starts a ListLoadTask on the IO dispatcher in the view
 * model scope, so loading begins as soon as the instance exists.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;
import kotlin.collections.EmptyList;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ListViewModel extends ViewModel {
    public final List items;
    public final AccountTicketRepository repository;
    public final MutableStateFlow mutableState;
    /**
     * Read-only view of mutableState for observers.
     */
    public final StateFlow state;

    public ListViewModel(List items, AccountTicketRepository repository) {
        super();
        // A null repository throws NullPointerException here, before anything is launched.
        repository.getClass();
        this.items = items;
        this.repository = repository;
        this.mutableState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.state = FlowKt.asStateFlow(this.mutableState);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher coroutineContextKey = Dispatchers.getIO();
        // The launch comes last, after every field is assigned, because the task is given this
        // instance.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ListLoadTask(this, null));
    }
}
