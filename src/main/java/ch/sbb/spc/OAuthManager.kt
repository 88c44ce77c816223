/*
 * Runs an OAuth authorization-code login with PKCE for an Android app. It builds authorize,
 * register and account-page URLs, opens them through ActivityResultObserver in a custom tab or a
 * provider app, then exchanges the returned code for tokens that TokenStore keeps. requestToken
 * returns the stored access token or refreshes it while holding tokenMutex, and discovery metadata
 * loads while holding discoveryMutex. init or initWithClient must run first, because most methods
 * use tokenStore, appContext or httpClient through !! or lateinit. The PKCE verifier is shared
 * state: each authorize call overwrites it, and the next code exchange sends whatever value it
 * holds at that point.
 */
package ch.sbb.spc

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import ch.sbb.mobile.android.vnext.R
import ch.sbb.spc.ActivityResultObserver.CustomTabResultType as ResultType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import core.AccountPage
import core.AppInfo
import core.CustomTabProvider
import core.DeviceSecurity
import core.DiscoveryResult
import core.ErrorCodes
import core.IdTokenValidator
import core.LanguageUtils
import com.cyletec.AuthMethod as ReauthMethod
import com.cyletec.AuthRequest
import com.cyletec.AuthResponse
import com.cyletec.AuthResult
import com.cyletec.OAuthScope
import com.cyletec.OAuthScopes
import com.cyletec.PageType
import core.ScopeUtils
import core.Scopes
import core.SimpleResponse
import core.SpcRequest
import core.SpcRequest.RequestType
import core.SpcResponse
import core.TokenResponse
import core.UserInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.ContinuationCallback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The object keeps a Context in a static field. initWithClient stores only the application context
 * there.
 */
@SuppressLint("StaticFieldLeak")
object OAuthManager {
    /**
     * PKCE code verifier. It is empty until the first executeAuthorize, replaced on every
     * authorize call, and read by executeTokenRequest when the code is exchanged.
     */
    private var codeVerifier = ""
    private lateinit var httpClient: OkHttpClient
    /**
     * Null until initWithClient runs. Methods that use it with !! throw NullPointerException
     * before init. getSubject, setSubject and resetSession use ?. and return null instead.
     */
    internal var tokenStore: TokenStore? = null
    private lateinit var discoveryRepository: DiscoveryRepository
    /**
     * Serializes requestToken. A second caller waits while a refresh runs, then reads the token
     * that refresh saved, so concurrent callers do not each send their own refresh.
     */
    private val tokenMutex = Mutex()
    /**
     * Lets only one discovery lookup run at a time. Callers wait in getDiscoveryData.
     */
    private val discoveryMutex = Mutex()
    /**
     * Plain Gson used for token and SSO-ticket bodies. fetchUserInfo builds its own instance that
     * adds a gender adapter.
     */
    private val gson = Gson()
    private var appContext: Context? = null
    val log = LoggerFactory.getLogger(OAuthManager::class.java)

    /**
     * Builds a client with 60-second read and write timeouts and no explicit connect timeout, then
     * delegates to initWithClient. The repository built afterwards uses the same client and store
     * that initWithClient just set.
     */
    fun init(context: Context, providerName: String?) {
        val httpClient = OkHttpClient.Builder()
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()

        initWithClient(context, providerName, httpClient)

        this.discoveryRepository = DiscoveryRepository(this.httpClient, GsonBuilder().create(), tokenStore!!)
    }

    /**
     * providerName must not be null, or !! throws. Each call replaces tokenStore, httpClient and
     * discoveryRepository. appContext and tokenStore are set first because the following lines
     * read them.
     */
    fun initWithClient(context: Context, providerName: String?, httpClient: OkHttpClient) {
        log.info("initialize")
        this.appContext = context.applicationContext
        this.tokenStore = TokenStore(context, providerName!!)

        CustomTabProvider.setProviderName(this.appContext!!)
        this.httpClient = httpClient
        this.discoveryRepository = DiscoveryRepository(httpClient, GsonBuilder().create(), tokenStore!!)
    }

    fun isKeyStoreAvailable2(): Boolean {
        log.info("isKeyStoreAvailable()")
        // Throws NullPointerException if called before init.
        return this.tokenStore!!.isKeyStoreAvailable()
    }

    suspend fun login(request: SpcRequest): SpcResponse {
        log.info("login")
        // Scopes are kept only if they already contain DEFAULT_SCOPE. Null scopes or a list
        // without it are replaced by a new Scopes(). Example: scopes = null makes `null == true`
        // false, so the else branch runs.
        return if (request.scopes?.contains(Scopes.Defaults.DEFAULT_SCOPE) == true) {
            executeAuthorize(request)
        } else {
            executeAuthorize(request.copy(scopes = Scopes()))
        }
    }

