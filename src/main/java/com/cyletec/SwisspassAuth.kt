/*
 * Wraps a SwissPass OAuth client: a shared companion instance forwards login, logout,
 * registration, token refresh, reauthentication, page opening, user info and SSO ticket calls to
 * the repository imported as AuthRepository. Each suspend auth method takes the same path. It
 * fetches discovery data, turns code 40009 into a typed error through discoveryError, and then
 * hands an AuthRequest to the repository, often after a token request through requestToken. The
 * settings are companion-wide and lateinit, so initialize must run before any other auth call. The
 * companion also holds fixed alignment constants, numbered instances that differ only in kind, a
 * lazily built HMAC key, and helpers for bit grouping and WebView scripts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyletec

import com.cyletec.BiasAlignment as ValueHolder
import ch.sbb.spc.OAuthManager as AuthRepository
import com.cyletec.TicketUtils as BitUtils
import core.DiscoveryResult
import core.SpcRequest.RequestType
import core.LanguageUtils
import androidx.core.content.ContextCompat
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import ch.sbb.spc.DiscoveryRepository.DiscoveryData
import ch.sbb.spc.Settings
import ch.sbb.spc.ErrorResponse
import ch.sbb.spc.Token
import ch.sbb.spc.TokenResponse
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Task
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Executor
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import org.slf4j.Logger

/**
 * The kind only changes behaviour in login, where the instance that is VARIANT_3 (kind 9) ends the
 * retry on error 20001. All other methods act the same for every kind, because they read only
 * companion state.
 */
public class SwisspassAuth(@JvmField public val kind: Int) : CacheProvider, DefaultSupplier, ErrorCallback2 {

    // The host is not used; instances created this way always have kind 25.
    public constructor(host: ProtoHost) : this(25)

