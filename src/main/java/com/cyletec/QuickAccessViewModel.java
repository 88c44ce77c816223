/*
 * Holds the quick-access screen state. parkingState, which starts as loading, is combined with the
 * location provider's state flow into responseFlow. responseFlow is then merged with stopState,
 * selectionState and refreshState into combinedState through QuickAccessCombiner. The constructor
 * starts the first loads through refresh. The getters read the current response synchronously and
 * fall back to empty lists. loadQuickAccess and refresh each cancel their previous job before
 * launching a new one on the IO dispatcher.
 */
package com.cyletec;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ch.sbb.mobile.android.vnext.common.dto.quickaccess.ParkingSectionDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopSectionDto;

import java.util.List;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class QuickAccessViewModel extends ViewModel {
    public static final int INITIAL_VALUE = 0;

    public final AppPreferences scope;
    public final FeatureSettings locationProvider;
    public final QuickAccessCache quickAccessRepository;
    public final StateFlow responseFlow;
    public final MutableStateFlow parkingState;
    public final MutableStateFlow stopState;
    public final MutableStateFlow selectionState;
    public final Flow combinedState;
    public final ApiClient dataSource;
    public Job loadJob;
    public final MutableStateFlow refreshState;
    public Job refreshJob;

    public QuickAccessViewModel(ApiClient dataSource, QuickAccessCache quickAccessRepository, FeatureSettings locationProvider, AppPreferences scope) {
        super();
        // getClass here acts as a null check and throws on a null argument.
        dataSource.getClass();
        quickAccessRepository.getClass();
        locationProvider.getClass();
        scope.getClass();
        this.dataSource = dataSource;
        this.quickAccessRepository = quickAccessRepository;
        this.locationProvider = locationProvider;
        this.scope = scope;
        MutableStateFlow parkingState = StateFlowKt.MutableStateFlow(DepartureTableLoading.INSTANCE);
        this.parkingState = parkingState;
        // The local `state` is the same flow as stopState and is used in the combine below.
        MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
        this.stopState = state;
        this.selectionState = StateFlowKt.MutableStateFlow(null);
        StateFlow highStateFlow = locationProvider.getHighStateFlow();
        ResumableLambda n = new ResumableLambda(3, null, 15);
        // responseFlow is shared in the view model scope and reports loading until the combine
        // emits.
        this.responseFlow = FlowKt.stateIn(FlowKt.combine(parkingState, highStateFlow, n), ViewModelKt.getViewModelScope(this), new SharingPolicy(0L, Long.MAX_VALUE), DepartureTableLoading.INSTANCE);
        this.refreshState = StateFlowKt.MutableStateFlow(DepartureTableLoading.INSTANCE);
        // combinedState is a cold flow: each collector runs the combine anew. All four inputs are
        // state flows, so it emits as soon as it is collected.
        this.combinedState = FlowKt.combine(this.responseFlow, state, this.selectionState, this.refreshState, new QuickAccessCombiner(this, null));
        // The first load of the close-by answer and the day passes (otherwise only a pull to
        // refresh or a retry would start one).
        refresh(false);
    }

    public final List getParkingSections() {
        // Reads only the current value and does not wait. The cast assumes responseFlow always
        // holds a DepartureTableState.
        QuickAccessResponseDto dto = (QuickAccessResponseDto) ((DepartureTableState) this.responseFlow.getValue()).getData();
        // Returns an empty list when the data, the parking section or its items are null.
        if (dto != null) {
            ParkingSectionDto parkings = dto.getParkings();
            if (parkings != null) {
                List items = parkings.getItems();

                if (items != null) {
                    return items;
                }
            }
        }

        return CollectionsKt.emptyList();
    }

    public final List getStopSections() {
        QuickAccessResponseDto dto = (QuickAccessResponseDto) ((DepartureTableState) this.responseFlow.getValue()).getData();
        // Same fallback chain as getParkingSections, applied to the stop section.
        if (dto != null) {
            StopSectionDto stops = dto.getStops();
            if (stops != null) {
                List items = stops.getItems();

                if (items != null) {
                    return items;
                }
            }
        }

        return CollectionsKt.emptyList();
    }

    /**
     * Alias of getStopSections.
     */
    public final List getStops() {
        return getStopSections();
    }

    /**
     * Alias of getParkingSections.
     */
    public final List getParkingFacilities() {
        return getParkingSections();
    }

    public final void loadQuickAccess() {
        Job bg = this.loadJob;
        // Cancels any earlier load, so repeated calls restart the load rather than running several
        // at once.
        if (bg != null) {
            bg.cancel(null);
        }

        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new QuickAccessCloseByLoad(this, null));
    }

    public final void refresh(boolean isRefreshFromError) {
        // Every refresh also restarts the close-by load before it replaces the refresh job.
        this.loadQuickAccess();
        Job job = this.refreshJob;
        if (job != null) {
            job.cancel(null);
        }

        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // isRefreshFromError is handed to the refresh coroutine unchanged.
        this.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SwitchableSuspendLambda(this, isRefreshFromError, null));
    }
}
