/*
 * Implements the ZalririxSdk facade on top of an SdkComponent, which supplies every collaborator
 * it exposes or calls. Most services are fetched once while the object is built; okHttpDispatcher,
 * deviceId and requestBuilder go back to the component on each read. The constructor and init
 * block apply the configured authorization style, attach auth state to journey tracking and send
 * bootstrap telemetry. After that, sdkParameters is the single mutable configuration.
 * updateParameters, setDomainConfig and the auth token collector all rewrite it, persist it and
 * push it to the header, parameter and request-builder consumers.
 */
package com.zalririx.sdk.internal

import com.zalririx.sdk.api.ZalririxSdk
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.StationLookupManagementError
import com.zalririx.sdk.api.domains.tracking.NotReadyResolution
import com.zalririx.sdk.api.domains.user.UserAuthorizationToken
import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.RotatingAuthorizationStyle
import com.zalririx.sdk.api.http.TokenAndHeaders
import com.zalririx.sdk.api.oidc.OpenIDConnectMigrationSupport
import com.zalririx.sdk.api.services.HistoricalDataProvider
import com.zalririx.sdk.api.services.Info
import com.zalririx.sdk.api.services.PositionResolvableExceptionListener
import com.zalririx.sdk.api.services.TransitDataProvider
import com.zalririx.sdk.api.services.User
import com.zalririx.sdk.api.services.authentication.AuthState
import com.zalririx.sdk.api.services.authentication.UnauthorizedContext
import com.zalririx.sdk.api.services.beout.BeOutService
import com.zalririx.sdk.api.services.companion.CompanionManager
import com.zalririx.sdk.api.services.customerCare.CustomerCareProvider
import com.zalririx.sdk.api.services.http.ZalririxApiRequestBuilder
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.internal.domains.AppDomain
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters
import com.zalririx.sdk.internal.domains.telemetry.TelemetryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Dispatcher

@OptIn(InternalZalririxSdkApi::class)
internal class ZalririxSdkImpl(val zalririxSdkComponent: SdkComponent) : ZalririxSdk {
    /**
     * Read from the component on every access, so the SDK keeps no reference to the dispatcher.
     */
    val okHttpDispatcher: Dispatcher
        get() = zalririxSdkComponent.okHttpDispatcher()
    override val deviceId: String
        get() = zalririxSdkComponent.deviceId()
    override val version: String
        get() = ZalririxSdk.versionName
    override fun historyProvider(): HistoricalDataProvider {
        return historyProvider
    }
    // Start of initialisation, reported as part of the bootstrap telemetry
    private val initializing = StartupInitializer.now()
    private var sdkParameters: ZalririxSdkParameters = zalririxSdkComponent.sdkParameters()
    private val transitData = zalririxSdkComponent.transitDataProvider()
    private val historyProvider = zalririxSdkComponent.historyProvider()
    private val historyStore = zalririxSdkComponent.historyStore()

    override val openIDConnectMigrationSupport: OpenIDConnectMigrationSupport =
        zalririxSdkComponent.openIDConnectMigrationSupport()
    override val customerCareProvider: CustomerCareProvider = zalririxSdkComponent.customerCareProvider()
    override val companionManager: CompanionManager = zalririxSdkComponent.companionManager()
    private val journeyTrackingService = zalririxSdkComponent.journeyTracking()
    override fun journeyTracking(): JourneyTracking {
        return journeyTrackingService
    }
    private val unauthorizedContext: UnauthorizedContext = zalririxSdkComponent.unauthorizedContext()
    private val authStateManager = zalririxSdkComponent.authStateManager()
    private val infoProvider = InfoProviderImpl(zalririxSdkComponent.infoDependencies())
    override fun infoProvider(): Info {
        return infoProvider
    }
    private val beOutService = zalririxSdkComponent.beOutService()
    override fun beOutService(): BeOutService {
        return beOutService
    }
    private val user: User = zalririxSdkComponent.user()
    private val telemetryReporter = zalririxSdkComponent.telemetryReporter()

    /**
     * Fire-and-forget: the event is emitted on the SDK coroutine scope, and the caller neither
     * waits for it nor sees its failures.
     */
    fun insertTelemetry(event: TelemetryEvent) {
        zalririxSdkComponent.coroutineScope().launch {
            telemetryReporter.emit(event)
        }
    }

    /**
     * Reports only how many custom headers are set, not their keys or values; the hashCode tells
     * SDK instances apart in logs.
     */
    override fun toDebugString(): String =
        "Version: ${ZalririxSdk.versionName}, " +
                "AppDomain:${sdkParameters.appDomain.value}, " +
                "AppName:${sdkParameters.appName.value}, " +
                "zalririxServerUrl:${sdkParameters.zalririxServerUrl}, " +
                "${sdkParameters.customHeaders.keys.size} customHeaders, " +
                "authorizationStyle:${sdkParameters.authorizationStyle.type}, " +
                "hashCode:${this.hashCode()}"

    override fun transitDataProvider(): TransitDataProvider {
        return transitData
    }

    private var positionResolvableExceptionListener: PositionResolvableExceptionListener? = null

