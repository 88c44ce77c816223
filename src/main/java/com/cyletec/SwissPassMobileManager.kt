/*
 * Keeps one device's registration with the SwissPass Mobile service: the two initialize methods
 * fill the shared state, and every other member relies on that state, so initialize must run
 * first. Activation posts to the base URL, stores the returned virtual card id encrypted with the
 * store's keystore cipher, then fetches a security element and schedules its daily renewal.
 * Deactivation and server error answers roll local state back through `deactivate`, which calls
 * the server only when a card id and token exist. Each read or write of stored data locks the
 * storage object, and `onStateChanged` reports saves and deactivations. Rendering QR codes to
 * bitmaps and computing HMAC-SHA1 are separate helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyletec

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import ch.sbb.spc.SwissPassMobileImage
import ch.sbb.spc.ActivityResultObserver
import com.cyletec.SwissPassStorage as SecurityElementStore
import com.cyletec.PayloadCipher as AesCrypto
import com.google.gson.Gson
import com.cyletec.EncryptedPayload as CipherText
import com.google.zxing.qrcode.encoder.QRCode
import com.google.gson.JsonParseException
import ch.sbb.spc.ErrorResponse
import ch.sbb.spc.SwissPassMobileSecurityElement
import ch.sbb.spc.SwissPassMobileSettings
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import ch.sbb.spc.TokenResponse
import java.util.UUID
import okhttp3.Request
import okhttp3.Response
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Contains the functionality to access the SwissPass mobile api.
 */
object SwissPassMobileManager {
        @JvmField val LOGGER: Logger = LoggerFactory.getLogger(SwissPassMobileManager::class.java)

        /**
         * Shared Gson instance that parses server responses and serialises stored security
         * elements and their metadata.
         */
        val gson = Gson()
        /**
         * Set by `initialize`; the error paths below read `context!!.resources` for user messages,
         * so they throw if it is still null.
         */
        var context: Context? = null
        var clientId: String? = null

        /**
         * Called with true after each `saveSecurityElement` that does not throw, and with false
         * after `sendDeactivateRequest` has updated local data.
         */
        var onStateChanged: ((Boolean) -> Unit)? = null
        internal val activated = PostableLiveData(false)

        /** A [LiveData] indicating whether SwissPassMobile has been initialized or not. */
        val activatedState = activated

        /**
         * Null until `initialize` runs; the many `storage!!` uses below throw NullPointerException
         * before that.
         */
        @JvmField internal var storage: SecurityElementStore? = null
        /**
         * lateinit, so `awaitResponse` throws UninitializedPropertyAccessException if a request is
         * made before `initialize`.
         */
        internal lateinit var httpClient: OkHttpClient

        /**
         * Initializes the library.
         *
         * Initialize the library by passing the context of the library consumer.
         * @param context A [Context] provided from the consumer of the library
         * @param clientId client Identifier for SwissPass and SwissPassMobile
         */
        fun initialize(context: Context, clientId: String) {
            // 60-second read and write timeouts; other settings keep OkHttp's defaults.
            val okClient = OkHttpClient.Builder().
                readTimeout(60, TimeUnit.SECONDS).
                writeTimeout(60, TimeUnit.SECONDS).
                build()
            this.context = context
            // The store's name is built from `clientId`, so each client id gets its own name and
            // its own stored data.
            storage = SecurityElementStore(this.context!!, clientId + SecurityElementStore.preferencesName)
            httpClient = okClient
            this.clientId = clientId
            // postValue delivers the change asynchronously, so observers may see true after this
            // method has returned.
            activated.postValue(true)
        }

        /** The settings handed to the client-facing initializer; null until it has run. */
        var settings: SwissPassMobileSettings? = null
        /**
         * When null, `requestAuthToken` returns error 30001 and no token, so every flow that needs
         * a token stops early.
         */
        internal var accountLogin: SwissPassClient? = null

        fun initialize(context: Context, settings: SwissPassMobileSettings, accountLogin: SwissPassClient?) {
            this.settings = settings
            this.accountLogin = accountLogin
            // The client id comes from the login object when one is given; without one, the id
            // from an earlier `initialize` is kept, or an empty string is used if there was none.
            initialize(context, accountLogin?.getClientID() ?: clientId.orEmpty())
        }

        /**
         * Fallback result used when no `SwissPassClient` was provided; callers see errorCode 30001
         * and a null access token.
         */
        private suspend fun requestAuthToken(): TokenResponse =
            accountLogin?.requestToken() ?: TokenResponse(30001, "no token")

