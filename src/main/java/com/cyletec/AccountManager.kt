package com.cyletec
import com.cyletec.AccountTicketRepository as LocationProvider
import com.cyletec.Cache as CacheProvider

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import android.webkit.CookieManager
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxDto
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxesDto
import ch.sbb.mobile.android.vnext.common.dto.TravelcardsDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationState
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractFamily
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.app.Activity
import java.util.Objects
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Central holder of the account-related stores and services, plus the observable auth, progress,
 * contract and online state.
 */
class AccountManager(context: Application) : AndroidViewModel(context) {

    val session = CacheProvider.getInstance(context)
    val ticketRepository = PaymentPreferences.getInstance(context)
    val userRepository = UserRepository.getInstance(context)
    val settingsConfig = ExtendedSearchSettings.getInstance(context)
    val locationProvider = LocationProvider.getInstance(context)
    val savedTripsStore = TicketRepository(Objects.requireNonNull(context), "SavedTrips")
    val myRideRepository = TravelerDatabase(context)
    val couponsStore = TicketRepository(context, "Coupons")
    val ghettoBoxStore = TicketRepository(context, "Ghettobox")
    val apiClient = ApiClient.getInstance(context)
    val dispatcherScope = DispatcherProvider.getInstance(context)
    val ghettoBoxService = GhettoBoxService()
    var callback: Callback2<*>? = null

    val authState: MutableStateFlow<AuthState>
    val authStateFlow: StateFlow<AuthState>
    val refreshingFlag: MutableFlag
    val refreshingState: SharedFlow<Unit>
    val savingFlag: MutableFlag
    val savingState: SharedFlow<Any?>
    val updatingFlag: MutableFlag
    val updatingState: SharedFlow<Any?>
    val loadingFlag: MutableFlag
    val loadingState: SharedFlow<Any?>
    val contractState: MutableStateFlow<Any>
    val contractStateFlow: StateFlow<Any>
    val onlineState: MutableStateFlow<Boolean>
    val onlineStateFlow: StateFlow<Boolean>

    init {
        val isLoggedIn = session.isLoggedIn()
        // The starting auth state mirrors the login flag stored in the session at construction
        // time. The state is the app's one login: every AccountManager (the shared one and those
        // the screens create as their view model) reads and sets the same flow.
        authState = sharedAuthState
        authState.value = if (isLoggedIn) AuthState.AUTHORIZED else AuthState.UNAUTHORIZED
        authStateFlow = authState.asStateFlow()
        // Each progress flag starts false and is exposed as a shared flow on
        // DispatcherHolder2.scope.
        refreshingFlag = MutableFlag(false)
        refreshingState = refreshingFlag.state.receiveAsFlow().map { }.shareIn(AppScope.scope, SharingStarted.WhileSubscribed(), 0)
        savingFlag = MutableFlag(false)
        savingState = savingFlag.state.receiveAsFlow().shareIn(AppScope.scope, SharingStarted.WhileSubscribed(), 0)
        updatingFlag = MutableFlag(false)
        updatingState = updatingFlag.state.receiveAsFlow().shareIn(AppScope.scope, SharingStarted.WhileSubscribed(), 0)
        loadingFlag = MutableFlag(false)
        loadingState = loadingFlag.state.receiveAsFlow().shareIn(AppScope.scope, SharingStarted.WhileSubscribed(), 0)
        // A fresh Any() never equals the current value, so every emit of a new instance reaches
        // collectors. This makes the flow a change signal with no payload.
        contractState = MutableStateFlow(Any())
        contractStateFlow = contractState.asStateFlow()
        // The manager counts as online until something reports otherwise.
        onlineState = MutableStateFlow(true)
        onlineStateFlow = onlineState.asStateFlow()
    }


    val pendingCallback: Mutex = Mutex()

    private val tabBarEnabledState = MutableStateFlow(true)
    val tabBarEnabled: StateFlow<Boolean> = tabBarEnabledState.asStateFlow()
    private val tabRequestEvents = MutableSharedFlow<NavigationTab>(extraBufferCapacity = 1)
    val tabRequests: SharedFlow<NavigationTab> = tabRequestEvents.asSharedFlow()
    private val profileIndicatorState = MutableSharedFlow<TabIndicator>(replay = 1)
    val profileIndicator: SharedFlow<TabIndicator> = profileIndicatorState.asSharedFlow()
    /** The ticket a notification asked to show (null: none pending); ValidTicketListFragment consumes it. */
    val ticketDetailRequest = MutableStateFlow<TicketDetailRequest?>(null)
    private val restartEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val restartRequests: SharedFlow<Unit> = restartEvents.asSharedFlow()