    /**
     * Revocation runs in the background in a new IO coroutine and is not awaited. Local tokens are
     * cleared at once, and the result is always an empty SimpleResponse, even when there was no
     * token or no refresh token.
     */
    suspend fun logout(settings: Settings, discoveryData: DiscoveryRepository.DiscoveryData): SimpleResponse {
        log.info("logout")
        tokenStore!!.getCurrentToken()?.let { token ->
            token.refreshToken?.let { refreshToken ->
                // Revokes the refresh token in the background
                CoroutineScope(Dispatchers.IO).launch {
                    // Uses Uri.Builder only to form-encode the parameters. The query is never null
                    // here because parameters were appended.
                    val query = Uri.Builder()
                        .appendQueryParameter("token", refreshToken)
                        .appendQueryParameter("token_type_hint", "refresh_token")
                        .appendQueryParameter("client_id", settings.clientId)
                        .build()
                        .query!!
                    // A null media type means this code sets no Content-Type on the body.
                    val body = query.toRequestBody(null)
                    val request = Request.Builder()
                        .url(discoveryData.revocationEndpoint)
                        .post(body)
                        .build()
                    // Only IOException is caught. Its outcome is only logged, because nothing
                    // waits for this coroutine.
                    try {
                        awaitCall(request).use { response ->
                            log.info("Revocation call finished with statusCode=${response.code}")
                        }
                    } catch (e: IOException) {
                        log.info("Revocation call failed with exception", e)
                    }
                }
            }
        }
        // Runs right after the launch, without waiting for revocation. refreshToken was captured
        // beforehand, so clearing the store does not change what gets revoked.
        clearTokens()
        return SimpleResponse()
    }

    /**
     * Processes login response.
     */
    suspend fun processLoginResponse(request: SpcRequest, code: String?, error: Int, errormsg: String?): TokenResponse {
        // A non-zero error returns that error directly, and a null errormsg then throws through
        // !!. Otherwise the request is copied with the code and exchanged for tokens.
        log.info("process login response")
        return if (error != 0) TokenResponse(error, errormsg!!)
        else executeTokenRequest(request.copy(code = code))
    }

    private suspend fun executeAuthorize(request: SpcRequest): SpcResponse {
        log.info("execute authorize request")
        // A fresh verifier is made for every authorize call. The code_challenge below is derived
        // from it, and executeTokenRequest must later send this same value.
        codeVerifier = Pkce.generateRandomCodeVerifier()

        // requestId travels as the OAuth state parameter. prompt=login is always sent, and the
        // language comes from LanguageUtils.
        val settings = request.sidSetting
        // Generates the Authorize URL
        val uri = Uri.parse(request.discoveryData.authorizationEndpoint).buildUpon()
            .appendQueryParameter("client_id", settings.clientId)
            .appendQueryParameter("redirect_uri", settings.redirectAppUrl)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", ScopeUtils.toScopeString(request.scopes))
            .appendQueryParameter("state", request.requestId)
            .appendQueryParameter("code_challenge", Pkce.codeChallenge(codeVerifier))
            .appendQueryParameter("code_challenge_method", Pkce.challengeMethod())
            .appendQueryParameter("prompt", "login")
            .appendQueryParameter("lang", LanguageUtils.getLanguage())
            .build()

        // Suspends until the custom tab or app returns a result, which openUri routes to
        // processLoginResponse.
        return openUri(uri, request)
    }

    /**
     * Processes reauthenticate response
     */
    fun processReauthenticateResponse(error: Int, errormsg: String?): SimpleResponse {
        log.info("process reauthenticate response")

        // Success unless error is non-zero. In that case a null errormsg throws, and the short
        // message is read from resources, which needs appContext.
        var response = SimpleResponse()
        if (error != 0) {
            response = SimpleResponse(
                error = error,
                errormsg = errormsg!!,
                errormsgShort = appContext!!.resources.getString(R.string.error_reauth),
            )
        }

        try {
            // Blocks the calling thread for 500 ms. When reached from openUri, this holds the
            // coroutine's thread, not just the coroutine. An interrupt is only logged.
            Thread.sleep(500, 0)
        } catch (e: InterruptedException) {
            log.debug("processReauthenticateResponse timer interrupted: ", e)
        }

        return response
    }

    suspend fun register(request: SpcRequest): SpcResponse {
        log.info("register")
        val currentToken = tokenStore!!.getCurrentToken()
        // Only a non-empty refresh token counts as logged in here. A token with just an access
        // token does not block registration.
        if (currentToken != null && !currentToken.refreshToken.isNullOrEmpty()) {
            return SimpleResponse(20004, "Request cannot be processed while user is logged in")
        }
        return executeRegister(request)
    }

    private suspend fun executeRegister(request: SpcRequest): SpcResponse {
        // The registration URL carries provider, requestId as param, language, app version code
        // and OS release.
        val builder = Uri.parse(request.sidSetting.registerUrl).buildUpon()
            .appendQueryParameter("provider", request.sidSetting.provider)
            .appendQueryParameter("param", request.requestId)
            .appendQueryParameter("lang", LanguageUtils.getLanguage())
        val location = builder.appendQueryParameter("WT.i_appversion", "${AppInfo.getVersionCode(appContext!!)}")
            .appendQueryParameter("WT.i_osversion", Build.VERSION.RELEASE)
            .toString()
        // The registration URL is passed whole as the encoded Location parameter of the logout
        // URL. So the address opened is the logout URL, and the registration address is nested
        // inside it.
        val uri = Uri.parse(request.sidSetting.logoutUrl)
            .buildUpon()
            .appendQueryParameter("lang", LanguageUtils.getLanguage())
            .appendQueryParameter("Location", location)
            .build()

        return openUri(uri, request)
    }

    /**
     * Processes register response
     */
    fun processRegisterResponse(request: SpcRequest): SpcResponse? {
        log.info("process register response")
        // Gives LOGIN requests error 20001, gives REGISTER requests success, and returns null for
        // other types. openUri turns that null into an empty SimpleResponse.
        return when (request.requestType) {
            RequestType.LOGIN -> TokenResponse(20001, "registration complete, not logged in")
            RequestType.REGISTER -> SimpleResponse()
            else -> null
        }
    }