        /**
         * Returns 20007 before any network call when settings are missing or the base URL fails
         * `isValidUrl`; a token error is passed on as an ErrorResponse built from the token.
         */
        suspend fun requestActivation(): ErrorResponse {
            val settings = settings ?: return ErrorResponse(errorCode = 20007, errorMsg = "SwissPassMobile is not initialized")
            val token = requestAuthToken()
            val accessToken = token.accessToken
            if (token.errorCode != 0 || accessToken.isNullOrEmpty()) {
                return ErrorResponse(token)
            }
            if (!isValidUrl(settings.swissPassMobileBaseUrl)) {
                return ErrorResponse(errorCode = 20007, errorMsg = "Invalid url")
            }
            val request = Request.Builder()
                .url(settings.swissPassMobileBaseUrl)
                .addHeader("Authorization", "Bearer $accessToken")
                .addHeader("auth-idp", "SwissPass")
            clientId?.let {
                request.addHeader("client_id", it)
            }
            // The activation call is a POST with an empty body to the base URL itself; `activate`
            // then chains the security element download using the same token.
            val result = activate(settings, accessToken, request.post(ByteArray(0).toRequestBody()).build())
            // An activated card's security element is renewed daily from then on.
            if (result.errorCode == 0) {
                // Scheduling needs both steps to succeed: a failed activation or a failed security
                // element download returns a non-zero code and skips it.
                context?.let { SwissPassUpdateScheduler.scheduleDailyUpdate(it, settings) }
            }
            return result
        }

        /**
         * The scheduler is cancelled before the token request, so a token failure leaves the daily
         * update stopped while `deactivate` is never reached and stored data stays in place.
         */
        suspend fun requestDeactivation(): ErrorResponse {
            // The daily update stops first, whether or not the deactivation then succeeds.
            context?.let { SwissPassUpdateScheduler.cancelDailyUpdate(it) }
            val token = requestAuthToken()
            if (token.errorCode != 0) {
                return ErrorResponse(token)
            }
            // `settings` may be null here; `deactivate` then fails `isValidUrl` with 20007 only if
            // a card id is stored, otherwise it just inactivates local data.
            return deactivate(settings, token.accessToken.orEmpty(), false)
        }

        /**
         * Asks the server whether this account can activate SwissPass Mobile; token failures keep
         * the token's error code and both messages.
         */
        suspend fun requestAccountStatus(): AccountStatusResult {
            val settings = settings ?: return AccountStatusResult(20007, "SwissPassMobile is not initialized")
            val token = requestAuthToken()
            val accessToken = token.accessToken
            if (token.errorCode != 0 || accessToken.isNullOrEmpty()) {
                return AccountStatusResult(token.errorCode, token.developerErrorMessage, token.userErrorMessage)
            }
            // Without a stored card a random UUID fills the path, so the URL always has the same
            // shape, e.g. "<base>/3f2a…/checkswisspassmobilestatus".
            val cardId = loadVirtualCard().id ?: UUID.randomUUID().toString()
            val request = Request.Builder()
                .url("${settings.swissPassMobileBaseUrl}/$cardId/checkswisspassmobilestatus")
                .addHeader("Authorization", "Bearer $accessToken")
                .addHeader("auth-idp", "SwissPass")
            clientId?.let {
                request.addHeader("client_id", it)
            }
            return checkAccountStatus(request.get().build())
        }

        /** Deactivates this device's security element (server side while a token is at hand). */
        suspend fun removeSecurityElement(): ErrorResponse {
            // A failed token request leaves the token null, `orEmpty()` turns it into "", and
            // `deactivate` then takes its local-only branch and inactivates storage without
            // calling the server.
            val token = requestAuthToken()
            return deactivate(settings, token.accessToken.orEmpty(), false)
        }

        /** Drops the stored registration (virtual card id, security element and key entry). */
        fun removeRegistrationAndKeyPair() {
            // Throws before `initialize` because of `storage!!`.
            storage!!.clearSwissPassData()
        }

        /**
         * Shows the terms dialog only when the stored flag says they are not yet accepted; a
         * dialog result of false or null counts as declined.
         */
        suspend fun acceptTermsAndConditions(termsText: String): Boolean {
            var accepted = true
            if (!storage!!.isAgbAccepted()) {
                val result = ActivityResultObserver.getInstance().requestAgb(termsText).await()
                accepted = result == true
            }
            // The outcome is written to the flag that `setOnboardingDone` manages, and the return
            // value is read back from storage instead of `accepted`.
            setOnboardingDone(accepted)
            return storage!!.isAgbAccepted()
        }