    /**
     * Clears the local session (refreshTravelers ends with the user logged out).
     */
    fun logout() {
        viewModelScope.launch { refreshTravelers(this@AccountManager, getApplication()) }
    }

    /**
     * Records a successful SwissPass login (the other version's AuthorizeUserContinuation, whose login
     * result stands nowhere): the session keeps the user of the login's ID token (isLoggedIn reads
     * its SwissPass id), the user's profile is stored, the state turns authorized and the features
     * learn whether another user logged in.
     */
    suspend fun authorize() {
        val user = requireNotNull(SwissPassManager.getInstance(getApplication()).loginClient.getUser()) { "no SwissPass user" }
        val swissPassId = requireNotNull(user.swissPassID) { "no SwissPass id" }
        val sameUser = session.prefs.getString("lastSwissPassId", null) == swissPassId
        session.saveLogin(swissPassId, user.authenEMail, null)
        // A failed profile load leaves the login as it is; the SwissPass views load it again.
        val profile = withContext(Dispatchers.IO) {
            runCatching { apiClient.getUserProfile() }.getOrNull()?.also { session.saveUserProfile(it) }
        }
        // The user is the logged-in traveller, whom the traveller list, the wallet and the offers
        // read (kept with its travel cards when the same user logs in again).
        val traveler = runCatching { myRideRepository.loadTraveler() }.getOrNull()
        val name = profile?.let { it.lastName to it.firstName } ?: (user.sn.orEmpty() to user.givenName.orEmpty())
        myRideRepository.saveTraveler(
            traveler?.copy(familyName = name.first, firstName = name.second, dateOfBirth = profile?.dateOfBirth ?: traveler.dateOfBirth)
                ?: TravelerModel(null, name.first, name.second, profile?.dateOfBirth, TravelCardType.NONE, true)
        )
        // A fresh login counts as just synced (Cache.saveLogin): the account's travel cards come
        // into the saved traveller now; a failed sync leaves the login as it is.
        syncTravelers(true)
        authState.value = AuthState.AUTHORIZED
        getApplication<SbbApplication>().onAuthorized(sameUser)
    }

    /**
     * A SwissPass session error: the session is no longer valid, so the local session is cleared
     * as on logout.
     */
    suspend fun onSessionError(serverError: ServerError) {
        refreshTravelers(this, getApplication())
    }

    /**
     * Opens the tickets tab, where the ticket of the notification is listed, and keeps the ticket for
     * the list to open.
     */
    suspend fun openTicketDetail(activity: Activity, dossierId: String?, ticketId: String?, orderItemId: String?) {
        // Kept for the valid-tickets list, which opens the ticket once its tickets know it.
        ticketDetailRequest.value = TicketDetailRequest(dossierId, ticketId, orderItemId)
        tabRequestEvents.emit(NavigationTab.TICKETS_AND_TRAVELCARDS)
    }

    /**
     * A launch without a special action starts the session.
     */
    suspend fun handleLaunch(activity: Activity) {
        initializeSession(activity)
    }


    suspend fun initializeSession(context: Context) {
        // The session starts with the SwissPass clients, set up off the main thread: the login client
        // and the mobile client whose card the tickets and shop tabs show.
        withContext(Dispatchers.IO) { SwissPassManager.getInstance(context.applicationContext) }
    }



    /**
     * Loads the service notices, from the fallback service (on its endpoint setting) when the backend
     * fails, and stores them: a change of the stored notices is signalled on contractState, unread
     * notices on updatingFlag. (Back from AccountManagerLibrary; its store task, which stands nowhere,
     * is TicketRepository.storeGhettoBoxes.)
     */
    suspend fun refreshGhettoBoxes() {
        // Falls back to the locally available ghetto boxes when loading them fails
        val dto: GhettoBoxesDto = try {
            apiClient.fetchGhettoBoxes()
        } catch (e: Exception) {
            GhettoBoxService.initialize(getApplication())
            ghettoBoxService.fetchGhettoboxes()
        }
        val (hasUnread, changed) = withContext(Dispatchers.IO) { ghettoBoxStore.storeGhettoBoxes(dto) }
        if (changed) {
            contractState.emit(Any())
        }
        if (hasUnread) {
            updatingFlag.post(Unit)
        }
    }

