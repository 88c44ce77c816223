/*
 * Holds the state for a list of number plates: construction exposes plateState read-only as a
 * StateFlow starting at a loading value, exposes listState's channel as a flow, and immediately
 * starts a load. loadPlates launches NumberPlateLoadTask on the IO dispatcher in the view model's
 * scope, so the work is cancelled when the view model is cleared, and mapToItems turns loaded
 * models into sorted list items.
 */
package com.cyletec;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NumberPlateListViewModel extends ViewModel {
    public final StateFlow plateStateHolder;
    public final StateHolder5 listState;
    public final Flow listAdapter;
    public final Cache navigator;
    public final ApiClient preferences;
    public final TicketRepository repository;
    public final MutableStateFlow plateState;

    public NumberPlateListViewModel(TicketRepository repository, ApiClient preferences, Cache navigator) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        this.navigator = navigator;
        this.plateState = StateFlowKt.MutableStateFlow(DepartureTableLoading.INSTANCE);
        this.plateStateHolder = FlowKt.asStateFlow(plateState);
        this.listState = new StateHolder5(false);
        // receiveAsFlow hands each value sent to listState's channel to one collector only, so
        // events are consumed once rather than replayed.
        this.listAdapter = FlowKt.receiveAsFlow(listState.state);
        // Loading starts here, after every field is set, because the launched task receives this
        // view model.
        this.loadPlates();
    }

    public final void loadPlates() {
        MutableStateFlow state = this.plateState;
        state.compareAndSet(null, ((DepartureTableState)(state.getValue())).toLoading());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NumberPlateLoadTask(this));
    }

    public static final List mapToItems(NumberPlateListViewModel viewModel, ArrayList numberPlates) {
        // The list is presized to the input's size; collectionSizeOrDefault uses 10 only for
        // iterables that are not collections.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(numberPlates, 10));

        for (NumberPlateModel model : (ArrayList<NumberPlateModel>) numberPlates) {
            items.add(new NumberPlateItem(model));
        }

        // sortedWith returns a new sorted list and leaves items unchanged.
        return CollectionsKt.sortedWith(items, new SortComparator(8));
    }

    /**
     * Builds the view model from a context: the "NumberPlates" store and the process-wide API client
     * and cache.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The requested modelClass is not checked; this factory always builds a
            // NumberPlateListViewModel.
            return (T) new NumberPlateListViewModel(new TicketRepository(context, "NumberPlates"), ApiClient.serviceLocator.get(context), Cache.FACTORY.get(context));
        }
    }
}