    suspend fun reauthenticate(request: SpcRequest): SpcResponse {
        log.info("reauthenticate")
        // Needs a refresh token, or returns 30001. DEVICE_SCREENLOCK needs the device to be
        // supported, available and secure. FINGERPRINT_ONLY also needs an enrolled fingerprint.
        // Any other method, or a failed check, returns 20005.
        return if (hasRefreshToken(tokenStore!!.getCurrentToken())) {
            if (request.reauthenticationMethod == ReauthMethod.DEVICE_SCREENLOCK
                && DeviceSecurity.isSupported() && DeviceSecurity.isAvailable(appContext) &&
                DeviceSecurity.isDeviceSecure(appContext!!)
            ) {
                executeScreenLockRequest(request, ReauthMethod.DEVICE_SCREENLOCK)
            } else if (request.reauthenticationMethod == ReauthMethod.FINGERPRINT_ONLY
                && DeviceSecurity.isSupported() && DeviceSecurity.isAvailable(appContext) &&
                DeviceSecurity.isDeviceSecure(appContext!!) &&
                DeviceSecurity.hasFingerprint(appContext)
            ) {
                executeScreenLockRequest(request, ReauthMethod.FINGERPRINT_ONLY)
            } else
                TokenResponse(20005, "Reauth method not available")
        } else {
            TokenResponse(30001, "no token")
        }
    }

    private suspend fun executeScreenLockRequest(
        request: SpcRequest,
        reauthenticationMethod: ReauthMethod
    ): SimpleResponse {
        log.info("execute screenlock request")
        // reauthDescription must not be null, or !! throws. The call suspends until
        // ActivityResultObserver returns, and a null result counts as success.
        val response = ActivityResultObserver.getInstance()
            .requestScreenLock(request.requestId, reauthenticationMethod, request.reauthDescription!!)
            .await()
        return if (response != null) processScreenLockResponse(
            response.isSuccessful,
            response.errorCode,
            response.message
        ) else SimpleResponse()
    }

    /**
     * Processes screenlockresponse
     */
    fun processScreenLockResponse(isSuccessful: Boolean, errorCode: Int, msg: String): SimpleResponse {
        log.info("process screenlock response")

        // Success gives an empty SimpleResponse. Failure carries the observer's error code and
        // message unchanged.
        return if (isSuccessful) SimpleResponse()
        else return SimpleResponse(error = errorCode, errormsg = msg)
    }

    /**
     * Gets the SwissPass account page Url and open it in a CCT instance.
     */
    suspend fun swissPassPage(request: SpcRequest): SpcResponse {
        log.info("SwissPass page")
        val currentToken = tokenStore!!.getCurrentToken()

        // Checks run in order: no access token gives 30001, an expired access token gives 30002
        // (30 seconds of margin, see isAccessTokenValid), and a null page gives 20007. No refresh
        // is tried here.
        if (!hasAccessToken(currentToken)) return TokenResponse(30001, "no token")

        if (!isAccessTokenValid(currentToken!!)) return TokenResponse(30002, "Invalid token")

        val page = request.page ?: return SimpleResponse(20007, "Not valid Page")
        // This when is an expression with no else, so every AccountPage constant needs a branch
        // here or the code will not compile.
        val pageUrl = when (page) {
            AccountPage.ACCOUNT_MANAGEMENT -> request.sidSetting.accountManagementUrl
            AccountPage.LOGIN_DATA_MANAGEMENT -> request.sidSetting.loginDataManagementUrl
            AccountPage.LINK_CARD_MANAGEMENT -> request.sidSetting.linkCardManagementUrl
            AccountPage.INFO_ABOS -> request.sidSetting.abosInfoUrl
            AccountPage.INFO_SWISSPASS -> request.sidSetting.swissPassInfoUrl
            AccountPage.CONTACT_FORM -> request.sidSetting.contactFormUrl
        }
        // The page URL, the SSO URL and the revocation endpoint must all be non-empty, or the
        // result is 20007 "Not valid url".
        if (pageUrl.isEmpty() || request.sidSetting.ssoUrl.isEmpty() || request.discoveryData.revocationEndpoint
                .isEmpty()
        ) {
            return notValidUrl()
        }

        // Generates the Location query parameter
        val locationUrl = Uri.parse(pageUrl).buildUpon()
            .appendQueryParameter("lang", LanguageUtils.getLanguage())
            .appendQueryParameter("param", request.requestId)
            .appendQueryParameter("provider", request.sidSetting.provider)
            .toString()

        if (locationUrl.isEmpty()) return notValidUrl()

        // Requests the SSO ticket and generate to complete SwissPass url
        val ssoTicket = getSSOTicket(currentToken.accessToken!!, request)
        // The final URL nests three levels:
        // logoutUrl?Location=(ssoUrl?sso_ticket=T&Location=(pageUrl?lang=..&param=..&provider=..)).
        // Each inner URL is encoded as one parameter value.
        if (ssoTicket != null && ssoTicket.isNotEmpty()) {
            // Generates the SSO Url
            val ssoUri = Uri.parse(request.sidSetting.ssoUrl).buildUpon()
                .appendQueryParameter("sso_ticket", ssoTicket)
                .appendQueryParameter("Location", locationUrl)
                .toString()
            val uri = Uri.parse(request.sidSetting.logoutUrl)
                .buildUpon()
                .appendQueryParameter("Location", ssoUri)
                .build()
            return openUri(uri, request)
        } else {
            return SimpleResponse(20007, "Failed to fetch SSO Ticket")
        }
    }

