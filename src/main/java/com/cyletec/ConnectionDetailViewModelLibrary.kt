package com.cyletec

import kotlinx.coroutines.flow.MutableStateFlow

// Excluded: the members of ConnectionDetailViewModel that no screen of the
// build or the set reads and whose builders (merged flow-lambda classes CombineStep, StatusCombiner,
// TripTimeMapper, HeaderStateMapper, DetailListBuilder, AreaCombiner, ViewStateMapper, AerialMapMapper,
// the init tasks ViewModelTask / DelayedTask / ObserverTask, SuspendBlock ...) stand nowhere, moved
// verbatim out of the view model's class body and init block.
class ConnectionDetailViewModelLibrary {
    val mapFocusState: CombinedFlow
    val detailEvents: DerivedFlow
    val statusBanner: ReadOnlyStateValue
    val tripProgress: ReadOnlyStateValue
    val isManuallyRefreshingState: ReadOnlyStateValue
    val mapTrigger: MutableStateFlow<Any?>
    val detailListState: ReadOnlyStateValue
    val mainAreaItems: MutableStateFlow<Any?>
    val mainAreaItemsState: kotlinx.coroutines.flow.Flow<Any?>
    val secondaryAreaItems: MutableStateFlow<Any?>
    val secondaryAreaItemsState: ReadOnlyStateValue
    val viewStateWithAction: ReadOnlyStateValue
    val visibleLoadState: kotlinx.coroutines.flow.Flow<Any?>
    val scrollToState: ReadOnlyStateValue
    val navigationEvents: nr0
    val aerialMapSubState: ReadOnlyStateValue
        val distinctTrip = FlowOps.distinct(TransformedFlow(tripState.filterNotNull(), 1))
        mapFocusState = CombinedFlow(distinctTrip, mapFocus, CombineStep(3, null, 4), 1)
        detailEvents = DerivedFlow(2, detailViewModel.events, this)
        val statusState = detailViewModel.statusState
        statusBanner = FlowOps.toState(
            CombinedFlow(
                MappedFlow(ProjectedFlow(viewStates, 2), 5),
                MappedFlow(MappedFlow(statusState, 2), 5),
                StatusCombiner(3, null, 1),
                1
            ),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            null
        )
        tripProgress = FlowOps.toState(
            CombinedFlow(tripState.filterNotNull(), displayTime, TripTimeMapper(this, null, 1), 1),
            viewModelScope,
            SharingPolicies.whileActive(2),
            null
        )
        isManuallyRefreshingState = FlowOps.toState(
            FlowOps.combineThree(
                tripState.filterNotNull(),
                selectedScreenStateValue,
                savedStatusStateValue,
                HeaderStateMapper(this, null)
            ),
            viewModelScope,
            SharingPolicies.whileActive(2),
            null
        )
        val legTimes = CombinedFlow(tripState.filterNotNull(), displayTime, CombineStep(3, null, 6), 1)
        mapTrigger = MutableStateFlow(false)
        val tickerScope = viewModelScope
        val ticks = FlowOps.fromBlock(SuspendBlock(mapTrigger, IntervalProvider(24), tickerScope, null, 15))
        val sharedTicks = FlowOps.share(ticks, viewModelScope, SharingPolicies.ON_DEMAND, 1)
        val detailItems = FlowCombiners.combineSeven(
            tripState.filterNotNull(),
            displayedLegIndexState,
            legTimes,
            displayTime,
            departureTableState,
            isManuallyRefreshingState,
            sharedTicks,
            DetailListBuilder(this, null)
        )
        // Consecutive equal lists are dropped, so the side effect below runs only when the list
        // changes.
        val distinctItems = EquivalenceFlow(detailItems, EqualityCheck(0.toByte(), 12))
        val itemsWithEffects = OnEachFlow(distinctItems, DetailSideEffect(this, null, 3), 2)
        detailListState = FlowOps.toState(
            itemsWithEffects,
            viewModelScope,
            SharingPolicies.whileActive(2),
            DetailListState(-1, EmptyItems, false)
        )
        mainAreaItems = MutableStateFlow(NoItems)
        mainAreaItemsState = FlowOps.distinct(
            MappedItemsFlow(
                CombinedFlow(mainAreaItems, SelectedFlow(detailListState, 3), AreaCombiner(3, null, 2), 1),
                3
            )
        )
        secondaryAreaItems = MutableStateFlow(NoItems)
        secondaryAreaItemsState = FlowOps.toState(
            CombinedFlow(secondaryAreaItems, SelectedFlow(detailListState, 4), AreaCombiner(3, null, 1), 1),
            viewModelScope,
            SharingPolicies.ON_DEMAND,
            secondaryAreaItems.value
        )
        viewStateWithAction = FlowOps.toState(
            CombinedFlow(viewStates, statusState, ViewStateMapper(this, null), 1),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            ViewStateWithErrorAction(ViewState.Loading(false), null)
        )
        visibleLoadState = FlowOps.distinct(
            CombinedFlow(loadState, isScreenVisibleState, VisibilityCombiner(3, null, 3), 1)
        )
        scrollToState = FlowOps.toState(
            CombinedFlow(mainAreaItemsState, displayedLegIndexState, AreaCombiner(3, null, 0), 1),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            initialLegIndex
        )
        navigationEvents = detailViewModel.navigationEvents
        aerialMapSubState = FlowOps.toState(
            FlowOps.combineFour(
                tripState.filterNotNull(),
                detailViewModel.primaryFlow,
                detailViewModel.secondaryFlow,
                visibleLoadState,
                AerialMapMapper(this, context, null)
            ),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            null
        )
        CoroutineLauncher.start(viewModelScope, null, null, ViewModelTask(this, null, 23), 3)
        ScopeTimers.launchDelayed(viewModelScope, null, 1000L, DelayedTask(this, null, 0), 5)
        CoroutineLauncher.start(viewModelScope, null, null, ObserverTask(this, null, 0), 3)
        CoroutineLauncher.start(viewModelScope, null, null, ViewModelTask(this, null, 24), 3)
        CoroutineLauncher.start(viewModelScope, null, null, ObserverTask(this, null, 1), 3)
    fun loadDepartureTable(tripId: String) {
        // The table is reset to loading before fetching, so a previous table or error is not shown
        // while the new request runs.
        departureTable.value = DepartureTableLoading.INSTANCE
        CoroutineLauncher.start(viewModelScope, null, null, SuspendBlock(this, tripId, null, 9), 3)
    }
    fun onVisibilityChanged(context: Context, isVisible: Boolean) {
        // The previous visibility is read before the update below, so the transition can be
        // detected.
        val wasVisible = isScreenVisibleState.value as Boolean
        val value = viewStateWithAction.value as ViewStateWithErrorAction
        val viewState = value.viewState
        val errorAction = value.errorAction
        isScreenVisible.value = isVisible
        // Work runs only on a hidden-to-visible transition. Repeated calls with true do nothing
        // more.
        if (isVisible && !wasVisible) {
            // An error state runs its own error action instead of the plain reload.
            if (viewState is ViewState.Error) {
                errorAction?.invoke(context)
            } else {
                // The trip is loaded again only if it is stale, without an error dialog.
                val delegate = detailViewModel
                delegate.scope.launch { delegate.loadTrip(false, false) }
            }
            val result = departureTableState.value as DepartureTableState
            val errorResult = result as? ErrorResult
            val errorInfo = errorResult?.exception
            // The departure table is retried only for a retryable error and only once a trip has
            // loaded.
            if (errorInfo != null && errorInfo.hasRetry) {
                val trip = tripState.value as TripDto?
                if (trip != null) {
                    loadDepartureTable(trip.meta.id)
                }
            }
        }
    }
}