        /**
         * Downloads a new security element when none is stored or the stored one is more than a
         * day old; otherwise it returns the default ErrorResponse() without a network call.
         */
        suspend fun updateSecurityElement(settings: SwissPassMobileSettings, authToken: String): ErrorResponse {
            LOGGER.info("update security element")
            if (!SwissPassMobileManager.isValidUrl(settings.swissPassMobileBaseUrl)) {
                return ErrorResponse(errorCode = 20007, errorMsg = "Invalid url")
            }
            val df = loadVirtualCard()
            // A device with no stored card id gets 20007 and no request, so this must follow a
            // successful activation.
            if (df.id.isNullOrEmpty()) {
                return ErrorResponse(errorCode = 20007, errorMsg = "Device is not registered to SwissPass Mobile")
            }
            val security = loadSecurityElement()
            if (security == null || isSecurityElementUpdateNeeded()) {
                // The current photo id goes into the query string; "0" is sent when no element or
                // no photo is stored.
                val photoId = if (security?.photo != null) {
                    security.photo!!.photoId
                } else {
                    "0"
                }
                val request = Request.Builder()
                    .url("${settings.swissPassMobileBaseUrl}/${df.id}/securityelement?photoId=$photoId")
                    .addHeader("Authorization", "Bearer $authToken")
                    .addHeader("auth-idp", "SwissPass")

                clientId?.let {
                    request.addHeader("client_id", it)
                }

                return refreshSecurityElement(settings, authToken, request.get().build())
            }
            return ErrorResponse()
        }

        /**
         * Always clears the onboarding and update-pending flags first, whichever branch follows.
         */
        internal suspend fun deactivate(settings: SwissPassMobileSettings?, authToken: String, deleteAllSwissPass: Boolean): ErrorResponse {
            LOGGER.info("deactivate SwissPassMobile")
            setOnboardingDone(false)
            setUpdatePending(false)
            val df = loadVirtualCard()
            // The server is called only when a card id is stored and a token is present; otherwise
            // local data is cleared (`deleteAllSwissPass`) or inactivated, with no network call.
            return if (hasVirtualCard(df) && authToken.isNotEmpty()) {
                if (!SwissPassMobileManager.isValidUrl(settings?.swissPassMobileBaseUrl)) {
                    LOGGER.error("base url not valid, cannot deactivate")
                    return ErrorResponse(errorCode = 20007, errorMsg = "Invalid url")
                }
                // DELETE on "<base>/<card id>"; the id is loaded again here, inside the same
                // branch that already checked it exists.
                val request = Request.Builder()
                    .url("${settings?.swissPassMobileBaseUrl}/${loadVirtualCard().id}")
                    .addHeader("Authorization", "Bearer $authToken")
                    .addHeader("auth-idp", "SwissPass")

                clientId?.let {
                    request.addHeader("client_id", it)
                }
                // `sendDeactivateRequest` updates local storage whatever the server answers.
                return sendDeactivateRequest(deleteAllSwissPass, request.delete().build())
            } else {
                if (deleteAllSwissPass) {
                    storage!!.clearSwissPassData()
                } else {
                    storage!!.inactivate()
                }
                ErrorResponse()
            }
        }

        /**
         * On 200 the body is parsed and saved; 403, 404, 409 and 429 also deactivate the device
         * locally (and on the server when possible) before returning codes 50001, 50002, 50004 and
         * 50003.
         */
        internal suspend fun refreshSecurityElement(settings: SwissPassMobileSettings, authToken: String, request: Request): ErrorResponse {
            try {
                val response = awaitResponse(request)
                val responseCode = response.code
                LOGGER.info("Got SecurityElement response code $responseCode")
                // `use` is inline, so the `return` statements inside it leave the method and still
                // close the response.
                response.use {
                if (responseCode == 200) {
                    val freshSecurity = gson.fromJson(response.body!!.charStream(), SwissPassMobileSecurityElement::class.java)
                    saveSecurityElement(freshSecurity)
                } else {
                    when (responseCode) {
                        403 -> {
                            deactivate(settings, authToken, false)
                            val message = "SecurityElement update failed $responseCode"
                            return ErrorResponse(50001, message, context!!.resources.getString(StringResources.error_spm_register_403))
                        }
                        404 -> {
                            deactivate(settings, authToken, false)
                            val message = "SecurityElement update failed $responseCode"
                            return ErrorResponse(50002, message, context!!.resources.getString(StringResources.error_spm_register_404))
                        }
                        409 -> {
                            deactivate(settings, authToken, false)
                            val message = "SecurityElement update failed $responseCode"
                            return ErrorResponse(50004, message, context!!.resources.getString(StringResources.error_spm_register_409, responseCode.toString()))
                        }
                        429 -> {
                            deactivate(settings, authToken, false)
                            val message = "SecurityElement update failed $responseCode"
                            return ErrorResponse(50003, message, context!!.resources.getString(StringResources.error_spm_register_429))
                        }
                        else -> {
                            val message = "SecurityElement update $responseCode ${response.message}"
                            // Other HTTP codes keep the registration and return a code derived
                            // from the response by ErrorMapper.
                            return ErrorResponse(ErrorMapper.responseToErrorCode(response), message, context!!.resources.getString(StringResources.error_spm_update_invalid))
                        }
                    }
                }
                }
            } catch (e: Exception) {
                LOGGER.error("Request SecurityElement failed: message: ${e.message}, " +
                        "cause: ${e.cause}", e)
                    // Also catches exceptions that `saveSecurityElement` rethrows, so a parse or
                    // storage failure ends here rather than reaching the caller.
                    return ErrorResponse(ErrorMapper.exceptionToErrorCode(e), "SecurityElement update " + e.message, context!!.resources.getString(StringResources.error_spm_update_invalid))
            }
            return ErrorResponse()
        }

