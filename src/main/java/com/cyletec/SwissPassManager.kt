/*
 * Keeps a login client and a mobile client built from the app's resources and login endpoint
 * setting, and runs account requests through them. The constructor takes clients from the holders
 * when they exist and otherwise asks the application's client provider. Every later read of
 * handler or deepLink first checks the endpoint setting. The activation, status, login and token
 * requests go through executeWithRetry, which runs each request once and turns thrown failures and
 * non-zero error codes into ServerError. It also feeds login state and session errors to the
 * lazily fetched account manager. Instances are obtained through HOLDER.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.SbbApplication as AppContext2

import com.cyletec.SingletonHolder as Resources
import com.cyletec.MutableFlag as ObservableFlag
import com.cyletec.ReadOnlyFlag as FlagStateReader
import android.content.Context
import android.net.Uri
import ch.sbb.mobile.android.vnext.common.features.SbbSwissPassApplication
import ch.sbb.spc.Settings
import ch.sbb.spc.SwissPassLoginClient
import ch.sbb.spc.SwissPassMobileClient
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.cancellation.CancellationException

class SwissPassManager(context: Context) {
    val appManager: SwissPassClientProvider
    /**
     * Resolved on first use, so AccountManager is only fetched once a request needs its online
     * state, session handling or authorization.
     */
    val purchaseReceiver: Lazy<AccountManager>
    val bookingManager: ObservableFlag
    val subscriptionObserver: FlagStateReader
    private val context: Context = context

    /** The login endpoint setting that the clients were set up for. */
    private var endpoint: String? = loginEndpoint(context)

    // The clients follow the login endpoint setting: a changed one sets them up anew on its host
    // (as the backend client follows the mobserv endpoint), so the next call goes there.
    var handler: SwissPassLoginClient
        get() {
            followEndpoint()
            return field
        }
    var deepLink: SwissPassMobileClient
        get() {
            followEndpoint()
            return field
        }

    init {
        val app = context.applicationContext as SbbSwissPassApplication
        this.appManager = app.swissPassClientProvider()
        this.purchaseReceiver = lazy { AccountManager.HOLDER.getInstance(context) }
        this.bookingManager = ObservableFlag(false)
        // subscriptionObserver is built on bookingManager's state, which starts false.
        this.subscriptionObserver = FlagStateReader(this.bookingManager.state)

        // Reuse an existing client; create one only when none is available yet.
        try {
            // Any Exception from the holder, not only a missing client, falls back to the
            // provider.
            val loginClient = SwissPassLoginClientHolder.getInstance()
            this.handler = loginClient
        } catch (e: Exception) {
            this.handler = this.appManager.provideLoginClient(createSettings(context))
        }

        try {
            val mobileClient = SwissPassMobileClientHolder.getInstance()
            this.deepLink = mobileClient
        } catch (e: Exception) {
            // A new mobile client wraps whichever login client was chosen above, whether taken
            // from the holder or newly provided.
            this.deepLink = this.appManager.provideMobileClient(this.handler)
        }

        // Brightness adjustment is switched off here and again after each rebuild in
        // followEndpoint.
        this.deepLink.automaticallyAdjustBrightness = false
    }

    private fun followEndpoint() {
        val current = loginEndpoint(context)
        if (current == endpoint) return
        // endpoint is updated before the rebuild, so the handler read on the next lines re-enters
        // followEndpoint and returns at once instead of rebuilding again.
        endpoint = current
        handler = appManager.provideLoginClient(createSettings(context))
        deepLink = appManager.provideMobileClient(handler)
        deepLink.automaticallyAdjustBrightness = false
    }

    suspend fun executeWithRetry(operation: String, request: suspend () -> AuthResponse): AuthResponse {
        // Only login and register touch the online state. It is set false before the request and
        // set true again only when the response carries code 20002; on success or any other
        // outcome it stays false.
        val isSensitive = operation == "login" || operation == "register"

        if (isSensitive) {
            purchaseReceiver.value.onlineState.value = false
        }

        val outcome = runCatching { request() }
        val failure = outcome.exceptionOrNull()
        // Cancellation is rethrown untouched, so a cancelled request is neither wrapped nor
        // reported.
        if (failure is CancellationException) throw failure
        if (failure != null) {
            val serverError = ServerError(ThrowableResult(failure, 0), operation)
            serverError.report()
            throw serverError
        }

        val pageResult = outcome.getOrThrow()
        // Error code 0 is the only success; any other code ends in a thrown ServerError below.
        if (pageResult.errorCode == 0) {
            return pageResult
        }

        val serverError = ServerError(pageResult, operation)
        val code = serverError.code
        // For login or register, code 20002 throws right after resetting the online state,
        // skipping the session-error check.
        if (isSensitive && code == 20002) {
            purchaseReceiver.value.onlineState.value = true
            throw serverError
        }
        if (operation == "requestToken") {
            serverError.report()
        }
        // Codes 30001 and 30002 go to the account manager's onSessionError before the same error
        // is thrown. Example: requestToken with code 30001 is reported, passed to onSessionError,
        // then thrown.
        if (code == 30002 || code == 30001) {
            coroutineScope {
                purchaseReceiver.value.onSessionError(serverError)
            }
        }
        throw serverError
    }

    fun createSettings(context: Context): Settings {
        // This cast throws ClassCastException unless the application context is an AppContext2.
        context.applicationContext as AppContext2

        val clientId =
            context.getString(
                Resources.getIdOrDefault(
                    context,
                    "swisspass_login_client_id",
                    "string"
                )
            )

        val urlScheme = context.getString(
            Resources.getIdOrDefault(
                context,
                "swisspass_login_url_scheme",
                "string"
            )
        )

        // valueOf throws IllegalArgumentException when the environment string names no
        // ServerEnvironment constant.
        val environment = ServerEnvironment.valueOf(context.getString(
            Resources.getIdOrDefault(
                context,
                "swisspass_login_environment",
                "string"
            )
        ))

        // The redirect is the configured URL scheme with a fixed oauth callback path, and the
        // endpoint argument is null when the setting is blank.
        return Settings(
            clientId,
            context.getString(
                Resources.getIdOrDefault(
                    context,
                    "swisspass_login_provider",
                    "string"
                )
            ),
            "$urlScheme://oauth/callback",
            environment,
            loginEndpoint(context)
        )
    }

    suspend fun refresh(aboId: String?) = loadAbos(aboId)

    /**
     * Neither branch goes through executeWithRetry, so nothing here is reported or reaches
     * onSessionError.
     */
    suspend fun loadAbos(aboId: String?) {
        if (aboId != null) {
            val type = TravelcardsType.INFO_ABO_DETAILS
            coroutineScope { handler.openInfo(type, aboId) }
        } else {
            val type = TravelcardsType.INFO_ABOS
            coroutineScope { handler.openInfo(type, null) }
        }
    }

    suspend fun requestSsoLink(service: String): String? {
        val uri = Uri.parse(service)
        // Handled apart from executeWithRetry: thrown failures become a ServerError built with 1
        // rather than 0, and nothing is reported or passed to onSessionError.
        val outcome = runCatching { this.handler.requestSSOLink(uri) }
        val failure = outcome.exceptionOrNull()
        if (failure != null) {
            throw ServerError(ThrowableResult(failure, 1), "requestSSOLink")
        }
        // A null response throws NullPointerException; code 0 yields the link's string, or null
        // when it has no uri.
        val modelPage = outcome.getOrThrow()!!
        return if (modelPage.errorCode == 0) {
            modelPage.uri?.toString()
        } else {
            throw ServerError(modelPage, "requestSSOLink")
        }
    }

    val mobileClient: SwissPassMobileClient
        get() = deepLink

    val loginClient: SwissPassLoginClient
        get() = handler

    suspend fun activateDigitalSwissPass() {
        executeWithRetry("requestSwissPassMobileActivation") { deepLink.requestSwissPassMobileActivation() }
    }

    suspend fun deactivateDigitalSwissPass() {
        executeWithRetry("requestSwissPassMobileDeactivation") { deepLink.requestSwissPassMobileDeactivation() }
    }

    suspend fun getAccountStatus(): AccountStatus {
        val result = executeWithRetry("requestSwissPassMobileAccountStatus") {
            deepLink.requestSwissPassMobileAccountStatus()
        } as AccountStatusResult
        // The result must be an AccountStatusResult with a non-null accountStatus; otherwise a
        // ClassCastException or NullPointerException escapes.
        return result.accountStatus!!
    }

    suspend fun login() {
        executeWithRetry("login") { handler.requestLogin(OAuthScopes()) }
        // authorize runs only after a successful login, because executeWithRetry throws on every
        // failure.
        purchaseReceiver.value.authorize()
    }

    /** The login's access token, refreshed when it has expired; a lost session ends in a session error. */
    suspend fun requestToken(): String? =
        (executeWithRetry("requestToken") { handler.requestToken() } as ch.sbb.spc.TokenResponse).accessToken

    suspend fun openWeb(page: PageType) {
        // The empty string is also what openInfo passes when no aboId is set.
        handler.openSwissPass(page, "")
    }

    companion object {
        @JvmField
        val HOLDER: ServiceKey<SwissPassManager> = ServiceKey { context: Any? -> SwissPassManager(context as Context) }

        fun get(context: Context): SwissPassManager = HOLDER.get(context)

        fun getInstance(context: Context): SwissPassManager = get(context)

        /**
         * The SwissPass login endpoint setting (SWISSPASS_LOGIN_BASEURL, read as the other endpoints
         * are), whose host serves the login, the account pages and SwissPass Mobile; null when it is
         * blank, and the login environment's hosts serve them.
         */
        @JvmStatic
        fun loginEndpoint(context: Context): String? =
            AppPreferences.get(context.applicationContext)
                .getEndpoint(StringResourceIds3.pref_endpoints_swisspasslogin_default, context.applicationContext, "SWISSPASS_LOGIN_BASEURL")
                .trim().ifEmpty { null }
    }
}

/**
 * Opens the SwissPass travelcard page through the login client: the details of travelcard aboId
 * when it is set, otherwise the list of all travelcards. The page types share their names.
 */
private suspend fun SwissPassLoginClient.openInfo(type: TravelcardsType, aboId: String?) {
    openSwissPass(PageType.valueOf(type.name), aboId ?: "")
}