    /** The stored service notices that are shown now. */
    suspend fun loadGhettoBoxes(): List<GhettoBoxDto> =
        withContext(Dispatchers.IO) { ghettoBoxStore.loadGhettoBoxes(System.currentTimeMillis()) }

    /**
     * The signed-in user's name and e-mail, as the profile header shows them.
     */
    data class SignedInUser(val fullName: String, val email: String)

    /**
     * The signed-in SwissPass user from the stored login token, or null without one. It reads
     * storage, so the profile header calls it off the main thread.
     */
    fun fetchUser(): SignedInUser? =
        SwissPassManager.getInstance(getApplication()).loginClient.getUser()?.let { user ->
            SignedInUser(listOfNotNull(user.givenName, user.sn).joinToString(" "), user.authenEMail.orEmpty())
        }

    /**
     * Waits until whoever holds pendingCallback releases it, then releases it at once, so this
     * call only waits and never keeps the lock.
     */
    suspend fun awaitDispatcherScope() {
        pendingCallback.lock()
        pendingCallback.unlock(null)
    }


    companion object {
        private val sharedAuthState = MutableStateFlow(AuthState.UNAUTHORIZED)

        @JvmField
        val TAG: String = AccountManager::class.java.simpleName
        @JvmField
        val HOLDER: ServiceKey<AccountManager> = ServiceKey { context: Any? -> AccountManager((context as Context).applicationContext as Application) }

        @JvmStatic
        fun getInstance(context: Context): AccountManager = HOLDER.get(context)

        operator fun get(context: Context): AccountManager = HOLDER.get(context)
        @JvmStatic
        fun resetPaymentMethodIfNeeded(manager: AccountManager, dto: TravelcardsDto) {
            val latestContractId = manager.session.preferences.getString("KEY_LATEST_CONTRACT_ID_RESETTING_PM", null)
            // Nothing to do while the contract that last reset the payment method is still valid
            if (dto.abos.any { it.contractId == latestContractId && it.isValidNow() }) {
                return
            }
            // Picks the last valid half-fare-plus card that has its info, in the order of validity
            // start (the merged comparator ItemComparator(10) of another version; a card without a
            // start date comes first). If there is none, nothing is changed.
            val latestCard = dto.abos
                .filter { it.contractFamily == TravelCardContractFamily.HALF_FARE_PLUS && it.halfFarePlusContractPositionId != null }
                .sortedWith(compareBy { it.validityStart })
                .lastOrNull { it.isValidNow() }
            if (latestCard != null) {
                val session = manager.session
                // The id is saved before clearing, so later calls return early while that contract
                // remains valid.
                session.preferences.edit()
                    .putString("KEY_LATEST_CONTRACT_ID_RESETTING_PM", latestCard.contractId)
                    .apply()
                session.setDefaultPaymentMethod(null)
                manager.ticketRepository.setPaymentMethod(null)
            }
        }

        @JvmStatic
        suspend fun refreshTravelers(manager: AccountManager, context: Context) {
            val easyRideRegistered = false
            // A failure of the logout request is reported; the local session is cleared anyway.
            try {
                // The SwissPass session ends in the login client (its tokens are revoked and
                // dropped): the other version's account-service step (its task (service, null, 0)
                // is the logout request). Its traveler and MyRide steps stand in
                // AccountManagerLibrary (no counterpart here).
                SwissPassManager.getInstance(context).handler.requestLogout()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.message
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                // The local session is always cleared, whether the request above succeeded or not
                CookieManager.getInstance().removeAllCookies(null)
                // Logged out: the session store (its SwissPass id is what isLoggedIn reads) and the
                // user store are cleared.
                manager.session.clearSession(false)
                manager.userRepository.clear(false)
                // The logged-in traveller (saved at the login) leaves with the user.
                runCatching { manager.myRideRepository.loadTraveler().id?.let { manager.myRideRepository.deleteTraveler(it) } }
                manager.authState.value = AuthState.UNAUTHORIZED
                if (easyRideRegistered) {
                    manager.dispatcherScope.setRegistrationState(MyRideRegistrationState.EASYRIDE)
                }
            }
        }
    }
}