    /**
     * The previous listener is always detached first; a non-null argument is then stored and
     * attached. A null argument only detaches and leaves the field unchanged.
     */
    override fun setPositionResolvableExceptionListener(positionResolvableExceptionListener: PositionResolvableExceptionListener?) {
        this.positionResolvableExceptionListener?.also { zalririxSdkComponent.stationLookup().removeListener(it) }
        positionResolvableExceptionListener?.also {
            this.positionResolvableExceptionListener = it
            zalririxSdkComponent.stationLookup().addListener(it)
        }
    }

    override fun setStationLookupEnabled(enabled: Boolean): StationLookupManagementError? =
        zalririxSdkComponent.stationLookup().setEnabled(enabled)

    /**
     * Written by the tracker state listener set up in init; holds an empty list whenever the
     * active tracker state carries no resolution ids.
     */
    var notReadyResolutions: List<NotReadyResolution> = emptyList()

    /**
     * Handle to the coroutine collecting the caller's RotatingAuthorizationStyle updates, so that
     * a later style can cancel it before starting its own.
     */
    private var authUpdatesJob: Job? = null

    // The style updateAuthTokenAndHeaders stores; nothing publishes to its updates.
    private var storedAuthorizationStyle: AuthorizationStyle? = null

    init {
        // A state that is not SdkStateWithResolutions, or one with null resolution ids, maps to an
        // empty list instead of keeping stale resolutions.
        journeyTrackingService.stateListeners().addListener { activeTracker ->
            notReadyResolutions =
                (activeTracker as? SdkState.SdkStateWithResolutions)?.resolutionIds()
                    ?.let { resolvedHints ->
                        zalririxSdkComponent.resolutionMapper().toNotReadyResolutions(resolvedHints)
                    } ?: emptyList()
        }
        // At startup storedAuthorizationStyle is still null, so a non-empty rotating style always
        // counts as coming from the caller and starts a collector.
        applyAuthorizationStyle(sdkParameters.authorizationStyle)
        authStateManager.attach(journeyTrackingService.activeTrackerState())

        // initTime is the time from the initializing field to this coroutine's start, so it
        // includes scheduling delay. The reporter is flushed 13000 ms after the event is emitted.
        zalririxSdkComponent.coroutineScope().launch {
            val telemetryBootstrapCheck = TelemetryEvent(
                TelemetryEvent.Type.BootstrapCheck, Instant.now(), mapOf(
                    "processTime" to StartupInitializer.now().toString(),
                    "initTime" to (StartupInitializer.now() - initializing).toString()
                )
            )
            telemetryReporter.emit(telemetryBootstrapCheck)
            delay(13000)
            telemetryReporter.flush()
        }
        "ZalririxSdk initialised: ${toDebugString()}"
    }

    /**
     * Styles other than RotatingAuthorizationStyle are ignored here. With a rotating style, an
     * initial TokenAndHeaders equal to TokenAndHeaders.empty only resets the auth state and leaves
     * the collector running.
     */
    private fun applyAuthorizationStyle(authorizationStyle: AuthorizationStyle) {
        if (authorizationStyle is RotatingAuthorizationStyle) {
            if (authorizationStyle.initialTokenAndHeaders == TokenAndHeaders.empty) {
                authStateManager.reset()
            } else {
                // The stored style (setDomainConfig passes it back) keeps the caller's collector.
                val fromCaller = authorizationStyle !== storedAuthorizationStyle
                updateAuthTokenAndHeaders(authorizationStyle.initialTokenAndHeaders)
                // The reset comes after the new token and headers are saved, so the auth state is
                // rebuilt against them.
                authStateManager.reset()
                // A caller's style replaces the previous collector with a new one in the SDK
                // coroutine scope.
                if (fromCaller) {
                    // Cancelling first keeps a single collector alive, so two update streams never
                    // write tokens alternately.
                    authUpdatesJob?.cancel()
                    authUpdatesJob = zalririxSdkComponent.coroutineScope().launch {
                        // Each emitted value goes through the same path as the initial one, so
                        // rotated tokens update parameters, the token store and the HTTP headers.
                        authorizationStyle.updates.collect { updateAuthTokenAndHeaders(it) }
                    }
                }
            }
        }
    }

    /**
     * A null token leaves the authorization style and stored token unchanged, yet the headers are
     * still replaced, applied and persisted. For example, TokenAndHeaders(token = null, headers =
     * {A: 1}) only swaps the custom headers for {A: 1}.
     */
    private fun updateAuthTokenAndHeaders(tokenAndHeaders: TokenAndHeaders) {
        val sessionToken = tokenAndHeaders.token
        if (sessionToken != null) {
            // Wrapping the values in a new style and remembering it lets applyAuthorizationStyle
            // recognise this exact instance when it comes back through setDomainConfig.
            sdkParameters = sdkParameters.copy(
                authorizationStyle = RotatingAuthorizationStyle(tokenAndHeaders).also { storedAuthorizationStyle = it }
            )
            zalririxSdkComponent.authorizationTokenStore().save(
                UserAuthorizationToken.create(sessionToken),
                Instant.ofEpochMilli(0)
            )
        }
        // The headers replace customHeaders entirely instead of being merged with them.
        sdkParameters = sdkParameters.copy(customHeaders = tokenAndHeaders.headers)
        zalririxSdkComponent.httpHeaders().update(tokenAndHeaders.headers)
        zalririxSdkComponent.parametersStore().save(sdkParameters)
    }

