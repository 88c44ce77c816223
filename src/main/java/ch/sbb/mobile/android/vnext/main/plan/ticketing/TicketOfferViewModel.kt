/*
 * Loads national ticket offers for a connection, a station or a product, priced for the current
 * travelers, dogs and bikes, and keeps that input across process recreation. Init restores the
 * counts, the reservation items and the process id from a saved Bundle, and registers a provider
 * that writes their current values back whenever the state is saved. It then loads the travelers
 * and fetches offers. fetchOffers delegates to loadCatalogue, which picks the repository request
 * by offer type, merges the result into catalogueState and updates the selection. Changing the
 * travelers or the reservation items resets the catalogue and loads again, and a coupon error
 * raises continueWithoutCouponFlag until a later successful load made while online clears it.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.TravelerType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario
import com.cyletec.AccountManager
import com.cyletec.Analytics
import com.cyletec.AppPreferences
import com.cyletec.Cache
import com.cyletec.TicketRepository
import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import com.cyletec.ProductType
import com.cyletec.R
import com.cyletec.ReadOnlyFlag as StatusHolder
import com.cyletec.StringResource
import com.cyletec.SwissPassManager
import com.cyletec.ApiClient as TicketingRepository
import com.cyletec.TravelerDatabase
import com.cyletec.toAppError
import java.time.LocalDate
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base ViewModel for national ticket offers. Holds the travelers, the dog and bike counts and the
 * selected reservation items, and restores them from the saved state.
 */
