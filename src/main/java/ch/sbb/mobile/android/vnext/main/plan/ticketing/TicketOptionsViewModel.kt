/*
 * Loads ticket offers for a connection, a station or a product, keeps the user's choices of
 * travelers, class, mode, date, group and offer, and derives the offer list and purchase button
 * state from them. At startup the init block loads header data, then resolves travelers on each
 * auth state, and updateTravelers clears the cached offers and calls fetchOffers. fetchOffers
 * picks a repository call by offerType and continueLacwp, then on the main thread stores the
 * groups in offersByClass, and rebuildItems turns them into itemsState and selectedOffer. Combined
 * flows turn those values into viewStateFlow, purchaseButtonState and travelDateRanged. Selections
 * are saved into one Bundle through savedStateHandle and read back in the field initializers.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import appscope.applicationScope
import auth.AuthManager
import ch.sbb.mobile.android.b2c.R
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MobservRepository
import ch.sbb.mobile.android.vnext.common.dto.ConnectionDto
import ch.sbb.mobile.android.vnext.common.dto.ConnectionReferenceDto
import ch.sbb.mobile.android.vnext.common.dto.FareNetworkDto
import ch.sbb.mobile.android.vnext.common.dto.JourneyBasedOffersDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.ProductBasedOffersDto
import ch.sbb.mobile.android.vnext.common.dto.ProductGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ProductOfferDto
import ch.sbb.mobile.android.vnext.common.dto.StationBasedOffersDto
import ch.sbb.mobile.android.vnext.common.dto.TravelersDto
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.ticketing.ChooseOffer
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardCategory
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessReferenceData
import ch.sbb.mobile.android.vnext.main.plan.ticketing.traveldate.TravelDateRanged
import ch.sbb.mobile.android.vnext.uicomponents.model.PurchaseInfo
import ch.sbb.mobile.android.vnext.uicomponents.model.PurchaseInfoCustomer
import ch.sbb.mobile.android.vnext.uicomponents.model.TicketOptionsHeaderData
import ch.sbb.mobile.android.vnext.uicomponents.model.TravelMode
import com.cyletec.DatePattern
import db.ConnectionDbTable
import db.TravelersDbTable
import events.EventFlow
import com.cyletec.DateTimeUtils
import formatting.DecimalFormatted
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapping.ConnectionStateMapper
import offeritems.FooterItem
import offeritems.MessageItem
import offeritems.MoreOffersItem
import offeritems.OfferItem
import offeritems.ProductGroupItem
import offeritems.TravelDateItem
import offeritems.TravelModeItem
import offeritems.TravelersItem
import paymentmethods.PaymentMethodsResult
import paymentstate.PaymentState
import com.cyletec.Cache as AccountPreferences
import com.cyletec.Analytics as AppPreferences
import com.cyletec.AppPreferences as DeveloperSettingsPreferences
import com.cyletec.MoneyFormatter as PriceFormatter
import swisspass.SwissPassManager
import viewmodelfactory.StateViewModelFactory
import java.math.BigDecimal
import java.time.LocalDate

/**
 * UseCase Angebote
 */
