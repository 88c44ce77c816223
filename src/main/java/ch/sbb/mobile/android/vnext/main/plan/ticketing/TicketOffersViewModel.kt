/*
 * Holds the shared state of a ticket offers screen for a subclass that supplies the travellers,
 * the purchase info and the offer loading. The inputs are the trip type, the travel class, the
 * travel date, the full catalogue, the lazily loaded partial catalogues and one stored selection
 * per class and trip-type pair, each kept in a MutableStateFlow. Combined flows derive from these
 * the filtered catalogue, the current selection, the ticket variant, the reservation group and the
 * list rows, and they recompute whenever an input changes. Loading goes through reloadOffers,
 * which cancels the running job and runs fetchOffers on the IO dispatcher, recording any failure
 * in offersError. Screen state is written to a Bundle by the SavedStateHandle provider registered
 * in init, and the property initialisers read it back from the same keys.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueFilteredDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketLazyLoadedCatalogueDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.common.model.ExternalLink
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.ConnectionReferenceData
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferInformation
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessReferenceData
import com.cyletec.AccountState
import com.cyletec.ReservationLoadLambda
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.cyletec.AppPreferences
import com.cyletec.DepartureTableState
import com.cyletec.Cache as AppPreferences2
import com.cyletec.Analytics
import com.cyletec.ApiClient as BackendServiceClient
import androidx.lifecycle.ViewModel
import com.cyletec.DatePattern
import com.cyletec.DateTimeUtils
import com.cyletec.LoadingObservable
import com.cyletec.MutableLoadingState
import com.cyletec.NestedLinkedMap
import com.cyletec.NestedSelectionMap
import com.cyletec.ProductType
import com.cyletec.TicketRepository
import com.cyletec.SplitPosition as TicketTravelClassUi
import com.cyletec.TicketTripTypeUi
import com.cyletec.TravelerDatabase
import com.cyletec.StringResource
import com.cyletec.EmptyReasonItem
import com.cyletec.SectionHeaderItem
import com.cyletec.TicketGroupItem
import com.cyletec.TicketOptionsItem
import com.cyletec.TicketOffersErrorItem
import com.cyletec.toAppError
import ch.sbb.mobile.android.vnext.common.model.UiError
import com.cyletec.TravelDateItem
import com.cyletec.TravelerBarSummary
import com.cyletec.TravelersItem
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Base ViewModel for handling ticket offers including:
 * - travel date selection
 * - travel Class selection
 * - trip type selection
 * - offer selection with ticket options to choose from
 * - offer information
 * - passenger configuration
 */
