/*
 * Drives the digital SwissPass screen for the signed-in user. mutableViewState holds the current
 * SwissPassViewState, and viewState overlays it with LoggedOut whenever the account's auth state
 * is UNAUTHORIZED. Each auth state the account flow emits starts refresh, which shows the
 * activated pass, reports an unlinked card, or fetches a token, user info and account status on
 * the IO dispatcher. startLoading activates the pass and keeps its coroutine in activeJob; while
 * that job runs, refresh and the status fetch leave the view state to it. Failures go to
 * errorReporter and, in most paths, into an Error view state.
 */
package ch.sbb.mobile.android.vnext.common.swisspass

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.UserProfileDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import com.cyletec.AccountManager
import com.cyletec.AccountStatus
import com.cyletec.Cache as AppPreferences2
import com.cyletec.AuthState
import com.cyletec.ApiClient as BackendServiceClient
import androidx.lifecycle.ViewModel
import com.cyletec.CodedException
import com.cyletec.PageType
import com.cyletec.StateHolder5
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import com.cyletec.SwissPassManager
import com.cyletec.TravelerDatabase
import com.cyletec.toUserFacingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ch.sbb.spc.UserInfo
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SwissPassViewModel(
    private val swissPassService: SwissPassManager,
    private val userSettings: BackendServiceClient,
    private val preferences: AppPreferences2,
    private val configuration: TravelerDatabase?,
    private val accountProvider: AccountManager,
    private val autoRefresh: Boolean,
) : ViewModel() {
    /**
     * The starting state depends on whether the device already holds a mobile SwissPass: if so,
     * Available with the stored display flag (default true); if not, a non-silent Loading until
     * the first refresh decides.
     */
    private val mutableViewState: MutableStateFlow<SwissPassViewState> =
        MutableStateFlow(
            when (swissPassService.mobileClient.isSwissPassMobileAvailable()) {
                true -> {
                    val isDisplayed =
                        preferences.sharedPreferences.getBoolean("KEY_DISPLAY_DIGITAL_SWISSPASS_FLAG", true)
                    SwissPassViewState.Available(isDisplayed)
                }
                false -> {
                    SwissPassViewState.Loading(false)
                }
            }
        )

    /**
     * The running activation from startLoading. Fetches check whether it is active and, if so,
     * leave the view state alone so they do not overwrite the activation's result.
     */
    private var activeJob: Job? = null

    /**
     * Example: if mutableViewState is Available(true) and the auth state turns UNAUTHORIZED,
     * subscribers see LoggedOut. The underlying state is kept and shows again once the auth state
     * changes. The upstream stays collected for 5 seconds after the last subscriber leaves.
     */
    val viewState =
                mutableViewState.combine(accountProvider.authStateFlow) { state, authState ->
                    if (authState == AuthState.UNAUTHORIZED) SwissPassViewState.LoggedOut else state
                }
                    .stateIn(
                        viewModelScope,
                        SharingStarted.WhileSubscribed(5_000),
                        mutableViewState.value
                    )

    val errorReporter = StateHolder5(false)
    val errors = errorReporter.state.receiveAsFlow()

    private val cardLinkResult = MutableStateFlow<Result<Nothing?>?>(null)
    val cardLinkResultState = cardLinkResult.asStateFlow()

    private val screenState = MutableStateFlow<ViewState>(ViewState.Loading(false))
    val screenStateFlow = screenState.asStateFlow()

    private val userInfoState = MutableStateFlow<UserInfo?>(null)

    /**
     * The signed-in user's SwissPass data (TKID, CKM number), read after each successful login in
     * the SwissPass state fetch; null until then. The system report shows it in developer rows.
     */
    val state: StateFlow<UserInfo?> = userInfoState.asStateFlow()

    private val userProfileState = MutableStateFlow<UserProfileDto?>(null)

    /** The signed-in user's profile as the last refresh loaded it (autoRefresh); null until then. */
    val userProfile: StateFlow<UserProfileDto?> = userProfileState.asStateFlow()

    init {
        viewModelScope.launch {
            // refresh itself returns early for UNAUTHORIZED, so only the other auth states lead to
            // a fetch.
            accountProvider.authStateFlow.collect { refresh(false) }
        }
    }

    /**
     * Activates the digital SwissPass and stores the display flag.
     */
    fun startLoading() {
        // A silent Loading, so the screen keeps its content while activation runs.
        mutableViewState.value = SwissPassViewState.Loading(true)
        activeJob =
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    swissPassService.activateDigitalSwissPass()
                    preferences.sharedPreferences.edit {
                        putBoolean("KEY_DISPLAY_DIGITAL_SWISSPASS_FLAG", true)
                    }
                    // The flag was just written as true, so this normally yields Available(true).
                    mutableViewState.value =
                        SwissPassViewState.Available(
                            preferences.sharedPreferences.getBoolean("KEY_DISPLAY_DIGITAL_SWISSPASS_FLAG", true)
                        )
                } catch (ex: Exception) {
                    // Code 50000 ends the activation without reporting an error or changing the
                    // view state. The finally block still clears activeJob.
                    if (ex is CodedException && ex.code == 50000) {
                        return@launch
                    }
                    errorReporter.emit(ex.toUserFacingException())
                    mutableViewState.value =
                        SwissPassViewState.Error(ex.toUserFacingException())
                } finally {
                    activeJob = null
                }
            }
    }

    /**
     * Deactivates the digital SwissPass on this device (the personal data's deactivate button); the
     * state is read again afterwards.
     */
    fun deactivate() {
        mutableViewState.value = SwissPassViewState.Loading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                swissPassService.deactivateDigitalSwissPass()
            } catch (ex: Exception) {
                errorReporter.emit(ex.toUserFacingException())
            }
            // Runs whether or not the deactivation failed, so the view state is rebuilt from the
            // device and account instead of staying at Loading.
            refresh(false)
        }
    }

    fun refresh(isPullToRefresh: Boolean) {
        when {
            // No work while logged out; viewState already shows LoggedOut.
            accountProvider.authStateFlow.value == AuthState.UNAUTHORIZED -> return
        }

        if (autoRefresh) {
            // The profile load runs alongside and is not awaited; its outcome does not affect the
            // view state. The loaded profile is stored and shown (userProfile).
            viewModelScope.launch(Dispatchers.IO) {
                runCatching { userSettings.getUserProfile() }.getOrNull()?.let { profile ->
                    preferences.saveUserProfile(profile)
                    userProfileState.value = profile
                }
            }
        }
        // Every later branch depends on this: a pass already on the device skips both the account
        // check and the network.
        val isDsp = swissPassService.mobileClient.isSwissPassMobileAvailable()

        when {
            // The order of the branches matters. An available pass wins over a running activation.
            // A running activation keeps the Loading set by startLoading. A missing stored
            // "ckmnumber" means no card is linked, and no request is made.
            isDsp -> mutableViewState.value =
                    SwissPassViewState.Available(
                        preferences.sharedPreferences.getBoolean("KEY_DISPLAY_DIGITAL_SWISSPASS_FLAG", true)
                    )
            activeJob?.isActive == true -> return
            preferences.sharedPreferences.getString("ckmnumber", null) == null ->
                    mutableViewState.value = SwissPassViewState.AccountIsNotLinkedWithCard
            else -> {
                // A pull-to-refresh shows a silent Loading; an automatic refresh shows a visible
                // one.
                mutableViewState.value = SwissPassViewState.Loading(isPullToRefresh)
                viewModelScope.launch(Dispatchers.IO) { fetchSwissPassState() }
            }
        }
    }

    private suspend fun fetchStatus() {
        try {
            val status = swissPassService.getAccountStatus()
            // If an activation started while the status request was pending, that activation owns
            // the view state and this result is dropped.
            if (activeJob?.isActive == true) return
            mutableViewState.value =
                when (status) {
                    AccountStatus.ACTIVATION_POSSIBLE -> SwissPassViewState.ActivationPossible
                    AccountStatus.TOO_MANY_ACTIVATION -> SwissPassViewState.ActivationPossible
                    AccountStatus.ACCOUNT_BLOCKED -> SwissPassViewState.AccountBlocked
                    AccountStatus.NO_SWISSPASSCARD -> SwissPassViewState.Unavailable
                }
        } catch (ex: Exception) {
            // The same guard as above: errors from a fetch that overlapped an activation are
            // neither reported nor shown.
            if (activeJob?.isActive == true) return
            errorReporter.emit(ex.toUserFacingException())
            mutableViewState.value =
                SwissPassViewState.Error(ex.toUserFacingException())
        }
    }

    private suspend fun fetchSwissPassState() {
        try {
            // The login's session must hold a token before the status is queried (a refresh of the
            // logged-in state runs no new browser login). fetchStatus handles its own errors, so
            // this catch covers a lost session.
            swissPassService.requestToken()
            // Read for display only: a failed read keeps the last value and does not change the
            // view state.
            runCatching { swissPassService.loginClient.requestUserInfo() }.getOrNull()?.userInfo
                ?.let { userInfoState.value = it }
            fetchStatus()
        } catch (ex: Exception) {
            if (activeJob?.isActive == true) return
            errorReporter.emit(ex.toUserFacingException())
            mutableViewState.value =
                SwissPassViewState.Error(ex.toUserFacingException())
        } finally {
            // This keeps the reference while an activation is still running, so the guards above
            // keep working. A finished job is cleared.
            if (activeJob?.isActive != true) activeJob = null
        }
    }

    /** Opens the SwissPass card-linking page (LinkCardCoroutine, launched from the ticket list). */
    suspend fun linkSwissPassCard() = linkCard()

    private suspend fun linkCard() {
        try {
            // A failure to open the link page is reported and also replaces the view state with
            // Error.
            swissPassService.openWeb(PageType.LINK_CARD_MANAGEMENT)
        } catch (ex: Exception) {
            errorReporter.emit(ex.toUserFacingException())
            mutableViewState.value =
                SwissPassViewState.Error(ex.toUserFacingException())
        }
    }
}