        /**
         * Server failures are only logged: the result is always the default ErrorResponse(), and
         * `onStateChanged(false)` always follows when no other exception escapes.
         */
        private suspend fun sendDeactivateRequest(deleteAllSwissPass: Boolean, request: Request): ErrorResponse {
            try {
                val response = awaitResponse(request)
                // The status code is read inside `use`, so the body is closed before logging.
                if (response.use { it.code } == 200) {
                    LOGGER.info("Got deactivate mobile response")
                } else {
                    LOGGER.error("Request deactivate mobile failed: {}", response.code)
                }
            } catch (e: IOException) {
                LOGGER.error("Request deactivate mobile failed: message: ${e.message}, " +
                        "cause: ${e.cause}", e)
            } catch (e: JsonParseException) {
                LOGGER.error("Request deactivate mobile failed: message: ${e.message}, " +
                        "cause: ${e.cause}", e)
            } finally {
                // Runs even when the request throws, so local data is cleared or inactivated
                // whether or not the server was reached; other exception types still propagate
                // after this block.
                if (deleteAllSwissPass) {
                    storage!!.clearSwissPassData()
                } else {
                    storage!!.inactivate()
                }
            }
            if (onStateChanged != null) {
                onStateChanged!!.invoke(false)
            }
            return ErrorResponse()
        }

        /**
         * Turns OkHttp's callback-based enqueue into a suspend call: the coroutine stays suspended
         * until `CallCallback` resumes it with a response or an exception.
         */
        private suspend fun awaitResponse(request: Request): Response {
            val call = httpClient.newCall(request)
            return suspendCancellableCoroutine { continuation ->
                // the callback also cancels the call when the coroutine is cancelled
                val callback = CallCallback(call, continuation)
                call.enqueue(callback)
                // The same callback object is registered as the cancellation handler, which is why
                // it is cast to a function type.
                continuation.invokeOnCancellation(callback as (Throwable?) -> Unit)
            }
        }

        /**
         * Two-step activation: a 200 stores the virtual card id from the body, then
         * `updateSecurityElement` runs with the same token, and its result becomes the method's
         * result.
         */
        suspend fun activate(settings: SwissPassMobileSettings, authToken: String, request: Request): ErrorResponse {
            val activateResult = try {
                val response = awaitResponse(request)
                val responseCode = response.code
                LOGGER.info("Request activate mobile, response: {}", responseCode)
                if (responseCode == 200) {
                    // The body is expected to be a VirtualCard JSON; a parse failure or a null
                    // body falls into the catch below.
                    val virtualCard = gson.fromJson(response.body!!.charStream(), VirtualCard::class.java)
                    storeVirtualCardId(virtualCard)
                    ErrorResponse()
                } else {
                    when (responseCode) {
                        403 -> {
                            val message = "Activate $responseCode ${response.message}"
                            ErrorResponse(50001, message, context!!.resources.getString(StringResources.error_spm_register_403))
                        }
                        404 -> {
                            val message = "Activate $responseCode ${response.message}"
                            ErrorResponse(50002, message, context!!.resources.getString(StringResources.error_spm_register_404))
                        }
                        409 -> {
                            val message = "Activate $responseCode ${response.message}"
                            ErrorResponse(50004, message, context!!.resources.getString(StringResources.error_spm_register_409, responseCode.toString()))
                        }
                        429 -> {
                            val message = "Activate $responseCode ${response.message}"
                            ErrorResponse(50003, message, context!!.resources.getString(StringResources.error_spm_register_429))
                        }
                        else -> {
                            val message = "Activate $responseCode ${response.message}"
                            // Unknown HTTP codes use the 409 message text with an empty argument,
                            // and the error code comes from ErrorMapper.
                            ErrorResponse(ErrorMapper.responseToErrorCode(response), message, context!!.resources.getString(StringResources.error_spm_register_409, ""))
                        }
                    }
                }
            } catch (e: Exception) {
                LOGGER.error("Request activate mobile failed: message: ${e.message}, " +
                        "cause: ${e.cause}", e)
                // Network and parse exceptions carry only a mapped code and the exception message,
                // with no user-facing text.
                ErrorResponse(ErrorMapper.exceptionToErrorCode(e), errorMsg = e.message.orEmpty())
            }
            if (activateResult.errorCode != 0) {
                return activateResult
            }
            return updateSecurityElement(settings, authToken)
        }