@Suppress("TooManyFunctions", "LongParameterList")
class TicketOptionsViewModel(
    private val offerType: OfferType,
    initialTravelClass: TravelClass?,
    initialTravelMode: TravelMode?,
    private val authManager: AuthManager,
    private val travelersDbTable: TravelersDbTable,
    private val connectionDbTable: ConnectionDbTable,
    private val mobservRepository: MobservRepository,
    private val accountPreferences: AccountPreferences,
    private val appPreferences: AppPreferences,
    developerSettingsPreferences: DeveloperSettingsPreferences,
    private val swissPassManager: SwissPassManager,
    context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // State
    private val savedStateData: Bundle? = savedStateHandle[STATE_KEY_SAVED_STATE]
    /**
     * Starts as Loading; fetchOffers sets Loading(successAfterFetch), the apply*Result methods set
     * Success, and failures in header, traveler or offer loading set Error.
     */
    private val viewStateMutable = MutableStateFlow<ViewState>(ViewState.Loading())
    /**
     * True only while fetchPaymentMethodsToShowDialog is running; purchaseButtonState returns
     * Hidden for as long as it is true.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * Set by loginAndContinueWithPurchase before login. While true, fetchOffers uses the *Passing
     * repository calls, which need a selected offer, and logged-out traveler resolution returns
     * null. It is cleared by updatePaymentState after a logged-in fetch, or by a recoverable fetch
     * error.
     */
    internal val continueLacwp = MutableStateFlow(savedStateData?.getBoolean(STATE_CONTINUE_LACWP, false) ?: false)
    /**
     * Only viewState is passed on, but a change in loadingState or continueLacwp re-emits the
     * current view state, so collectors re-render on those changes too.
     */
    val viewStateFlow: Flow<ViewState> = combine(
        viewStateMutable,
        loadingState,
        continueLacwp
    ) { viewState, _, _ ->
        viewState
    }

    // Events
    private val noAboSetEvents = EventFlow<NoAboSetException>(true)
    /**
     * onTravelCardChosen goes on only when consumeReplay on this EventFlow returns true.
     */
    val noAboSetEventsFlow: Flow<NoAboSetException> = noAboSetEvents.asFlow()
    private val errorEvents = EventFlow<UserFacingException>()
    /**
     * Receives only the recoverable and auth errors from fetchOffers; other errors go to
     * viewStateMutable as Error.
     */
    val errorEventsFlow: Flow<UserFacingException> = errorEvents.asFlow()
    private val paymentMethodsEvents = EventFlow<PaymentMethodsResult>()
    /**
     * Carries the one result of each fetchPaymentMethodsToShowDialog call: Skip, Show or Failed.
     */
    val paymentMethodsFlow: Flow<PaymentMethodsResult> = paymentMethodsEvents.asFlow()
    private val paymentSelectionEvents = EventFlow<SelectedPaymentMethod>()
    /**
     * Re-emits the payment method stored by onPaymentMethodChanged, once a refetch has succeeded
     * while the user is logged in.
     */
    val paymentSelectionFlow: Flow<SelectedPaymentMethod> = paymentSelectionEvents.asFlow()

    /**
     * Stays null until loadHeaderData succeeds. While it is null, resolveTravelersForHeader
     * returns null and buildPurchaseInfo throws.
     */
    private val headerDataMutable = MutableStateFlow<TicketOptionsHeaderData?>(null)
    val headerDataState: StateFlow<TicketOptionsHeaderData?> = headerDataMutable.asStateFlow()

    /**
     * Falls back to an empty TravelersDto. forceRefresh compares against TravelersDto() to decide
     * whether it must resolve travelers again.
     */
    var travelers: TravelersDto = savedStateData?.getParcelable<TravelersDto>(STATE_KEY_TRAVELERS) ?: TravelersDto()
        private set
    /**
     * Precedence is saved value, then the constructor argument, then ONEWAY.
     */
    private var travelMode: TravelMode = savedStateData?.getSerializable(STATE_KEY_TRAVEL_MODE) as? TravelMode ?: initialTravelMode ?: TravelMode.ONEWAY

    // Offers
    var promoCode: String? = savedStateData?.getString(STATE_KEY_PROMOCODE)
        /**
         * Sent with every offer request. Change it through setPromoCode so that the offers are
         * refetched.
         */
        private set
    /**
     * Once true, journey requests ask for more offers. It is never reset to false, so
     * showMoreOffers runs at most once per saved state.
     */
    private var displayMore = savedStateData?.getBoolean(STATE_KEY_DISPLAY_MORE, false) ?: false
    private val itemsMutable = MutableStateFlow<List<OfferItem>>(emptyList())
    val itemsState: StateFlow<List<OfferItem>> = itemsMutable.asStateFlow()
    /**
     * Id of the highlighted group. selectGroup sets it, or addProductGroups sets it to the first
     * group added for the current mode when it is still null.
     */
    private var selectedGroupId = savedStateData?.getString(STATE_KEY_SELECTED_GROUP_ID)
    @Suppress("UNCHECKED_CAST")
    private var selectedOffersMainline: HashMap<String, String?> = savedStateData?.getSerializable(STATE_KEY_SELECTED_OFFER_MAINLINE) as? HashMap<String, String?> ?: HashMap()
    /**
     * Written only by rebuildItems, which sets it to null when the selected group is not in the
     * current class and mode. It feeds the purchase button and the *Passing requests.
     */
    private val selectedOffer = MutableStateFlow(savedStateData?.getParcelable<ProductOfferDto>(STATE_KEY_SELECTED_OFFER))

    /**
     * Seeded from accountPreferences without checking login. updatePaymentStateFromAccount later
     * replaces it with (null, 0) when the user is logged out.
     */
    private val paymentStateMutable = MutableStateFlow(
        PaymentState(
            accountPreferences.paymentMethodInfo,
            accountPreferences.paymentMethodsCount
        )
    )
    val paymentState: StateFlow<PaymentState> = paymentStateMutable.asStateFlow()

    /**
     * Setting this to true hides the purchase button, whatever the other state is.
     */
    val purchaseEnabled = MutableStateFlow(false)
    /**
     * Conditions are checked in order. Loading or purchaseEnabled gives Hidden, any non-Success
     * state gives Unavailable, then the offer is priced. For example, with Success and a total of
     * 12.00 and a traveler without a first name, the result is Enabled(12.00) even if the offer
     * does not cover every traveler, while a total of ZERO always gives Unavailable. paymentState
     * only triggers re-evaluation, and travelers is read directly, so it is not a trigger.
     */
    val purchaseButtonState: Flow<PurchaseButtonState> = combine(
        viewStateFlow,
        loadingState,
        selectedOffer,
        purchaseEnabled,
        paymentState
    ) { viewState, isLoading, offer, isPurchaseEnabled, _ ->
        when {
            isPurchaseEnabled || isLoading -> PurchaseButtonState.Hidden
            viewState != ViewState.Success -> PurchaseButtonState.Unavailable
            offer != null -> {
                // A missing or empty first name is treated as the user still needing to enter a
                // traveler, which skips the coverage check below.
                val needsNewTraveler = travelers.me?.firstName.isNullOrEmpty()
                val totalPrice = offer.calculateTotalPrice()
                when {
                    totalPrice != DecimalFormatted.ZERO && (needsNewTraveler || offer.coversAllTravelers(travelers.all)) ->
                        PurchaseButtonState.Enabled(totalPrice)
                    else -> PurchaseButtonState.Unavailable
                }
            }
            else -> PurchaseButtonState.Unavailable
        }
    }

    /**
     * Uses the saved date, or else today. When the developer time override is non-zero it stays
     * null, and null then means "no date": requests send a null date string and the list and
     * reference data show today.
     */
    private val travelDateMutable = MutableStateFlow<LocalDate?>(
        savedStateData?.getSerializable(STATE_KEY_TRAVEL_DATE) as? LocalDate
            ?: if (developerSettingsPreferences.overrideTime != 0L) null else LocalDate.now()
    )
    /**
     * Also recomputed when selectedOffer changes, so the date range is rebuilt after each list
     * rebuild. A null date is shown as today. Eager sharing keeps value current even without
     * collectors.
     */
    val travelDateRanged: StateFlow<TravelDateRanged> = travelDateMutable
        .combine(selectedOffer) { date, _ ->
            TravelDateRanged(date ?: LocalDate.now())
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = TravelDateRanged(travelDateMutable.value ?: LocalDate.now())
        )

    // Placeholder traveler used when no logged-in profile is available
    private val travelerModel = TravelerModel(null, "", "", "", TravelCardCategory.NONE, false)
    /**
     * Offer cache by class and then by mode. Each fetch fills both mode lists of one class, so
     * switching mode needs no request. clearOffers empties every list.
     */
    private val offersByClass: MutableMap<TravelClass, MutableMap<TravelMode, MutableList<ProductGroupDto>>> = mutableMapOf(
        TravelClass.FIRST to mutableMapOf(
            TravelMode.ONEWAY to mutableListOf(),
            TravelMode.RETURN to mutableListOf()
        ),
        TravelClass.SECOND to mutableMapOf(
            TravelMode.ONEWAY to mutableListOf(),
            TravelMode.RETURN to mutableListOf()
        )
    )
    /**
     * Holds dto.secondPositionWarning per class, written by applyJourneyResult.
     */
    private val offerKeysByClass: MutableMap<TravelClass, String?> = mutableMapOf(
        TravelClass.FIRST to null,
        TravelClass.SECOND to null
    )
    /**
     * Tells whether the cache for a class is filled. selectTravelClass fetches only for a class
     * still marked false, and clearOffers resets both classes to false.
     */
    private val loadedByClass: MutableMap<TravelClass, Boolean> = mutableMapOf(
        TravelClass.FIRST to false,
        TravelClass.SECOND to false
    )
    /**
     * Assigned in init from appPreferences after the optional initial class has been written
     * there.
     */
    var travelClass: TravelClass
        private set

    /**
     * Snapshot of the payment method taken at the start of each fetch. Its parameters are sent as
     * the payment map of the request.
     */
    var paymentMethodInfo: PaymentMethodInfo? = null
        private set
    /**
     * Set only by loadHeaderData for Connection offers. Connection fetches and
     * buildPurchaseReferenceData throw while it is null.
     */
    private var connectionReference: ConnectionReferenceDto? = null
    /**
     * True between showMoreOffers and the next journey result. During that time rebuildItems shows
     * MoreOffersItem(true), and applyJourneyResult resets it and clears the cache before adding
     * the larger result.
     */
    private var morePrefsLoaded = false
    /**
     * The previous fetch is cancelled before each new one, so only the latest request applies its
     * result.
     */
    private var fetchJob: Job? = null

    /**
     * Set when a fetch fails with a recoverable or auth error. refreshIfPending consumes it once.
     */
    private var pendingRefresh = false
    /**
     * Held until a refetch succeeds while logged in, then sent on paymentSelectionEvents and
     * cleared.
     */
    private var pendingPaymentMethod: SelectedPaymentMethod? = null

    /**
     * An explicit initial class overwrites the persisted preference, so it also becomes the
     * default for later screens.
     */
    init {
        if (initialTravelClass != null) {
            appPreferences.travelClass = initialTravelClass
        }
        travelClass = appPreferences.travelClass

        // The provider runs when state is saved, so the lambda reads travelMode at that moment,
        // not at construction.
        savedStateHandle.setSavedStateProvider(STATE_KEY_SAVED_STATE) { saveState(travelMode) }

        // The header has to load first, because resolveTravelersForHeader returns null without it.
        // After that, each auth state resolves travelers again, and a non-null result refetches
        // offers through updateTravelers.
        viewModelScope.launch(Dispatchers.IO) {
            loadHeaderData(context)
            authManager.authState
                .map { resolveTravelersForHeader(false) }
                .collect { loaded -> loaded?.let { updateTravelers(it) } }
        }
        // Any auth event re-reads the payment method and count, or resets them when logged out.
        viewModelScope.launch {
            authManager.authEvents.collect { updatePaymentStateFromAccount() }
        }
        // Only product offers depend on the travel date. drop(1) skips the value the StateFlow
        // replays on collection, so only later changes refetch. applyProductResult writes
        // dto.validFrom into the same flow, and a different date there triggers this collector
        // again.
        if (offerType is OfferType.Product) {
            viewModelScope.launch {
                travelDateMutable
                    .drop(1)
                    .collect {
                        clearOffers()
                        fetchOffers(successAfterFetch = false)
                    }
            }
        }
    }

    /**
     * A default offer is stored only the first time a group is selected, so a later reselection
     * keeps the user's earlier choice.
     */
    fun selectGroup(groupId: String) {
        selectedGroupId = groupId
        if (!selectedOffersMainline.containsKey(groupId)) {
            findProductGroup(groupId)?.let { group ->
                selectedOffersMainline[groupId] = pickDefaultOfferId(group)
            }
        }
        rebuildItems()
    }

    /**
     * Runs once. The list is rebuilt first so MoreOffersItem shows its loading form, then the
     * fetch keeps existing content visible while loading.
     */
    fun showMoreOffers() {
        if (displayMore || morePrefsLoaded) return
        displayMore = true
        morePrefsLoaded = true
        rebuildItems()
        fetchOffers(successAfterFetch = true)
    }

    /**
     * Does nothing to the map when no group is selected. Passing null clears the choice for the
     * selected group.
     */
    fun selectMainlineOffer(offerId: String?) {
        selectedGroupId?.let { selectedOffersMainline[it] = offerId }
        rebuildItems()
    }

    /**
     * force = true skips the profile request and uses the locally stored traveler. A null result
     * makes requireNotNull throw, and that is only logged.
     */
    fun onTravelCardChosen() {
        if (!noAboSetEvents.consumeReplay()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val me = requireNotNull(resolveTravelersForHeader(true))
                updateTravelers(me)
            } catch (e: Exception) {
                Log.e(TAG, e.message.orEmpty())
            }
        }
    }

    /**
     * Classes fetched before are rebuilt from the cache without a request. The map holds both
     * classes, so the == false check never meets null.
     */
    fun selectTravelClass(travelClass: TravelClass) {
        appPreferences.travelClass = travelClass
        this.travelClass = travelClass
        if (loadedByClass[travelClass] == false) fetchOffers(true) else rebuildItems()
    }

    /**
     * Only Product offers refetch on a date change, through the init collector. Setting the same
     * date emits nothing, because StateFlow ignores equal values.
     */
    fun selectDate(date: LocalDate) {
        travelDateMutable.value = date
    }

    /**
     * No request is needed, because both mode lists were filled by the last fetch of the class.
     */
    fun selectTravelMode(mode: TravelMode) {
        travelMode = mode
        rebuildItems()
    }

    /**
     * Clears the flag before fetching, so a second call does nothing unless a new error sets it
     * again.
     */
    fun refreshIfPending() {
        if (!pendingRefresh) return
        pendingRefresh = false
        clearOffers()
        fetchOffers(true)
    }

    /**
     * Compares the previous method's parameter map with the current one. For example, null against
     * null is equal, so it returns false and nothing is fetched. When they differ it refetches
     * offers, keeps the method for after the fetch and returns true.
     */
    fun onPaymentMethodChanged(previouslySelected: PaymentMethodInfo?, paymentMethodToContinuePurchase: SelectedPaymentMethod?): Boolean {
        val previousMapping = previouslySelected?.parameters
        if (previousMapping != paymentState.value.paymentMethodInfo?.parameters) {
            pendingPaymentMethod = paymentMethodToContinuePurchase
            clearOffers()
            fetchOffers(true)
            return true
        }
        return false
    }

    /**
     * Logged-out users always get no method and a count of 0.
     */
    fun updatePaymentStateFromAccount() {
        paymentStateMutable.value = if (accountPreferences.isLoggedIn()) {
            PaymentState(accountPreferences.paymentMethodInfo, accountPreferences.paymentMethodsCount)
        } else {
            PaymentState(null, 0)
        }
    }

    /**
     * Throws when the header or the selected offer is missing. Customers list the selected offer
     * first and then its fellow passengers, each with "1/2" for half price, "1/1" otherwise, and
     * the formatted effective price. The total uses the same calculateTotalPrice as the purchase
     * button.
     */
    fun buildPurchaseInfo(context: Context): PurchaseInfo {
        val header = checkNotNull(headerDataState.value) { "header data must be initialized" }
        val offer = requireSelectedOffer()
        return PurchaseInfo(
            header.displayText(context),
            header.displayText(context),
            header.viaText(context),
            offer.travelDay?.let { DateTimeUtils.parse(it, DatePattern.PATTERN_REST_YEAR_MONTH_DAY)?.atStartOfDay() },
            null,
            selectedGroupId?.let { groupId -> findProductGroup(groupId)?.title },
            TravelClass.of(offer.travelClass).stringRes,
            null,
            null,
            (listOf(offer) + offer.fellowPassengerOffers).map { passengerInfo ->
                PurchaseInfoCustomer(
                    "${passengerInfo.firstName} ${passengerInfo.lastName}",
                    if (passengerInfo.isHalfPrice) "1/2" else "1/1",
                    PriceFormatter.format(passengerInfo.effectivePrice)
                )
            },
            PriceFormatter.format(offer.calculateTotalPrice())
        )
    }

    /**
     * Connection references throw while connectionReference is null. Product references fall back
     * to today's date when none is set.
     */
    fun buildPurchaseReferenceData(): PurchaseProcessReferenceData = when (val type = offerType) {
        is OfferType.Connection -> PurchaseProcessReferenceData.Connection(requireConnectionReference(), type.isReturnJourney)
        is OfferType.Station -> PurchaseProcessReferenceData.Station(type.place)
        is OfferType.Product -> PurchaseProcessReferenceData.Product(
            type.productId,
            DateTimeUtils.format(travelDateMutable.value ?: LocalDate.now(), DatePattern.PATTERN_REST_YEAR_MONTH_DAY)
        )
    }

    /**
     * Any traveler change invalidates every cached class, because prices depend on the travelers.
     */
    fun updateTravelers(travelers: TravelersDto) {
        this.travelers = travelers
        clearOffers()
        fetchOffers(successAfterFetch = false)
    }

    /**
     * A repeated value is ignored. With refresh = false the code is only stored and applies to the
     * next fetch.
     */
    fun setPromoCode(promoCode: String?, refresh: Boolean = true) {
        if (this.promoCode == promoCode) return
        this.promoCode = promoCode
        if (!refresh) return
        clearOffers()
        fetchOffers(successAfterFetch = false)
    }

    /**
     * Runs on viewModelScope's default dispatcher, and loadHeaderData moves to IO itself.
     * Travelers already chosen are kept, and they are resolved again only when still empty.
     */
    fun forceRefresh(context: Context) {
        viewModelScope.launch {
            loadHeaderData(context)
            val me = if (travelers != TravelersDto()) travelers else resolveTravelersForHeader(false)
            me?.let { updateTravelers(it) }
        }
    }

    /**
     * Null when no group is selected or the group is not cached.
     */
    fun findSelectedFareNetwork(): FareNetworkDto? {
        return selectedGroupId?.let { groupId -> findProductGroup(groupId) }?.fareNetwork
    }

    /**
     * Returns the first offer of each option in the groups with this id, for the current class and
     * mode. An option without offers makes first() throw.
     */
    fun chooseOffers(groupId: String): List<ChooseOffer>? = offersByClass[travelClass]?.get(travelMode)
        ?.filter { it.groupId == groupId }
        ?.flatMap { group ->
            group.productOptions.map { it.offers.first().toChooseOffer() }
        }

    /**
     * Searches every class and mode and returns the first match. A group is stored once per mode,
     * so any copy may be returned.
     */
    private fun findProductGroup(groupId: String): ProductGroupDto? {
        return offersByClass.values
            .flatMap { it.values }
            .flatMap { it }
            .firstOrNull { it.groupId == groupId }
    }

    /**
     * Mirrors the keys read by the field initializers above. The mode is passed in by the provider
     * lambda.
     */
    private fun saveState(mode: TravelMode): Bundle = bundleOf(
        STATE_KEY_TRAVELERS to travelers,
        STATE_KEY_TRAVEL_MODE to mode,
        STATE_KEY_TRAVEL_DATE to travelDateMutable.value,
        STATE_KEY_DISPLAY_MORE to displayMore,
        STATE_KEY_SELECTED_GROUP_ID to selectedGroupId,
        STATE_KEY_SELECTED_OFFER_MAINLINE to selectedOffersMainline,
        STATE_KEY_SELECTED_OFFER to selectedOffer.value,
        STATE_CONTINUE_LACWP to continueLacwp.value,
        STATE_KEY_PROMOCODE to promoCode
    )

    /**
     * Connection and Station lists offer a mode and class choice. Product lists show the date
     * instead and pass a null mode.
     */
    private fun createItems(): MutableList<OfferItem> = when (offerType) {
        is OfferType.Connection, is OfferType.Station -> mutableListOf<OfferItem>(
            TravelersItem(travelers.summary),
            TravelModeItem(travelMode, travelClass)
        )

        is OfferType.Product -> mutableListOf<OfferItem>(
            TravelersItem(travelers.summary),
            TravelDateItem(travelDateMutable.value ?: LocalDate.now()),
            TravelModeItem(null, travelClass)
        )
    }

    /**
     * Path for logged-out users. With no travel card category it sends the event and returns null.
     * Existing travelers with a "me" are kept. Otherwise the shared placeholder gets the category
     * and becomes the only traveler.
     */
    private fun resolveTravelers(headerData: TicketOptionsHeaderData): TravelersDto? {
        val abo = accountPreferences.travelCardCategory
        if (abo == null) {
            noAboSetEvents.send(NoAboSetException(headerData))
            return null
        }
        val me = travelers.me
        if (me != null) return travelers
        travelerModel.travelCardCategory = abo
        return TravelersDto(travelerModel.toTravelerDto())
    }

    /**
     * Only the target class is filled. Each group is copied once per mode through withTravelMode,
     * and copies with no options are skipped. For example, 3 groups can add up to 3 entries to
     * both ONEWAY and RETURN. The first group added for the current mode becomes the selection
     * when none exists, and its default is stored under the group's id.
     */
    private fun addProductGroups(productGroups: List<ProductGroupDto>, targetClass: TravelClass) {
        offersByClass.forEach { (travelClass, offersByMode) ->
            if (travelClass != targetClass) return@forEach
            offersByMode.forEach { (travelMode, offerList) ->
                productGroups.forEach { productGroup ->
                    val grouped = productGroup.withTravelMode(travelMode)
                    if (grouped.productOptions.isEmpty()) return@forEach
                    offerList.add(grouped)
                    if (selectedGroupId == null && this@TicketOptionsViewModel.travelMode == travelMode) {
                        selectedGroupId = grouped.groupId
                        selectedOffersMainline[productGroup.groupId] = pickDefaultOfferId(productGroup)
                    }
                }
            }
        }
    }

    /**
     * Selection state is kept, so the same group and offer stay selected after a refetch when
     * their ids still exist.
     */
    private fun clearOffers() {
        offersByClass.forEach { (travelClass, offersByMode) ->
            loadedByClass[travelClass] = false
            offersByMode.values.forEach { it.clear() }
        }
    }

    /**
     * A group without flags and with a single option uses index 0. Otherwise the index is looked
     * up from the stored choice, and -1 means nothing is chosen. focusedGroupId is the
     * selectedOfferId from the last response and is handed to findOffer.
     */
    private fun rebuildItems(focusedGroupId: String? = null) {
        val me = travelers.me
        val showNoTraveler = me?.firstName.isNullOrEmpty()
        val hasCard = travelers.me?.hasAnyTravelCard() ?: false
        val newItems = createItems()
        val modeOffers = offersByClass[travelClass]?.get(travelMode)
        var itemsAdded = false
        var selectedPreviewOffer: ProductOfferDto? = null
        modeOffers?.forEach { productGroup ->
            val selectedOfferId = if (productGroup.hasFlaggedOffer() || productGroup.hasMultipleOptions()) productGroup.indexOfSelectedOffer() else 0
            // Traveler details are left out of the summaries when the user still has to enter a
            // traveler.
            val travelersForSummary = if (!showNoTraveler) travelers.all else emptyList()
            newItems += ProductGroupItem(productGroup.toSummary(productGroup.groupId == selectedGroupId, selectedOfferId, hasCard, travelersForSummary, showNoTraveler))
            if (productGroup.groupId == selectedGroupId) {
                selectedPreviewOffer = productGroup.findOffer(selectedOfferId, focusedGroupId)
            }
            itemsAdded = true
        }
        if (itemsAdded) {
            // Shown for Connection offers before expanding (displayMore false) and while the
            // larger result loads (morePrefsLoaded true), and hidden once that result has arrived.
            if (offerType is OfferType.Connection && (!displayMore || morePrefsLoaded)) {
                newItems += MoreOffersItem(morePrefsLoaded)
            }
            newItems += FooterItem()
        } else {
            // The empty-list message replaces the footer when the current class and mode have no
            // groups.
            newItems += MessageItem(null, R.string.label_angebote_na, false)
        }
        itemsMutable.value = newItems
        // Written last, after the list is built, so both reflect the same state.
        selectedOffer.value = selectedPreviewOffer
    }

    /**
     * successAfterFetch asks for a loading state that keeps existing content visible. On a
     * recoverable error it also puts the view state back to Success.
     */
    private fun fetchOffers(successAfterFetch: Boolean) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            viewStateMutable.value = ViewState.Loading(successAfterFetch)
            try {
                // The class is captured at launch, so the result is stored under it even if the
                // user switches class during the request.
                val targetClass = travelClass
                paymentMethodInfo = paymentState.value.paymentMethodInfo
                when (val type = offerType) {
                    is OfferType.Connection -> {
                        // Throws when the header has not loaded; the generic catch below handles
                        // it like any other error.
                        val ref = requireNotNull(connectionReference)
                        val methodMap = paymentMethodInfo?.parameters ?: emptyMap()
                        // The *Passing variants also send the selected offer, so they throw when
                        // none is selected.
                        if (continueLacwp.value) {
                            val dto = mobservRepository.fetchConnectionOffersPassing(
                                requireSelectedOffer(), ref, travelers, targetClass, promoCode, methodMap
                            )
                            // Results are applied on the main thread, so rebuildItems never runs
                            // concurrently with a UI-triggered rebuild.
                            withContext(Dispatchers.Main) { applyJourneyResult(dto, targetClass) }
                        } else {
                            val dto = mobservRepository.fetchJourneyOffers(
                                ref, travelers, targetClass, promoCode, displayMore, methodMap
                            )
                            withContext(Dispatchers.Main) { applyJourneyResult(dto, targetClass) }
                        }
                    }
                    is OfferType.Station -> {
                        val methodMap = paymentMethodInfo?.parameters ?: emptyMap()
                        if (continueLacwp.value) {
                            val dto = mobservRepository.fetchStationOffersPassing(
                                requireSelectedOffer(), type.place, travelers, targetClass, promoCode, methodMap
                            )
                            withContext(Dispatchers.Main) { applyStationResult(dto, targetClass) }
                        } else {
                            val dto = mobservRepository.fetchStationOffers(
                                type.place, travelers, targetClass, promoCode, methodMap
                            )
                            withContext(Dispatchers.Main) { applyStationResult(dto, targetClass) }
                        }
                    }
                    is OfferType.Product -> {
                        val methodMap = paymentMethodInfo?.parameters ?: emptyMap()
                        // A null date, possible only with the developer time override, is sent as
                        // a null string.
                        val dateString = travelDateMutable.value?.let {
                            DateTimeUtils.format(it, DatePattern.PATTERN_REST_YEAR_MONTH_DAY)
                        }
                        if (continueLacwp.value) {
                            val dto = mobservRepository.fetchProductOffersPassing(
                                requireSelectedOffer(), type.productId, dateString, travelers, targetClass, promoCode, methodMap
                            )
                            withContext(Dispatchers.Main) { applyProductResult(dto, targetClass) }
                        } else {
                            val dto = mobservRepository.fetchProductOffers(
                                type.productId, dateString, travelers, targetClass, promoCode, methodMap
                            )
                            withContext(Dispatchers.Main) { applyProductResult(dto, targetClass) }
                        }
                    }
                }
                // Runs only after a successful apply. It may start the payment method dialog flow,
                // then it emits any pending payment method.
                updatePaymentState()
                clearPendingPaymentMethod()
            } catch (cancellation: CancellationException) {
                // Rethrown so that cancelling this job for a newer fetch is not reported as an
                // error.
                throw cancellation
            } catch (throwable: Exception) {
                val ex = UserFacingException.from(throwable)
                // Recoverable and auth errors keep the screen usable and mark a refresh as
                // pending. Any other error replaces the screen with the Error state.
                val retry = ex.isRecoverable() || ex.isAuthError()
                if (retry) {
                    setPendingRefresh(true)
                    // Leaves the login continuation, so a later retry uses the normal offer
                    // requests.
                    continueLacwp.value = false
                    errorEvents.send(ex)
                    if (successAfterFetch) viewStateMutable.value = ViewState.Success
                } else {
                    viewStateMutable.value = ViewState.Error(ex, false)
                }
            }
        }
    }

    /**
     * Writes the server's validFrom date back as the travel date, so the date shown follows the
     * response.
     */
    private fun applyProductResult(dto: ProductBasedOffersDto, targetClass: TravelClass) {
        travelDateMutable.value = DateTimeUtils.parse(dto.validFrom, DatePattern.PATTERN_REST_YEAR_MONTH_DAY)
        loadedByClass[targetClass] = true
        addProductGroups(dto.productGroups, targetClass)
        rebuildItems(dto.selectedOfferId)
        viewStateMutable.value = ViewState.Success
    }

    private fun applyStationResult(dto: StationBasedOffersDto, targetClass: TravelClass) {
        loadedByClass[targetClass] = true
        addProductGroups(dto.productGroups, targetClass)
        rebuildItems(dto.selectedOfferId)
        viewStateMutable.value = ViewState.Success
    }

    private fun applyJourneyResult(dto: JourneyBasedOffersDto, targetClass: TravelClass) {
        // morePrefsLoaded true means this is the result of showMoreOffers. The cache is emptied
        // first so the larger result does not duplicate groups already shown.
        if (morePrefsLoaded) {
            morePrefsLoaded = false
            clearOffers()
        }
        loadedByClass[targetClass] = true
        offerKeysByClass[targetClass] = dto.secondPositionWarning
        addProductGroups(dto.productGroups, targetClass)
        rebuildItems(dto.selectedOfferId)
        viewStateMutable.value = ViewState.Success
    }

    /**
     * Reads the stored travelers from the database, passing false to loadTravelers.
     */
    suspend fun loadTravelerModels(): List<TravelerModel> = travelersDbTable.loadTravelers(false)

    /**
     * Null while the header is missing. Logged-out users also get null during a login
     * continuation, and otherwise get resolveTravelers. Logged-in users load from the profile.
     */
    private suspend fun resolveTravelersForHeader(force: Boolean): TravelersDto? = withContext(Dispatchers.IO) {
        val headerData = headerDataState.value ?: return@withContext null
        if (!accountPreferences.isLoggedIn()) {
            if (continueLacwp.value) null else resolveTravelers(headerData)
        } else {
            loadLoggedInTravelers(force, headerData)
        }
    }

    /**
     * force = true skips the profile request and its save. When the current "me" matches the
     * stored traveler, "me" is replaced and duplicates are removed from others. When it is a
     * different real traveler, not the placeholder, the current travelers are kept. Otherwise the
     * stored traveler alone is returned.
     */
    private suspend fun loadLoggedInTravelers(force: Boolean, headerData: TicketOptionsHeaderData): TravelersDto? = withContext(Dispatchers.IO) {
        viewStateMutable.value = ViewState.Loading()
        try {
            var freshTraveler = travelersDbTable.loadMe()
            if (!force) {
                val profileDto = mobservRepository.fetchUserProfile()
                accountPreferences.saveUserProfile(profileDto)
                freshTraveler = travelersDbTable.saveProfile(profileDto, freshTraveler)
            }
            val noTravelCard = accountPreferences.travelCardCategory == null
            // The travel card counts as missing only when it is unconfirmed and no category is
            // set.
            val missingAbo = !accountPreferences.isTravelCardConfirmed() && noTravelCard
            if (travelers.me != null) {
                if (travelers.matchesMe(freshTraveler)) {
                    if (missingAbo) throw NoAboSetException(headerData)
                    return@withContext TravelersDto(
                        freshTraveler.toTravelerDto(),
                        travelers.others.filterNot { it.matchesTraveler(freshTraveler) }
                    )
                }
                if (travelers.me?.matchesTraveler(travelerModel) != true) {
                    return@withContext travelers
                }
            }
            if (missingAbo) throw NoAboSetException(headerData)
            TravelersDto(freshTraveler.toTravelerDto())
        } catch (throwable: Exception) {
            // A missing travel card becomes an event rather than an error screen, and both cases
            // return null, so no fetch follows.
            if (throwable is NoAboSetException) {
                noAboSetEvents.send(NoAboSetException(headerData))
            } else {
                viewStateMutable.value = ViewState.Error(UserFacingException.from(throwable))
            }
            null
        }
    }

    /**
     * Connection headers come from the trip id when present, else from the database, and the
     * connection is saved under "passing_for_purchase" plus its id. A failure sets Error and
     * leaves header and reference null. Station headers show the place and today's date, and
     * Product headers show the title and icon.
     */
    private suspend fun loadHeaderData(context: Context) {
        withContext(Dispatchers.IO) {
            when (val type = offerType) {
                is OfferType.Connection -> try {
                    val c: ConnectionDto = type.tripId?.let {
                        mobservRepository.fetchJourney(it, type.date)
                    } ?: connectionDbTable.findConnection(type.connectionId)
                    connectionDbTable.saveConnection(c, "passing_for_purchase" + c.id())
                    connectionReference = c.toReference()
                    headerDataMutable.value = ConnectionStateMapper.toHeaderData(c)
                } catch (throwable: Exception) {
                    viewStateMutable.value = ViewState.Error(UserFacingException.from(throwable))
                }
                is OfferType.Station -> headerDataMutable.value = TicketOptionsHeaderData.Other(
                    context.getString(R.string.label_bestguess_departingfrom, type.place.displayName),
                    null,
                    DateTimeUtils.formatWithContext(LocalDate.now(), DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context)
                )
                is OfferType.Product -> headerDataMutable.value = TicketOptionsHeaderData.Other(
                    type.title,
                    null,
                    null,
                    type.iconRes
                )
            }
        }
    }

    /**
     * Public so callers can mark or clear a refresh that refreshIfPending will run.
     */
    fun setPendingRefresh(pendingRefresh: Boolean) {
        this.pendingRefresh = pendingRefresh
    }

    /**
     * When logged out the pending method is kept for a later successful fetch.
     */
    private fun clearPendingPaymentMethod() {
        if (!accountPreferences.isLoggedIn()) return
        pendingPaymentMethod?.let {
            pendingPaymentMethod = null
            paymentSelectionEvents.send(it)
        }
    }

    /**
     * Runs only for a logged-in user during a login continuation. The flag is cleared first, so
     * the dialog check happens once per continuation.
     */
    private fun updatePaymentState() {
        if (!accountPreferences.isLoggedIn()) return
        if (!continueLacwp.value) return
        continueLacwp.value = false
        fetchPaymentMethodsToShowDialog()
    }

    /**
     * Launched in the application scope so login goes on after this view model is cleared. The
     * flag is set before login, so fetches triggered by the new auth state use the *Passing
     * requests. Failures are only logged, and the flag stays true.
     */
    fun loginAndContinueWithPurchase(context: Context, isOnline: Boolean) {
        applicationScope().launch {
            continueLacwp.value = true
            try {
                if (isOnline) swissPassManager.refreshSession()
                authManager.login(context.applicationContext, true, false)
            } catch (e: Exception) {
                Log.e(TAG, e.message.orEmpty())
            }
        }
    }

    /**
     * The first saved method becomes the current one. A null method is passed to
     * PaymentMethodInfo.from when the list is empty. paymentStateMutable is not updated here.
     */
    fun onPaymentMethodSaved(paymentMethods: PaymentMethodsDto): PaymentMethodDto? {
        accountPreferences.savePaymentMethods(paymentMethods)
        val newMethod = paymentMethods.methods.firstOrNull()
        accountPreferences.paymentMethodInfo = PaymentMethodInfo.from(newMethod)
        return newMethod
    }

    /**
     * loadingState hides the purchase button while the methods load. After saving, an account with
     * at least one method gives Skip, and one with none gives Show with the filtered methods.
     */
    fun fetchPaymentMethodsToShowDialog() {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.value = true
            val result: PaymentMethodsResult = try {
                val paymentMethods = mobservRepository.fetchPaymentMethods(false)
                accountPreferences.savePaymentMethods(paymentMethods)
                updatePaymentStateFromAccount()
                if (paymentState.value.paymentMethodsCount > 0) {
                    PaymentMethodsResult.Skip
                } else {
                    PaymentMethodsResult.Show(paymentMethods.filtered())
                }
            } catch (throwable: Exception) {
                PaymentMethodsResult.Failed(UserFacingException.from(throwable))
            }
            loadingState.value = false
            paymentMethodsEvents.send(result)
        }
    }

    /**
     * False when no method is stored.
     */
    fun isPaymentMethodComplete(): Boolean = accountPreferences.paymentMethodInfo?.isComplete() == true

    /**
     * Picks the first offer of the preferred option when one exists. Otherwise it returns null for
     * several options when none is flagged, else the first offer of the first option. For example,
     * 2 options with none preferred or flagged give null, and an empty option list throws.
     */
    private fun pickDefaultOfferId(product: ProductGroupDto): String? {
        val preselectedId = product.productOptions.firstOrNull { it.preferredOption }?.offers?.firstOrNull()?.productId
        if (preselectedId != null) return preselectedId
        return if (product.hasMultipleOptions() && !product.hasFlaggedOffer()) {
            null
        } else {
            product.productOptions.first().offers.first().productId
        }
    }

    /**
     * Looks up the id stored for selectedGroupId, not for the receiver group, and returns its
     * index among all offers of this group. It returns -1 when there is no id or no match.
     */
    private fun ProductGroupDto.indexOfSelectedOffer(): Int {
        val selectedId = selectedGroupId?.let { selectedOffersMainline[it] } ?: return -1
        return productOptions.flatMap { it.offers }.indexOfFirst { it.productId == selectedId }
    }

    /**
     * Throws IllegalArgumentException until loadHeaderData has loaded a connection.
     */
    fun requireConnectionReference(): ConnectionReferenceDto = requireNotNull(connectionReference)

    /**
     * Throws IllegalArgumentException while no offer is selected.
     */
    fun requireSelectedOffer(): ProductOfferDto = requireNotNull(selectedOffer.value)

    /**
     * Carries the header so the receiver can reopen the travel card choice with the same context.
     */
    class NoAboSetException(
        val headerData: TicketOptionsHeaderData
    ) : Exception()

    /**
     * Enabled carries the total price to display. Unavailable and Hidden carry no data.
     */
    sealed class PurchaseButtonState {
        data class Enabled(val price: BigDecimal) : PurchaseButtonState()
        object Unavailable : PurchaseButtonState()
        object Hidden : PurchaseButtonState()
    }

    /**
     * Holds the constructor arguments and passes the SavedStateHandle supplied by
     * StateViewModelFactory.
     */
    class Factory(
        private val offerType: OfferType,
        private val travelClass: TravelClass?,
        private val travelMode: TravelMode?,
        private val authManager: AuthManager,
        private val travelersDbTable: TravelersDbTable,
        private val connectionDbTable: ConnectionDbTable,
        private val mobservRepository: MobservRepository,
        private val accountPreferences: AccountPreferences,
        private val appPreferences: AppPreferences,
        private val developerSettingsPreferences: DeveloperSettingsPreferences,
        private val swissPassManager: SwissPassManager,
        private val context: Context,
        savedStateRegistryOwner: SavedStateRegistryOwner
    ) : StateViewModelFactory<TicketOptionsViewModel>(savedStateRegistryOwner) {

        override fun createViewModel(savedStateHandle: SavedStateHandle): TicketOptionsViewModel =
            TicketOptionsViewModel(
                offerType,
                travelClass,
                travelMode,
                authManager,
                travelersDbTable,
                connectionDbTable,
                mobservRepository,
                accountPreferences,
                appPreferences,
                developerSettingsPreferences,
                swissPassManager,
                context,
                savedStateHandle
            )
    }

    /**
     * Every key except STATE_KEY_SAVED_STATE names an entry inside the single Bundle saved under
     * STATE_KEY_SAVED_STATE.
     */
    companion object {
        private val TAG = TicketOptionsViewModel::class.java.simpleName

        private const val STATE_KEY_SAVED_STATE = "STATE_KEY_SAVED_STATE"
        private const val STATE_KEY_TRAVELERS = "STATE_KEY_TRAVELERS"
        private const val STATE_KEY_TRAVEL_MODE = "STATE_KEY_TRAVEL_MODE"
        private const val STATE_KEY_TRAVEL_DATE = "STATE_KEY_TRAVEL_DATE"
        private const val STATE_KEY_DISPLAY_MORE = "STATE_KEY_DISPLAY_MORE"
        private const val STATE_KEY_SELECTED_GROUP_ID = "STATE_KEY_SELECTED_GROUP_ID"
        private const val STATE_KEY_SELECTED_OFFER_MAINLINE = "STATE_KEY_SELECTED_OFFER_MAINLINE"
        private const val STATE_KEY_SELECTED_OFFER = "STATE_KEY_SELECTED_OFFER"
        private const val STATE_CONTINUE_LACWP = "STATE_CONTINUE_LACWP"
        private const val STATE_KEY_PROMOCODE = "STATE_KEY_PROMOCODE"
    }
}