    /**
     * The shared 20007 error used by swissPassPage's URL checks.
     */
    private fun notValidUrl() : SimpleResponse {
        return SimpleResponse(20007, "Not valid url")
    }

    /**
     * Clears the stored tokens.
     */
    fun clearTokens() {
        // Runs both store calls in this order. logout calls this after starting revocation.
        tokenStore!!.clearToken()
        tokenStore!!.invalidate()
    }

    suspend fun requestToken(
        request: SpcRequest
    ): TokenResponse {
        // Decides under tokenMutex. With a refresh token, a valid access token is returned unless
        // forceRefresh is set, and a bad token endpoint gives 20007. Otherwise a refresh is sent.
        // Without a refresh token, the result is 30002 if an access token exists and 30001 if not.
        // Example: a token stamped at T with expiresIn 3600 is served from the store until T+3570
        // s.
        return tokenMutex.withLock {
            val currentToken = tokenStore!!.getCurrentToken()
            // If no refresh token, no active session
            if (currentToken != null && hasRefreshToken(currentToken)) {
                // If access token still valid, token will be return without calling
                // the token endpoint.
                if (!request.forceRefresh && isAccessTokenValid(currentToken)) {
                    toTokenResponse(currentToken)
                } else if (!isValidUrl(request.discoveryData.tokenEndpoint)) {
                    TokenResponse(20007, "Invalid url")
                } else {
                    // Executes a token request, more specifically refresh token
                    executeRefreshRequest(request, request.discoveryData, currentToken)
                }
            } else {
                if (hasAccessToken(currentToken)) TokenResponse(
                    30002,
                    "Invalid token"
                ) else TokenResponse(
                    30001,
                    "no token"
                )
            }
        }
    }

    private fun isValidUrl(url: String?): Boolean {
        // False for null, malformed or non-http(s) URLs, since toHttpUrlOrNull returns null for
        // those.
        return url?.toHttpUrlOrNull() != null
    }

    /**
     * Requests an user info.
     */
    suspend fun requestUserInfo(request: SpcRequest): UserInfoResponse {
        log.info("userinfo")
        val currentToken = tokenStore!!.getCurrentToken()
        // Same checks as swissPassPage: 30001, then 30002. An expired token is not refreshed here,
        // so callers call requestToken first.
        return if (!hasAccessToken(currentToken)) {
            UserInfoResponse(30001, "no token")
        } else if (!isAccessTokenValid(currentToken!!)) {
            UserInfoResponse(30002, "Invalid token")
        } else {
            executeUserinfoRequest(request, currentToken)
        }
    }

    /**
     * Cancels a CCT request.
     */
    fun cancelCustomTab(request: SpcRequest): SpcResponse? {
        log.info("cancel customtab request")
        // For a SWISSPASS_PAGE request, a cancel counts as success. Every other type gets 20002,
        // converted to its response type. If convertResponse has no branch for the type, the
        // result is null, and openUri's !! then throws.
        return if (RequestType.SWISSPASS_PAGE == request.requestType) convertResponse(
            request,
            SimpleResponse()
        ) else convertResponse(
            request,
            SimpleResponse(
                20002,
                "user cancelled the request"
            )
        )
    }

    /**
     * Fetches the discovery metadata from its endpoint.
     */
    internal suspend fun getDiscoveryData(settings: Settings, forceDiscoveryRefresh: Boolean = false): DiscoveryResult {
        log.info("Getting discovery data on Thread ${Thread.currentThread().name}")
        // Waits on discoveryMutex. Both repository exceptions map to 40009, and any other
        // exception propagates. The finally log runs on every path.
        return discoveryMutex.withLock {
            try {
                discoveryRepository.getOrFetchDiscovery(settings, forceDiscoveryRefresh).let {
                    DiscoveryResult(discoveryData = it)
                }
            } catch (e: DiscoveryRepository.DiscoveryLoadException) {
                DiscoveryResult(40009, e.message)
            } catch (e: DiscoveryRepository.InvalidDiscoveryDataException) {
                DiscoveryResult(40009, "Configuration validation failed")
            } finally {
                log.info("Received discovery data on Thread ${Thread.currentThread().name}")
            }
        }
    }

    /**
     * Converts a [SimpleResponse] into the response type of the request.
     */
    private fun convertResponse(request: SpcRequest, simpleResponse: SimpleResponse): SpcResponse? {
        log.info("convert response")
        // Wraps the SimpleResponse in the response type each request type expects. REGISTER and
        // REAUTHENTICATE get TokenResponse, and unlisted types give null.
        return when (request.requestType) {
            RequestType.REAUTHENTICATE -> TokenResponse(simpleResponse)
            RequestType.SWISSPASS_PAGE -> SimpleResponse(simpleResponse)
            RequestType.LOGIN -> TokenResponse(simpleResponse)
            RequestType.LOGOUT -> SimpleResponse(simpleResponse)
            RequestType.TOKEN -> TokenResponse(simpleResponse)
            RequestType.REGISTER -> TokenResponse(simpleResponse)
            RequestType.USERINFO -> UserInfoResponse(simpleResponse)
            else -> null
        }
    }