        /**
         * Maps the status check's HTTP codes: 200 allows activation, 404 means no SwissPass card,
         * 403 a blocked account, 429 too many activations; 409, other codes and exceptions become
         * error results.
         */
        suspend fun checkAccountStatus(request: Request): AccountStatusResult {
            return try {
                val response = awaitResponse(request)
                LOGGER.info("Got status check mobile response code + " + response.code)
                response.use {
                if (response.code == 200) {
                    AccountStatusResult(AccountStatus.ACTIVATION_POSSIBLE)
                } else {
                    when (response.code) {
                        404 -> {
                            AccountStatusResult(AccountStatus.NO_SWISSPASSCARD)
                        }
                        403 -> {
                            AccountStatusResult(AccountStatus.ACCOUNT_BLOCKED)
                        }
                        409 -> {
                            AccountStatusResult(50004, "AccountStatus technical error, medium id already in use", context!!.resources.getString(StringResources.error_spm_register_409, response.code.toString()))
                        }
                        429 -> {
                            AccountStatusResult(AccountStatus.TOO_MANY_ACTIVATION)
                        }
                        else -> {
                            AccountStatusResult(ErrorMapper.responseToErrorCode(response), "AccountStatus http error " + response.code,  context!!.resources.getString(StringResources.error_spm_register_409, response.code.toString()))
                        }
                    }
                }
                }
            } catch (e: Exception) {
                LOGGER.error("Request status check mobile failed: message: ${e.message}, " +
                        "cause: ${e.cause}", e)
                AccountStatusResult(ErrorMapper.exceptionToErrorCode(e), "AccountStatus error " + e.message, context!!.resources.getString(StringResources.error_spm_register_409, ""))
            }
        }

        /**
         * Reads through the store's own `loadSecurityElement`; a missing element counts as needing
         * an update.
         */
        internal fun isSecurityElementUpdateNeeded(): Boolean {
            val securityElement = storage!!.loadSecurityElement()
            // a security element is refreshed after one day
            return if (securityElement == null || securityElement.timestamp + 86_400_000L < System.currentTimeMillis()) {
                LOGGER.info("isSecurityElementUpdateNeeded true")
                true
            } else {
                LOGGER.info("isSecurityElementUpdateNeeded false")
                false
            }
        }

        /**
         * Two layers of encryption: the AES keys are stored encrypted with the keystore cipher
         * under `keyAlias`, and the element JSON is encrypted with those AES keys.
         */
        @JvmName("loadSecurityElement")
        internal fun loadSecurityElement(): SwissPassMobileSecurityElement? {
            val store = storage!!
            synchronized(store) {
                val encryptedElement = store.preferences.getString("default_user" + SecurityElementStore.KEY_SECURITY_ELEMENT, null)
                val encryptedKeys = store.preferences.getString("default_user" + SecurityElementStore.KEY_SECURITY_ELEMENT_KEYS, null)
                // Both stored strings must be present; if either is missing the method returns
                // null without touching the keystore.
                if (encryptedElement.isNullOrEmpty() || encryptedKeys.isNullOrEmpty()) {
                    SecurityElementStore.LOGGER.info("Load securityElement empty input")
                    return null
                }
                try {
                    if (!store.isKeyStoreAvailable()) {
                        SecurityElementStore.LOGGER.error("KeyStore not available, load securityElement failed")
                        return null
                    }
                    try {
                        // Uses the private `Gson.fromJson(type, json)` extension declared at the
                        // end of this file, whose arguments are in reverse order.
                        val keys = AesCrypto.keys(store.keyStoreCipher().decrypt(encryptedKeys, store.keyAlias))
                        val json = AesCrypto.decryptString(CipherText(encryptedElement), keys)
                        val securityElement = gson.fromJson(SwissPassMobileSecurityElement::class.java, json)
                        // The photo bytes are stored apart from the element, so they are put back
                        // here with the photo id from the decrypted JSON, or a null id if the JSON
                        // had no photo.
                        val photoData = store.loadPhotoData()
                        val photoId = securityElement.photo?.photoId
                        securityElement.photo = SwissPassMobileImage(photoId, photoData)
                        return securityElement
                    } catch (e: Exception) {
                        // Only encoding, crypto and argument errors count as a failed decrypt and
                        // give null without a reset; any other exception is rethrown, and a
                        // SecurityException then reaches the outer catch.
                        if (e !is UnsupportedEncodingException && e !is GeneralSecurityException && e !is IllegalArgumentException) {
                            throw e
                        }
                        SecurityElementStore.LOGGER.error("Could not decrypt token: message: ${e.message}, " +
                                "cause: ${e.cause}", e)
                        return null
                    }
                } catch (e: SecurityException) {
                    SecurityElementStore.LOGGER.error("Could not load securityElement: message: ${e.message}, " +
                            "cause: ${e.cause}", e)
                    // A SecurityException resets the store, so the stored element and keys cannot
                    // be read again afterwards.
                    store.reset()
                    return null
                }
            }
        }