    /**
     * An equal domain is a no-op. Otherwise the tracker is checked before the user, so a tracker
     * still open reports "Active Tracker" even if a user is also logged in.
     */
    override fun setDomainConfig(appDomain: AppDomain) {
        if (appDomain != sdkParameters.appDomain) {
            if (journeyTrackingService.hasActiveTracker()) {
                throw IllegalStateException("Reason: Active Tracker." +
                        "There should not be active user and/or active tracker, make sure user is logged out and tracker is closed before attempting to setDomainConfig")
            }
            if (user.authorizationToken != null) {
                throw IllegalStateException("Reason: Active User." +
                        "There should not be active user and/or active tracker, make sure user is logged out and tracker is closed before attempting to setDomainConfig")
            }
            sdkParameters = sdkParameters.copy(appDomain = appDomain)
            // sdkParameters already holds the new domain, so updateParameters skips its own domain
            // checks and only re-applies the style, headers, persistence and change notifications.
            updateParameters(sdkParameters)
        }
    }

    /**
     * Only the tracker is checked here; localLogout takes care of clearing the user locally.
     */
    override fun logout() {
        if (journeyTrackingService.hasActiveTracker()) {
            throw IllegalStateException(
                "Current user should not have an active tracker, "
                        + "make sure it is closed before attempting to logout"
            )
        }
        user.localLogout()
    }

    /**
     * Runs on Dispatchers.Default. The order matters: logout and session cleanup use the current
     * component before both factories are reset.
     */
    override suspend fun tearDown(): Unit = withContext(Dispatchers.Default) {
        if (journeyTrackingService.hasActiveTracker()) {
            throw IllegalStateException(
                "Current user should not have an active tracker, "
                        + "make sure it is closed before attempting to tearDown"
            )
        }
        zalririxSdkComponent.authStateManager().userManager().logout()
        zalririxSdkComponent.sessionCleanup().clear()
        ComponentsFactory.reset()
        ZalririxSdkFactory.reset()
    }

    override fun notReadyResolutions() = notReadyResolutions

    override val currentAuthState: AuthState get() = authStateManager.currentState()

    override fun registerAuthListener(authListener: (AuthState) -> Unit) {
        authStateManager.addListener(authListener)
    }

    override fun unregisterAuthListener(authListener: (AuthState) -> Unit) {
        authStateManager.removeListener(authListener)
    }

    override val requestBuilder: ZalririxApiRequestBuilder
        get() = zalririxSdkComponent.requestBuilder()

    /**
     * Updates the SDK parameters at runtime.
     * Changing the appDomain requires that there is no active tracker and no logged-in user;
     * the app name, the server url and the authorization style type cannot be changed.
     * */
    fun updateParameters(newSdkParameters: ZalririxSdkParameters) {
        // app domain
        if (newSdkParameters.appDomain != sdkParameters.appDomain) {
            if (journeyTrackingService.hasActiveTracker()) {
                throw IllegalStateException("Reason: Active Tracker." +
                        "There should not be an active tracker, " +
                        "make sure the tracker is closed before attempting to update appDomain")
            }
            if (user.authorizationToken != null) {
                throw IllegalStateException("Reason: Active User." +
                        "There should not be active user, make sure user is logged out before attempting to update appDomain")
            }
            sdkParameters = sdkParameters.copy(appDomain = newSdkParameters.appDomain)
        }

        // app name
        if (newSdkParameters.appName != sdkParameters.appName) {
            throw IllegalArgumentException("Updating app name currently not supported")
        }

        // zalririx server url
        if (newSdkParameters.zalririxServerUrl != sdkParameters.zalririxServerUrl) {
            throw IllegalArgumentException("Updating apiBaseUrl currently not supported")
        }

        // authorization style type
        if (newSdkParameters.authorizationStyle.type != sdkParameters.authorizationStyle.type) {
            throw IllegalArgumentException("Updating to a different authorizationStyle type currently not supported")
        }
        // The copy keeps the same authorization style, so sdkParameters becomes the new parameters
        // as given.
        sdkParameters = newSdkParameters.copy(authorizationStyle = newSdkParameters.authorizationStyle)

        // A style passed in here is treated as a caller's style unless it is the instance stored
        // by updateAuthTokenAndHeaders, and a caller's style restarts the update collector.
        applyAuthorizationStyle(sdkParameters.authorizationStyle)

        // update all fields affected by updateParameters
        zalririxSdkComponent.httpHeaders().update(sdkParameters.customHeaders)

        zalririxSdkComponent.parametersStore().save(sdkParameters)

        // Parameters are persisted before the listener and then the request builder are notified,
        // so both see values that have already been saved.
        zalririxSdkComponent.parametersListener().onParametersChanged(sdkParameters)

        zalririxSdkComponent.requestBuilder().onParametersChanged(sdkParameters)
    }

    companion object Companion
}
