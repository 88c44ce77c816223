package com.cyletec
import com.cyletec.AppScope as ApplicationScope

import com.cyletec.MutableFlag as EventChannel
import com.cyletec.PaymentPreferences as EasyRidePreferences
import com.cyletec.EasyRideApi as EasyRideBackend
import com.cyletec.Cache as AuthRepository
import com.cyletec.UserRepository as MyRidePreferences
import com.cyletec.NotificationHelper as EasyRideNotifier
import ch.sbb.mobile.android.vnext.service.NotificationService as EasyRideNotificationBuilder
import android.app.Notification
import android.content.Context
import androidx.core.content.edit
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideLastJourneyDetailDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.easyride.DogsAndBikes
import ch.sbb.mobile.android.vnext.common.model.easyride.LastJourneyDetailModel
import ch.sbb.mobile.android.vnext.common.model.myride.MyRideMarketingBannerType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenPaymentCardDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.AcceptGtcDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelTokenRequestDto
import com.cyletec.vibe.VibeSdk
import ch.sbb.mobile.android.vnext.featureeasyride.dto.GtcAcceptance
import ch.sbb.mobile.android.vnext.featureeasyride.dto.LastJourneyDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.exceptions.EasyRideImmediateChargeFailedException
import ch.sbb.mobile.android.vnext.featureeasyride.exceptions.EasyRideImmediateChargeSuccessfulException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class EasyRideViewModel(context: Context) {

    companion object {
        @JvmField
        val holder: ServiceKey<EasyRideViewModel> = ServiceKey { context: Any? -> EasyRideViewModel(context as Context) }

        @JvmField
        val KEY: ServiceKey<EasyRideViewModel> = holder

        @JvmField
        val provider: ServiceKey<EasyRideViewModel> = holder

        @JvmField
        val PROVIDER: ServiceKey<EasyRideViewModel> = holder

        /**
         * 180 seconds gives 180000 milliseconds.
         */
        val TIMEOUT_MILLIS = 180.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }

    var isStarted = false
    var isPaused = false

    /** Whether the EasyRide terms were accepted in the terms dialog now showing (AgbDialogFragment). */
    var agbAccepted: Boolean = false
    val authRepository: AuthRepository
    val easyRidePreferences: EasyRidePreferences
    val tripRepository: TripRepository
    val myRidePreferences: MyRidePreferences
    val notifier: EasyRideNotifier
    val easyRideBackend: EasyRideBackend
    val appContext: Context

    /** The application context, as LazyServiceProvider reads it when it creates the CheckInManager. */
    @JvmField
    val context: Context
    val application: SbbApplication
    val trackerLazy: Lazy<Any?>
    val mutex: Mutex
    val closeChannel: EventChannel
    val closeEvents: Flow<Any?>
    var gtcVersion: String
    /** The tracker status the tab sets (setStatus; a dismissed error clears it with null). */
    val trackerStatus: MutableStateFlow<Any?>
    val _status: MutableStateFlow<EasyRideStatus>
    val status: StateFlow<EasyRideStatus>
    val gtcChannel: EventChannel
    val gtcEvents: Flow<Any?>
    val paymentChannel: EventChannel
    val paymentEvents: Flow<Any?>
    val loginChannel: EventChannel
    val loginEvents: Flow<Any?>
    val _dogsAndBikes: MutableStateFlow<DogsAndBikes>
    val dogsAndBikes: StateFlow<DogsAndBikes>
    val _checkInState: MutableStateFlow<CheckInState>
    val checkInState: StateFlow<CheckInState>

    /**
     * The current check-in as the EasyRide tab shows it (check-in time, travel class, whether more
     * than the main ticket was issued), or null while not checked in. Re-read on every check-in
     * state change.
     */
    val checkInInfo: StateFlow<EasyRideCheckInInfo?>
    val showGtcDialog: StateFlow<Boolean>

    /** What the EasyRide slider shows (EasyRideSliderBoxView collects it). */
    val sliderState: StateFlow<SliderState>

    /**
     * The departure the user chose in the tab's change-departure list (one of the ready state's
     * events), or null while none was chosen.
     */
    val selectedEvent: MutableStateFlow<CheckInEvent?> = MutableStateFlow(null)
    val navigationChannel: EventChannel
    val navigationEvents: SharedFlow<Any?>
    val errorChannel: EventChannel
    val errorEvents: Flow<Any?>
    val purchasePending: MutableStateFlow<Boolean?>

    /**
     * The last journey (a LastJourneyDto) of each check-in that ended, for the tab's journey-end sheet
     * (as another version's tab opened it on the tracker id of an ended journey, EasyRideSuspendLambda kind 1).
     */
    val journeyEndChannel = EventChannel(false)
    val journeyEndEvents: Flow<Any?> = journeyEndChannel.channel.receiveAsFlow()

    init {
        authRepository = AuthRepository.getInstance(context)
        easyRidePreferences = EasyRidePreferences.jsonFactory.getInstance(context)
        tripRepository = TripRepository.holder.getInstance(context)
        myRidePreferences = MyRidePreferences.getInstance(context)
        notifier = EasyRideNotifier(context)
        easyRideBackend = EasyRideBackend.holder.getInstance(context)
        appContext = context.applicationContext
        // The application object must be the SbbApplication, or this cast throws
        // ClassCastException.
        application = appContext as SbbApplication
        this.context = appContext
        // The tracker is created on the first getTracker call, not during construction: kind 0 of
        // LazyServiceProvider is the shared CheckInManager (CheckInManager.INSTANCE under POOL).
        trackerLazy = lazy(LazyServiceProvider(this, 0))
        mutex = Mutex()
        closeChannel = EventChannel(true)
        closeEvents = closeChannel.channel.receiveAsFlow()
        // parseMajorVersion gives 2 for this value.
        gtcVersion = "2.5"
        trackerStatus = MutableStateFlow(null)
        // hasPendingGtc starts true whenever a GTC version is still stored as pending.
        _status = MutableStateFlow(
            EasyRideStatus(
                isOnboardingCompleted = easyRidePreferences.isOnboardingCompleted(),
                gtcState = GtcState.NONE,
                hasPendingGtc = easyRidePreferences.getPendingGtcVersion() != null
            )
        )
        status = _status.asStateFlow()
        gtcChannel = EventChannel(false)
        gtcEvents = gtcChannel.channel.receiveAsFlow()
        paymentChannel = EventChannel(false)
        paymentEvents = paymentChannel.channel.receiveAsFlow()
        loginChannel = EventChannel(false)
        loginEvents = loginChannel.channel.receiveAsFlow()
        val moshi = Moshi.Builder()
            .add(JsonAdapterFactories.standardFactory)
            .add(JsonAdapterFactories.enums)
            .add(JsonAdapterFactories.polymorphic)
            .add(BigDecimalAdapter)
            .add(BigIntegerAdapter)
            .add(InstantAdapter)
            .add(LocalDateAdapter)
            .add(LocalDateTimeAdapter)
            .add(ZonedDateTimeAdapter)
            .add(PriceBigDecimalAdapter)
            .build()
        // A missing key, or JSON that parses to null, falls back to zero dogs and zero bikes.
        val string = easyRidePreferences.getPreferences().getString("KEY_CHECKED_IN_DOGS_AND_BIKES", null)
        val bikes = if (string != null) moshi.adapter(DogsAndBikes::class.java).fromJson(string) else null
        _dogsAndBikes = MutableStateFlow(bikes ?: DogsAndBikes(0, 0))
        dogsAndBikes = _dogsAndBikes.asStateFlow()
        val idle = IdleCheckInState
        _checkInState = MutableStateFlow(idle)
        val scope = ApplicationScope.scope
        val started = SharingStarted.Eagerly
        // The state the check-in manager publishes (updateCheckInState); readers see idle until
        // the first one arrives.
        checkInState = _checkInState.asStateFlow()
        checkInInfo = checkInState.map { readCheckInInfo() }.stateIn(scope, started, readCheckInInfo())
        // The terms dialog is due while the status asks for a first or an updated acceptance.
        sliderState = combine(checkInState, checkInInfo, status) { state, info, status -> sliderStateOf(state, info, status) }
            .stateIn(scope, started, sliderStateOf(checkInState.value, checkInInfo.value, status.value))
        showGtcDialog = status.map { it.gtcState != GtcState.NONE }.stateIn(scope, started, false)
        navigationChannel = EventChannel(false)
        navigationEvents = navigationChannel.channel.receiveAsFlow()
            .shareIn(scope, SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE), 0)
        errorChannel = EventChannel(false)
        errorEvents = errorChannel.channel.receiveAsFlow()
        purchasePending = MutableStateFlow(null)
        // The first sync runs in the application scope right after construction and is not tied to
        // any screen.
        scope.launch { synchronize() }
    }

    /** Returns the leading number of a dotted version string, or 0 if it can't be parsed. */
    fun parseMajorVersion(version: String): Int {
        val major = version.split(".").getOrNull(0)
        // For example, "2.5" gives 2, "10" gives 10 and "x.1" gives 0.
        if (major != null) {
            val number = major.toIntOrNull()
            if (number != null) {
                return number
            }
        }
        return 0
    }

    /** Stores the pending payment amount; a zero amount is stored as no pending payment. */
    fun savePendingPayment(price: PriceBigDecimal?) {
        easyRidePreferences.getPreferences().edit {
            var json: String? = null
            if (price != null) {
                // A zero amount is treated like null. The key is then written with a null value,
                // which SharedPreferences handles as removing it, so no pending payment remains
                // stored.
                val pending = if (price.compareTo(BigDecimal.ZERO) == 0) null else price
                if (pending != null) {
                    json = PriceBigDecimalAdapter.toJson(pending)
                }
            }
            putString("KEY_PAYMENT_PENDING", json)
        }
    }

    suspend fun prepareCheckIn(traveler: TravelerModel): PaymentMethodInfo.B2C? {
        // The stored EasyRide payment method (the one the tab shows and charges); without one the
        // cast throws.
        val paymentMethod = withContext(Dispatchers.IO) { easyRidePreferences.getPaymentMethod() } as PaymentMethodInfo.B2C
        // The first-usage screen is shown only once: the flag is saved before navigating, so a
        // later call goes on to check-in. Returning null on this path tells the caller not to
        // continue. The payment method has already been loaded above either way.
        if (!easyRidePreferences.getPreferences().getBoolean("KEY_HAS_PAST_TRIPS", false)
            && !easyRidePreferences.getPreferences().getBoolean("KEY_HAS_SHOWN_FIRST_USAGE_INFO", false)
        ) {
            easyRidePreferences.getPreferences().edit {
                putBoolean("KEY_HAS_SHOWN_FIRST_USAGE_INFO", true)
            }
            // The first-ride info screen, named as it is tracked; the tab shows it.
            navigationChannel.post(TrackingScreen("EasyRideFirstRide", false))
            return null
        }
        val type = traveler.getTravelCardType(true)
        val context = appContext
        val passes = formatTravelCards(
            context,
            traveler.nationalTravelCards(TravelerModel.NationalCardFilter.EASYRIDE_SUPPORTED),
            traveler.getFareNetworkCardsByFilter(TravelerModel.EasyRideFilter.EASYRIDE_SUPPORTED)
        )
        // The passes string is stored per tracker so that getTravelerSummary can return it
        // unchanged while tracking.
        easyRidePreferences.getPreferences().edit {
            putString("KEY_PASSES_STRING_FOR_CURRENT_TRACKER", passes)
        }
        val hasHalfFare = type.isEasyRideHalfFare
        easyRidePreferences.getPreferences().edit {
            putBoolean("KEY_HAS_HALFFARE_FOR_CURRENT_TRACKER", hasHalfFare)
        }
        return paymentMethod
    }

    /**
     * The check-in purchase (another version's EasyRidePurchaseCoroutine made it over the engine's
     * check-in service, which stays out): the logged-in traveller and the EasyRide payment method
     * (prepareCheckIn; before the first ride it shows the first-ride info instead, and nothing is
     * bought), then the travel token for the departure chosen in the change-departure list, else
     * the one the SDK selected, else the first one the ready state offers. The token is stored
     * (the check-in state reads it) before [checkIn] hands the check-in to the SDK; a failure goes
     * to the error events. The screen is locked while it runs.
     */
    fun purchaseCheckIn(travelClass: TravelClass, dogsAndBikes: DogsAndBikes, checkIn: Runnable) {
        ApplicationScope.scope.launch(Dispatchers.IO) {
            try {
                val traveler = TravelerDatabase(appContext).loadTraveler()
                val paymentMethod = prepareCheckIn(traveler) ?: return@launch
                setLoading(true)
                val events = (checkInState.value as? ReadyState)?.nearbyStations.orEmpty().filterIsInstance<CheckInEvent>()
                val event = requireNotNull(selectedEvent.value ?: events.firstOrNull { it.selected } ?: events.firstOrNull())
                // Half fare applies only when prepareCheckIn stored the flag for this tracker.
                val reduction = if (easyRidePreferences.getPreferences().getBoolean("KEY_HAS_HALFFARE_FOR_CURRENT_TRACKER", false)) {
                    Reduction.HALF_FARE
                } else {
                    Reduction.NONE
                }
                // The fare-network season tickets EasyRide counts, as CommonUtils4.toSeasonTicketDto maps them.
                val seasonTickets = traveler.getFareNetworkCardsByFilter(TravelerModel.EasyRideFilter.EASYRIDE_SUPPORTED_WITHOUT_SWISSPASS).map {
                    SeasonTicketDto(it.easyRideId, null, it.travelClass.easyRideStringRepresentation, if (it.allZones) null else it.zones?.map { zone -> zone.toInt() }, it.allZones)
                }
                val token = easyRideBackend.getTravelTokens(
                    TravelTokenRequestDto(
                        event.payload ?: event.departureId, event.stopPlaceId, event.label, TravelTokenPaymentCardDto(paymentMethod.sbbId, paymentMethod.type),
                        PushPreferences.DEFAULT_DESCRIPTOR.get(appContext).registrationId, travelClass, seasonTickets, reduction,
                        VibeSdk.getVersion(), EasyRideTenant.EASYRIDE, dogsAndBikes.dogs, dogsAndBikes.bikes,
                    )
                )
                easyRidePreferences.setTravelToken(token)
                checkIn.run()
            } catch (e: Exception) {
                errorChannel.post(e)
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Re-reads the stored onboarding and pending-terms flags into the status and syncs the terms
     * with the backend (the preflight check and a successful immediate charge call this).
     */
    suspend fun refresh() {
        withContext(Dispatchers.IO) {
            _status.update {
                it.copy(
                    isOnboardingCompleted = easyRidePreferences.isOnboardingCompleted(),
                    hasPendingGtc = easyRidePreferences.getPendingGtcVersion() != null
                )
            }
        }
        synchronize()
    }

    fun startCheckIn(travelClass: TravelClass, selection: DogsAndBikes) {
        // CheckInManager's showTravelOptions is the check-in with the chosen class and selection
        // (it hands the check-in to the SDK client).
        getTracker().showTravelOptions(travelClass, selection)
    }

    /**
     * Syncs the terms with the backend while logged in and an acceptance is pending: a stored
     * pending version is sent first (cleared on success); else the current decision is fetched
     * (offline, a last accepted version below 2.5 requires one), its text goes to gtcEvents and
     * the status tells a first or an updated acceptance (as another version's sync of the same
     * view model does, NavigateErrorBlockLibrary kind 14).
     */
    suspend fun synchronize() {
        withContext(Dispatchers.IO) {
            val preferences = easyRidePreferences.getPreferences()
            if (!authRepository.isLoggedIn() || !preferences.getBoolean("KEY_AGB_UPDATE_PENDING", false)) {
                return@withContext
            }
            val pendingVersion = easyRidePreferences.getPendingGtcVersion()
            if (pendingVersion != null) {
                try {
                    easyRideBackend.acceptGtc(AcceptGtcDto(GtcAcceptance.ACTIVE, pendingVersion))
                    easyRidePreferences.setPendingGtcVersion(null)
                } catch (e: Exception) {
                    // the version stays pending and is sent again on the next sync
                } finally {
                    easyRidePreferences.setAgbUpdatePending(false)
                    _status.update { it.copy(gtcState = GtcState.NONE) }
                }
                return@withContext
            }
            val lastAccepted = preferences.getString("KEY_LAST_AGB_VERSION_ACCEPTED", null)
            var text: String
            var version: String
            var required: Boolean
            var isUpdate: Boolean
            try {
                val decisions = easyRideBackend.getGtcDecisions()
                text = decisions.content
                version = decisions.version
                required = decisions.isApprovalRequired
                isUpdate = decisions.isUpdate
            } catch (e: Exception) {
                text = appContext.getString(R.string.easyride_new_agb_text)
                version = "2.5"
                // Offline, a decision is required while the last accepted version is below the
                // current one, compared part by part ("2.4" < "2.5"; none counts as "0.0").
                val last = (lastAccepted ?: "0.0").split(".").map { it.toIntOrNull() ?: 0 }
                val current = version.split(".").map { it.toIntOrNull() ?: 0 }
                required = (0 until maxOf(last.size, current.size))
                    .map { (last.getOrNull(it) ?: 0).compareTo(current.getOrNull(it) ?: 0) }
                    .firstOrNull { it != 0 } ?: 0 < 0
                isUpdate = lastAccepted != null
            }
            gtcChannel.post(text)
            gtcVersion = version
            val gtcState = if (!required) GtcState.NONE else if (isUpdate) GtcState.UPDATE else GtcState.INITIAL
            if (gtcState == GtcState.NONE) {
                easyRidePreferences.setAgbUpdatePending(false)
            }
            _status.update { it.copy(gtcState = gtcState) }
        }
    }

    /** Turns the EasyRide onboarding on (not completed) or off (completed), stored and in the status. */
    suspend fun enableEasyRideOnboarding(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            easyRidePreferences.getPreferences().edit {
                putBoolean("KEY_ONBOARDING_COMPLETED", !enabled)
            }
            _status.update { it.copy(isOnboardingCompleted = !enabled) }
        }
    }

    suspend fun loadLastJourneyDetail(journeyId: String) =
        withContext(Dispatchers.IO) { fetchLastJourneyDetail(journeyId) }

    fun getTravelerSummary(model: TravelerModel): CheckInTravelerInfo {
        // While tracking, the passes string saved at check-in is returned instead of being
        // rebuilt, and no warning is computed. hasGa in the status is also left unchanged.
        // Tracking is a current check-in (checkInInfo); its traveler is the travel token's.
        val token = if (checkInInfo.value != null) easyRidePreferences.getTravelToken() else null
        if (token != null) {
            return CheckInTravelerInfo(
                model,
                token.mainTravelToken.fullName,
                easyRidePreferences.getPreferences().getString("KEY_PASSES_STRING_FOR_CURRENT_TRACKER", null)
            )
        }
        _status.update { it.copy(hasGa = model.travelCard.isGa) }
        val context = appContext
        val unsupportedCards = model.nationalTravelCards(TravelerModel.NationalCardFilter.EASYRIDE_UNSUPPORTED)
            .joinToString { it.name }
        val lockedCards = model.getSwissPassCardsByState(TravelerModel.ContractStateFilter.LOCKED)
            .joinToString { it.describeTravelCardType(context) }
        val depositedCards = model.getSwissPassCardsByState(TravelerModel.ContractStateFilter.DEPOSITED)
            .joinToString { it.describeTravelCardType(context) }
        val unsupportedFareNetworkCards =
            model.getFareNetworkCardsByFilter(TravelerModel.EasyRideFilter.EASYRIDE_UNSUPPORTED)
                .joinToString { "${it.displayName} ${it.describeZones(context)}".trim() }
        val travelCardName = when (model.travelCard) {
            TravelCardType.JUNIOR -> context.getString(R.string.national_travelcards_junior)
            TravelCardType.CHILDREN_CO -> context.getString(R.string.national_travelcards_children_co)
            else -> ""
        }
        // Empty parts are dropped so the default ", " separator never leaves gaps. For example,
        // "", "A" and "B" join to "A, B".
        val unusedCards = listOf(travelCardName, unsupportedFareNetworkCards, unsupportedCards)
            .filter { it.isNotEmpty() }
            .joinToString()
        // Only fare-network cards whose id is set and not in the supported set count as manual.
        // Cards with a null id are left out.
        val manualCards = model.fareNetworkTravelCards
            .filter { card: FareNetworkTravelCardModel ->
                // The card's fare-network code is its displayName, the field TravelerModel matches
                // against its supported codes (specialCardCodes).
                val fareNetworkId: String? = card.displayName
                fareNetworkId != null && !TravelerModel.specialCardCodes.contains(fareNetworkId)
            }
            .joinToString { it.displayName }
        // Sections are added in this order: manual, unused, locked, deposited. A newline is added
        // only between non-empty sections, so there is no leading or trailing newline.
        val builder = StringBuilder()
        if (manualCards.isNotEmpty()) {
            builder.append(context.getString(R.string.easyride_manual_travelcards_warning, manualCards))
        }
        if (unusedCards.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append("\n")
            }
            builder.append(context.getString(R.string.easyride_non_used_travelcards, unusedCards))
        }
        if (lockedCards.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append("\n")
            }
            builder.append(context.getString(R.string.easyride_locked_travelcards, lockedCards))
        }
        if (depositedCards.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append("\n")
            }
            builder.append(context.getString(R.string.easyride_deposited_travelcards, depositedCards))
        }
        val text = builder.toString()
        // An empty text becomes null, so the caller gets no warning when every section is empty.
        val warning = if (text.isEmpty()) null else text
        val type = model.getTravelCardType(true)
        val passes = formatTravelCards(
            context,
            model.nationalTravelCards(TravelerModel.NationalCardFilter.EASYRIDE_SUPPORTED),
            model.getFareNetworkCardsByFilter(TravelerModel.EasyRideFilter.EASYRIDE_SUPPORTED)
        )
        return CheckInTravelerInfo(model, model.fullName, passes, warning)
    }

    suspend fun fetchLastJourneyDetail(journeyId: String): LastJourneyDetailModel {
        val dto: LastJourneyDetailDto = easyRideBackend.getLastJourneyDetail(journeyId)
        val currency = dto.currency
        // The model takes the day's total, this journey's part of it (the difference to the
        // previous total) and the previous total.
        val price = PriceModel.PriceAmount(dto.totalPrice, currency)
        val regularPrice = PriceModel.PriceAmount(dto.priceDiff, currency)
        val discount = dto.previousTotalPrice
        // A missing previous total gives no amount rather than zero.
        val discountAmount = if (discount != null) PriceModel.PriceAmount(discount, currency) else null
        return LastJourneyDetailModel(price, regularPrice, discountAmount)
    }

    /**
     * Checked in means a stored travel token and a stored check-in time (ISO local date-time), as
     * CheckInManager counts it; the class is the main ticket's, and dogs or bikes give further
     * tickets.
     */
    private fun readCheckInInfo(): EasyRideCheckInInfo? {
        val token = easyRidePreferences.getTravelToken() ?: return null
        val since = easyRidePreferences.getPreferences().getString("KEY_CHECKED_IN_SINCE", null) ?: return null
        return EasyRideCheckInInfo(
            LocalDateTime.parse(since, DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            token.mainTravelToken.classLevel,
            token.additionalTravelTokens.isNotEmpty()
        )
    }

    fun getTracker(): CheckInManager {
        return trackerLazy.value as CheckInManager
    }

    /**
     * The check-in state machine the EasyRide tab drives: the shared CheckInManager (the tracker).
     * Its TravelSelectionView members are the transitions: hideEmptyState on an accepted
     * permission, resetSelection on a Bluetooth state change, showSummary restarts the start job,
     * showDetails(owner) follows the travel token for the owner's lifecycle.
     */
    fun getStateMachine(): CheckInManager = getTracker()

    fun notifyPurchasePending() {
        // The flag is set synchronously before the background task is launched, so observers see
        // it at once.
        purchasePending.value = true
        // The pending purchase is settled by reloading the state; the flag drops afterwards.
        ApplicationScope.scope.launch(Dispatchers.IO) {
            try {
                refresh()
            } finally {
                purchasePending.value = false
            }
        }
    }

    /**
     * Charges the outstanding EasyRide amount at once with the stored payment method (the tab calls
     * this for a SELECT_PAYMENT_METHOD error when that method has an sbbId). Both outcomes go to the
     * error events, as the EasyRide exceptions for them say (a success is a hint without retry); a
     * successful one also reloads the state.
     */
    fun startImmediateCharge() {
        val paymentMethod = easyRidePreferences.getPaymentMethod() ?: return
        ApplicationScope.scope.launch(Dispatchers.IO) {
            try {
                easyRideBackend.chargeImmediately(paymentMethod.sbbId)
            } catch (e: Exception) {
                errorChannel.post(EasyRideImmediateChargeFailedException(e))
                return@launch
            }
            errorChannel.post(EasyRideImmediateChargeSuccessfulException())
            refresh()
        }
    }

    /**
     * The payment method selection's result for the history's outstanding payment: a method was
     * chosen (result code 1), and the charge key asks to charge the amount with it at once.
     */
    fun onPaymentMethodSelected(result: android.os.Bundle, immediateCharge: Boolean) {
        if (result.getInt("KEY_RESULT_CODE") == 1 && immediateCharge) {
            startImmediateCharge()
        }
    }

    suspend fun completeOnboarding() {
        // This throws IllegalStateException before anything is written if the user is not logged
        // in.
        check(authRepository.isLoggedIn()) { "must be logged in" }
        easyRidePreferences.setAgbUpdatePending(false)
        easyRidePreferences.getPreferences().edit {
            putBoolean("KEY_ONBOARDING_COMPLETED", true)
        }
        // Onboarding and the accepted version are stored locally before the backend call.
        // Onboarding therefore counts as done even if the request fails.
        val version = gtcVersion
        easyRidePreferences.getPreferences().edit {
            putString("KEY_LAST_AGB_VERSION_ACCEPTED", version)
        }
        // The GTC state is reset before the network call, so a failure below does not restore it.
        _status.update { it.copy(gtcState = GtcState.NONE) }
        try {
            easyRideBackend.acceptGtc(AcceptGtcDto(GtcAcceptance.ACTIVE, gtcVersion))
            // A pending version is cleared only after the backend accepted it.
            easyRidePreferences.setPendingGtcVersion(null)
        } catch (e: Exception) {
            // Remember the version so the acceptance can be sent again later.
            easyRidePreferences.setPendingGtcVersion(gtcVersion)
            easyRidePreferences.setAgbUpdatePending(true)
        }
    }

    fun cancelNotification(notificationId: Int) {
        notifier.notificationManager.cancel(null, notificationId)
    }

    fun setStatus(state: Any?) {
        trackerStatus.value = state
    }

    /** Replaces the check-in state unless the current state must be kept. */
    fun updateCheckInState(state: CheckInState) {
        val previous = _checkInState.value
        _checkInState.value = state
        // A check-in that gives way to a state without one has ended: its last journey is fetched under
        // the check-in's reference (the id the check-out sends) and handed to the tab; a failure goes
        // to the error events.
        val ended = (previous as? CheckedInOk)?.checkIn ?: (previous as? CheckedInWithIssue)?.checkIn
        val reference = ended?.reference
        if (reference != null && state !is CheckedInOk && state !is CheckedInWithIssue) {
            ApplicationScope.scope.launch(Dispatchers.IO) {
                try {
                    journeyEndChannel.post(easyRideBackend.getLastJourney(reference))
                } catch (e: Exception) {
                    errorChannel.post(e)
                }
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        _status.update { it.copy(isLoading = isLoading) }
    }

    fun showErrorNotification(notificationId: Int, errorText: Text) {
        val context = appContext
        // If the text cannot be resolved, the generic error title is used. The same message goes
        // to the error report and to the notification.
        val message: String = errorText.resolve(context) ?: context.getString(R.string.error_generic_title)
        // The error goes to the EasyRide log (what the system report uploads).
        CheckInLogger.provider.get(context).log(LogEntry(message, tags = listOf(CheckinType.ERROR.label)), true)
        val notification: Notification =
            EasyRideNotificationBuilder(application).build(message, null)
        notifier.notifyWithSideChannel(notification, notificationId)
    }

    fun checkOut(isAutomatic: Boolean): Boolean {
        // Checking out again has no effect and returns false. Otherwise notification 50 is
        // cancelled before the tracker checks out, and the method returns true.
        if (!checkInState.value.isCheckedOut()) {
            cancelNotification(50)
            // CheckInManager.showError is its check-out (with the stored check-in reference); the
            // manager does not tell an automatic check-out from a manual one.
            getTracker().showError()
            return true
        }
        return false
    }

    fun saveDogsAndBikes(dogs: Int, bikes: Int) {
        val value = DogsAndBikes(dogs, bikes)
        // The value is saved under the same key read at construction, so it survives a restart.
        // The state flow is updated after the edit is queued.
        easyRidePreferences.getPreferences().edit {
            // This uses the same adapters as the reader in init, so stored JSON reads back the
            // same.
            val moshi = Moshi.Builder()
                .add(JsonAdapterFactories.standardFactory)
                .add(JsonAdapterFactories.enums)
                .add(JsonAdapterFactories.polymorphic)
                .add(BigDecimalAdapter)
                .add(BigIntegerAdapter)
                .add(InstantAdapter)
                .add(LocalDateAdapter)
                .add(LocalDateTimeAdapter)
                .add(ZonedDateTimeAdapter)
                .add(PriceBigDecimalAdapter)
                .build()
            putString("KEY_CHECKED_IN_DOGS_AND_BIKES", moshi.adapter(DogsAndBikes::class.java).toJson(value))
        }
        _dogsAndBikes.value = value
    }

    /**
     * The slider stands on the check-out side (its circle red) while checked in, and while a
     * check-in runs, with a spinner (as the checking-in state of another version of these states
     * does, CheckingInState: stop side, loading, no neutral background); a running check-out
     * moves it back. Not checked in and not ready, it is disabled; with an invalid payment method
     * it offers a retry ("!" and the payment hint).
     */
    private fun sliderStateOf(state: CheckInState, info: EasyRideCheckInInfo?, status: EasyRideStatus): SliderState {
        val checkedIn = info != null
        if (status.isLoading) {
            return if (checkedIn) {
                SliderState(false, true, listOf(R.string.accessibility_easyride_check_out_please_wait), true)
            } else {
                SliderState(true, true, listOf(R.string.accessibility_easyride_check_in_please_wait), false)
            }
        }
        if (!checkedIn && !state.isReady()) {
            return DisabledSliderState(
                false,
                false,
                listOf(R.string.accessibility_easyride_user_state_checked_out, R.string.easyride_slider_disabled_accessibility_hint),
                true,
                easyRidePreferences.hasInvalidPaymentMethod()
            )
        }
        val userState = if (checkedIn) R.string.accessibility_easyride_user_state_checked_in
        else R.string.accessibility_easyride_user_state_checked_out
        return SliderState(checkedIn, false, listOf(userState), !checkedIn)
    }

    /**
     * The passes line of a check-in: the supported national cards by type, then the supported
     * fare-network cards with their zones.
     */
    private fun formatTravelCards(
        context: Context,
        nationalCards: Collection<SwissPassTravelCardModel>,
        fareNetworkCards: Collection<FareNetworkTravelCardModel>,
    ): String =
        (nationalCards.map { it.describeTravelCardType(context) } +
            fareNetworkCards.map { "${it.displayName} ${it.describeZones(context)}".trim() })
            .joinToString()
}

/** The check-in state before the check-in manager has published one. */
object IdleCheckInState : CheckInState()
