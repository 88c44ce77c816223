package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.quickaccess.ParkingSectionDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopSectionDto;

import java.util.List;
import kotlinx.coroutines.Dispatchers;

/**
 * Quick access screen state: parking and stop sections combined with selection and refresh state.
 */
public final class QuickAccessViewModel extends ClosableViewModel {
    public static final int INITIAL_VALUE = 0;

    public final AppPreferences scope;
    public final LocationProvider2 locationProvider;
    public final QuickAccessCache quickAccessRepository;
    public final StateHolder8 responseFlow;
    public final AttachmentsState parkingState;
    public final AttachmentsState stopState;
    public final AttachmentsState selectionState;
    public final ResumableDispatch combinedState;
    public final BackendServiceClient dataSource;
    public ExceptionFuture loadJob;
    public final AttachmentsState refreshState;
    public ExceptionFuture refreshJob;

    public QuickAccessViewModel(BackendServiceClient dataSource, QuickAccessCache quickAccessRepository, LocationProvider2 locationProvider, AppPreferences scope) {
        super();
        dataSource.getClass();
        quickAccessRepository.getClass();
        locationProvider.getClass();
        scope.getClass();
        this.dataSource = dataSource;
        this.quickAccessRepository = quickAccessRepository;
        this.locationProvider = locationProvider;
        this.scope = scope;
        AttachmentsState parkingState = CommonUtils3.wrapNullable(DepartureTableLoading.a);
        this.parkingState = parkingState;
        AttachmentsState state = CommonUtils3.wrapNullable(null);
        this.stopState = state;
        this.selectionState = CommonUtils3.wrapNullable(null);
        StateHolder8 highStateFlow = locationProvider.highStateFlow;
        ResumableLambda n = new ResumableLambda(3, null, 15);
        // Derived from parking state and the location provider's state, and starts as the loading
        // value.
        this.responseFlow = FlowTextUtils.stateInWithValue(new SuspendFunctionWrapper(parkingState, highStateFlow, n, 1), FocusSearch.viewModelScope(this), new SharingPolicy(0L, Long.MAX_VALUE), DepartureTableLoading.a);
        this.refreshState = CommonUtils3.wrapNullable(DepartureTableLoading.a);
        this.combinedState = FlowTextUtils.combineFour(this.responseFlow, state, this.selectionState, this.refreshState, new QuickAccessCombiner(this, null));
    }

    /**
     * Returns the shared empty list when the response, its parking section or the items are
     * missing.
     */
    public final List getParkingSections() {
        QuickAccessResponseDto dto = (QuickAccessResponseDto) ((DepartureTableState) this.responseFlow.flow.getValue()).getData();
        if (dto != null) {
            ParkingSectionDto parkings = dto.parkings;
            if (parkings != null) {
                List items = parkings.items;

                if (items != null) {
                    return items;
                }
            }
        }

        return ar2.a;
    }

    /**
     * Returns the shared empty list when the response, its stop section or the items are missing.
     */
    public final List getStopSections() {
        QuickAccessResponseDto dto = (QuickAccessResponseDto) ((DepartureTableState) this.responseFlow.flow.getValue()).getData();
        if (dto != null) {
            StopSectionDto stops = dto.stops;
            if (stops != null) {
                List items = stops.items;

                if (items != null) {
                    return items;
                }
            }
        }

        return ar2.a;
    }

    public final void loadQuickAccess() {
        CancellableTask bg = this.loadJob;
        if (bg != null) {
            // Any earlier load is cancelled, so only the latest load runs.
            bg.cancel(null);
        }

        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        this.loadJob = CoroutineHelpers.startCoroutineDefault(FocusSearch.viewModelScope(this), Dispatchers.getIO(), null, new SuspendTaskContinuation2(this, null, 24), 2);
    }

    public final void refresh(boolean isRefreshFromError) {
        // Refresh always starts a new load and also replaces any running refresh job.
        this.loadQuickAccess();
        CancellableTask job = this.refreshJob;
        if (job != null) {
            job.cancel(null);
        }

        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        this.refreshJob = CoroutineHelpers.startCoroutineDefault(FocusSearch.viewModelScope(this), Dispatchers.getIO(), null, new RefreshTask(this, isRefreshFromError, null), 2);
    }
}
