/*
 * Runs one direction of an international connection search (outwards or return, picked by
 * tripType) and publishes its state through StateFlows. The constructor fixes the stops (reversed
 * for a non-outwards trip), the travelers and the search time, then calls reload. reload cancels
 * the previous search job, clears the paging queries and filters, and launches a ConnectionsLoader
 * under a fresh searchScope job. storeConnections caches connections by trip id in insertion order
 * and forwards them to the current listener, and setListener replays that cache to a newly
 * attached listener. The two detail loaders start one job each, and trackLoading counts running
 * actions in retryCounter, which drives retryState.
 */
package com.cyletec;
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException;

import kotlin.coroutines.Continuation;

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;

import java.time.LocalDateTime;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConnectionSearchViewModel {
    public static final int DEFAULT_STATE;
    public final InputForConnection input;
    public final Analytics analytics;
    public final StateFlow detailsFlowState;
    /**
     * Written only by loadReturnDetails: IdleState while a return detail load may start,
     * NothingToLoad when there is no query or filter to load.
     */
    public final MutableStateFlow detailsFlow;
    /**
     * True while ConnectionsLoader.isLoading reports retryCounter as loading; it starts as false.
     */
    public final StateFlow retryState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final List passengers;
    public final ApiClient repository;
    public final TicketTripType tripType;
    public final StateFlow outwardsFlowState;
    /**
     * Number of trackLoading actions currently running; it never drops below 0 because each
     * decrement is clamped there.
     */
    public final MutableStateFlow retryCounter;
    /**
     * Main result state: Loading from the constructor and from each reload that has both stops,
     * Error from reportError.
     */
    public final MutableStateFlow outwardsFlow;
    public final String sessionId;
    public final StateFlow returnFlowState;
    /**
     * Written by loadOutwardsDetails: IdleState when it launches a load, NothingToLoad when there
     * is no query or filter to load.
     */
    public final MutableStateFlow returnFlow;
    /**
     * Taken from the outwards or return date of the chosen direction; replaced when reload
     * receives a SearchTimeParameter.
     */
    public LocalDateTime searchTime;
    public final Cache clock;
    public final StateFlow originFlowState;
    /**
     * Last error passed to reportError, null until the first one; nothing in this class resets it.
     */
    public final MutableStateFlow errorFlow;
    /**
     * Every connection stored since the last reset, keyed by trip id; its insertion order is the
     * order in which setListener replays them.
     */
    public final LinkedHashMap connectionsById;
    /**
     * Read by setListener, where a value above 1 drops the cache and starts a fresh search; this
     * class only resets it to 0.
     */
    public int reconnectCount;
    public ConnectionListViewModel listener;
    /**
     * Parent job of every coroutine launched here. reload cancels it, which also cancels those
     * children, and then replaces it so that new launches do not start under a cancelled job.
     */
    public CompletableJob searchScope;
    public final MutableStateFlow originFlow;
    public kotlinx.coroutines.Job returnJob;
    /**
     * Detail load jobs, kept only so that a second call while one is still active returns early.
     */
    public kotlinx.coroutines.Job outwardsJob;
    public String lastSearchKey;
    /**
     * Paging state for the detail loads. This class only clears these four fields, so a detail
     * load starts only after other code has set both the query and the filter for its direction.
     */
    public String outwardsFilter;
    public String returnFilter;
    public String outwardsQuery;
    public String returnQuery;

    static {
        DEFAULT_STATE = 0;
        ConnectionSearchViewModel.class.getCanonicalName().getClass();
    }

    public ConnectionSearchViewModel(kotlinx.coroutines.CoroutineScope scope, ApiClient repository, Cache clock,
            Analytics analytics, TicketTripType tripType, String sessionId, InputData inputData) {
        // Calling getClass() on each argument throws NullPointerException at once if it is null;
        // scope is stored without this check.
        repository.getClass();
        clock.getClass();
        analytics.getClass();
        tripType.getClass();
        sessionId.getClass();
        TicketTripType outwards = TicketTripType.OUTWARDS;
        InputForConnection inputForConnection = inputData.getConnectionStops();
        // A return trip searches the same stops in reverse order.
        if (tripType != outwards) {
            inputForConnection = inputForConnection.reversed();
        }
        List travelers = TravelersUtils.toTravelerList(inputData.getTravelers());
        LocalDateTime dateTime;
        if (tripType == outwards) {
            dateTime = inputData.getOutwardsDateTime();
        } else {
            dateTime = inputData.getReturnDateTime();
        }
        // The date for the chosen direction must be present, so a return trip without a return
        // date fails here.
        if (dateTime == null) {
            ExceptionThrows.illegalArgument("Required value was null.");
            throw null;
        }
        this.scope = scope;
        this.repository = repository;
        this.clock = clock;
        this.analytics = analytics;
        this.tripType = tripType;
        this.sessionId = sessionId;
        this.input = inputForConnection;
        this.passengers = travelers;
        this.searchTime = dateTime;
        this.searchScope = JobKt.Job(null);
        this.originFlow = StateFlowKt.MutableStateFlow(null);
        this.originFlowState = FlowKt.asStateFlow(this.originFlow);
        this.outwardsFlow = StateFlowKt.MutableStateFlow(new ViewState.Loading(false));
        this.outwardsFlowState = FlowKt.asStateFlow(this.outwardsFlow);
        IdleState idleState = IdleState.INSTANCE;
        this.returnFlow = StateFlowKt.MutableStateFlow(idleState);
        this.returnFlowState = FlowKt.asStateFlow(this.returnFlow);
        this.detailsFlow = StateFlowKt.MutableStateFlow(idleState);
        this.detailsFlowState = FlowKt.asStateFlow(this.detailsFlow);
        this.retryCounter = StateFlowKt.MutableStateFlow(0);
        // The shared flow keeps collecting for 5 seconds after its last subscriber leaves.
        this.retryState = FlowKt.stateIn(ConnectionsLoader.isLoading(this.retryCounter), scope, SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Boolean.FALSE);
        this.errorFlow = StateFlowKt.MutableStateFlow(null);
        this.connectionsById = new LinkedHashMap<>();
        // Must stay last: reload reads input, searchScope and outwardsFlow, all set above, and it
        // starts the first search as soon as the object exists.
        reload(null);
    }

    public static final Object fetchConnection(ConnectionSearchViewModel viewModel, InputForConnection connection,
            LocalDateTime time, List list, String key, B2BDataDto b2bData, String firstToken, String secondToken,
            Continuation continuation) {
        // Needs both departure and destination. The vias are copied into a new list without their
        // null entries, and the trip type comes from the view model; the result of
        // fetchInternationalRouteOffers is returned as is.
        ApiClient backendServiceClient = viewModel.repository;
        Place origin = connection.getDeparture();
        if (origin != null) {
            Place destination = connection.getDestination();
            if (destination != null) {
                return backendServiceClient.fetchInternationalRouteOffers(origin, destination, new ArrayList<>(CollectionsKt.filterNotNull(connection.vias())),
                        time, list, key, firstToken, secondToken, viewModel.tripType, b2bData, continuation);
            }
            // A missing destination or departure is reported through
            // ExceptionThrows.illegalArgument before the method returns null.
            ExceptionThrows.illegalArgument("Required value was null.");
            return null;
        }
        ExceptionThrows.illegalArgument("Required value was null.");
        return null;
    }

    public static final void storeConnections(ConnectionSearchViewModel viewModel,
            InternationalConnectionsDto connectionsDto, TripPhase tripPhase) {
        viewModel.getClass();
        List connections = connectionsDto.getConnections();
        // A trip id seen before gets its value replaced but keeps its first position in the
        // LinkedHashMap; storing A and B, then a newer B, keeps the order A, B.
        for (InternationalConnectionDto connection : (List<InternationalConnectionDto>) connections) {
            viewModel.connectionsById.put(connection.getTripId(), connection);
        }
        // Without a listener the batch is only cached, and setListener replays it later.
        ConnectionListViewModel connectionListViewModel = viewModel.listener;
        if (connectionListViewModel != null) {
            connectionListViewModel.handleNewConnectionsV1(connections, tripPhase);
        }
    }

    /**
     * Clears queries and filters first, so later detail loads see them empty and show NothingToLoad.
     */
    public final void reportError(AppError userFacingException) {
        this.outwardsFilter = null;
        this.returnFilter = null;
        this.outwardsQuery = null;
        this.returnQuery = null;
        // Only outwardsFlow and errorFlow change here; returnFlow and detailsFlow keep their
        // current states.
        ViewState.Error error = new ViewState.Error(userFacingException, false, null);
        MutableStateFlow attachmentsState = this.outwardsFlow;
        attachmentsState.getClass();
        attachmentsState.setValue(error);
        MutableStateFlow attachmentsState2 = this.errorFlow;
        attachmentsState2.getClass();
        attachmentsState2.setValue(userFacingException);
    }

    public final void reload(SearchTimeParameter searchTimeParameter) {
        // Cancelling the old job stops the running ConnectionsLoader and any detail load launched
        // under it before the new search starts.
        this.searchScope.cancel(null);
        this.searchScope = JobKt.Job(null);
        // A null parameter keeps the previous search time, as happens on the constructor's call.
        if (searchTimeParameter != null) {
            this.searchTime = searchTimeParameter.getSearchDateTime();
        }
        this.outwardsFilter = null;
        this.returnFilter = null;
        this.outwardsQuery = null;
        this.returnQuery = null;
        InputForConnection inputForConnection = this.input;
        // Without both endpoints no search runs, and the result becomes an unknown error through
        // reportError.
        if (inputForConnection.getDeparture() != null && inputForConnection.getDestination() != null) {
            ViewState.Loading loading = new ViewState.Loading(false);
            MutableStateFlow attachmentsState = this.outwardsFlow;
            attachmentsState.getClass();
            attachmentsState.setValue(loading);
            AnimationStateHolder outwardsRef = new AnimationStateHolder();
            AnimationStateHolder returnRef = new AnimationStateHolder();
            CompletableJob job = this.searchScope;
            CoroutineDispatcher dispatchers = Dispatchers.getIO();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            job.getClass();
            // The loader runs on the Default dispatcher as a child of the new searchScope job.
            CoroutineContext context = job.plus(dispatcher);
            // The loader gets two fresh, empty holders on every reload.
            ConnectionsLoader loader = new ConnectionsLoader(this, outwardsRef, returnRef, null);
            kotlinx.coroutines.BuildersKt.launch(this.scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, loader);
            return;
        }
        reportError(ErrorFactory.createUnknownError());
    }

    public final void loadOutwardsDetails() {
        kotlinx.coroutines.Job job = this.outwardsJob;
        // A load that is still running wins, and a second call returns without touching any flow.
        if (job != null && job.isActive()) {
            return;
        }
        String query = this.outwardsQuery;
        AnimationStateHolder filterRef = new AnimationStateHolder();
        filterRef.value = this.outwardsFilter;
        MutableStateFlow attachmentsState = this.returnFlow;
        // Both query and filter must be non-empty; otherwise returnFlow gets NothingToLoad.
        if (query != null && query.length() != 0) {
            CharSequence filter = (CharSequence) filterRef.value;
            if (filter != null && filter.length() != 0) {
                attachmentsState.getClass();
                attachmentsState.setValue(IdleState.INSTANCE);
                CompletableJob scopeJob = this.searchScope;
                CoroutineDispatcher dispatchers = Dispatchers.getIO();
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                scopeJob.getClass();
                CoroutineContext context = scopeJob.plus(dispatcher);
                // The filter is passed inside a holder, and the loader is built with 0 here, while
                // loadReturnDetails uses 1.
                InternationalConnectionsLoader loader = new InternationalConnectionsLoader(this, query, filterRef, null, 0);
                this.outwardsJob = kotlinx.coroutines.BuildersKt.launch(this.scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, loader);
                return;
            }
        }
        attachmentsState.getClass();
        attachmentsState.setValue(NothingToLoad.INSTANCE);
    }

    public final void loadReturnDetails() {
        kotlinx.coroutines.Job job = this.returnJob;
        if (job != null && job.isActive()) {
            return;
        }
        MutableStateFlow attachmentsState = this.detailsFlow;
        attachmentsState.getClass();
        // Unlike loadOutwardsDetails, this sets detailsFlow to IdleState before the query check;
        // it is then overwritten with NothingToLoad when there is nothing to load.
        attachmentsState.setValue(IdleState.INSTANCE);
        String query = this.returnQuery;
        AnimationStateHolder filterRef = new AnimationStateHolder();
        filterRef.value = this.returnFilter;
        if (query != null && query.length() != 0) {
            CharSequence filter = (CharSequence) filterRef.value;
            if (filter != null && filter.length() != 0) {
                CompletableJob scopeJob = this.searchScope;
                CoroutineDispatcher dispatchers = Dispatchers.getIO();
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                scopeJob.getClass();
                CoroutineContext context = scopeJob.plus(dispatcher);
                InternationalConnectionsLoader loader = new InternationalConnectionsLoader(this, query, filterRef, null, 1);
                this.returnJob = kotlinx.coroutines.BuildersKt.launch(this.scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, loader);
                return;
            }
        }
        attachmentsState.getClass();
        attachmentsState.setValue(NothingToLoad.INSTANCE);
    }

    // Counts the action as running for its whole duration, also when it fails
    public final void trackLoading(Function0 action) {
        MutableStateFlow counter = this.retryCounter;
        try {
            try {
                Object value;
                // A compare-and-set retry loop: if another thread changed the counter between the
                // read and the write, it reads again, so no increment is lost.
                while (!counter.compareAndSet(value = counter.getValue(), ((Number) value).intValue() + 1)) {}
                action.invoke();
            } catch (CancellationException e) {
                throw e;
            }
        } catch (Throwable e) {
            Object expected;
            int next;
            do {
                Object value;
                expected = value = counter.getValue();
                next = ((Number) value).intValue() - 1;
                // The clamp keeps an unmatched decrement from making the count negative.
                if (next < 0) {
                    next = 0;
                }
            } while (!counter.compareAndSet(expected, next));
            throw e;
        }
        // Success path with the same clamped decrement; for example, the counter goes from 0 to 1
        // during the action and back to 0 afterwards.
        Object expected;
        int next;
        do {
            Object value;
            expected = value = counter.getValue();
            next = ((Number) value).intValue() - 1;
            if (next < 0) {
                next = 0;
            }
        } while (!counter.compareAndSet(expected, next));
    }

    public final void setListener(ConnectionListViewModel connectionListViewModel) {
        this.listener = connectionListViewModel;
        int count = this.reconnectCount;
        LinkedHashMap linkedHashMap = this.connectionsById;
        // After more than one reconnect the cache is dropped and a new search starts instead of a
        // replay; the new listener is already stored, so it receives whatever storeConnections
        // forwards later.
        if (count > 1) {
            this.reconnectCount = 0;
            linkedHashMap.clear();
            reload(null);
            return;
        }
        // A null listener only detaches. Otherwise every cached connection is replayed in
        // insertion order as TripPhase.INITIAL, and an empty cache gives an empty list.
        if (connectionListViewModel != null) {
            ArrayList arrayList = new ArrayList<>(linkedHashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                arrayList.add((InternationalConnectionDto) entry.getValue());
            }
            connectionListViewModel.handleNewConnectionsV1(arrayList, TripPhase.INITIAL);
        }
    }

    /**
     * The return/details flows' state when there is no query or no page token left to load (the
     * counterpart of IdleState; compare by reference to INSTANCE).
     */
    public static final class NothingToLoad {
        public static final NothingToLoad INSTANCE = new NothingToLoad();

        @Override
        public String toString() {
            return "Empty()";
        }
    }
}
