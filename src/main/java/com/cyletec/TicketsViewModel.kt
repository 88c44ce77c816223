package com.cyletec
import com.cyletec.AccountTicketRepository as TicketRepository
import com.cyletec.TicketRepository as TicketsSource

import com.cyletec.TicketItem2 as TicketItem
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketsViewModel(
    private val repository: TicketRepository,
    private val ticketGroupsSource: TicketsSource,
    private val ticketHelper: TicketHelper,
    private val analyticsTracker: Tracker,
    easyRideViewModel: EasyRideViewModel,
    productService: ProductsService,
    private val ticketsErrorHandler: TicketsErrorHandler,
    ticketsSource: TicketsSource,
    reservationsSource: TicketsSource,
    ordersSource: TicketsSource,
    context: Context
) : BaseTicketsViewModel(
    ticketHelper,
    analyticsTracker,
    productService,
    ticketsErrorHandler,
    ticketsSource,
    reservationsSource,
    ordersSource,
    context
) {
    private val resources: Resources = context.resources

    /**
     * Starts in Loading(true) before anything is loaded.
     */
    val loadingState = MutableStateFlow<ViewState<Nothing?>>(ViewState.Loading(true))

    override val loading = loadingState.asStateFlow()

    private val isFetching = MutableFlag(false)
    override val isFetchingTickets = ReadOnlyFlag(isFetching.flow)

    // items of the tickets that are still valid, null until loaded
    private val groupTicketsSource = MutableStateFlow<List<Any>?>(null)

    // items of the expired tickets
    private val currentTickets = MutableStateFlow<List<Any>>(emptyList())

    /**
     * Properties initialise in declaration order, so this block must stay below the flows that
     * loadTicketGroups writes to. Every emission of repository.tickets regroups all tickets until
     * viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            repository.tickets.collect { tickets -> loadTicketGroups(tickets) }
        }
    }

    /**
     * In refund mode travel cards are left out. Valid tickets that are not loaded yet (null) count
     * as an empty list. WhileSubscribed(5000) keeps the upstream alive for 5 s after the last
     * subscriber leaves.
     */
    val ticketsList = combine(
        easyRideViewModel.travelCardsState.map { travelCards -> travelCards.orEmpty() },
        groupTicketsSource,
        refundModeFlow
    ) { travelCards, validTickets, refundMode ->
        if (refundMode) validTickets.orEmpty() else travelCards + validTickets.orEmpty()
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val expiredTickets = currentTickets
        .combine(easyRideViewModel.pastTravelCardsState) { tickets, pastTravelCards ->
            tickets + pastTravelCards
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    override fun onRefresh() {
        reload(false)
    }

    override fun onRetry() {
        loadTickets(null, true)
    }

    /**
     * Only the loading state and beforeLoad happen here; beforeLoad runs on Dispatchers.Default,
     * and null skips it.
     */
    fun loadTickets(beforeLoad: (suspend () -> Unit)?, silentReload: Boolean) {
        loadingState.value = ViewState.Loading(silentReload)

        viewModelScope.launch(Dispatchers.Default) {
            beforeLoad?.invoke()
        }
    }

    fun reload(silent: Boolean) {
        // The flag is inverted: reload(false), as used by onRefresh, ends up as Loading(true).
        loadTickets({ tryRefundTicketHint(this@TicketsViewModel) }, !silent)
    }

    /*
     * loads the stored tickets, resolves the account tickets for them and stores the result.
     */
    suspend fun fetchRemoteTickets() {
        val storedTickets = repository.loadStoredTickets()
        val accountTickets: AccountTicketsDto = ticketHelper.fetchAccountTickets(storedTickets)
        repository.saveAccountTickets(accountTickets)
    }

    suspend fun loadTicketGroups(tickets: List<TicketDto>) {
        // Taken once, so the split and the grouping below use the same instant.
        val today = LocalDateTime.now()
        val groupEntities = withContext(Dispatchers.Default) {
            ticketGroupsSource.loadTicketGroups()
        }
        val loadedTickets: List<TicketGroupInfoDto> = groupEntities.map {
            TicketGroupInfoDto(
                it.id, it.ticketIds, it.validFrom, it.validTo, it.orderNumber, it.displayInfo,
                it.purchaseDate, it.notifications, it.price, it.highlighted
            )
        }

        // 有效票和已过期
        val (valid: List<TicketGroupInfoDto>, expired: List<TicketGroupInfoDto>) =
            loadedTickets.partition { today.isBefore(it.endDate) }
        groupTicketsSource.value = groupTicketsByDate(tickets, valid, today, false)
        currentTickets.value = groupTicketsByDate(tickets, expired, today, true)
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
                val groupTickets = info.ticketIds.mapNotNull { ticketId ->
                    latest.firstOrNull { it.id == ticketId }
                }
                val refundState: RefundState = refundStateOf(groupTickets)
                val allRefundable = groupTickets.all { it.isRefundable }
                val hasMultipleTickets = groupTickets.size > 1
                val now = LocalDateTime.now()
                val displayInfo: TicketDisplayInfoDto = info.displayInfo
                val titleLine: TicketTitleLineDto? = displayInfo.titleLine
                TicketItem(
                    info.id,
                    formatTicketTitle(displayInfo.title),
                    titleLine?.toString(),
                    titleLine?.format(resources),
                    displayInfo.subtitle,
                    hasMultipleTickets,
                    info.endDate.isBefore(now),
                    refundState,
                    info.startDate,
                    info.endDate,
                    info.notifications.map { notification: NotificationDto -> notification.toNotification() },
                    info.highlighted,
                    allRefundable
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
}
