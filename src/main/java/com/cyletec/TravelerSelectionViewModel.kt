package com.cyletec

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.AddTravelerButtonItem
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.EmptySelectableTravelerListItem
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.FareNetworkTravelCardListItem
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.InternationalTravelCardListItem
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SelectableTravelerListItem
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.TravelerListItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the traveler, dog and bike selection sheet. It starts from the travelers, counts and
 * limit handed to the sheet in its arguments; the sheet (TravelerSelectionFragment) lists the
 * stored travelers as rows to tick and answers with the ticked ones.
 */
class TravelerSelectionViewModel(
    @JvmField val travelerDatabase: TravelerDatabase,
    @JvmField val isForEasyRide: Boolean,
    @JvmField val initialTravelers: TicketOfferTravelers?,
    @JvmField val allTravelers: ArrayList<TravelerModel>,
    amountOfDogs: Int,
    amountOfBikes: Int,
    @JvmField val maxTravelers: Int,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The running traveler update; a new one cancels the previous.
     */
    @JvmField
    var job: Job? = null

    /**
     * Whether the selection can be applied: at least one traveler ticked, and no more than
     * maxTravelers when the sheet was given a limit. The apply button is enabled by it, and the
     * sheet answers on dismiss only while it holds.
     */
    val isApplied = MutableStateFlow(false)

    val dogCount = MutableStateFlow(amountOfDogs)

    val bikeCount = MutableStateFlow(amountOfBikes)

    /**
     * The selected travelers, the main traveler first.
     */
    val selectedTravelers = MutableStateFlow<List<TravelerModel>>(
        if (initialTravelers == null) emptyList() else listOf(initialTravelers.me) + initialTravelers.others
    )

    /**
     * The stored travelers the rows are built from (the sheet's ARG_ALL_TRAVELERS, read again when
     * the name dialog answered).
     */
    private val travelers = MutableStateFlow<List<TravelerModel>>(allTravelers)

    private val items = MutableStateFlow<List<TravelerListItem>>(emptyList())

    /**
     * The sheet's rows: a row to tick per stored traveler (an empty row when there is none), then
     * the add button.
     */
    internal val travelerItems: StateFlow<List<TravelerListItem>> = items.asStateFlow()

    init {
        updateItems()
    }

    /**
     * Ticks or unticks the traveler of a row.
     */
    fun setSelected(travelerId: Long, selected: Boolean) {
        val traveler = travelers.value.firstOrNull { it.id == travelerId } ?: return
        val others = selectedTravelers.value.filter { it.id != travelerId }
        selectedTravelers.value = if (selected) others + traveler else others
        updateItems()
    }

    /**
     * The name dialog answered for [travelerId] (null for a new traveler): the stored travelers are
     * read again, and a traveler that is new to the list is ticked.
     */
    suspend fun updateTraveler(travelerId: Long?) {
        val stored = (suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            TravelerDatabase.queryTravelers(travelerDatabase, null, emptyArray<String>(), cont)
        } as List<*>).filterIsInstance<TravelerModel>()
        val known = travelers.value.mapNotNull { it.id }.toSet()
        travelers.value = stored
        // Ticked travelers are kept in their stored (possibly edited) version.
        val selected = selectedTravelers.value.mapNotNull { old -> stored.firstOrNull { it.id == old.id } }
        val added = stored.filter { it.id != null && it.id !in known && (travelerId == null || it.id == travelerId) }
        selectedTravelers.value = selected + added
        updateItems()
    }

    private fun updateItems() {
        val all = travelers.value.filter { it.id != null }
        val selected = selectedTravelers.value
        val rows = all.mapIndexed { index, traveler ->
            SelectableTravelerListItem(
                traveler.id!!,
                traveler.fullName,
                selected.any { it.id == traveler.id },
                traveler.fareNetworkTravelCards.map { FareNetworkTravelCardListItem(it) }.toSet(),
                traveler.internationalTravelCards.map { InternationalTravelCardListItem(it) }.toSet(),
                traveler.getTravelCardType(false),
                traveler,
                traveler.isLoggedIn,
                index == 0,
                index == all.lastIndex,
            )
        }
        items.value = (if (rows.isEmpty()) listOf(EmptySelectableTravelerListItem(-1L)) else rows) + AddTravelerButtonItem(-2L)
        isApplied.value = selected.isNotEmpty() && (maxTravelers <= 0 || selected.size <= maxTravelers)
    }

    /**
     * Result of the last traveler load.
     */
    val outcomeState = MutableStateFlow<Any?>(null)

    /**
     * The main traveler stays the main one while selected; otherwise the first selected traveler
     * takes its place. Requires at least one selected traveler.
     */
    fun buildSelectedTravelers(): TicketOfferTravelers {
        val selected = selectedTravelers.value
        val me = initialTravelers?.me?.let { main -> selected.firstOrNull { traveler -> traveler.isSamePerson(main) } }
            ?: selected.first()
        return TicketOfferTravelers(me, selected.filter { traveler -> traveler !== me })
    }
}