    private fun toTokenResponse(token: Token): TokenResponse {
        log.info("convert to token response")
        // Sends only the access token, ID token and parsed scope, never the refresh token. A null
        // scope throws through !!.
        return TokenResponse(
            accessToken = token.accessToken,
            idToken = token.idToken,
            scope = ScopeUtils.parse(token.scope!!),
        )
    }

    private fun getCurrentToken(): Token? {
        return tokenStore!!.getCurrentToken()
    }

    /**
     * Internal alias of getCurrentToken, as are currentToken() and the tokenStorage getter below.
     */
    internal fun getStoredToken(): Token? = getCurrentToken()

    private fun hasAccessToken(currentToken: Token?): Boolean {
        // When true, let returns Unit, which is not null, so the ?: branch is skipped. When false,
        // takeIf gives null and the error is logged. The result is the boolean itself.
        return (currentToken != null && !currentToken.accessToken.isNullOrEmpty()).also { hasToken ->
            hasToken.takeIf { it }?.let { log.info("hasAccessToken true") }
                ?: log.error("hasAccessToken false")
        }
    }

    private fun hasRefreshToken(currentToken: Token?): Boolean {
        // Same logging idiom as hasAccessToken, applied to the refresh token.
        return (currentToken != null && !currentToken.refreshToken.isNullOrEmpty()).also { hasToken ->
            hasToken.takeIf { it }?.let { log.info("hasRefreshToken true") }
                ?: log.error("hasRefreshToken false")
        }
    }

    private fun isAccessTokenValid(currentToken: Token): Boolean {
        if (!hasAccessToken(currentToken)) {
            return false
        }
        // A token missing either timestampMillis or expiresInSeconds is always treated as invalid.
        if (currentToken.expiresInSeconds != null && currentToken.timestampMillis != null) {
            // Example: timestamp 1,000,000 ms and expiresIn 60 give expiry 1,060,000. The token is
            // valid only while now < 1,030,000.
            val expiryMillis = currentToken.timestampMillis!! + currentToken.expiresInSeconds!! * 1000
            // The token counts as expired 30 seconds before its real expiry
            return (expiryMillis - 30000L > System.currentTimeMillis()).also { valid ->
                valid.takeIf { it }?.let { log.info("isAccessTokenValid true") }
                    ?: log.info("isAccessTokenValid false")
            }
        }
        log.info("isAccessTokenValid false")
        return false
    }

    private fun saveToken(token: Token) {
        // Throws if init has not run.
        tokenStore!!.saveToken(token)
    }

    internal fun getSanitizedToken(): Token? {
        // Copies the stored token with empty access and refresh tokens. refreshToken uses the copy
        // only to read the previous ID token.
        return getCurrentToken()?.let { token ->
            token.copy(
                accessToken = "",
                refreshToken = ""
            )
        }
    }

    /**
     * Null-safe: returns null before init instead of throwing.
     */
    fun getSubject(): String? {
        return tokenStore?.getSubject()
    }

    fun setSubject(subject: String?) = tokenStore?.setSubject(subject)

    fun resetSession() = tokenStore?.reset()

    val logger: Logger
        get() = log

    val context: Context?
        get() = appContext

    internal val tokenStorage: TokenStore?
        get() = tokenStore

    fun initialize(context: Context, providerName: String?) = init(context, providerName)

    internal fun currentToken(): Token? = getCurrentToken()

    internal fun isTokenPresent(token: Token?): Boolean = hasAccessToken(token)

    internal fun isTokenValid(token: Token?): Boolean = token != null && isAccessTokenValid(token)

    /**
     * Maps AuthRequest fields onto SpcRequest. Each scope must be an OAuthScope, or the cast
     * throws ClassCastException. code stays at its default. Only three page types map to an
     * AccountPage, and the rest give null, which swissPassPage answers with 20007.
     */
    private fun AuthRequest.toSpcRequest(): SpcRequest = SpcRequest(
        requestId = state,
        requestType = kind,
        sidSetting = settings,
        discoveryData = discoveryData,
        scopes = loginToken?.let { tokens -> Scopes(tokens.scopes.map { (it as OAuthScope).value }) },
        forceRefresh = forceRefresh,
        page = when (pageType) {
            PageType.LINK_CARD_MANAGEMENT -> AccountPage.LINK_CARD_MANAGEMENT
            PageType.INFO_ABOS -> AccountPage.INFO_ABOS
            PageType.ACCOUNT_MANAGEMENT -> AccountPage.ACCOUNT_MANAGEMENT
            else -> null
        },
        reauthenticationMethod = reauthMethod,
        reauthDescription = reauthMessage
    )

    /**
     * A null errormsgShort becomes an empty string, and scope values are wrapped one by one in
     * OAuthScope.
     */
    private fun TokenResponse.toAuthTokenResponse(): ch.sbb.spc.TokenResponse = ch.sbb.spc.TokenResponse(
        error,
        errormsg,
        errormsgShort ?: "",
        accessToken,
        scope?.let { scopes -> OAuthScopes(ArrayList(scopes.values.map { OAuthScope(it) })) },
        idToken
    )

    private fun SpcResponse.toAuthResponse(): AuthResponse =
        if (this is TokenResponse) toAuthTokenResponse() else ErrorResponse(error, errormsg, errormsgShort ?: "")

    /**
     * Unlike the private overload that takes an SpcRequest, this one does not exchange a code. It
     * goes through requestToken, so it returns the stored token or refreshes it.
     */
    suspend fun executeTokenRequest(request: AuthRequest): ch.sbb.spc.TokenResponse =
        requestToken(request.toSpcRequest()).toAuthTokenResponse()