abstract class TicketOfferViewModel(
    private val initialOfferType: OfferType,
    defaultTravelClass: TravelClass?,
    defaultTripType: TicketTripType?,
    private val initialPassengerGroup: TicketTripType?,
    initialTravelDate: LocalDate?,
    private val accountManager: AccountManager,
    travelerDatabase: TravelerDatabase,
    cache: TicketRepository,
    private val ticketingRepository: TicketingRepository,
    private val settings: Cache,
    private val networkStatus: NetworkStatus,
    private val analytics: Analytics,
    swissPass: SwissPassManager,
    private val preferences: AppPreferences,
    productType: ProductType,
    scenario: Scenario,
    savedState: SavedStateHandle,
) : TicketOffersViewModel(
    initialOfferType,
    defaultTravelClass,
    defaultTripType,
    initialPassengerGroup,
    initialTravelDate,
    travelerDatabase,
    cache,
    ticketingRepository,
    settings,
    analytics,
    preferences,
    productType,
    scenario,
    savedState,
) {
    val restoredState: Bundle
    /**
     * Set to true when a load fails with the CONTINUE_WITHOUT_COUPON action, and cleared only by
     * resetContinueFlag while online.
     */
    val continueWithoutCouponFlag: MutableStateFlow<Boolean>
    /**
     * Sent with every offer request through getTravelerData; it starts at 1 only when the offer
     * type's traveler is a dog and nothing was restored.
     */
    private val dogCount: MutableStateFlow<Int>
    private val bikeCount: MutableStateFlow<Int>

    protected val travelersHolder: TicketOfferTravelersHolder
    val reservationState: StatusHolder

    /**
     * Null until items are chosen or restored; only the connection request sends these items.
     */
    private var selectedReservationItems: ArrayList<NationalPlaceSelections>?

    private val atiProcessId: String

    /** The id of this offer process, kept across process recreation; the purchase names its offer process by it. */
    val originalOfferProcessId: String
        get() = atiProcessId

    init {
        // With nothing saved, this is Bundle.EMPTY, so each read below falls back to its default
        // and the reservation items stay null.
        restoredState = savedState.get<Bundle>(SAVED_STATE_PROVIDER_KEY) ?: Bundle.EMPTY
        continueWithoutCouponFlag = MutableStateFlow(restoredState.getBoolean(STATE_KEY_CONTINUE_LACWP, false))
        // A restored count wins over the default: a DOG offer restored with 3 dogs keeps 3, and an
        // unrestored DOG offer gets 1.
        dogCount = MutableStateFlow(restoredState.getInt(STATE_KEY_DOGS, if (initialOfferType.travelerType == TravelerType.DOG) 1 else 0))
        bikeCount = MutableStateFlow(restoredState.getInt(STATE_KEY_BIKES, if (initialOfferType.travelerType == TravelerType.BICYCLE) 1 else 0))
        travelersHolder = TicketOfferTravelersHolder(travelerDatabase, settings, savedState)
        reservationState = StatusHolder(travelersHolder.travelers)
        // From API 33 the typed getter is used, and older versions fall back to the untyped
        // getter.
        selectedReservationItems = if (Build.VERSION.SDK_INT >= 33) {
            restoredState.getParcelableArrayList(STATE_SELECTED_RESERVATION_ITEMS, NationalPlaceSelections::class.java)
        } else {
            @Suppress("DEPRECATION")
            restoredState.getParcelableArrayList(STATE_SELECTED_RESERVATION_ITEMS)
        }
        // A new random id is made only on first creation; after recreation the saved id is reused,
        // so the purchase keeps naming the same process.
        atiProcessId = restoredState.getString(STATE_KEY_ATI_PROCESS_ID) ?: UUID.randomUUID().toString()

        // The provider runs each time the state is saved, so it writes the values current at that
        // moment, not those read in init.
        savedState.setSavedStateProvider(SAVED_STATE_PROVIDER_KEY) {
            Bundle().apply {
                putBoolean(STATE_KEY_CONTINUE_LACWP, continueWithoutCouponFlag.value)
                putInt(STATE_KEY_DOGS, dogCount.value)
                putInt(STATE_KEY_BIKES, bikeCount.value)
                putParcelableArrayList(STATE_SELECTED_RESERVATION_ITEMS, selectedReservationItems)
                putString(STATE_KEY_ATI_PROCESS_ID, atiProcessId)
            }
        }

        // This launch must stay last in init, because loadCatalogue reads the travelers, the dog
        // and bike counts and the reservation items set above. The travelers are loaded first, so
        // the offers are priced for them.
        viewModelScope.launch {
            loadTravelers()
            fetchOffersOrError(false)
        }
    }

    /**
     * Only the timetable scenario offers a coupon label: an empty offer list gives the redeem
     * label, a non-empty one the replace label, and any other scenario gives null.
     */
    override fun getRedeemCouponLabel(travelOptionOffers: ArrayList<*>): StringResource? = if (scenario == Scenario.TIMETABLE) {
        StringResource(if (travelOptionOffers.isEmpty()) R.string.label_promocode_redeem else R.string.label_promocode_replace)
    } else null

    override fun getTravelerData(): TicketOfferTravelGroupDto {
        // The user comes first, then the co-travelers; with no travelers loaded the list is empty,
        // but the dog and bike counts are still sent. For example, the user, two co-travelers and
        // one dog give 3 travelers, 1 dog and 0 bikes.
        val travelers =
            travelersHolder.travelers.value?.let { listOf(it.me) + it.others }.orEmpty().map {
                it.toTicketOfferTraveler()
            }
        return TicketOfferTravelGroupDto(dogCount.value, bikeCount.value, travelers)
    }

    override fun getTravelGroup(): TicketOfferTravelGroupDto = getTravelerData()

    override suspend fun fetchOffers(focusFirstSelection: Boolean): Any? = loadCatalogue(focusFirstSelection)

    /**
     * Null until the travelers have been loaded or set.
     */
    override fun getPurchaseTravelers(): TicketOfferTravelers? = travelersHolder.travelers.value

    /** Tracked once the travelers are set; throws while there are none. */
    override fun getTravelersForTracking(): TicketOfferTravelers = requireNotNull(travelersHolder.travelers.value)

    /** The number of travelers the offers are priced for: the user and the co-travelers. */
    val selectedTravelerCount: Int
        get() = travelersHolder.travelers.value?.let { 1 + it.others.size } ?: 0

    /**
     * Collects the place ids preselected on items that carry a no-place-selected message; items
     * without preselected places add nothing, and the result is null while there is no reservation
     * detail.
     */
    override fun getUnavailableReservationItems() =
        reservationDetailState.value
            ?.groups
            ?.flatMap { it.items }
            ?.filter { it.noPlaceSelectedStatusMessage != null }
            ?.mapNotNull { item ->
                item.preselectedPlaces?.map { it.placeId }
            }
            ?.flatten()

    override fun getDogCount(): Int = dogCount.value
    override fun getBikeCount(): Int = bikeCount.value

    /**
     * Every failure except cancellation reaches the caller as an app error, including a missing
     * connection reference, a missing travel date for a product offer, a null result and the
     * international case.
     */
    override suspend fun loadCatalogue(isRecentSelectionsReset: Boolean) {
        try {
            // A passenger group given at creation is fixed for every load; otherwise the current
            // trip type is used.
            val passengerGroup = initialPassengerGroup ?: getTripType()
            val travelClass = travelClassState.value
            val travelerData = getTravelerData()
            // The payment method is stored before the request, so it matches the B2B data sent
            // with the request.
            paymentMethodInfo = travelerInfo.value?.paymentMethod
            // Only the connection request sends whether purchase is allowed, the selected
            // reservation items and the unavailable places; the product request sends the travel
            // date as year-month-day.
            val result = when (val offerType = initialOfferType) {
                is OfferType.Connection ->
                    ticketingRepository.requestJourneyBasedOffers(
                        requireNotNull(connectionReferenceData).reference,
                        passengerName,
                        passengerGroup,
                        travelerData,
                        TravelClass.fromTicketTravelClassUi(travelClass),
                        isPurchaseAllowed(),
                        selectedCoupons,
                        selectedReservationItems?.map { it.toDto() },
                        unavailableReservationPlaces,
                        paymentMethodInfo?.toB2BDataDto(),
                    )

                is OfferType.Station ->
                    ticketingRepository.requestStationBasedOffers(
                        offerType.place,
                        passengerName,
                        passengerGroup,
                        travelerData,
                        TravelClass.fromTicketTravelClassUi(travelClass),
                        selectedCoupons,
                        paymentMethodInfo?.toB2BDataDto(),
                    )

                is OfferType.Product ->
                    ticketingRepository.requestProductBasedOffers(
                        offerType.productId,
                        DateTimeUtils.format(requireNotNull(travelDateState.value), DatePattern.PATTERN_REST_YEAR_MONTH_DAY),
                        passengerName,
                        travelerData,
                        TravelClass.fromTicketTravelClassUi(travelClass),
                        selectedCoupons,
                        paymentMethodInfo?.toB2BDataDto(),
                    )

                is OfferType.International -> error("International offers not supported")
            }

            val ticketCatalogue = requireNotNull(result).body
            // The catalogue's gp id is kept for the purchase that follows.
            analytics.setLastGpid(result.gpId)
            // catalogueLoadingState also receives the gp id of this result.
            catalogueLoadingState.value = result.gpId
            // Offers and product information are accumulated, all other fields take their defaults
            catalogueState.update {
                // New offers and product information go before the existing ones. The date picker
                // falls back to the previous one, and the reservation groups come only from the new
                // result.
                TicketCatalogueDto(
                    ticketCatalogue.travelOptionOffers + it.travelOptionOffers,
                    ticketCatalogue.productInformation + it.productInformation,
                    ticketCatalogue.datePicker ?: it.datePicker,
                    ticketCatalogue.reservationGroups,
                )
            }
            // The selection follows the new catalogue (the one kept if it still resolves, else
            // the catalogue's default).
            updateSelection()
            // A modal notification goes to errorState, but the load goes on to update the
            // catalogue and the travel class.
            ticketCatalogue.modalNotification?.let { errorState.value = it }
            // A forced class replaces the user's class in travelClassState, so the next load
            // requests that class too.
            ticketCatalogue.forcedSingleTravelClass?.let {
                travelClassState.value = it.toTicketTravelClassUi()
            }

            // A missing selection counts as depth 0, like an empty one, and triggers
            // reloadIfPending.
            if ((selectionState.value?.getSpecifiedDepth() ?: 0) == 0) {
                reloadIfPending()
            }

            // Runs only after a successful load, so a flag raised earlier is cleared once a load
            // succeeds while online.
            resetContinueFlag()
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged, so a cancelled coroutine is not turned into an
            // app error.
            throw e
        } catch (e: Exception) {
            val error = e.toAppError()
            // The flag is set, and the error is still rethrown to the caller.
            if (error.mobservAction == BackendErrorDto.MobservAction.CONTINUE_WITHOUT_COUPON) {
                continueWithoutCouponFlag.value = true
            }
            // The converted error is thrown, not the original exception.
            throw error
        }
    }

    override suspend fun loadTravelers() = travelersHolder.loadTravelers()

    /**
     * The new items are stored first, so both the reload and the saved state use them.
     */
    override fun updateSelectedReservationItems(items: ArrayList<NationalPlaceSelections>?) {
        selectedReservationItems = items
        // The catalogue is reset before the load, since loadCatalogue puts the new offers in front
        // of those already in catalogueState.
        resetCatalogue()
        load(false)
    }

    /**
     * A null count keeps the current count, but a null traveler replaces the stored travelers.
     */
    override fun setTravelers(newTraveler: TicketOfferTravelers?, newDogCount: Int?, newBikeCount: Int?) {
        val travelers = travelersHolder
        travelers.travelersState.value = newTraveler
        newDogCount?.let { dogCount.value = it }
        newBikeCount?.let { bikeCount.value = it }

        // No load runs when there is nobody to price: no travelers, no dogs and no bikes. For
        // example, setTravelers(null, 0, null) with 1 bike still reloads, but with 0 bikes it
        // returns here.
        if (travelers.travelers.value == null && dogCount.value <= 0 && bikeCount.value <= 0) return

        resetCatalogue()
        load(false)
    }

    /**
     * Returns null while there is no reservation detail, and an empty list when nothing is
     * selected.
     */
    fun buildSelections(): ArrayList<NationalPlaceSelections>? = reservationDetailState.value?.groups
        ?.flatMap { it.items }
        ?.filter { it.selected }
        ?.mapTo(ArrayList()) {
            // Each selected item keeps its token, and missing preselected places become an empty
            // list.
            NationalPlaceSelections(
                it.reservationItemToken,
                (it.preselectedPlaces ?: emptySet()).toList(),
            )
        }

    fun resetContinueFlag() {
        // While offline the flag stays set, even after a successful load.
        if (networkStatus.isOnline() && continueWithoutCouponFlag.value) {
            continueWithoutCouponFlag.value = false
        }
    }

    companion object {
        const val NO_VALUE = 0

        /**
         * These keys name the entries in the saved Bundle; changing one drops that value from
         * state saved under the old key.
         */
        private const val SAVED_STATE_PROVIDER_KEY = "SAVED_STATE_PROVIDER_TICKET_OFFERS_NATIONAL"
        private const val STATE_KEY_CONTINUE_LACWP = "STATE_KEY_CONTINUE_LACWP"
        private const val STATE_KEY_DOGS = "STATE_KEY_DOGS"
        private const val STATE_KEY_BIKES = "STATE_KEY_BIKES"
        private const val STATE_SELECTED_RESERVATION_ITEMS = "STATE_SELECTED_RESERVATION_ITEMS"
        private const val STATE_KEY_ATI_PROCESS_ID = "STATE_KEY_ATI_PROCESS_ID"
    }
}
