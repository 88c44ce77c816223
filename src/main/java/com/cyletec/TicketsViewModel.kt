package com.cyletec

import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import com.cyletec.TicketRepository as TicketsSource

import com.cyletec.TicketItem2 as TicketItem
import com.cyletec.StringResourceIds as StringResourceIds3
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Comparator
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of the tickets tab (ProviderFactory builds it, TabActionHandler kind 1 and
 * TicketsAndTravelcardsFragment hand that factory to one store). The parameters are what the
 * factory passes: the purchased-ticket store, the "TicketGroupInfo" table, the API client, the
 * traveler database (the logged-in traveler and its travel cards), the EasyRide manager, the
 * account manager, the app preferences and the "FareNetworkTravelCards",
 * "InternationalTravelcards" and "OevgBalances" tables (the Half-Fare Plus balances).
 */
class TicketsViewModel(
    @JvmField val repository: AccountTicketRepository,
    private val ticketGroupsSource: TicketsSource,
    private val ticketHelper: ApiClient,
    @JvmField val preferencesStore: TravelerDatabase,
    private val easyRideViewModel: EasyRideViewModel,
    private val productService: AccountManager,
    private val ticketsErrorHandler: AppPreferences,
    ticketsSource: TicketsSource,
    reservationsSource: TicketsSource,
    private val ordersSource: TicketsSource,
    context: Context
) : ViewModel() {
    private val resources: Resources = context.resources
    private val appContext: Context = context.applicationContext

    /**
     * Starts in Loading(true) before anything is loaded.
     */
    val loadingState = MutableStateFlow<ViewState>(ViewState.Loading(true))

    val loading = loadingState.asStateFlow()

    private val isFetching = MutableStateFlow(false)
    val isFetchingTickets: StateFlow<Boolean> = isFetching.asStateFlow()

    /** The logged-in traveler whose travel cards the list shows; null when nobody is logged in. */
    private val travelerFlow = MutableStateFlow<TravelerModel?>(null)
    val traveler: StateFlow<TravelerModel?> = travelerFlow.asStateFlow()

    /** The group id of the ticket row the user picked; the fragment clears it (resetSelection). */
    val selection = MutableStateFlow<String?>(null)

    /** In refund mode the travel cards are left out of the list. */
    private val refundModeFlow = MutableStateFlow(false)
    val refundFlow: StateFlow<Boolean> = refundModeFlow.asStateFlow()

    /** One-shot errors of the travel card edits (the list itself stays). */
    private val eventSource = MutableFlag(true)
    val events = ReadOnlyFlag(eventSource.channel)

    // rows of the logged-in traveler's travel cards, null until read
    private val travelCardItems = MutableStateFlow<List<Any>?>(null)

    // items of the tickets that are still valid, null until loaded
    private val groupTicketsSource = MutableStateFlow<List<Any>?>(null)

    // items of the expired tickets
    private val currentTickets = MutableStateFlow<List<Any>>(emptyList())

    /**
     * Properties initialise in declaration order, so this block must stay below the flows that
     * loadTicketGroups writes to. The stored tickets are shown first; the first reload fetches.
     */
    init {
        viewModelScope.launch {
            loadStoredState()
        }
    }

    /**
     * In refund mode travel cards are left out. Valid tickets that are not loaded yet (null) count
     * as an empty list; travel cards not read yet (null) list nothing, so their rows never come in
     * above the shown ones. WhileSubscribed(5000) keeps the upstream alive for 5 s after the last
     * subscriber leaves.
     */
    val ticketsList = combine(
        travelCardItems,
        groupTicketsSource,
        refundModeFlow
    ) { travelCards: List<Any>?, validTickets: List<Any>?, refundMode: Boolean ->
        val tickets = validTickets.orEmpty().ifEmpty { listOf<Any>(EmptyTicketsItem(validTickets == null)) }
        if (refundMode) tickets else travelCards?.plus(tickets).orEmpty()
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val expiredTickets: StateFlow<List<Any>> = currentTickets

    fun onRefresh() {
        reload(false)
    }

    fun onRetry() {
        loadTickets(null, true)
    }

    fun refresh() {
        reload(true)
    }

    /**
     * After the ÖV-G activation (its result code 1) the account's travel cards are synced, as at the
     * login (the contract now counts as activated), and the list is read again.
     */
    fun clearResults() {
        loadTickets({ productService.syncTravelers(true); fetchRemoteTickets() }, true)
    }

    /**
     * beforeLoad runs on Dispatchers.Default, and null skips it; a failure of it ends as an
     * Error state over the stored tickets, which are read and grouped in any case.
     */
    fun loadTickets(beforeLoad: (suspend () -> Unit)?, silentReload: Boolean) {
        loadingState.value = ViewState.Loading(silentReload)

        viewModelScope.launch(Dispatchers.Default) {
            isFetching.value = true
            val failure = try {
                beforeLoad?.invoke()
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e
            }
            isFetching.value = false
            loadStoredState()
            loadingState.value =
                if (failure == null) ViewState.Success
                else ViewState.Error(ErrorFactory.fromThrowable(failure), silentReload)
        }
    }

    /** The stored tickets and groups, and the logged-in traveler's travel cards. */
    private suspend fun loadStoredState() {
        loadTicketGroups(repository.loadTickets())
        val travelerModel = runCatching {
            suspendCoroutineUninterceptedOrReturn<Any?> { preferencesStore.getAllTravelers(it) } as TravelerModel
        }.getOrNull()
        travelerFlow.value = travelerModel
        travelCardItems.value = travelCardItemsOf(travelerModel)
    }

    /**
     * The rows of the traveler's travel cards: SwissPass cards (a Half-Fare Plus one with its
     * stored balance), fare network cards (an external one when it came from a login) and
     * international cards; NoAbosItem when there are none.
     */
    private suspend fun travelCardItemsOf(travelerModel: TravelerModel?): List<Any> {
        if (travelerModel == null) return listOf(NoAbosItem.INSTANCE)
        val items = ArrayList<Any>()
        for (card in travelerModel.swissPassTravelCards) {
            val description = card.subtitleLines.orEmpty().joinToString("<br>")
            val statuses = card.statusMessages.map(StatusMessageDto::toStatusMessageModel)
            val contractId = card.contractId
            if (card.halfFarePlusContractPositionId != null && contractId != null) {
                val balance = withContext(Dispatchers.IO) { ordersSource.getHalfFarePlusBalance(contractId) }
                items.add(
                    HalfFarePlusAbo(
                        card.name,
                        listOfNotNull(description.ifEmpty { null }, balance?.mainLine).joinToString("<br>"),
                        card.accessibilitySubtitle,
                        card.oevgActivated == true,
                        balance?.statusMessages?.map(StatusMessageDto::toStatusMessageModel) ?: statuses,
                        false,
                        OevgPacketId(contractId, card.halfFarePlusContractPositionId),
                        card.contractState ?: TravelCardContractState.ACTIVE,
                        card.validFrom?.let { runCatching { java.time.LocalDate.parse(it) }.getOrNull() },
                    )
                )
            } else {
                items.add(SwissPassAbo(card.name, description, card.accessibilitySubtitle, statuses))
            }
        }
        // a national card entered by hand (no SwissPass card behind it)
        if (travelerModel.swissPassTravelCards.isEmpty()) {
            val label = when (travelerModel.travelCardType) {
                TravelCardType.GA_FIRST -> appContext.getString(StringResourceIds3.label_ga_first) + " " +
                    appContext.getString(StringResourceIds3.label_firstclass)
                TravelCardType.GA_SECOND -> appContext.getString(StringResourceIds3.label_ga_second) + " " +
                    appContext.getString(StringResourceIds3.label_secondclass)
                TravelCardType.HALF_FARE -> appContext.getString(StringResourceIds3.accessibility_label_half_fare)
                else -> null
            }
            if (label != null) items.add(ManualAbo(label, null, null))
        }
        for (card in travelerModel.fareNetworkTravelCards) {
            val zones = card.describeZones(appContext)
            items.add(
                if (card.isLoggedIn) ExternalAbo(card.displayName, zones, zones)
                else ManualAbo(card.displayName, zones, zones, card.id)
            )
        }
        for (card in travelerModel.internationalTravelCards) {
            items.add(InternationalCardItem(card.name, card.identification, travelerModel.fullName, card.id, card.type))
        }
        return items.ifEmpty { listOf(NoAbosItem.INSTANCE) }
    }

    /** Whether the traveler already holds an international card of the same type. */
    fun containsTravelcard(travelcard: InternationalTravelcardModel): Boolean =
        travelerFlow.value?.internationalTravelCards.orEmpty().any { it.type == travelcard.type }

    /** Stores the card on the traveler, replacing a card of the same type, then reloads. */
    fun saveTravelcard(travelcard: InternationalTravelcardModel, travelerId: Long) {
        val travelerModel = travelerFlow.value?.takeIf { it.id == travelerId } ?: return
        val cards = travelerModel.internationalTravelCards.filterNot { it.type == travelcard.type } + travelcard
        updateTraveler(travelerModel.copy(internationalTravelCards = cards.toSet()))
    }

    /** Removes the international card with the given id (or, without one, of the given name). */
    fun deleteTravelcard(name: String?, travelcardId: Long?) {
        val travelerModel = travelerFlow.value ?: return
        val cards = travelerModel.internationalTravelCards.filterNot {
            if (travelcardId != null) it.id == travelcardId else it.name == name
        }
        updateTraveler(travelerModel.copy(internationalTravelCards = cards.toSet()))
    }

    /** Removes the traveler's hand-entered national card (DELETE_GLOBAL_ABO_REQUEST_CODE). */
    fun deleteGlobalTravelcard() {
        val travelerModel = travelerFlow.value ?: return
        updateTraveler(travelerModel.copy(travelCardType = TravelCardType.NONE))
    }

    /** Removes the fare network card with the given id (DELETE_FARENETWORK_ABO_REQUEST_CODE). */
    fun deleteFareNetworkTravelcard(travelcardId: Long) {
        val travelerModel = travelerFlow.value ?: return
        val cards = travelerModel.fareNetworkTravelCards.filterNot { it.id == travelcardId }
        updateTraveler(travelerModel.copy(fareNetworkTravelCards = cards.toSet()))
    }

    private fun updateTraveler(travelerModel: TravelerModel) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { preferencesStore.saveTraveler(travelerModel, it) }
            } catch (e: Exception) {
                eventSource.emit(ErrorFactory.fromThrowable(e))
            }
            loadStoredState()
        }
    }

    fun reload(silent: Boolean) {
        // The flag is inverted: reload(false), as used by onRefresh, ends up as Loading(true).
        loadTickets({ fetchRemoteTickets() }, !silent)
    }

    /*
     * loads the stored tickets, resolves the account tickets for them and stores the result.
     */
    suspend fun fetchRemoteTickets() {
        val storedTickets = repository.loadTickets()
        val accountTickets: AccountTicketsDto = ApiClient.addUserTickets(storedTickets)
        repository.saveAccountTickets(accountTickets)
    }

    /**
     * The group of the stored ticket with this ticket id (or, without one, this order item id),
     * and that ticket's id; null when no stored ticket matches. Without a stored group the group
     * id is null (the carousel then shows the ticket alone).
     */
    suspend fun findTicketGroup(ticketId: String?, orderItemId: String?): Pair<String?, String>? {
        val ticket = repository.loadTickets().firstOrNull {
            if (ticketId != null) it.ticketId == ticketId else orderItemId != null && it.orderItemId == orderItemId
        } ?: return null
        val groups = withContext(Dispatchers.Default) { ticketGroupsSource.loadTicketGroups() }
        return groups.firstOrNull { ticket.orderItemId in it.orderItemIds }?.groupId to ticket.ticketId
    }

    suspend fun loadTicketGroups(tickets: List<TicketDto>) {
        // Taken once, so the split and the grouping below use the same instant.
        val today = LocalDateTime.now()
        val loadedTickets: List<TicketGroupInfoDto> = withContext(Dispatchers.Default) {
            ticketGroupsSource.loadTicketGroups()
        }

        // valid and expired groups
        val (valid: List<TicketGroupInfoDto>, expired: List<TicketGroupInfoDto>) =
            loadedTickets.partition { today.isBefore(it.endDate) }
        groupTicketsSource.value = groupTicketsByDate(tickets, valid, today, false)
        // After the expired tickets, an EasyRide user (onboarding completed) gets the row that
        // opens the EasyRide history.
        val easyRideHistory = listOfNotNull(TicketEasyRideHistoryItem.INSTANCE.takeIf { easyRideViewModel.status.value.isOnboardingCompleted })
        currentTickets.value = groupTicketsByDate(tickets, expired, today, true) + easyRideHistory
    }

    fun groupTicketsByDate(
        latest: List<TicketDto>,
        tickets: List<TicketGroupInfoDto>,
        today: LocalDateTime,
        groupByEnd: Boolean
    ): List<Any> {
        val todayDate = today.toLocalDate()

        // Expired groups are keyed by end day. A running valid group is keyed by today, e.g. start
        // day 3, end day 5, today day 4 gives day 4. A later group is keyed by its start day.
        val byDate = tickets.groupBy { ticket ->
            val start = ticket.startDate.toLocalDate()
            val end = ticket.endDate.toLocalDate()
            when {
                groupByEnd -> end
                todayDate >= start && todayDate <= end -> todayDate
                else -> start
            }
        }

        val itemsByDate = byDate.toList().map { (date, rows) ->
            date to rows.map { info ->
                val groupTickets = info.orderItemIds.mapNotNull { orderItemId ->
                    latest.firstOrNull { it.orderItemId == orderItemId }
                }
                val refundState: RefundState = refundStateOf(groupTickets)
                val hasMultipleTickets = groupTickets.size > 1
                val now = LocalDateTime.now()
                val displayInfo: TicketDisplayInfoDto = info.displayInfo
                val titleLine: TicketTitleLineDto? = displayInfo.titleLine
                // With a title line the route is the big line and the ticket type the small one.
                TicketItem(
                    info.groupId,
                    titleLine?.toString(),
                    if (titleLine != null) StringHelpers.replaceArrows(displayInfo.ticketTypeLine) else displayInfo.displayTitle,
                    titleLine?.toAccessibilityLabel(resources),
                    displayInfo.additionalInfoLine,
                    hasMultipleTickets,
                    info.endDate.isBefore(now),
                    refundState,
                    info.startDate,
                    info.endDate,
                    ArrayList(info.notifications.map { notification: NotificationDto -> notification.toNotificationModel() }),
                    info.showTicketGroupDetails,
                    groupTickets.any { it.isParking }
                )
            }
        }

        // expired tickets are shown newest first
        val comparator: Comparator<LocalDate> =
            if (groupByEnd) Comparator.reverseOrder() else Comparator.naturalOrder()
        // The comparator sets the order of the date sections.
        val sortedItems = sortedMapOf<LocalDate, List<TicketItem>>(comparator)
        for ((date, items) in itemsByDate) {
            val existing = sortedItems[date]
            val merged = (existing?.toList() ?: emptyList()) + items
            // Within a day, valid items are ordered by start ascending and expired items by end
            // descending.
            sortedItems[date] =
                if (groupByEnd) merged.sortedWith(compareByDescending { it.validUntil })
                else merged.sortedWith(compareBy { it.validFrom })
        }

        return buildList<Any> {
            for ((date, items) in sortedItems) {
                // expired tickets get no section headers
                if (!groupByEnd) {
                    // Today's section gets a fixed title; other days get a title carrying their
                    // date.
                    if (date.isEqual(todayDate)) {
                        add(TicketHeaderItem(R.string.ticketsAndAbos_valid_tickets_today_section_title))
                    } else {
                        add(TicketDateHeaderItem(R.string.ticketsAndAbos_valid_tickets_for_date_section_title, date))
                    }
                }
                for (item in items) {
                    add(item)
                }
            }
        }
    }

    /**
     * A group is refunded completely when all its tickets are, pending while one is pending, and
     * partially when only some are refunded.
     */
    private fun refundStateOf(tickets: List<TicketDto>): RefundState {
        val states = tickets.map { it.refundState }
        return when {
            states.isEmpty() || states.all { it == RefundState.NORMAL } -> RefundState.NORMAL
            states.all { it == RefundState.COMPLETE } -> RefundState.COMPLETE
            states.any { it == RefundState.PENDING } -> RefundState.PENDING
            else -> RefundState.PARTIALLY
        }
    }

    private val TicketGroupInfoDto.startDate: LocalDateTime
        get() = validFromDateTime.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()

    private val TicketGroupInfoDto.endDate: LocalDateTime
        get() = validUntilDateTime.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
}