        /**
         * Returns `VirtualCard(null)` when no id is stored, the keystore is unavailable or
         * decryption throws SecurityException, so callers test `id` rather than null.
         */
        @JvmName("loadVirtualCard")
        internal fun loadVirtualCard(): VirtualCard {
            val store = storage!!
            synchronized(store) {
                try {
                    val encryptedId = store.preferences.getString("default_user" + SecurityElementStore.KEY_VIRTUAL_CARD, null)
                    if (!encryptedId.isNullOrEmpty() && store.isKeyStoreAvailable()) {
                        return VirtualCard(store.keyStoreCipher().decrypt(encryptedId, store.keyAlias))
                    }
                    SecurityElementStore.LOGGER.error("KeyStore not available, cannot load virtualcard")
                } catch (e: SecurityException) {
                    SecurityElementStore.LOGGER.error("Could not decrypt virtualCardId: message: ${e.message}, " +
                            "cause: ${e.cause}", e)
                    store.reset()
                }
                return VirtualCard(null)
            }
        }

        /**
         * Reads both values from storage; `hasCardAndElement` does the same check on values the
         * caller already holds.
         */
        internal fun hasSecurityElement(): Boolean {
            val securityElement = loadSecurityElement()
            val df = loadVirtualCard()
            return hasVirtualCard(df) && securityElement != null
        }

        @JvmStatic @JvmName("hasCardAndElement")
        internal fun hasCardAndElement(securityElement: SwissPassMobileSecurityElement?, df: VirtualCard?): Boolean {
            return hasVirtualCard(df) && securityElement != null
        }

        internal fun setOnboardingDone(status: Boolean) {
            val store = storage!!
            synchronized(store) {
                store.preferences.edit().putBoolean("default_user" + SecurityElementStore.KEY_AGB_ACCEPTED, status).apply()
            }
        }

        /**
         * Writes the pending-update flag under the store lock; `deactivate` is the only caller
         * here and always passes false.
         */
        internal fun setUpdatePending(status: Boolean) {
            val store = storage!!
            synchronized(store) {
                store.preferences.edit().putBoolean("default_user" + SecurityElementStore.KEY_UPDATE_PENDING, status).apply()
            }
        }

        /**
         * The card id is encrypted with the keystore cipher directly, without an AES layer, unlike
         * the security element.
         */
        internal fun storeVirtualCardId(df: VirtualCard) {
            val store = storage!!
            synchronized(store) {
                val logger = SecurityElementStore.LOGGER
                logger.info("Store virtualCardId")
                try {
                    if (store.isKeyStoreAvailable()) {
                        val encryptedId = store.keyStoreCipher().encrypt(df.id, store.keyAlias)
                        store.preferences.edit().putString("default_user" + SecurityElementStore.KEY_VIRTUAL_CARD, encryptedId).apply()
                    } else {
                        logger.error("KeyStore not available, cannot store virtualcard")
                    }
                } catch (e: SecurityException) {
                    SecurityElementStore.LOGGER.error("Saving of virtualCardId failed: message: ${e.message}, " +
                            "cause: ${e.cause}", e)
                    store.reset()
                }
            }
        }

