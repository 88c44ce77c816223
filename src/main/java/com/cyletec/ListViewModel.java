package com.cyletec;

import java.util.List;
import kotlin.collections.EmptyList;

public final class ListViewModel extends ClosableViewModel {
    public final List items;
    public final LocationProvider repository;
    public final AttachmentsState mutableState;
    public final StateHolder8 state;

    public ListViewModel(List items, LocationProvider repository) {
        super();
        repository.getClass();
        this.items = items;
        this.repository = repository;
        this.mutableState = CommonUtils3.wrapNullable(EmptyList.INSTANCE);
        this.state = new StateHolder8(this.mutableState);
        ViewModelScope viewModelScope = FocusSearch.getViewModelScope(this);
        CoroutineContextKey coroutineContextKey = DefaultValues.defaultContext;
        CoroutineHelpers.startCoroutineDefault(viewModelScope, DispatcherContext.background, null, new ListLoadTask(this, null), 2);
    }
}