    suspend fun authorize(request: AuthRequest): AuthResponse = login(request.toSpcRequest()).toAuthResponse()

    suspend fun handleSwissPassPage(request: AuthRequest): AuthResponse =
        swissPassPage(request.toSpcRequest()).toAuthResponse()

    /**
     * Goes straight to the observer. The refresh-token and device checks that reauthenticate makes
     * are skipped.
     */
    suspend fun screenLock(request: AuthRequest, method: ReauthMethod): AuthResponse =
        executeScreenLockRequest(request.toSpcRequest(), method).toAuthResponse()

    suspend fun openCustomTab(uri: Uri, request: AuthRequest): AuthResponse =
        openUri(uri, request.toSpcRequest()).toAuthResponse()

    /**
     * Fetches an SSO ticket for [accessToken] and wraps [uri] in the SSO URL carrying it.
     */
    suspend fun createSsoTicketUri(uri: String, accessToken: String, settings: Settings): AuthResult.Data {
        // Any exception, including a missing body or a non-string sso_ticket failing the cast, is
        // logged and turned into a null ticket.
        val ticket = try {
            val response = awaitCall(
                Request.Builder()
                    .url(settings.ssoTicketUrl)
                    .header("Authorization", "Bearer $accessToken")
                    .build()
            )
            response.use {
            if (response.code == 200) {
                gson.fromJson(response.body!!.charStream(), MutableMap::class.java)["sso_ticket"] as String?
            } else {
                log.error("Failed to fetch SSO Ticket with statusCode=${response.code}")
                null
            }
            }
        } catch (e: Exception) {
            log.error("Failed to fetch SSO Ticket with exception: ", e)
            null
        }
        // A null or empty ticket gives 20007. Unlike swissPassPage, the result is the bare SSO
        // URI, not wrapped in the logout URL.
        if (ticket.isNullOrEmpty()) return AuthResult.Data(20007, "Failed to fetch SSO Ticket")
        val ssoUri = Uri.parse(settings.ssoUrl).buildUpon()
            .appendQueryParameter("sso_ticket", ticket)
            .appendQueryParameter("Location", uri)
            .build()
        return AuthResult.Data(0, null, ssoUri)
    }

    /**
     * The user info request in the form the newer callers read: a [com.cyletec.UserInfo].
     */
    suspend fun fetchUserInfoResult(request: Request): com.cyletec.UserInfo {
        // The request must already carry any Authorization header. No token check happens here. An
        // empty errormsgShort replaces null.
        val response = fetchUserInfo(request)
        return com.cyletec.UserInfo(
            response.errormsg,
            response.error,
            response.errormsgShort ?: "",
            response.userInfo,
            response.userInfoPayload
        )
    }

    /**
     * Loads the discovery data; a failed lookup gives error 40009.
     */
    suspend fun fetchSsoTicket(settings: Settings): DiscoveryResult = getDiscoveryData(settings)

    /**
     * Revokes [refreshToken] at the revocation endpoint; failures are only logged.
     */
    suspend fun revokeRefreshToken(refreshToken: String, settings: Settings, discoveryData: DiscoveryRepository.DiscoveryData) {
        // Builds the same form body as logout's background revocation. Here the call is awaited,
        // so the caller suspends until it ends.
        val query = Uri.Builder()
            .appendQueryParameter("token", refreshToken)
            .appendQueryParameter("token_type_hint", "refresh_token")
            .appendQueryParameter("client_id", settings.clientId)
            .build()
            .query!!
        val request = Request.Builder()
            .url(discoveryData.revocationEndpoint)
            .post(query.toRequestBody(null))
            .build()
        // Only IOException is caught and logged. Other exceptions reach the caller.
        try {
            awaitCall(request).use { response ->
                log.info("Revocation call finished with statusCode=${response.code}")
            }
        } catch (e: IOException) {
            log.info("Revocation call failed with exception", e)
        }
    }

    private suspend fun openUri(uri: Uri, request: SpcRequest): SpcResponse {
        log.info("open chrome custom tab")
        // An empty or null provider name opens a browser custom tab with the stored browser
        // options. Otherwise the URI opens in the named provider app. Both await
        // ActivityResultObserver.
        val providerName = CustomTabProvider.getProviderName(appContext!!)
        val customTabResult = if (providerName.isNullOrEmpty()) {
            val browserOptions = CustomTabProvider.getBrowserOptions(appContext!!)
            ActivityResultObserver.getInstance()
                .getChromeOpenState(request.requestId, browserOptions, uri).await()
        } else {
            ActivityResultObserver.getInstance()
                .getAppOpenState(request.requestId, providerName, uri).await()
        }
        var response: SpcResponse? = null
        // A cancelled result ends the flow through cancelCustomTab. Its !! throws if the request
        // type has no mapping in convertResponse.
        if (customTabResult.isCancelled) return cancelCustomTab(request)!!
        else {
            // Routes the result by type. LOGIN goes on to the code exchange. OPEN_IN_BROWSER
            // returns only the error code. ERROR and a null type count as a cancel.
            when (customTabResult.type) {
                ResultType.LOGIN -> response = processLoginResponse(request, customTabResult.code, customTabResult.errorCode, customTabResult.errorMessage)
                ResultType.REAUTHENTICATE -> response = processReauthenticateResponse(customTabResult.errorCode, customTabResult.errorMessage)
                ResultType.REGISTER -> response = processRegisterResponse(request)
                ResultType.OPEN_IN_BROWSER -> response = SimpleResponse(customTabResult.errorCode)
                ResultType.ERROR -> response = cancelCustomTab(request)
                null -> response = cancelCustomTab(request)
            }
        }
        // Branches that yield null, such as processRegisterResponse for other types, end as an
        // empty SimpleResponse.
        return response ?: SimpleResponse()
    }

