package com.cyletec;

import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class NumberPlateListViewModel extends ClosableViewModel {
    public final StateHolder8 plateStateHolder;
    public final StateHolder5 listState;
    public final StatusHolder listAdapter;
    public final AppPreferences2 navigator;
    public final BackendServiceClient preferences;
    public final TicketRepository repository;
    public final AttachmentsState plateState;

    public NumberPlateListViewModel(TicketRepository repository, BackendServiceClient preferences, AppPreferences2 navigator) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        this.navigator = navigator;
        this.plateState = StateFactory.wrapNullable(DepartureTableLoading.INSTANCE);
        this.plateStateHolder = new StateHolder8(plateState);
        this.listState = new StateHolder5(false);
        this.listAdapter = new StatusHolder(listState.state);
        this.loadPlates();
    }

    public final void loadPlates() {
        AttachmentsState state = this.plateState;
        state.compareAndSet(null, ((DepartureTableState)(state.getValue())).toSnapshot());
        DispatcherBase defaultDispatcher = DispatcherRegistry.DEFAULT;
        CoroutineLauncher.launch$default(ViewModelScopeProvider.viewModelScopeOf(this), IoScheduler.INSTANCE, null, new SuspendTaskContinuation2(this, (Continuation)null, 13), 2);
    }

    public static final List mapToItems(NumberPlateListViewModel viewModel, ArrayList numberPlates) {
        ArrayList items = new ArrayList<>(CollectionsKt2.collectionSizeOrDefault(numberPlates, 10));

        for (NumberPlateModel model : (ArrayList<NumberPlateModel>) numberPlates) {
            items.add(new NumberPlateItem(model));
        }

        return CollectionsKt.sortedWith(items, new VariableComparator(8));
    }

}