        /**
         * Saves the element in the layout that `loadSecurityElement` reads; it also changes the
         * `photo` field of the object passed in.
         */
        internal fun saveSecurityElement(securityElement: SwissPassMobileSecurityElement) {
            val store = storage!!
            synchronized(store) {
                val logger = SecurityElementStore.LOGGER
                logger.info("Saving securityElement")
                if (securityElement.photo != null) {
                    // the photo is stored separately, the element keeps only the photo id
                    store.savePhotoData(securityElement.photo!!.photoData)
                    // After this the element holds the photo id only, so the photo bytes never
                    // enter the encrypted JSON.
                    securityElement.photo = securityElement.photo!!.copy(photoData = null)
                } else {
                    // An element without a photo keeps the photo id of an already stored element,
                    // if there is one, so the photo stays linked.
                    val storedElement = store.loadSecurityElement()
                    if (storedElement?.photo != null) {
                        securityElement.photo = SwissPassMobileImage(storedElement.photo?.photoId)
                    }
                }
                try {
                    if (store.isKeyStoreAvailable()) {
                        val mapper = gson
                        val json = mapper.toJson(securityElement)
                        // A new AES key is made for each save, and the previous key entry is
                        // overwritten together with the element.
                        val keys = AesCrypto.generateKey()
                        val cipherText = AesCrypto.encrypt(json, keys)
                        // The element and its keys are written only when `customer` is set; the
                        // metadata below is written in either case.
                        if (securityElement.customer != null) {
                            val editor = store.preferences.edit()
                            editor.putString("default_user" + SecurityElementStore.KEY_SECURITY_ELEMENT, cipherText.toString())
                            editor.putString("default_user" + SecurityElementStore.KEY_SECURITY_ELEMENT_KEYS, store.keyStoreCipher().encrypt(keys.toString(), store.keyAlias))
                            editor.apply()
                        }
                        val metadata = securityElement.copyOnlyMetadata()
                        store.preferences.edit().putString("default_user" + SecurityElementStore.KEY_SECURITY_ELEMENT_METADATA, mapper.toJson(metadata)).apply()
                    } else {
                        logger.error("KeyStore is not available, cannot save securityelement")
                    }
                } catch (e: Exception) {
                    // Keystore and crypto errors are logged and reset the store; any other
                    // exception is rethrown to the caller.
                    if (e !is SecurityException && e !is GeneralSecurityException && e !is UnsupportedEncodingException) {
                        throw e
                    }
                    SecurityElementStore.LOGGER.error("Saving of securityElement failed: message: ${e.message}, " +
                            "cause: ${e.cause}", e)
                    store.reset()
                }
            }
            // Called after every save that does not throw, including when the keystore was
            // unavailable and nothing was written.
            if (onStateChanged != null) {
                onStateChanged!!.invoke(true)
            }
        }

        @JvmStatic @JvmName("getCardNumber")
        internal fun getCardNumber(securityElement: SwissPassMobileSecurityElement, df: VirtualCard): String {
            // Prefers the card's sNumber, then the virtual card id, and returns an empty string
            // when neither is set.
            return securityElement.card?.sNumber ?: df.id ?: ""
        }

        private fun hasVirtualCard(df: VirtualCard?): Boolean {
            return if (df == null || df.id.isNullOrEmpty()) {
                LOGGER.warn("virtualCard does not exists")
                false
            } else {
                LOGGER.info("virtualCard exists")
                true
            }
        }

        @JvmStatic @JvmName("isSecurityElementExpired")
        internal fun isSecurityElementExpired(securityElement: SwissPassMobileSecurityElement?): Boolean {
            val currentDate = Date(System.currentTimeMillis())
            if (securityElement != null && currentDate.after(securityElement.getTokenValidity())) {
                LOGGER.warn("isSecurityElementExpired true")
                return true
            }
            LOGGER.info("isSecurityElementExpired false")
            return false
        }