    private suspend fun executeTokenRequest(spcRequest: SpcRequest): TokenResponse {
        log.info("execute token request")
        // A token endpoint that is not a valid http(s) URL gives 20007 before any network call.
        if (!isValidUrl(spcRequest.discoveryData.tokenEndpoint)) return TokenResponse(
            20007,
            "Invalid url"
        )

        // Sends the code from the custom-tab result with the shared codeVerifier. That verifier
        // must match the challenge from the latest executeAuthorize.
        val query = Uri.Builder()
            .appendQueryParameter("code", spcRequest.code)
            .appendQueryParameter("grant_type", "authorization_code")
            .appendQueryParameter("redirect_uri", spcRequest.sidSetting.redirectAppUrl)
            .appendQueryParameter("client_id", spcRequest.sidSetting.clientId)
            .appendQueryParameter("code_verifier", codeVerifier)
            .build()
            .query!!
        val body = query.toRequestBody(null)
        val request = Request.Builder()
            .url(spcRequest.discoveryData.tokenEndpoint)
            .post(body)
            .build()
        return getToken(spcRequest, spcRequest.discoveryData, request)
    }

    private suspend fun executeRefreshRequest(
        spcRequest: SpcRequest,
        discoveryData: DiscoveryRepository.DiscoveryData,
        token: Token
    ): TokenResponse {
        log.info("execute refreshToken request")
        // The refresh form sends no scope. Scope comes from the response, or from the request if
        // the response scope is invalid.
        val query = Uri.Builder()
            .appendQueryParameter("refresh_token", token.refreshToken)
            .appendQueryParameter("grant_type", "refresh_token")
            .appendQueryParameter("client_id", spcRequest.sidSetting.clientId)
            .build()
            .query!!
        val body = query.toRequestBody(null)
        val request = Request.Builder()
            .url(discoveryData.tokenEndpoint)
            .post(body)
            .build()
        return refreshToken(spcRequest, discoveryData, request)
    }

    /**
     * token must not be null. requestUserInfo passes one it has already checked.
     */
    private suspend fun executeUserinfoRequest(request: SpcRequest, token: Token?): UserInfoResponse {
        log.info("execute userinfo request")
        val requestBuilder = Request.Builder()
            .url(request.discoveryData.userinfoEndpoint)
        return fetchUserInfo(
            requestBuilder.addHeader("Authorization", "Bearer " + token!!.accessToken)
                .build()
        )
    }

    private suspend fun refreshToken(
        spcRequest: SpcRequest,
        discoveryData: DiscoveryRepository.DiscoveryData,
        request: Request
    ): TokenResponse {
        return try {
            // The response is closed by use. Any exception inside, including a null body or null
            // scope throwing through !!, is caught below and mapped through
            // ErrorCodes.fromException.
            awaitCall(request).use { response ->
            if (response.code == 200) {
                log.info("new token received")
                var updatedToken = gson.fromJson(
                    response.body!!.charStream(),
                    Token::class.java
                )
                // An invalid scope in the response is replaced by the scopes that were requested.
                if (!ScopeUtils.isValid(updatedToken.scope!!)) {
                    updatedToken = updatedToken.copy(scope = ScopeUtils.toScopeString(spcRequest.scopes))
                }
                // Stamps the time the token was received, which isAccessTokenValid adds
                // expiresInSeconds to.
                updatedToken = updatedToken.copy(timestampMillis = System.currentTimeMillis())
                val idToken = IdTokenValidator.parse(updatedToken.idToken)
                if (idToken != null) {
                    // An ID token that fails validation against clientId and issuer is dropped,
                    // not rejected. The refresh still succeeds.
                    if (!IdTokenValidator.validate(idToken, spcRequest.sidSetting.clientId, discoveryData.issuer)) {
                        updatedToken = updatedToken.copy(idToken = null)
                    } else {
                        log.info("ID Token validation successful")
                    }
                }

                // Keeps the previous ID token when the response has none
                val currentToken = getSanitizedToken()
                // When the new token has no ID token, the previous stored one is carried over, so
                // callers keep an ID token across refreshes.
                val tokenWithOldIdToken = if (currentToken != null && updatedToken.idToken.isNullOrEmpty()) {
                    updatedToken.copy(idToken = currentToken.idToken)
                } else {
                    updatedToken
                }

                saveToken(tokenWithOldIdToken)
                TokenResponse(
                    accessToken = tokenWithOldIdToken.accessToken,
                    idToken = tokenWithOldIdToken.idToken,
                    scope = ScopeUtils.parse(tokenWithOldIdToken.scope!!)
                )
            } else {
                log.error("refresh token failed: {}", response.code)
                // The message is the status code plus the reason phrase, e.g. "401 Unauthorized".
                val errorMsg = response.code.toString() + " " + response.message
                if (response.code == 400) {
                    val oauthErrorCode = ErrorCodes.fromOAuthError(response)
                    log.info("oauth errorcode={}", oauthErrorCode)
                    // Only an HTTP 400 that ErrorCodes maps to 30003 invalidates the store. Other
                    // failures leave the stored token as it is.
                    if (oauthErrorCode == 30003) {
                        log.info("response contain invalid grant")
                        tokenStore!!.invalidate()
                    }
                    TokenResponse(oauthErrorCode, errorMsg)
                } else {
                    TokenResponse(ErrorCodes.fromResponse(response), errorMsg)
                }
            }
            }
        } catch (e: Exception) {
            TokenResponse(ErrorCodes.fromException(e), e.message)
        }
    }