@Suppress("LongParameterList", "DEPRECATION")
abstract class TicketOffersViewModel(
    protected val offerType: OfferType,
    travelClass: TravelClass?,
    initialTripType: TicketTripType?,
    private val tripType: TicketTripType?,
    date: LocalDate?,
    private val offerSource: TravelerDatabase,
    private val offerRepository: TicketRepository,
    private val resourceProvider: BackendServiceClient,
    val settingsProvider: AppPreferences2,
    private val preferenceStore: Analytics,
    preferences: AppPreferences,
    val travelContext: ProductType,
    val scenario: Scenario,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Its b2BData goes into every coupon request built by buildCouponRequest; while this is null,
     * that field is sent as null.
     */
    var paymentMethodInfo: PaymentMethodInfo? = null

    /**
     * Consumed by reloadIfPending, which clears it before reloading, so each time it is set it
     * causes at most one reload.
     */
    var isReloadPending = false

    /**
     * Must be set before buildCouponRequest or buildPurchaseData runs for a Connection offer,
     * because both call requireNotNull on it and throw IllegalArgumentException when it is null.
     */
    var connectionReferenceData: ConnectionReferenceData? = null

    /**
     * updateSelection tries this first, resolved against the current catalogue; it wins over the
     * stored selection whenever it resolves to a non-empty selection.
     */
    var preselection: TicketSelection? = null

    /**
     * Holds the running offers load so that reloadOffers can cancel it before starting the next
     * one.
     */
    private var loadJob: Job? = null

    /**
     * On first creation no bundle exists yet, so Bundle.EMPTY makes every restoring read below
     * fall back to its default.
     */
    private val savedState = savedStateHandle.get<Bundle>("SAVED_STATE_PROVIDER_TICKET_OFFERS") ?: Bundle.EMPTY
    val pendingResult = MutableStateFlow<Any?>(null)

    /**
     * Two loading flags exist: this one starts false, while the catalogue and offers flags below
     * start true, so the list shows loading until the first load finishes.
     */
    val loadingState = MutableLoadingState(false)
    val loading = LoadingObservable(loadingState.state)

    private val selectedCatalogueState = MutableStateFlow<TicketCatalogueFilteredDto?>(null)
    val selectedCatalogue: StateFlow<TicketCatalogueFilteredDto?> = selectedCatalogueState.asStateFlow()

    /**
     * Restore order: the saved trip type, then initialTripType converted to its UI value, then
     * OUTWARD.
     */
    protected val tripTypeState = MutableStateFlow(
        (
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 added the type-checked getSerializable; older releases need the unchecked
                // cast in the else branch.
                savedState.getSerializable("STATE_KEY_TRIP_TYPE", TicketTripTypeUi::class.java)
            } else {
                savedState.getSerializable("STATE_KEY_TRIP_TYPE") as TicketTripTypeUi?
            }
            ) ?: initialTripType?.toTicketTripTypeUi() ?: TicketTripTypeUi.OUTWARD
    )

    /**
     * An explicit travel class wins; otherwise the class last stored by saveTravelSettings in
     * preferenceStore is used.
     */
    val travelClassState = MutableStateFlow((travelClass ?: preferenceStore.lastUsedTravelClass).toTicketTravelClassUi())

    protected val catalogueState = MutableStateFlow(TicketCatalogueDto(emptyList()))
    /** The loaded catalogue as the offers list reads it (its date picker bounds the travel date). */
    val catalogue: StateFlow<TicketCatalogueDto> = catalogueState.asStateFlow()
    /**
     * Starts true so the screen shows catalogue loading before the first fetch reports anything.
     */
    protected val catalogueLoadingState = MutableLoadingState(true)
    val catalogueLoading = LoadingObservable(catalogueLoadingState.state)

    private val offersLoadingState = MutableLoadingState(true)
    val offersLoading = LoadingObservable(offersLoadingState.state)

    /**
     * Exposes only the reservation groups of the catalogue; WhileSubscribed keeps it updated only
     * while collected.
     */
    private val catalogueFlow = catalogueState.map { it.reservationGroups }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    /**
     * Narrows the catalogue to the part for the current trip type and class. It is null when the
     * catalogue has none for that pair, for example right after resetCatalogue, and the rows and
     * purchaseFromNow below treat null as "nothing loaded".
     */
    private val reservationGroupsFlow = combine(catalogueState, tripTypeState, travelClassState) { catalogue, tripType, travelClass ->
        catalogue.findFilteredDto(tripType, travelClass)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // While a time shift offset is set, the travel date is left open
    val travelDateState = MutableStateFlow<LocalDate?>(
        (
            if (Build.VERSION.SDK_INT >= 33) {
                savedState.getSerializable("STATE_KEY_TRAVEL_DATE", LocalDate::class.java)
            } else {
                savedState.getSerializable("STATE_KEY_TRAVEL_DATE") as LocalDate?
            }
            ) ?: if (preferences.sharedPreferences.getLong("TIME_SHIFT_OFFSET", 0L) != 0L) {
            null
        } else {
            date ?: LocalDate.now()
        }
    )

    /**
     * True once the catalogue carries at least one product information entry; subclasses may
     * replace it through offerInformationAvailability.
     */
    private val offerInformationAvailable = catalogueState.map { it.productInformation }.map { it.isNotEmpty() }

    /**
     * Lazy results nested by travel class, then trip type, then a caller-chosen key;
     * storeLazyCatalogue always replaces the whole map.
     */
    private val lazyCatalogues = MutableStateFlow(NestedLinkedMap())
    /**
     * Picks the lazy results of the current pair; the replay of 1 hands the latest map to late
     * collectors.
     */
    private val filteredLazyCatalogues = combine(
        lazyCatalogues,
        tripTypeState,
        travelClassState
    ) { lazyCatalogues, tripType, travelClass ->
        lazyCatalogues.getNested(travelClass, tripType)
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * True when at least one lazy result of the current pair holds data; loading or failed states
     * count as no offers.
     */
    private val hasAvailableOffers = filteredLazyCatalogues.map { catalogues ->
        catalogues.values.any { (it as DepartureTableState?)?.dataOrNull() != null }
    }

    /**
     * Read by subclasses through selectionFlow.
     */
    protected val selectionState = MutableStateFlow<TicketSelection?>(null)

    private val showTripInfoState = MutableStateFlow(false)

    /**
     * Restored here and written back by the saved-state provider, so a value set by a subclass
     * survives process death.
     */
    var isNotRelevantAfter: LocalDateTime? =
        if (Build.VERSION.SDK_INT >= 33) {
            savedState.getSerializable("STATE_KEY_IS_NOT_RELEVANT_AFTER", LocalDateTime::class.java)
        } else {
            savedState.getSerializable("STATE_KEY_IS_NOT_RELEVANT_AFTER") as LocalDateTime?
        }

    /**
     * The four pairs FIRST/OUTWARD, FIRST/OUTWARD_AND_RETURN, SECOND/OUTWARD and
     * SECOND/OUTWARD_AND_RETURN, which are the keys under which selections are saved and restored.
     */
    val selections = listOf(TicketTravelClassUi.FIRST, TicketTravelClassUi.SECOND).flatMap { travelClass ->
        listOf(TicketTripTypeUi.OUTWARD, TicketTripTypeUi.OUTWARD_AND_RETURN).map { tripType -> (travelClass to tripType) }
    }
    /**
     * Every one of the four pairs starts with its saved selection or EMPTY, so the requireNotNull
     * in updateSelection holds for these pairs.
     */
    private val selectionsState = MutableStateFlow(
        NestedSelectionMap(LinkedHashMap()).apply {
            selections.forEach { (travelClass, tripType) ->
                put(
                    travelClass,
                    tripType,
                    BundleCompat.getParcelable(savedState, "STATE_KEY_SELECTION/$travelClass/$tripType", TicketSelection::class.java)
                        ?: TicketSelection.EMPTY
                )
            }
        }
    )

    /**
     * The stored selection of the current pair. The ignored inputs (the filtered catalogue and
     * lazy availability) only make it re-emit when data arrives; Lazily starts it on first
     * collection and keeps it running.
     */
    val currentSelection = combine(
        tripTypeState,
        travelClassState,
        selectionsState,
        reservationGroupsFlow,
        hasAvailableOffers
    ) { tripType, travelClass, selections, _, _ ->
        selections.content[travelClass]?.get(tripType) ?: TicketSelection.EMPTY
    }.stateIn(viewModelScope, SharingStarted.Lazily, TicketSelection.EMPTY)

    val purchaseFromNowState = MutableStateFlow(savedState.getBoolean("STATE_KEY_PURCHASE_VALID_FROM_NOW_SELECTED", false))
    /**
     * True only when the user chose purchase from now and the current pair has a filtered
     * catalogue; the lazy flow is an ignored trigger.
     */
    val purchaseFromNow = combine(
        reservationGroupsFlow,
        filteredLazyCatalogues,
        purchaseFromNowState
    ) { filtered, _, selected ->
        filtered != null && selected
    }.shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Ordered by last use, because storeSelection removes a selection and adds it again to move it
     * to the end.
     */
    val recentSelections = LinkedHashSet<TicketSelection>()

    private val cachedTravelGroup by lazy { getTravelGroup() }

    /**
     * distinctUntilChanged lets only a selection that actually differs from the previous one
     * through.
     */
    private val selectionChanges = combine(tripTypeState, travelClassState, currentSelection, reservationGroupsFlow) { _, _, selection, _ ->
        selection
    }.distinctUntilChanged()

    private val _uiState = MutableStateFlow<ViewState?>(ViewState.Loading(false))

    protected val errorState = MutableStateFlow<Any?>(null)

    private val _isPurchasing = MutableStateFlow(false)

    private val _isLoadingSelection = MutableStateFlow(false)

    /**
     * A shared replay of _isLoadingSelection, which saveTravelSettings sets to true while
     * switching; it acts as a trigger input of ticketVariant.
     */
    private val selectionValidity = flow { emitAll(_isLoadingSelection) }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    private val cachedTravelers by lazy { getTravelersForTracking() }

    private val cachedMaxCoupons by lazy { getMaxCoupons() }

    private val purchaseLoadingState = MutableLoadingState(false)
    val purchaseLoading = LoadingObservable(purchaseLoadingState.state)

    /**
     * The first value reads the payment method without checking login; refreshTravelerInfo applies
     * the logged-out case.
     */
    private val travelerInfoState = MutableStateFlow(
        AccountState(
            paymentMethod = settingsProvider.getPaymentMethod(travelContext),
            numberOfCreditCards = settingsProvider.getNumberOfCreditCards()
        )
    )

    val travelerInfo: StateFlow<AccountState?> = travelerInfoState.asStateFlow()

    private val _isLoadingAvailability = MutableStateFlow(false)
    val isLoadingAvailability: StateFlow<Boolean> = _isLoadingAvailability.asStateFlow()

    /**
     * Walks from the group to the option to the variant by their keys. The result is null as soon
     * as a level is not found, for example when the group key belongs to another class's
     * catalogue. Eagerly keeps the value current without collectors, so getSelectedVariant can
     * read it.
     */
    val ticketVariant = combine(
        currentSelection,
        reservationGroupsFlow,
        hasAvailableOffers,
        selectionValidity
    ) { selection, filtered, _, _ ->
        filtered?.findGroup(selection.groupKey)?.options?.find { it.matchingKey == selection.optionKey }?.findVariant(selection.variantKey)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val ticketVariantDefault = ticketVariant.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val cachedAdditionalItemCount by lazy { getAdditionalItemCount() }

    /**
     * The catalogue is read with catalogueState.value at emission time and is not an input; the
     * filtered flow changes together with it anyway.
     */
    val selectedReservationGroup = combine(reservationGroupsFlow, currentSelection) { filtered, selection ->
        filtered?.let { findReservationGroup(catalogueState.value, it, selection) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The reservation detail of the selected offer (null when it has no reservation group), built
     * by ReservationLoadLambda kind 0 from the same two inputs; the reservation selection dialog
     * shows it and the national offers read the chosen places from it.
     */
    val reservationDetailState: StateFlow<ReservationDetail?> = combine(reservationGroupsFlow, currentSelection) { filtered, selection ->
        suspendCoroutineUninterceptedOrReturn<Any?> { ReservationLoadLambda(this@TicketOffersViewModel, null, 0).invoke(filtered, selection, it) } as ReservationDetail?
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The last failed offers load, which the offers list shows; cleared by a load that succeeds. */
    val offersError = MutableStateFlow<UiError?>(null)

    /**
     * The offers list's rows (TicketingListAdapter in its ticket offers mode; the item builder of the
     * other version stands in no version): the travellers bar, the travel date of a product's offers,
     * then each section of the catalogue for the chosen class and trip type, its title over its
     * groups (the group of the current selection carries it), or the reason the catalogue gives for
     * offering none. Shared while the list collects it: the rows read the subclass's travellers.
     */
    val offerItems: StateFlow<List<TicketOptionsItem>> = combine(reservationGroupsFlow, currentSelection, travelDateState, catalogueState, offersError) { filtered, selection, date, _, error ->
        buildList {
            // The logged-in traveller comes first, then the others; when there are no purchase
            // travellers the bar lists no names.
            val travelers = getPurchaseTravelers()?.let { listOf(it.me) + it.others }.orEmpty()
            add(TravelersItem(TravelerBarSummary(getDogCount(), getBikeCount(), travelers.map { "${it.firstName} ${it.familyName}" })))
            // Only product offers show a date row; a null date (left open by the time shift) is
            // shown as today.
            if (offerType is OfferType.Product) add(TravelDateItem(date ?: LocalDate.now()))
            filtered?.sections?.forEach { section ->
                val groups = section.groups.filter { !it.options.isNullOrEmpty() || it.emptyGroupReason?.statusMessage != null }
                if (groups.isNotEmpty()) section.title?.let { add(SectionHeaderItem(it)) }
                groups.forEach { group ->
                    add(TicketGroupItem(group.toModel(null), selection.takeIf { it.groupKey == group.matchingKey }, null, false, purchaseFromNowState.value, emptyMap()))
                }
            }
            // all is true for an empty section list too, so a filtered catalogue with no sections
            // also shows its empty reason, if it has one.
            if (filtered != null && filtered.sections.all { it.groups.isEmpty() }) {
                filtered.emptyReasonStatusMessage?.let { add(EmptyReasonItem(it.toStatusMessageModel())) }
            }
            // A failed load shows its error (with its retry) where no offers stand.
            if (filtered == null && error != null) add(TicketOffersErrorItem(error))
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Restored from the saved array; buildCouponRequest sends only the first code.
     */
    val couponCodes = savedState.getStringArray("STATE_KEY_COUPON")?.toMutableList()
        ?: mutableListOf()

    // Its JVM accessors are renamed so that they stand beside the overridable getUnavailableReservationItems().
    @get:JvmName("unavailableReservationItemsState") @set:JvmName("unavailableReservationItemsState")
    protected var unavailableReservationItems: List<String>? = savedState.getStringArrayList("STATE_UNAVAILABLE_RESERVATION_ITEMS")

    /**
     * Restored from the saved bundle and saved again by the provider in init, like the unavailable
     * places above.
     */
    protected var continueWhenReservationsUnavailable = savedState.getBoolean("STATE_CONTINUE_WHEN_RESERVATIONS_UNAVAILABLE", false)

    /**
     * The provider runs whenever the state is saved and writes every key that the initialisers
     * above read back.
     */
    init {
        savedStateHandle.setSavedStateProvider("SAVED_STATE_PROVIDER_TICKET_OFFERS") {
            Bundle().apply {
                putSerializable("STATE_KEY_TRIP_TYPE", tripTypeState.value)
                putSerializable("STATE_KEY_TRAVEL_DATE", travelDateState.value)
                putSerializable("STATE_KEY_IS_NOT_RELEVANT_AFTER", isNotRelevantAfter)
                // Each of the four pairs is written under its own key; a missing entry is written
                // as null, which restores as EMPTY.
                selections.forEach { (travelClass, tripType) ->
                    putParcelable(
                        "STATE_KEY_SELECTION/$travelClass/$tripType",
                        selectionsState.value.content[travelClass]?.get(tripType)
                    )
                }
                putBoolean("STATE_KEY_PURCHASE_VALID_FROM_NOW_SELECTED", purchaseFromNowState.value)
                putStringArray("STATE_KEY_COUPON", couponCodes.toTypedArray())
                putStringArrayList("STATE_UNAVAILABLE_RESERVATION_ITEMS", unavailableReservationItems?.let { ArrayList(it) })
                putBoolean("STATE_CONTINUE_WHEN_RESERVATIONS_UNAVAILABLE", continueWhenReservationsUnavailable)
                // The purchase session (the national offers view model reads it back to keep its session).
                putString("STATE_KEY_PURCHASE_SESSION_ID", passengerName)
            }
        }
        // Runs once per view model instance, at construction, on the IO dispatcher; unlike offer
        // loads, its failures are not caught into offersError.
        viewModelScope.launch(Dispatchers.IO) {
            fetchPurchaseInfo()
        }
    }

    /**
     * Stores a lazily loaded catalogue result. A loaded catalogue is stored for every travel class and
     * trip type it contains, otherwise the result is stored for the given travel class and trip type.
     */
    fun storeLazyCatalogue(
        key: String,
        tripType: TicketTripTypeUi,
        travelClass: TicketTravelClassUi,
        result: DepartureTableState
    ) {
        // update may rerun the lambda on contention, so the copy is rebuilt from the current value
        // on each attempt.
        lazyCatalogues.update { current ->
            // Deep copy, so that the state flow receives a new instance
            val copy = NestedLinkedMap(
                LinkedHashMap(
                    current.content.mapValues { (_, byTripType) ->
                        LinkedHashMap(byTripType.mapValues { (_, byKey) -> byKey.toMutableMap() })
                    }
                )
            )
            // A result with data is stored under each class and trip type its offers name, so one
            // result can fill several pairs. For example, offers for FIRST/OUTWARD and
            // SECOND/OUTWARD are stored under both pairs with the same key. A loading or failed
            // result goes only under the given pair.
            val catalogue = result.dataOrNull() as TicketLazyLoadedCatalogueDto?
            if (catalogue != null) {
                catalogue.travelOptionGroupOffers.forEach {
                    copy.putNested(it.travelClass.toTicketTravelClassUi(), it.tripType.toTicketTripTypeUi(), key, result)
                }
            } else {
                copy.putNested(travelClass, tripType, key, result)
            }
            copy
        }
    }

    protected val catalogueFiltered: StateFlow<TicketCatalogueFilteredDto?>
        get() = reservationGroupsFlow

    protected val selectedCoupons: List<String>
        get() = couponCodes

    protected val unavailableReservationPlaces: List<String>?
        get() = unavailableReservationItems

    /**
     * updateTripTypeAndClass is passed through unchanged as fetchOffers' focusFirstSelection.
     */
    protected fun load(updateTripTypeAndClass: Boolean) = reloadOffers(updateTripTypeAndClass)

    protected open fun getTravelerData(): TicketOfferTravelGroupDto = getTravelGroup()

    open fun getPurchaseTravelers(): TicketOfferTravelers? = getTravelersForTracking()

    protected open suspend fun loadCatalogue(isRecentSelectionsReset: Boolean) {
        fetchOffers(isRecentSelectionsReset)
    }

    open fun getRedeemCouponLabel(travelOptionOffers: ArrayList<*>): StringResource? = null

    open fun getUnavailableReservationItems(): List<String>? = unavailableReservationItems

    open fun getDogCount(): Int = 0

    open fun getBikeCount(): Int = 0

    abstract suspend fun loadTravelers()

    abstract fun updateSelectedReservationItems(items: ArrayList<NationalPlaceSelections>?)

    abstract fun setTravelers(newTraveler: TicketOfferTravelers?, newDogCount: Int?, newBikeCount: Int?)

    fun getTripType(): TicketTripType {
        // Maps the UI trip type back to its DTO value and throws NoSuchElementException if no
        // value is equivalent.
        return TicketTripType.values().first { it.equivalent(tripTypeState.value) }
    }

    /**
     * Emptying both stores makes the filtered flows null, which the rows and saveTravelSettings
     * read as not loaded.
     */
    fun resetCatalogue() {
        catalogueState.update { TicketCatalogueDto(emptyList()) }
        lazyCatalogues.update { NestedLinkedMap() }
    }

    abstract fun getTravelGroup(): TicketOfferTravelGroupDto

    fun clearCoupons() {
        // With no coupons there is nothing to drop, so the early return spares a reset and reload.
        if (couponCodes.isEmpty()) {
            return
        }
        couponCodes.clear()
        resetCatalogue()
        reloadOffers(updateTripTypeAndClass = false)
    }

    /**
     * The answer to the places-not-available dialog of a purchase (the offers screen's
     * ADJUST_PLACES_KEY): the offers load again with [places] sent as the unavailable reservation
     * places (auto allocation: go on without them), or with none when the selection is changed.
     * The trip type and class stay.
     */
    fun reloadWithUnavailablePlaces(places: List<String>?) {
        unavailableReservationItems = places
        resetCatalogue()
        reloadOffers(updateTripTypeAndClass = false)
    }

    /**
     * Only the latest request's job is kept. Cancellation is cooperative, so the old fetch stops
     * at its next suspension point.
     */
    fun reloadOffers(updateTripTypeAndClass: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            fetchOffersOrError(updateTripTypeAndClass)
        }
    }

    /**
     * Loads the offers (fetchOffers); a failure is kept in offersError for the list to show (the
     * collectors that showed it stand in no version), so that it does not end the app.
     */
    suspend fun fetchOffersOrError(focusFirstSelection: Boolean) {
        // The error is cleared only after a fetch completes, so a failed retry keeps showing an
        // error.
        try {
            fetchOffers(focusFirstSelection)
            offersError.value = null
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation from reloadOffers is rethrown, so that a replaced load is not shown as
            // a failure.
            throw e
        } catch (e: Exception) {
            offersError.value = e.toAppError().toUiError()
        }
    }

    abstract suspend fun fetchOffers(focusFirstSelection: Boolean): Any?

    fun resolveSelection(
        selection: TicketSelection
    ): TicketSelection {
        // Collects the groups of every lazy result with data for the current pair; loading or
        // failed results are dropped by mapNotNull.
        val lazyOffers = lazyCatalogues.value.getNested(travelClassState.value, tripTypeState.value)
            .mapNotNull { (_, state) -> ((state as DepartureTableState?)?.dataOrNull() as TicketLazyLoadedCatalogueDto?)?.travelOptionGroupOffers?.map { it.group } }
            .flatten()
        // Without a filtered catalogue for the current pair, nothing can be resolved and EMPTY is
        // returned.
        return filteredCatalogue?.resolveSelection(selection, ArrayList(lazyOffers)) ?: TicketSelection.EMPTY
    }

    protected open fun onContextAttached(context: Context) {}

    abstract suspend fun fetchPurchaseInfo(): Any?

    protected open fun getMaxCoupons(): Int = 0

    /**
     * Every request carries the passenger name, the first coupon code or null, and the B2B data.
     * Only the per-type reference differs: the connection reference, the station's external id, or
     * the product id with the travel date. For a product with an open travel date, requireNotNull
     * throws. International offers throw IllegalStateException.
     */
    fun buildCouponRequest(): CouponRequestDto.PurchaseBasedCouponRequestDto {
        return when (val offer = offerType) {
            is OfferType.Connection -> CouponRequestDto.PurchaseBasedCouponRequestDto.JourneyCouponRequestDto(
                passengerName,
                couponCodes.firstOrNull(),
                paymentMethodInfo?.b2BData,
                requireNotNull(connectionReferenceData).reference
            )
            is OfferType.Station -> CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto(
                passengerName,
                couponCodes.firstOrNull(),
                paymentMethodInfo?.b2BData,
                requireNotNull(offer.place.externalId)
            )
            is OfferType.Product -> CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto(
                passengerName,
                couponCodes.firstOrNull(),
                paymentMethodInfo?.b2BData,
                offer.productId.toInt(),
                DateTimeUtils.format(requireNotNull(travelDateState.value), DatePattern.PATTERN_REST_YEAR_MONTH_DAY)
            )
            is OfferType.International -> error("International offers not supported")
        }
    }

    protected val filteredCatalogue: TicketCatalogueFilteredDto?
        get() {
            val catalogue = catalogueState.value
            return catalogue.findFilteredDto(tripTypeState.value, travelClassState.value)
        }

    /**
     * Selects the first group with options, its first option and either the option's default variant
     * or its only variant.
     */
    protected open fun selectDefaultSelection(
        catalogue: TicketCatalogueFilteredDto?
    ): TicketSelection {
        // Example: if the first group with options has an option whose preselected key is "B"
        // among variants "A" and "B", the result is the group, that option and "B". With no
        // matching key and two variants, the result stops at group and option.
        if (catalogue == null) {
            return TicketSelection.EMPTY
        }
        val defaultGroup = catalogue.sections.flatMap { it.groups }
            .firstOrNull { !it.options.isNullOrEmpty() }
            ?: return TicketSelection.EMPTY
        val option = defaultGroup.options?.firstOrNull() ?: return TicketSelection.EMPTY
        val variant = option.variants.firstOrNull { it.matchingKey == option.preselected }
            ?: option.variants.singleOrNull()
            ?: return TicketSelection(defaultGroup.matchingKey, option.matchingKey)
        return TicketSelection(defaultGroup.matchingKey, option.matchingKey, variant.matchingKey)
    }

    open fun getAdditionalItemCount(): Int = 0

    open fun offerInformationAvailability(): Flow<Boolean> = offerInformationAvailable

    protected abstract fun isPurchaseAllowed(): Boolean

    open fun unavailableItems(): List<String>? = null

    fun buildTripInformation(): List<TicketOfferInformation> {
        // The full catalogue's entries come first, then those of the current pair's lazy results;
        // entries with the same id are not merged.
        val reservationInfo = catalogueState.value.productInformation.map {
            TicketOfferInformation(
                id = it.id,
                title = it.title,
                subtitle = it.subtitle,
                externalLink = it.externalLink?.let { link ->
                    ExternalLink(
                        title = link.title,
                        url = link.url
                    )
                }
            )
        }
        val catalogueInfo = lazyCatalogues.value.getNested(travelClassState.value, tripTypeState.value).values
            .mapNotNull { (it as DepartureTableState?)?.dataOrNull() as TicketLazyLoadedCatalogueDto? }.flatMap {
                it.productInformation
            }.map {
                TicketOfferInformation(
                    id = it.id,
                    title = it.title,
                    subtitle = it.subtitle,
                    externalLink = it.externalLink?.let { link ->
                        ExternalLink(
                            title = link.title,
                            url = link.url
                        )
                    }
                )
            }
        val totalInfo = reservationInfo + catalogueInfo

        return totalInfo
    }

    protected abstract val passengerName: String

    open val tripInfoVisibility: MutableStateFlow<Boolean>
        get() = showTripInfoState

    abstract val trackingScreen: TrackingScreen

    protected open val selectionFlow: Flow<TicketSelection?>
        get() = selectionState

    protected abstract fun getTravelersForTracking(): TicketOfferTravelers

    open val errorFlow: Flow<Any?>
        get() = errorState

    suspend fun hasAvailableReservations(): Boolean {
        // Any data returned by the repository counts as available reservations.
        return offerRepository.loadAllData().isNotEmpty()
    }

    /**
     * Priority: the preselection resolved against current data, then the stored selection of this
     * pair if it still resolves, then the default. For example, a stored selection whose group has
     * disappeared resolves to EMPTY and falls back to selectDefaultSelection.
     */
    protected fun updateSelection() {
        val storedSelection = requireNotNull(
            selectionsState.value.content[travelClassState.value]?.get(tripTypeState.value)
        )
        val catalogue = filteredCatalogue
        var selection = preselection?.let { resolveSelection(it) } ?: TicketSelection.EMPTY
        if (selection.getSpecifiedDepth() == 0) {
            selection = if (storedSelection.getSpecifiedDepth() == 0) {
                selectDefaultSelection(catalogue)
            } else {
                resolveSelection(storedSelection).takeIf { it.getSpecifiedDepth() != 0 } ?: selectDefaultSelection(catalogue)
            }
        }
        storeSelection(selection)
    }

    open fun onListUpdated(list: ArrayList<*>) {}

    /**
     * A null argument keeps the current trip type or class. The chosen class is saved as the last
     * used class before anything else.
     */
    protected fun saveTravelSettings(tripType: TicketTripTypeUi?, travelClass: TicketTravelClassUi?) {
        val selectedTripType = tripType ?: tripTypeState.value
        val selectedTravelClass = travelClass ?: travelClassState.value

        val lastUsedTravelClass = TravelClass.fromTicketTravelClassUi(selectedTravelClass)
        preferenceStore.sharedPreferences.edit()
            .putString("KEY_LAST_USED_TRAVELCLASS", lastUsedTravelClass.name)
            .apply()
        // Raised before the pair changes so that ticketVariant gets a new trigger value; it is
        // lowered only when the new pair already has catalogue data.
        _isLoadingSelection.value = true
        tripTypeState.value = selectedTripType
        travelClassState.value = selectedTravelClass

        updateSelection()
        if (filteredCatalogue != null) {
            _isLoadingSelection.value = false
        } else {
            // No catalogue for the new pair means it was never loaded, so offers are fetched with
            // the first selection focused.
            reloadOffers(updateTripTypeAndClass = true)
        }
    }

    fun reloadIfPending() {
        // The flag is cleared before reloading, so that a reload started from here does not
        // repeat.
        if (isReloadPending) {
            isReloadPending = false
            resetCatalogue()
            reloadOffers(updateTripTypeAndClass = true)
        }
    }

    /** Whether the last [refreshTravelerInfo] found another payment method than the one held before. */
    var paymentMethodChanged = false
        private set

    fun refreshTravelerInfo() {
        val previousPaymentMethod = travelerInfoState.value.paymentMethod
        // When logged in, the payment method and card count are read again for this travel
        // context.
        travelerInfoState.value = if (settingsProvider.isLoggedIn()) {
            AccountState(
                paymentMethod = settingsProvider.getPaymentMethod(travelContext),
                numberOfCreditCards = settingsProvider.getNumberOfCreditCards()
            )
        } else {
            // Logged out, the payment method is cleared and the card count reset to 0.
            AccountState(
                paymentMethod = null,
                numberOfCreditCards = 0
            )
        }
        // Compared with equals, so an equal payment method from a new read does not count as
        // changed.
        paymentMethodChanged = travelerInfoState.value.paymentMethod != previousPaymentMethod
    }

    /**
     * Only Connection offers carry data (the reference and the save-as-trip choice); its reference
     * must be set or requireNotNull throws.
     */
    protected fun buildPurchaseData(): PurchaseProcessReferenceData {
        return when (val offer = offerType) {
            is OfferType.Connection -> PurchaseProcessReferenceData.Connection(
                requireNotNull(connectionReferenceData),
                offer.saveAsMyTripOnPurchase
            )
            is OfferType.Station -> PurchaseProcessReferenceData.Station
            is OfferType.Product -> PurchaseProcessReferenceData.Product
            is OfferType.International -> PurchaseProcessReferenceData.International
        }
    }

    protected fun getSelectedVariant(): TicketVariantDto {
        // Throws IllegalArgumentException when the current selection does not resolve to a
        // variant, so callers must check ticketVariantDefault first.
        return requireNotNull(ticketVariant.value)
    }

    /**
     * New travelers (and the dog and bike counts of the traveler sheet; null keeps a count) are
     * applied as setTravelers applies them (stored, then the offers load again).
     */
    open fun onTravelersUpdated(travelers: TicketOfferTravelers, adultCount: Int?, childCount: Int?) {
        setTravelers(travelers, adultCount, childCount)
    }

    fun storeSelection(selection: TicketSelection?) {
        // Only selections with at least one specified key are recorded as recent; EMPTY is never
        // recorded.
        if (selection != null && selection.getSpecifiedDepth() > 0) {
            recentSelections.remove(selection)
            recentSelections.add(selection)
        }
        // The map is copied so that the StateFlow gets a new instance; a null selection is stored
        // as EMPTY under the current pair.
        selectionsState.update { current ->
            val copy = NestedSelectionMap(
                LinkedHashMap(current.content.mapValues { (_, byTripType) -> byTripType.toMutableMap() })
            )
            copy.put(travelClassState.value, tripTypeState.value, selection ?: TicketSelection.EMPTY)
            copy
        }
    }

    companion object {
        /**
         * Finds the reservation group referenced by the selected ticket variant.
         */
        fun findReservationGroup(
            catalogue: TicketCatalogueDto?,
            filteredCatalogue: TicketCatalogueFilteredDto,
            selection: TicketSelection
        ): ReservationGroupDto? {
            // The result is also null when any key of the selection fails to resolve, or when no
            // reservation group has the variant's reservationGroupId.
            if (catalogue == null) {
                return null
            }
            val reservationGroupId = filteredCatalogue.findGroup(selection.groupKey)
                ?.options?.find { it.matchingKey == selection.optionKey }
                ?.findVariant(selection.variantKey)
                ?.reservationGroupId
            return catalogue.reservationGroups?.firstOrNull { it.id == reservationGroupId }
        }
    }
}