    public companion object {
        // The nine alignment pairs follow one grid. The first value is -1, 0 or 1 for left, center
        // or right, and the second is -1, 0 or 1 for bottom, center or top, as the names give.
        @JvmField
        public val BOTTOM_LEFT: ValueHolder = ValueHolder(-1.0f, -1.0f)

        @JvmField
        public val BOTTOM_CENTER: ValueHolder = ValueHolder(0.0f, -1.0f)

        @JvmField
        public val BOTTOM_RIGHT: ValueHolder = ValueHolder(1.0f, -1.0f)

        @JvmField
        public val CENTER_LEFT: ValueHolder = ValueHolder(-1.0f, 0.0f)

        @JvmField
        public val CENTER: ValueHolder = ValueHolder(0.0f, 0.0f)

        @JvmField
        public val CENTER_RIGHT: ValueHolder = ValueHolder(1.0f, 0.0f)

        @JvmField
        public val TOP_LEFT: ValueHolder = ValueHolder(-1.0f, 1.0f)

        @JvmField
        public val TOP_CENTER: ValueHolder = ValueHolder(0.0f, 1.0f)

        @JvmField
        public val TOP_RIGHT: ValueHolder = ValueHolder(1.0f, 1.0f)

        // The one-value constants use -1 for the start, 0 for the middle and 1 for the end.
        @JvmField
        public val START: VerticalBias = VerticalBias(-1.0f)

        @JvmField
        public val MIDDLE: VerticalBias = VerticalBias(0.0f)

        @JvmField
        public val END: VerticalBias = VerticalBias(1.0f)

        @JvmField
        public val START_WEIGHT: Rank1D = Rank1D(-1.0f)

        @JvmField
        public val ZERO_WEIGHT: Rank1D = Rank1D(0.0f)

        init {
            Rank1D(1.0f)
        }

        @JvmField
        public val KIND_2: SwisspassAuth = SwisspassAuth(2)

        @JvmField
        public val KIND_3: SwisspassAuth = SwisspassAuth(3)

        @JvmField
        public val KIND_4: SwisspassAuth = SwisspassAuth(4)

        @JvmField
        public val KIND_6: SwisspassAuth = SwisspassAuth(6)

        @JvmField
        public val KIND_7: SwisspassAuth = SwisspassAuth(7)

        @JvmField
        public val KIND_8: SwisspassAuth = SwisspassAuth(8)

        // Despite its name, this holds kind 9. login compares against this exact instance to stop
        // retrying.
        @JvmField
        public val VARIANT_3: SwisspassAuth = SwisspassAuth(9)

        @JvmField
        public val KIND_10: SwisspassAuth = SwisspassAuth(10)

        @JvmField
        public val KIND_11: SwisspassAuth = SwisspassAuth(11)

        @JvmField
        public val KIND_12: SwisspassAuth = SwisspassAuth(12)

        @JvmField
        public val KIND_13: SwisspassAuth = SwisspassAuth(13)

        // Shared by every instance. It stays null until obtainHmacKey first runs.
        @JvmField
        public var hmacKey: SecretKeySpec? = null

        // Written only by initialize. Reading it earlier throws
        // UninitializedPropertyAccessException, so each auth call depends on initialize having run
        // first.
        @JvmStatic
        public lateinit var settings: Settings

        // The auth calls of the SwissPass login client; they do not depend on the kind.
        @JvmField
        public val AUTH: SwisspassAuth = SwisspassAuth(0)

        // Each forwarder below runs on the one AUTH instance, so Kotlin callers and static Java
        // callers reach the same code path.
        public fun initialize(context: Context, newSettings: Settings): Unit = AUTH.initialize(context, newSettings)

        public suspend fun openPage(pageType: PageType, infoAboDetailsId: String?): AuthResponse = AUTH.openPage(pageType, infoAboDetailsId)

        public suspend fun reauthenticate(method: AuthMethod, message: String?): ErrorResponse = AUTH.reauthenticate(method, message)

        public suspend fun refreshToken(forceRefresh: Boolean): TokenResponse = AUTH.refreshToken(forceRefresh)

        public suspend fun login(scopes: OAuthScopes?): TokenResponse = AUTH.login(scopes)

        public suspend fun logout(): ErrorResponse = AUTH.logout()

        public suspend fun register(): ErrorResponse = AUTH.register()

        public suspend fun exchangeToken(uri: Uri): AuthResult = AUTH.exchangeToken(uri)

        public suspend fun fetchUserInfo(): UserInfo = AUTH.fetchUserInfo()

        /** Packs up to four 6-bit values into up to three bytes. */
        @JvmStatic
        public fun decodeGroup(chars: StringBuilder): String {
            // With one char only the first byte is kept, with two chars two bytes, and with three
            // or four chars three bytes. Chars past index 3 are ignored.
            val len2: Int = chars.length
            if (len2 == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val b0: Int = chars[0].code
            val b1: Int = if (len2 >= 2) chars[1].code else 0
            val b2Int: Int = if (len2 >= 3) chars[2].code else 0
            val b3: Int = if (len2 >= 4) chars[3].code else 0
            // Each char code is expected to fit in 6 bits so the four fields do not overlap. For
            // codes 1, 2, 3, 4: group = 262144 + 8192 + 192 + 4 = 270532. That splits into bytes
            // 4, 32 and 196.
            val group: Int = (b0 shl 18) + (b1 shl 12) + (b2Int shl 6) + b3
            val c1: Char = ((group shr 16) and 0xFF).toChar()
            val c2: Char = ((group shr 8) and 0xFF).toChar()
            val c3: Char = (group and 0xFF).toChar()
            val sb: StringBuilder = StringBuilder(3)
            sb.append(c1)
            if (len2 >= 2) {
                sb.append(c2)
            }
            if (len2 >= 3) {
                sb.append(c3)
            }
            return sb.toString()
        }

        @JvmStatic
        public suspend fun requestToken(forceRefresh: Boolean, discoveryData: DiscoveryData): TokenResponse {
            // forceRefresh is passed through to the repository unchanged. The methods below use
            // true when they need a fresh token and false when any current token will do.
            return AuthRepository.executeTokenRequest(
                AuthRequest(RequestType.TOKEN, settings, discoveryData, forceRefresh = forceRefresh)
            )
        }

        @JvmStatic
        public fun evaluateScript(view: WebView?, script: String?) {
            // A null view, or a null or empty script, does nothing.
            if (view != null && !TextUtils.isEmpty(script)) {
                try {
                    try {
                        view.evaluateJavascript(script!!, null)
                    } catch (e: IllegalStateException) {
                        // This is the fallback when evaluateJavascript throws
                        // IllegalStateException. The script runs as a javascript: URL, and any
                        // other exception is caught and dropped.
                        view.loadUrl("javascript: $script")
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    override fun onError2(e: Exception) {
    }

    public suspend fun exchangeToken(uri: Uri): AuthResult {
        val host: String? = uri.host
        // The suffix check is case sensitive and has no dot boundary. So "login.swisspass.ch" and
        // "myswisspass.ch" both return 20011 before any network call, while "SWISSPASS.CH" goes
        // on.
        if (host != null && TextChecks.endsWith(host, "swisspass.ch", false)) {
            return AuthResult(20011, "SSO Unavailable for swisspass.ch host")
        }
        val envelope: DiscoveryResult = AuthRepository.fetchSsoTicket(settings)
        // Only code 40009 counts as a discovery failure. For every other code, discoveryData is
        // assumed to be non-null, and the !! throws if it is not.
        if (envelope.code == 40009) {
            return discoveryError<AuthResult>(envelope)
        }
        val discoveryData: DiscoveryData = envelope.discoveryData!!
        // A forced refresh is used here, so the ticket is built from a freshly issued access
        // token.
        val result: TokenResponse = requestToken(true, discoveryData)
        if (result.errorCode != 0) {
            return AuthResult(result.errorCode, result.developerErrorMessage)
        }
        val accessToken: String? = result.accessToken
        if (accessToken == null) {
            return AuthResult(30001, "No accesstoken")
        }
        // The repository builds the final result from the incoming URI string and the access
        // token.
        return AuthRepository.createSsoTicketUri(uri.toString(), accessToken, settings)
    }

    public fun obtainHmacKey(): SecretKeySpec {
        val cached: SecretKeySpec? = hmacKey
        if (cached == null) {
            // The first call builds a SHA-1 HMAC key from the UTF-8 bytes of a fixed string and
            // stores it in the companion. Later calls on any instance return that same spec.
            return synchronized(this) {
                val bytes: ByteArray = "HMAC_KEY_PLACEHOLDER".toByteArray(StandardCharsets.UTF_8)
                val spec = SecretKeySpec(bytes, "HmacSHA1")
                hmacKey = spec
                spec
            }
        }
        return cached
    }

    public suspend fun refreshToken(forceRefresh: Boolean): TokenResponse {
        val envelope: DiscoveryResult = AuthRepository.fetchSsoTicket(settings)
        if (envelope.code == 40009) {
            return discoveryError<TokenResponse>(envelope)
        }
        val discoveryData: DiscoveryData = envelope.discoveryData!!
        return requestToken(forceRefresh, discoveryData)
    }

    public suspend fun fetchUserInfo(): UserInfo {
        val envelope: DiscoveryResult = AuthRepository.fetchSsoTicket(settings)
        if (envelope.code == 40009) {
            return discoveryError<UserInfo>(envelope)
        }
        val discoveryData: DiscoveryData = envelope.discoveryData!!
        // This is not forced, so an existing token can be reused. Any error code is returned as
        // UserInfo with the message first and the code second. The message must be non-null, or
        // requireNonNull throws.
        val tokenResponse: TokenResponse = requestToken(false, discoveryData)
        if (tokenResponse.errorCode != 0) {
            return UserInfo(Objects.requireNonNull(tokenResponse.developerErrorMessage), tokenResponse.errorCode)
        }
        val logger: Logger = AuthRepository.logger
        logger.info("userinfo")
        // The repository's current token is checked in three steps. No token gives 30001. A valid
        // token sends a request to the userinfo endpoint with a Bearer header. A token that is
        // present but not valid gives 30002.
        val tk: Token? = AuthRepository.currentToken()
        if (!AuthRepository.isTokenPresent(tk)) {
            return UserInfo("no token", 30001)
        } else if (AuthRepository.isTokenValid(tk)) {
            logger.info("execute userinfo request")
            val builder: Request.Builder = Request.Builder().url(discoveryData.userinfoEndpoint)
            return AuthRepository.fetchUserInfoResult(builder.addHeader("Authorization", "Bearer " + tk!!.accessToken).build())
        } else {
            return UserInfo("Invalid token", 30002)
        }
    }

    @Synchronized
    public fun initialize(context: Context, newSettings: Settings) {
        // Settings are stored before the repository is initialized with their clientId. The method
        // is @Synchronized, so two concurrent calls on the same instance cannot interleave these
        // two steps.
        settings = newSettings
        AuthRepository.initialize(context, settings.clientId)
    }

    /**
     * Null scopes are replaced by an empty LoginToken. Non-null scopes are extended in place with
     * CUSTOMER, OPENID and OFFLINE_ACCESS. Error 20001 restarts the whole login once through
     * VARIANT_3 (kind 9) with the same argument.
     */
    public suspend fun login(scopes: OAuthScopes?): TokenResponse {
        val envelope: DiscoveryResult = AuthRepository.fetchSsoTicket(settings)
        if (envelope.code == 40009) {
            return discoveryError<TokenResponse>(envelope)
        }
        val discoveryData: DiscoveryData = envelope.discoveryData!!
        val loginRequest = AuthRequest(RequestType.LOGIN, settings, discoveryData, scopes)
        AuthRepository.logger.info("login")
        val requestScopes: OAuthScopes? = loginRequest.loginToken
        val authResult: AuthResponse = if (requestScopes == null) {
            AuthRepository.authorize(loginRequest.copy(loginToken = OAuthScopes()))
        } else {
            requestScopes.add(OAuthScope.CUSTOMER)
            requestScopes.add(OAuthScope.OPENID)
            requestScopes.add(OAuthScope.OFFLINE_ACCESS)
            AuthRepository.authorize(loginRequest)
        }
        // This identity check is what limits the retry. When VARIANT_3 itself receives 20001, it
        // returns the response instead of calling itself again, so at most two authorize rounds
        // run.
        if (authResult.errorCode != 20001 || this === VARIANT_3) {
            return authResult as TokenResponse
        }
        return VARIANT_3.login(scopes)
    }

    public suspend fun logout(): ErrorResponse {
        val envelope: DiscoveryResult = AuthRepository.fetchSsoTicket(settings)
        if (envelope.code == 40009) {
            return discoveryError<ErrorResponse>(envelope)
        }
        val discoveryData: DiscoveryData = envelope.discoveryData!!
        // The settings are captured here so that the revoke coroutine uses the values current at
        // logout time, even if initialize runs again meanwhile.
        val currentSettings: Settings = settings
        AuthRepository.logger.info("logout")
        val token: Token? = AuthRepository.currentToken()
        if (token != null) {
            val refreshToken: String? = token.refreshToken
            if (refreshToken != null) {
                // The revoke runs on a new IO-dispatcher scope and is not awaited. logout returns,
                // and local storage is cleared, whether or not revocation succeeds.
                CoroutineScope(Dispatchers.IO).launch {
                    AuthRepository.revokeRefreshToken(refreshToken, currentSettings, discoveryData)
                }
            }
        }
        // The stored token is cleared and marked as cleared even when there was no token or
        // refresh token to revoke.
        AuthRepository.tokenStorage!!.clear()
        AuthRepository.tokenStorage!!.setCleared(true)
        return ErrorResponse()
    }

    public suspend fun openPage(pageType: PageType, infoAboDetailsId: String?): AuthResponse {
        val envelope: DiscoveryResult = AuthRepository.fetchSsoTicket(settings)
        if (envelope.code == 40009) {
            return discoveryError<AuthResponse>(envelope)
        }
        val discoveryData: DiscoveryData = envelope.discoveryData!!
        // A forced token refresh comes before opening any page. If the refresh fails, its code and
        // non-null message are returned as an ErrorResponse.
        val tokenResponse: TokenResponse = requestToken(true, discoveryData)
        if (tokenResponse.errorCode != 0) {
            return ErrorResponse(tokenResponse.errorCode, Objects.requireNonNull(tokenResponse.developerErrorMessage))
        }
        if (pageType == PageType.INFO_ABO_DETAILS) {
            // Only INFO_ABO_DETAILS needs the id. A null or empty id gives 20000. For every other
            // page type the id is ignored.
            if (infoAboDetailsId == null || infoAboDetailsId.length == 0) {
                return ErrorResponse(20000, "infoAboDetailsId not set")
            }
            val tokenRequest = AuthRequest(
                RequestType.SWISSPASS_PAGE, settings, discoveryData,
                pageType = pageType, infoAboDetailsId = infoAboDetailsId
            )
            return AuthRepository.handleSwissPassPage(tokenRequest)
        }
        val tokenRequest = AuthRequest(RequestType.SWISSPASS_PAGE, settings, discoveryData, pageType = pageType)
        return AuthRepository.handleSwissPassPage(tokenRequest)
    }

    public suspend fun reauthenticate(method: AuthMethod, message: String?): ErrorResponse {
        val envelope: DiscoveryResult = AuthRepository.fetchSsoTicket(settings)
        if (envelope.code == 40009) {
            return discoveryError<ErrorResponse>(envelope)
        }
        val discoveryData: DiscoveryData = envelope.discoveryData!!
        // The token is refreshed with force before any check of the reauth method, so refresh
        // errors are returned first.
        val tokenResponse: TokenResponse = requestToken(true, discoveryData)
        if (tokenResponse.errorCode != 0) {
            return ErrorResponse(tokenResponse.errorCode, Objects.requireNonNull(tokenResponse.developerErrorMessage))
        }
        val tokenRequest = AuthRequest(
            RequestType.REAUTHENTICATE, settings, discoveryData,
            reauthMethod = method, reauthMessage = message
        )
        val logger: Logger = AuthRepository.logger
        logger.info("reauthenticate")
        val tk: Token? = AuthRepository.currentToken()
        val refreshToken: String? = tk?.refreshToken
        val result: AuthResponse
        // A refresh token that is missing or empty ends here with 30001, which is then wrapped in
        // an ErrorResponse.
        if (refreshToken != null && refreshToken.length != 0) {
            logger.info("hasRefreshToken true")
            val devCredentials: AuthMethod = AuthMethod.DEVICE_SCREENLOCK
            val requested: AuthMethod? = tokenRequest.reauthMethod
            if (requested == devCredentials) {
                val context: Context = AuthRepository.context!!
                // A return value of 0 is PackageManager.PERMISSION_GRANTED. The screen-lock path
                // needs both the fingerprint permission and a secure keyguard. Otherwise the code
                // falls through to error 20005.
                if (ContextCompat.checkSelfPermission(context, "android.permission.USE_FINGERPRINT") == 0
                    && (ParcelListReader.systemService(AuthRepository.context, "keyguard") as KeyguardManager).isKeyguardSecure
                ) {
                    return ErrorResponse(AuthRepository.screenLock(tokenRequest, devCredentials))
                }
            }
            if (requested == AuthMethod.FINGERPRINT_ONLY) {
                val context: Context = AuthRepository.context!!
                if (ContextCompat.checkSelfPermission(context, "android.permission.USE_FINGERPRINT") == 0
                    && (ParcelListReader.systemService(AuthRepository.context, "keyguard") as KeyguardManager).isKeyguardSecure
                ) {
                    AuthRepository.context!!
                }
            }
            // Every path that does not return through screenLock ends with 20005, including
            // FINGERPRINT_ONLY.
            result = TokenResponse(20005, "Reauth method not available")
        } else {
            logger.error("hasRefreshToken false")
            result = TokenResponse(30001, "no token")
        }
        return ErrorResponse(result)
    }

    public suspend fun register(): ErrorResponse {
        val envelope: DiscoveryResult = AuthRepository.fetchSsoTicket(settings)
        if (envelope.code == 40009) {
            return discoveryError<ErrorResponse>(envelope)
        }
        val discoveryData: DiscoveryData = envelope.discoveryData!!
        val currentSettings: Settings = settings
        val registerRequest = AuthRequest(RequestType.REGISTER, currentSettings, discoveryData)
        AuthRepository.logger.info("register")
        val tk: Token? = AuthRepository.currentToken()
        val refreshToken: String? = tk?.refreshToken
        val result: AuthResponse
        // A non-empty refresh token means the user counts as logged in, and registration is
        // refused with 20004.
        if (refreshToken != null && refreshToken.length != 0) {
            result = ErrorResponse(20004, "Request cannot be processed while user is logged in")
        } else {
            // appendQueryParameter encodes each value. The state of registerRequest goes in as
            // "param", so the repository can match the response to this request.
            val registerUrl: Uri.Builder = Uri.parse(currentSettings.registerUrl).buildUpon()
                .appendQueryParameter("provider", currentSettings.provider)
                .appendQueryParameter("param", registerRequest.state)
                .appendQueryParameter("lang", LanguageUtils.language())
            val context: Context = AuthRepository.context!!
            val packageManager: PackageManager = context.packageManager
            var versionCode = 0
            try {
                // If the package lookup fails, the error is logged and the app version is sent as
                // 0.
                versionCode = packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e3: PackageManager.NameNotFoundException) {
                ErrorLogger2.LOG.error("getApplicationVersionCode failed message: " + e3.message + ", cause: " + e3.cause, e3)
            }
            val locationUriString: String = registerUrl.appendQueryParameter("WT.i_appversion", versionCode.toString())
                .appendQueryParameter("WT.i_osversion", Build.VERSION.RELEASE).toString()
            // The complete registration URL is nested, encoded, as the Location parameter of the
            // logout URL. For example, logoutUrl?lang=de&Location=<encoded registerUrl?...>. The
            // tab therefore opens the logout URL with the registration address as its Location.
            val redirectUri: Uri = Uri.parse(currentSettings.logoutUrl).buildUpon()
                .appendQueryParameter("lang", LanguageUtils.language())
                .appendQueryParameter("Location", locationUriString).build()
            result = AuthRepository.openCustomTab(redirectUri, registerRequest)
        }
        return ErrorResponse(result)
    }

    /** Builds the error result of type [T] for a failed discovery lookup. */
    private inline fun <reified T> discoveryError(envelope: DiscoveryResult): T {
        // The result type is chosen from the reified T. UserInfo takes its arguments with the
        // message first, TokenResponse takes the code first, and any other T gets an ErrorResponse
        // cast to T.
        val type = T::class
        if (type == UserInfo::class) {
            return UserInfo(envelope.message, envelope.code, envelope.detail) as T
        }
        if (type == TokenResponse::class) {
            return TokenResponse(envelope.code, envelope.message, envelope.detail) as T
        }
        return ErrorResponse(envelope.code, envelope.message, envelope.detail) as T
    }
}

private fun LanguageUtils.language(): String = getLanguage()

private object TextChecks {
    // ignoreCase is passed as false by its only caller, so the match there is exact.
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