    private suspend fun fetchUserInfo(request: Request): UserInfoResponse {
        return try {
            val response = awaitCall(request)
            // A 200 response with a body is parsed. Any other result maps through
            // ErrorCodes.fromResponse with the code and reason phrase.
            if (response.code == 200 && response.body != null) {
                log.info("userinfo received")
                try {
                    // The raw JSON is kept as userInfoPayload next to the parsed object, so
                    // callers get both.
                    val json = response.body!!.string()
                    val userInfo = UserInfo::class.java
                    val gsonBuilder = GsonBuilder()
                    // Registers UserInfoGenderDeserializer so the gender field parses through it.
                    // The Gson is built on every call.
                    gsonBuilder.registerTypeAdapter(
                        UserInfoGender::class.java,
                        UserInfoGenderDeserializer()
                    )
                    val gson = gsonBuilder.create()
                    UserInfoResponse(
                        userInfo = gson.fromJson(json, userInfo),
                        userInfoPayload = json
                    )
                } catch (e: JsonSyntaxException) {
                    log.error("userinfo json conversion failed: ", e)
                    // Malformed JSON gives 20008. Other exceptions fall to the outer catch.
                    UserInfoResponse(20008, e.message)
                }
            } else {
                log.error("UserInfo failed IO: {} ", response.code)
                UserInfoResponse(
                    ErrorCodes.fromResponse(response), response.code.toString() + " " + response.message
                )
            }
        } catch (e: Exception) {
            log.error(
                "UserInfo failed: message: " + e.message + ", cause: " + (e.cause),
                e
            )
            UserInfoResponse(ErrorCodes.fromException(e), e.message)
        }
    }

    private suspend fun getSSOTicket(accessToken: String, spcRequest: SpcRequest): String? {
        var ssoTicket: String? = null
        try {
            log.info("Fetching SSO Ticket")
            val tokenRequest = Request.Builder()
                .url(spcRequest.sidSetting.ssoTicketUrl)
                .header("Authorization", "Bearer $accessToken")
                .build()

            awaitCall(tokenRequest).use { response ->
            if (response.code == 200) {
                log.info("Received SSO Ticket Response")
                val data = gson.fromJson(
                    response.body!!.charStream(),
                    MutableMap::class.java
                )
                // A missing or non-string sso_ticket makes this cast throw inside the try, so the
                // method still returns null.
                ssoTicket = data["sso_ticket"] as String
            } else {
                log.error("Failed to fetch SSO Ticket with statusCode=${response.code}")
            }
            }
        } catch (e: Exception) {
            log.error("Failed to fetch SSO Ticket with exception: ", e)
        }
        // Null unless a 200 response carried a string sso_ticket.
        return ssoTicket
    }

    private suspend fun getToken(
        spcRequest: SpcRequest,
        discoveryData: DiscoveryRepository.DiscoveryData,
        request: Request
    ): TokenResponse {
        return try {
            awaitCall(request).use { response ->

            if (response.code == 200) {
                log.info("Got token response")
                // Same parsing, scope fallback and ID-token check as refreshToken. Here, though,
                // no timestampMillis is set and no previous ID token is carried over before
                // saving.
                var updatedToken = gson.fromJson(
                    response.body!!.charStream(),
                    Token::class.java
                )
                if (!ScopeUtils.isValid(updatedToken.scope!!)) {
                    updatedToken = updatedToken.copy(scope = ScopeUtils.toScopeString(spcRequest.scopes))
                }
                val idToken = IdTokenValidator.parse(updatedToken.idToken)
                if (idToken != null) {
                    if (!IdTokenValidator.validate(idToken, spcRequest.sidSetting.clientId, discoveryData.issuer)) {
                        updatedToken = updatedToken.copy(idToken = null)
                    } else {
                        log.info("ID Token validation successful")
                    }
                }
                // The token is saved only on HTTP 200. Failures leave the store unchanged.
                saveToken(updatedToken)
                TokenResponse(
                    accessToken = updatedToken.accessToken,
                    idToken = updatedToken.idToken,
                    scope = ScopeUtils.parse(updatedToken.scope!!)
                )
            } else {
                log.error("Request token failed: {}", response.code)
                // Maps the HTTP status through ErrorCodes and reports the code plus reason phrase.
                TokenResponse(
                    ErrorCodes.fromResponse(response),
                    response.code.toString() + " " + response.message
                )
            }
            }
        } catch (e: Exception) {
            TokenResponse(ErrorCodes.fromException(e), e.message)
        }
    }

    private suspend fun awaitCall(request: Request): Response {
        // The call is enqueued asynchronously, and the coroutine resumes through
        // ContinuationCallback. The caller owns the returned Response and must close it, which
        // most callers do with use.
        val call = httpClient.newCall(request)

        return suspendCancellableCoroutine { cont ->
            val callback = ContinuationCallback(call, cont)
            call.enqueue(callback)
            // The same callback is registered as the cancellation handler, so cancelling the
            // coroutine reaches it.
            cont.invokeOnCancellation(callback)
        }
    }
}
