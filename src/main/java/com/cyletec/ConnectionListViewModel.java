/*
 * Keeps connection results cached as time periods and shows the selected period as list rows for a
 * connection overview. Pages of connection DTOs arrive through handleNewConnectionsV1. It converts
 * them with the subclass's toConnectionItem, merges them with cached periods they continue or
 * overlap, and selects the result. setPendedIndex then publishes that period's cards to
 * selectionState and copies its queries and filter keys into the shared ConnectionSearchViewModel,
 * and uiState turns those cards and the search view model's two paging states into rows through
 * buildItems. setSelectedTripId and setSelectedCardFromResults pick a cached period by search
 * time, or start a new search when none covers it.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionSectionAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionSectionDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalDateTimeDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalOfferDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPlaceDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPlatformDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTransportDesignationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.ConnectionSegment;
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ConnectionListViewModel extends ViewModel implements ConnectionOverviewCallbacks {
    public final ConnectionSearchViewModel connectionSearchViewModel;
    public final LocalDateTime connectionPeriod;
    /**
     * Cached periods, sorted by startTimestamp after each insert in handleNewConnectionsV1; a
     * period merged into a newer one is removed from here.
     */
    public final ArrayList<ConnectionPeriodCache> connectionsData;
    /**
     * Read only while buildItems builds edge rows, so a change takes effect the next time one of
     * uiState's three inputs emits.
     */
    public boolean isLoadingVisible;
    public final StateFlow listState;
    /**
     * One-shot scroll target set by setPendedIndex and consumed by takePendedIndex; null means no
     * scroll is pending.
     */
    public Integer pendingScrollIndex;
    /**
     * The period whose cards are in selectionState; null until a first period is selected.
     */
    public ConnectionPeriodCache selectedConnectionPeriod;
    /**
     * Writable holder of the selected search time and mode; selectedUiCapturedState is its
     * read-only view, so getSelectedUi sees every write at once.
     */
    public final MutableStateFlow selectedTripIdState;
    public final StateFlow selectedUiCapturedState;
    /**
     * Cards of the selected period; while it is empty buildItems yields no rows at all.
     */
    public final MutableStateFlow selectionState;
    public final TicketTripType tripPhase;
    public final StateFlow uiState;

    public ConnectionListViewModel(ConnectionSearchViewModel connectionSearchViewModel, LocalDateTime localDateTime) {
        this.connectionSearchViewModel = connectionSearchViewModel;
        this.tripPhase = connectionSearchViewModel.tripType;
        // Starts from the search view model's search time in departure mode.
        MutableStateFlow wrapNullable = StateFlowKt.MutableStateFlow(new SearchTimeParameter(connectionSearchViewModel.searchTime, SearchTimeMode.DEPART_AT));
        this.selectedTripIdState = wrapNullable;
        this.selectedUiCapturedState = FlowKt.asStateFlow(wrapNullable);
        MutableStateFlow errorFlow = connectionSearchViewModel.errorFlow;
        // Read-only view of the search view model's errorFlow, handed out by getRequestTimeState.
        this.listState = FlowKt.asStateFlow(errorFlow);
        List emptyList = CollectionsKt.emptyList();
        this.selectionState = StateFlowKt.MutableStateFlow(emptyList);
        this.connectionsData = new ArrayList<>();
        this.connectionPeriod = localDateTime;
        // The list: the selected period's cards under date headers, framed by the paging state of
        // each direction (the search's returnFlow pages earlier, its detailsFlow later).
        this.uiState = FlowKt.stateIn(FlowKt.combine(this.selectionState, connectionSearchViewModel.returnFlowState, connectionSearchViewModel.detailsFlowState,
                (connections, earlierState, laterState, continuation) -> buildItems((List<ConnectionItem>) connections, earlierState, laterState)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        // Registration comes after every field, uiState included, is assigned, so any callback
        // through the listener finds them set.
        connectionSearchViewModel.setListener(this);
    }

    /**
     * Used by edgeItem for a direction with nothing left to load: a title and a message from
     * string resources, in error style.
     */
    public static final UiError access$buildNoSameDayConnectionsUiErrorModel(ConnectionListViewModel connectionListViewModel) {
        return new UiError(new Text(StringResourceIds.error_no_connections_same_day_as_request_title, null), new Text(StringResourceIds.error_missing_earlier_or_later_connections, null), null, false, null, null, AlertStyle.ERROR);
    }

    /**
     * Returns the selected period's search stamp rather than the connectionPeriod field given to
     * the constructor; null before any period is selected.
     */
    public final LocalDateTime getConnectionPeriod() {
        ConnectionPeriodCache connectionPeriodCache = this.selectedConnectionPeriod;
        if (connectionPeriodCache != null) {
            return connectionPeriodCache.searchTimeStamp;
        }
        return null;
    }

    @Override // com.cyletec.ConnectionOverviewCallbacks
    public final void loadEarlier() {
        this.connectionSearchViewModel.loadOutwardsDetails();
    }

    /**
     * The rows of the list: nothing while no card is selected; otherwise the earlier edge, the
     * cards with a date header wherever the day changes (also before the first card), and the
     * later edge. An edge is a loading row while its direction may still load (IdleState), the
     * no-more-connections error once nothing is left to load that way (NothingToLoad), and the
     * error of a failed page load (ViewState.Error). Ids 0 (earlier) and 1 (later) tell the edges
     * apart, as the adapter's retry reads them.
     */
    public final List<ConnectionItem> buildItems(List<ConnectionItem> connections, Object earlierState, Object laterState) {
        ArrayList<ConnectionItem> items = new ArrayList<>();
        // No selected cards means no edge rows either, so the list is fully empty, as it stays
        // while setSelectedCardFromResults waits for a reload.
        if (connections.isEmpty()) {
            return items;
        }
        ConnectionItem earlierEdge = edgeItem(0, earlierState);
        if (earlierEdge != null) {
            items.add(earlierEdge);
        }
        // A header is added whenever a card's date differs from the last header's; cards without a
        // departure time get no header and leave the current date unchanged. Example: cards at
        // 23:50 on one day and 00:10 the next give header, card, header, card.
        LocalDate currentDate = null;
        for (ConnectionItem connection : connections) {
            LocalDateTime departure = connection.getDepartureTime();
            LocalDate date = departure != null ? departure.toLocalDate() : null;
            if (date != null && !date.equals(currentDate)) {
                items.add(new DateHeaderItem(date));
                currentDate = date;
            }
            items.add(connection);
        }
        ConnectionItem laterEdge = edgeItem(1, laterState);
        if (laterEdge != null) {
            items.add(laterEdge);
        }
        return items;
    }

    /**
     * Checks NothingToLoad first, then ViewState.Error, and treats any other state as a direction
     * that can still load.
     */
    private ConnectionItem edgeItem(int id, Object pagingState) {
        if (pagingState == ConnectionSearchViewModel.NothingToLoad.INSTANCE) {
            return new ErrorItem(id, access$buildNoSameDayConnectionsUiErrorModel(this), this.isLoadingVisible, null);
        }
        if (pagingState instanceof ViewState.Error) {
            return new ErrorItem(id, ((ViewState.Error) pagingState).getException().toUiError(), this.isLoadingVisible, null);
        }
        // With the accessibility flag the row is a button that loads that way; else a spinner.
        return new TripPhaseMarker(id, id == 0, this.isLoadingVisible);
    }

    public final void setActive(boolean z) {
        // Only stored; rows already built keep the old value until uiState recomputes.
        this.isLoadingVisible = z;
    }

    public final boolean setSelectedCardFromResults() {
        // The selected search time, as last written by setSelectedTripId or setPendedIndex.
        SearchTimeParameter searchTimeParameter = (SearchTimeParameter) this.selectedUiCapturedState.getValue();
        ConnectionPeriodCache connectionPeriodCache2 = null;
        // Find the cached period that contains the selected search time
        for (ConnectionPeriodCache connectionPeriodCache : this.connectionsData) {
            LocalDateTime dateTime = searchTimeParameter.getSearchDateTime();
            // A period matches from its searchTimeStamp inclusive up to its endTimestamp
            // exclusive, and the first match in list order wins. Example: for a period stamped
            // 08:00 and ending 10:00, 08:00 and 09:59 match, while 07:59 and 10:00 do not.
            if (dateTime.isEqual(connectionPeriodCache.searchTimeStamp) || (dateTime.isAfter(connectionPeriodCache.searchTimeStamp) && dateTime.isBefore(connectionPeriodCache.endTimestamp))) {
                connectionPeriodCache2 = connectionPeriodCache;
                break;
            }
        }
        MutableStateFlow selectionState = this.selectionState;
        // Cleared before either branch, so when no period matches, the list stays empty until a
        // later setPendedIndex publishes cards.
        selectionState.setValue(CollectionsKt.emptyList());
        if (connectionPeriodCache2 != null) {
            ArrayList<ConnectionItem> cards = connectionPeriodCache2.connections;
            LocalDateTime dateTime2 = searchTimeParameter.getSearchDateTime();
            Iterator<ConnectionItem> it2 = cards.iterator();
            int i = 0;
            // Finds the index of the first card departing strictly after the search time; cards
            // without a departure time are counted but never match. Example: cards at 08:15, 08:45
            // and 09:30 with a search time of 08:30 give 1; with 09:30 none departs later, giving
            // -1.
            while (true) {
                if (!it2.hasNext()) {
                    i = -1;
                    break;
                }
                LocalDateTime connectionDepartureTime = it2.next().getDepartureTime();
                if (connectionDepartureTime != null && connectionDepartureTime.isAfter(dateTime2)) {
                    break;
                }
                i++;
            }
            Integer num = i;
            Integer num2 = num;
            // -1 becomes null, meaning the period is shown without a pending scroll.
            if (!(num.intValue() != -1)) {
                num2 = null;
            }
            setPendedIndex(connectionPeriodCache2, num2);
            return true;
        }
        // A new search from that time (the search view model's reload takes the time to search from).
        this.connectionSearchViewModel.reload(searchTimeParameter);
        return false;
    }

    /**
     * Returns the pending index once and clears it, so a second call before the next selection
     * returns null.
     */
    public final Integer takePendedIndex() {
        Integer pendedIndex = this.pendingScrollIndex;
        this.pendingScrollIndex = null;
        return pendedIndex;
    }

    public final StateFlow getUiState() {
        return this.uiState;
    }

    /** The list of connection items, the list the connection overview shows. */
    @Override // com.cyletec.ConnectionOverviewCallbacks
    public final StateFlow getConnectionsFlow() {
        return this.uiState;
    }

    /**
     * Returns listState, the read-only view of the search view model's errorFlow.
     */
    public final StateFlow getRequestTimeState() {
        return this.listState;
    }

    public final TicketTripType getTripPhase() {
        return this.tripPhase;
    }

    @Override // com.cyletec.ConnectionOverviewCallbacks
    public final void loadLater() {
        this.connectionSearchViewModel.loadReturnDetails();
    }

    public final SearchTimeParameter getSelectedUi() {
        return (SearchTimeParameter) this.selectedUiCapturedState.getValue();
    }

    /**
     * Writes the flow behind selectedUiCapturedState; setSelectedCardFromResults then uses this
     * value to pick a period.
     */
    public final void setSelectedTripId(SearchTimeParameter searchTimeParameter) {
        MutableStateFlow selectedTripIdState = this.selectedTripIdState;
        selectedTripIdState.setValue(searchTimeParameter);
    }

    /**
     * Earlier pages load the outwards details and later pages the return details, as onAction
     * does by the same ordinals; the initial search loads nothing more.
     */
    @Override // com.cyletec.ConnectionOverviewCallbacks
    public void onLoadMore(SearchDirection direction) {
        if (direction == SearchDirection.EARLIER) {
            loadEarlier();
        } else if (direction == SearchDirection.LATER) {
            loadLater();
        }
    }

    /**
     * Dispatches on the ordinal alone: 1 loads outwards details, 2 loads return details, and any
     * other ordinal does nothing.
     */
    public void onAction(TripPhase action) {
        int ordinal = action.ordinal();
        ConnectionSearchViewModel connectionSearchViewModel = this.connectionSearchViewModel;
        if (ordinal != 1) {
            if (ordinal == 2) {
                connectionSearchViewModel.loadReturnDetails();
                return;
            }
            return;
        }
        connectionSearchViewModel.loadOutwardsDetails();
    }

    /**
     * Makes a period the selected one: stores the scroll index, publishes a copy of its cards,
     * moves the selected search time to the period's stamp, and aligns the search view model with
     * the period's paging context.
     */
    public final void setPendedIndex(final ConnectionPeriodCache item, Integer num) {
        this.pendingScrollIndex = num;
        this.selectedConnectionPeriod = item;
        // The period's cards become the list (the selection that uiState builds its rows from).
        this.selectionState.setValue(new ArrayList<>(item.connections));
        ConnectionSearchViewModel connectionSearchViewModel = this.connectionSearchViewModel;
        // The timetable type is read from the current selection before that selection is
        // overwritten, so only the time changes.
        SearchTimeParameter searchTimeParameter = new SearchTimeParameter(item.searchTimeStamp, getSelectedUi().getTimetableType());
        MutableStateFlow selectedTripIdState = this.selectedTripIdState;
        selectedTripIdState.setValue(searchTimeParameter);
        ScrollContext scrollContext = item.scrollContext;
        String returnFilterKey = scrollContext.returnFilterKey;
        String outwardsFilterKey = scrollContext.outwardsFilterKey;
        // Running loads for a different filter key are cancelled
        if (!Intrinsics.areEqual(connectionSearchViewModel.outwardsFilter, outwardsFilterKey)) {
            kotlinx.coroutines.Job outwardsFilterJob = connectionSearchViewModel.outwardsJob;
            if (outwardsFilterJob != null) {
                outwardsFilterJob.cancel(null);
            }
        }
        if (!Intrinsics.areEqual(connectionSearchViewModel.returnFilter, returnFilterKey)) {
            kotlinx.coroutines.Job returnFilterJob = connectionSearchViewModel.returnJob;
            if (returnFilterJob != null) {
                returnFilterJob.cancel(null);
            }
        }
        // Assigned only after the comparisons above, which need the old keys; done first, the keys
        // would always be equal and no job would be cancelled. handleNewConnectionsV1 later reads
        // these values back into the next ScrollContext.
        connectionSearchViewModel.outwardsQuery = scrollContext.outwardsQuery;
        connectionSearchViewModel.returnQuery = scrollContext.returnQuery;
        connectionSearchViewModel.outwardsFilter = outwardsFilterKey;
        connectionSearchViewModel.returnFilter = returnFilterKey;
    }

    /**
     * Adds one page of connections for the given trip phase: it builds a period from the page,
     * merges in each cached period it continues or overlaps, replaces those periods with the
     * result and selects it.
     */
    public final void handleNewConnectionsV1(List<InternationalConnectionDto> connectionDtoList, TripPhase bestConnections) {
        ArrayList<ConnectionItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(connectionDtoList, 10));
        Iterator<InternationalConnectionDto> it = connectionDtoList.iterator();
        while (it.hasNext()) {
            arrayList.add(toConnectionItem(it.next()));
        }
        // An empty page leaves the cache and the selection unchanged.
        if (arrayList.isEmpty()) {
            return;
        }
        // Bounds are the first and last non-null departures by position in the page, not a minimum
        // and maximum, so an unordered page gives bounds that are not its earliest and latest. A
        // page with no departure times is dropped.
        LocalDateTime firstDepartureTime = null;
        Iterator<ConnectionItem> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            LocalDateTime c = it2.next().getDepartureTime();
            if (c != null) {
                firstDepartureTime = c;
                break;
            }
        }
        LocalDateTime lastDepartureTime = null;
        Iterator it3 = CollectionsKt.reversed(arrayList).iterator();
        while (it3.hasNext()) {
            LocalDateTime c = ((ConnectionItem) it3.next()).getDepartureTime();
            if (c != null) {
                lastDepartureTime = c;
                break;
            }
        }
        if (firstDepartureTime == null || lastDepartureTime == null) {
            return;
        }
        ConnectionSearchViewModel connectionSearchViewModel = this.connectionSearchViewModel;
        String outwardsQuery = connectionSearchViewModel.outwardsQuery;
        String returnQuery = connectionSearchViewModel.returnQuery;
        // Starts from the search view model's current queries and filter keys; merged periods may
        // replace the outwards pair, the return pair or both.
        ScrollContext scrollContext = new ScrollContext(outwardsQuery, returnQuery, connectionSearchViewModel.outwardsFilter, connectionSearchViewModel.returnFilter);
        ConnectionPeriodCache connectionPeriodCache = this.selectedConnectionPeriod;
        // The search stamp an END page keeps: the selected period's stamp, else the selected
        // search time.
        LocalDateTime localDateTime = connectionPeriodCache != null ? connectionPeriodCache.searchTimeStamp : null;
        if (localDateTime == null) {
            localDateTime = ((SearchTimeParameter) this.selectedUiCapturedState.getValue()).getSearchDateTime();
        }
        // The merged card list starts as a copy of the page; arrayList3 collects the cached
        // periods merged into it.
        ArrayList<ConnectionItem> arrayList2 = new ArrayList<>(arrayList);
        ArrayList<ConnectionPeriodCache> arrayList3 = new ArrayList<>();
        ArrayList<ConnectionPeriodCache> connectionsData = this.connectionsData;
        LocalDateTime upperBound = lastDepartureTime;
        LocalDateTime lowerBound = firstDepartureTime;
        // Cached periods that continue or overlap the new connections are merged into a single period
        for (ConnectionPeriodCache connectionPeriodCache2 : connectionsData) {
            // For a START page every cached period with the same outwards query counts as
            // continued, and for an END page every one with the same return query; no time overlap
            // is checked in these two cases.
            boolean continuesOutwards = bestConnections == TripPhase.START && Intrinsics.areEqual(connectionPeriodCache2.scrollContext.outwardsQuery, outwardsQuery);
            boolean continuesReturn = bestConnections == TripPhase.END && Intrinsics.areEqual(connectionPeriodCache2.scrollContext.returnQuery, returnQuery);
            // A continued outwards period supplies the upper bound and, through copy$default with
            // mask 5, its return query and return filter key; the outwards pair is kept.
            if (continuesOutwards) {
                upperBound = connectionPeriodCache2.endTimestamp;
                ScrollContext cachedContext = connectionPeriodCache2.scrollContext;
                scrollContext = ScrollContext.copy$default(scrollContext, null, cachedContext.returnQuery, null, cachedContext.returnFilterKey, 5);
            } else if (continuesReturn) {
                lowerBound = connectionPeriodCache2.startTimestamp;
                ScrollContext cachedContext = connectionPeriodCache2.scrollContext;
                scrollContext = ScrollContext.copy$default(scrollContext, cachedContext.outwardsQuery, null, cachedContext.outwardsFilterKey, null, 10);
            } else {
                ScrollContext cachedContext = connectionPeriodCache2.scrollContext;
                LocalDateTime overviewTimestamp = connectionPeriodCache2.endTimestamp;
                LocalDateTime periodStartTime = connectionPeriodCache2.startTimestamp;
                // Otherwise merge only on overlap: the page straddles the period's start, or its
                // first departure lies strictly inside the period. Example for a period from 08:00
                // to 10:00: pages 07:30–08:30 and 09:00–11:00 merge; 10:00–11:00 does not, nor
                // does a page whose first departure is exactly 08:00.
                if ((!firstDepartureTime.isBefore(periodStartTime) || !lastDepartureTime.isAfter(periodStartTime)) && (!firstDepartureTime.isAfter(periodStartTime) || !firstDepartureTime.isBefore(overviewTimestamp))) {
                    continue;
                }
                // Bounds only widen, and each side a cached period extends also takes that
                // period's query and filter key for that side.
                if (periodStartTime.isBefore(lowerBound)) {
                    scrollContext = ScrollContext.copy$default(scrollContext, cachedContext.outwardsQuery, null, cachedContext.outwardsFilterKey, null, 10);
                    lowerBound = periodStartTime;
                }
                if (overviewTimestamp.isAfter(upperBound)) {
                    scrollContext = ScrollContext.copy$default(scrollContext, null, cachedContext.returnQuery, null, cachedContext.returnFilterKey, 5);
                    upperBound = overviewTimestamp;
                }
            }
            ArrayList<ConnectionItem> cards = connectionPeriodCache2.connections;
            // Cards already in the merged list are recognised by getIdHash; the hashes are
            // collected once, before any insertion.
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            Iterator<ConnectionItem> it4 = arrayList2.iterator();
            while (it4.hasNext()) {
                arrayList4.add(it4.next().getIdHash());
            }
            ArrayList<ConnectionItem> arrayList5 = new ArrayList<>();
            for (ConnectionItem obj2 : cards) {
                if (!arrayList4.contains(obj2.getIdHash())) {
                    arrayList5.add(obj2);
                }
            }
            // Each missing card is inserted before the first card that departs later
            Iterator<ConnectionItem> it5 = arrayList5.iterator();
            while (it5.hasNext()) {
                ConnectionItem connectionItem = it5.next();
                ConnectionItem connectionItem2 = null;
                Iterator<ConnectionItem> it6 = arrayList2.iterator();
                while (it6.hasNext()) {
                    ConnectionItem candidate = it6.next();
                    LocalDateTime c2 = candidate.getDepartureTime();
                    if (c2 != null && connectionItem.getDepartureTime() != null && c2.isAfter(connectionItem.getDepartureTime())) {
                        connectionItem2 = candidate;
                        break;
                    }
                }
                // With no later card, or when the card has no departure time, it is appended.
                // Example: merged C 09:00, D 10:30 plus cached A 08:15, B 09:30 gives A, C, B, D.
                arrayList2.add(connectionItem2 != null ? arrayList2.indexOf(connectionItem2) : arrayList2.size(), connectionItem);
            }
            arrayList3.add(connectionPeriodCache2);
        }
        // Merged periods are removed only after the loop, because removing from connectionsData
        // while iterating over it would throw ConcurrentModificationException.
        connectionsData.removeAll(arrayList3);
        // A START page stamps the period with its lower bound, an INITIAL page with the selected
        // search time, and an END page keeps the stamp chosen above.
        switch (bestConnections) {
            case START:
                localDateTime = lowerBound;
                break;
            case END:
                break;
            case INITIAL:
                localDateTime = ((SearchTimeParameter) this.selectedUiCapturedState.getValue()).getSearchDateTime();
                break;
            default:
                Assertions.unreachable();
                return;
        }
        ConnectionPeriodCache connectionPeriodCache3 = new ConnectionPeriodCache(localDateTime, lowerBound, upperBound, scrollContext, arrayList2);
        connectionsData.add(connectionPeriodCache3);
        this.selectedConnectionPeriod = connectionPeriodCache3;
        // A single entry needs no sorting. The periods are kept in time order.
        if (connectionsData.size() > 1) {
            CollectionsKt.sortWith(connectionsData, java.util.Comparator.comparing((ConnectionPeriodCache period) -> period.startTimestamp));
        }
        // A null index publishes the new period without a pending scroll.
        setPendedIndex(connectionPeriodCache3, null);
    }

    /**
     * The card's departure time and getIdHash drive period bounds, card order and duplicate
     * detection in handleNewConnectionsV1.
     */
    public abstract ConnectionItem toConnectionItem(InternationalConnectionDto internationalConnectionDto);

    /**
     * Builds a trip's ticketing summary from the DTO cached by id in the search view model; an
     * unknown id is passed to ExceptionThrows.illegalArgument instead.
     */
    public final ConnectionData getConnectionData(String tripId) {
        InternationalConnectionDto internationalConnectionDto = (InternationalConnectionDto) this.connectionSearchViewModel.connectionsById.get(tripId);
        if (internationalConnectionDto != null) {
            List<InternationalConnectionSectionDto> connectionSections = internationalConnectionDto.getSegments();
            // Departure comes from getFirstSection and arrival from the last entry of getSegments;
            // CollectionsKt.last throws NoSuchElementException when the segment list is empty.
            InternationalConnectionSectionAnchorDto firstSectionDeparture = internationalConnectionDto.getFirstSection().getDeparture();
            InternationalConnectionSectionAnchorDto lastSectionArrivalDto = CollectionsKt.last(connectionSections).getArrival();
            InternationalDateTimeDto departureDateTime = firstSectionDeparture.getDatetime();
            LocalDate connectionDate = departureDateTime.getLocalDate();
            LocalDateTime connectionDepartureTime = departureDateTime.getLocalDateTime();
            LocalDateTime connectionArrivalTime = lastSectionArrivalDto.getDatetime().getLocalDateTime();
            InternationalPlaceDto departurePlace = firstSectionDeparture.getPlace();
            InternationalPlaceDto arrivalPlace = lastSectionArrivalDto.getPlace();
            String str = departurePlace.getDisplayName();
            String str2 = arrivalPlace.getDisplayName();
            String str3 = departurePlace.getIdentifier();
            String str4 = arrivalPlace.getIdentifier();
            String str5 = departureDateTime.getLocalizedTime();
            String str6 = lastSectionArrivalDto.getDatetime().getLocalizedTime();
            String durationString = internationalConnectionDto.getDuration().getDisplayLabel();
            List mutableList = internationalConnectionDto.getPearlOptions();
            List offers = internationalConnectionDto.getCordOptions();
            ArrayList<ConnectionSegment> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(connectionSections, 10));
            int i = 0;
            // Each section becomes a ConnectionSegment numbered by its zero-based position; a
            // section end without a platform gets a null label. The negative check catches
            // overflow of the counter.
            for (Object obj : connectionSections) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                InternationalConnectionSectionDto internationalConnectionSectionDto = (InternationalConnectionSectionDto) obj;
                InternationalConnectionSectionAnchorDto sectionStartDto = internationalConnectionSectionDto.getDeparture();
                InternationalConnectionSectionAnchorDto sectionEndDto = internationalConnectionSectionDto.getArrival();
                InternationalPlatformDto startPlatform = sectionStartDto.getPlatform();
                String startPlatformLabel = startPlatform != null ? startPlatform.getDisplayLabel() : null;
                InternationalPlatformDto endPlatform = sectionEndDto.getPlatform();
                String endPlatformLabel = endPlatform != null ? endPlatform.getDisplayLabel() : null;
                TransportIdentifier transportIdentifier = InternationalTransportDesignationDto.toTransportIdentifier(internationalConnectionSectionDto.getTransportDesignation());
                arrayList.add(new ConnectionSegment(i, sectionStartDto.getPlace().getDisplayName(), sectionStartDto.getDatetime().getLocalDateTime(), sectionStartDto.getDatetime().getLocalizedTime(), startPlatformLabel, sectionEndDto.getPlace().getDisplayName(), sectionEndDto.getDatetime().getLocalDateTime(), sectionEndDto.getDatetime().getLocalizedTime(), endPlatformLabel, transportIdentifier));
                i = i2;
            }
            ArrayList<ConnectionSegment> arrayList2 = arrayList;
            InternationalOfferDto internationalOfferDto = internationalConnectionDto.getOffer();
            // The cheaper of both starting prices is shown
            Iterator it = ArraysKt.filterNotNull(new PriceDto[]{internationalOfferDto.getFirstClassStartingPrice(), internationalOfferDto.getSecondClassStartingPrice()}).iterator();
            PriceDto priceDto;
            if (it.hasNext()) {
                Object next = it.next();
                if (it.hasNext()) {
                    BigDecimal amount = ((PriceDto) next).getAmount();
                    do {
                        Object next2 = it.next();
                        BigDecimal amount2 = ((PriceDto) next2).getAmount();
                        // Only a strictly smaller amount replaces the current pick, so on equal
                        // amounts the first-class price is kept. Example: 89.00 and 49.00 give
                        // 49.00; when both prices are null, no price model is set.
                        if (amount.compareTo(amount2) > 0) {
                            next = next2;
                            amount = amount2;
                        }
                    } while (it.hasNext());
                }
                priceDto = (PriceDto) next;
            } else {
                priceDto = null;
            }
            PriceModel priceModel = priceDto != null ? priceDto.toPriceModel() : null;
            return new ConnectionData(tripId, connectionDate, connectionDepartureTime, connectionArrivalTime, str, str2, str3, str4, str5, str6, durationString, mutableList, offers, arrayList2, priceModel);
        }
        ExceptionThrows.illegalArgument("Required value was null.");
        return null;
    }

    /**
     * Returns the ticket catalogue of the trip's offer, with the same handling of an unknown id as
     * getConnectionData.
     */
    public final TicketCatalogueDto getTicketCatalogueByTripId(String tripId) {
        InternationalConnectionDto internationalConnectionDto = (InternationalConnectionDto) this.connectionSearchViewModel.connectionsById.get(tripId);
        if (internationalConnectionDto != null) {
            return internationalConnectionDto.getOffer().getOffers();
        }
        ExceptionThrows.illegalArgument("Required value was null.");
        return null;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Undoes the constructor's setListener(this) when the model is cleared.
        this.connectionSearchViewModel.setListener(null);
    }
}