        /**
         * Renders the given qr code into a bitmap of at least 200 pixels, cropped to its set modules.
         * @param qrCode The qr code to render
         * @return A [Bitmap] of the given qr code.
         */
        @JvmStatic @JvmName("qrCodeToBitmap")
        internal fun qrCodeToBitmap(qrCode: QRCode): Bitmap {
            // Each module becomes a square block of `pixelSize` pixels. For a 25-module code,
            // qrSize = max(200, 25) = 200 and pixelSize = 200 / 25 = 8, so the code fills 200 px;
            // for 33 modules pixelSize = 6 and only 198 px are used.
            val matrix = qrCode.matrix
            val width = matrix.width
            val height = matrix.height
            val qrSize = Math.max(200, width)
            val qrSizeY = Math.max(200, height)
            val pixelSize = Math.min(qrSize / width, qrSizeY / height)

            // The canvas is at least 200 x 200; `fill` sets the block of bits for each dark
            // module.
            val qrImageBitMatrix = ScaledMatrix(qrSize, qrSizeY)
            var yStart = 0
            for (y in 0 until height) {
                var xStart = 0
                for (x in 0 until width) {
                    if (matrix.get(x, y).toInt() == 1) {
                        qrImageBitMatrix.fill(xStart, yStart, pixelSize, pixelSize)
                    }
                    xStart += pixelSize
                }
                yStart += pixelSize
            }
            val qrWidth = qrImageBitMatrix.width
            val qrHeight = qrImageBitMatrix.height
            val qrStride = qrImageBitMatrix.stride
            // `bits` holds each row as `stride` ints, and the scan below treats bit j of word
            // `unit` as column unit * 32 + j.
            val qrBits = qrImageBitMatrix.bits

            // bounding rectangle of the set bits: left, top, width, height
            var left = qrWidth
            var top = qrHeight
            var right = -1
            var bottom = -1
            for (row in 0 until qrHeight) {
                for (unit in 0 until qrStride) {
                    val b = qrBits[row * qrStride + unit]
                    if (b != 0) {
                        if (row < top) top = row
                        if (row > bottom) bottom = row
                        val sampleStart = unit * Integer.SIZE
                        if (sampleStart < left) {
                            var _left = 0
                            while (true) {
                                // Finds the lowest set bit: shifting left by 31 - _left keeps only
                                // bits 0.._left. For b = 0b1100 the shift is zero for _left 0 and
                                // 1 and non-zero at 2, so the leftmost column is sampleStart + 2;
                                // the loop ends because b is non-zero.
                                if (b shl (31 - _left) != 0) {
                                    break
                                }
                                _left++
                            }
                            if (sampleStart + _left < left) left = sampleStart + _left
                        }
                        if (sampleStart + Integer.SIZE - 1 > right) {
                            var _right = Integer.SIZE - 1
                            while (true) {
                                // Finds the highest set bit: for b = 0b1100, b ushr _right is zero
                                // from 31 down to 4 and non-zero at 3, so the rightmost column is
                                // sampleStart + 3.
                                if (b ushr _right != 0) {
                                    break
                                }
                                _right--
                            }
                            if (sampleStart + _right > right) right = sampleStart + _right
                        }
                    }
                }
            }
            // The rectangle is {left, top, width, height}, with width and height counting both
            // edge pixels, e.g. left 0 and right 199 give width 200.
            val qrCodeRect = if (right >= left && bottom >= top) {
                intArrayOf( left, top, right - left + 1, bottom - top + 1 )
            } else {
                null
            }

            val bitArray = IntArray(qrCodeRect!![2] * qrCodeRect[3])
            for (y in 0 until qrCodeRect[3]) {
                val offset = y * qrCodeRect[2]
                for (x in 0 until qrCodeRect[2]) {
                    // Set bits become opaque black pixels and clear bits white, row by row with
                    // the rectangle width as stride, to match `setPixels` below.
                    bitArray[offset + x] = if (qrImageBitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(qrCodeRect[2], qrCodeRect[3], Bitmap.Config.ARGB_8888)
            bitmap.setPixels(bitArray, 0, qrCodeRect[2], 0, 0, qrCodeRect[2], qrCodeRect[3])
            return bitmap
        }

        /**
         * Null or empty input gives false; any other string is valid only if OkHttp can parse it
         * as an http or https URL.
         */
        internal fun isValidUrl(baseUrl : String?) : Boolean {
            if (!baseUrl.isNullOrEmpty()) {
                return baseUrl.toHttpUrlOrNull() != null
            }
            LOGGER.error("SwissPassMobile isValidUrl false")
            return false
        }

        /**
         * Returns the raw 20-byte HMAC-SHA1, or null when the algorithm is missing or the key is
         * rejected; an empty key array makes SecretKeySpec throw IllegalArgumentException, which
         * is not caught.
         */
        @JvmStatic @JvmName("hmacSha1")
        internal fun hmacSha1(value: ByteArray, key: ByteArray): ByteArray? {
            try {
                val signingKey = SecretKeySpec(key, "HmacSHA1")
                val mac = Mac.getInstance("HmacSHA1")
                mac.init(signingKey)
                return mac.doFinal(value)
            } catch (e: NoSuchAlgorithmException) {
                LOGGER.error("calculateRFC2104HMAC failed message: ${e.message}, " +
                        "cause: ${e.cause}", e)
            } catch (e: InvalidKeyException) {
                LOGGER.error("calculateRFC2104HMAC failed message: ${e.message}, " +
                        "cause: ${e.cause}", e)
            }
            return null
        }
}

/**
 * Short property for the settings' getter; the URL checks and request builders above use it.
 */
internal val SwissPassMobileSettings.swissPassMobileBaseUrl: String
    get() = getSwissPassMobileBaseUrl()

/**
 * Lets the class come first in the call (`gson.fromJson(Type::class.java, json)`) and forwards to
 * Gson's `fromJson(json, type)`.
 */
private fun <T> Gson.fromJson(type: Class<T>, json: String?): T = fromJson(json, type)
