/*
 * Manages a device's SwissPass Mobile registration: it registers the device with the backend,
 * keeps the returned virtual card and security element in a SwissPassMobileStore, and renders
 * barcodes and signed QR codes from them. A single eagerly created instance must receive init or
 * initWithClient before anything else, because most members dereference store, context or
 * httpClient without checks. Activation generates and stores a carrier id, posts it, saves the
 * returned virtual card id and then fetches the security element at once. Every network call
 * suspends on an OkHttp call, and several error statuses from the security element endpoint lead
 * straight into deactivation, which clears or inactivates the local data.
 */
package ch.sbb.spc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import core.AccountStatus
import core.AccountStatusResponse
import core.CarrierId
import core.DeviceInfo
import core.ErrorMapper
import core.R
import core.SimpleResponse
import core.SpcResponse
import core.SwissPassMobileLauncher
import core.VirtualCardId
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ContinuationCallback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import org.slf4j.LoggerFactory
import ti.g_2

class SwissPassMobileManager private constructor () {
    companion object Companion {
        private val LOG = LoggerFactory.getLogger(SwissPassMobileManager::class.java)

        private val gson = Gson()
        private val INSTANCE = SwissPassMobileManager()

        fun getInstance(): SwissPassMobileManager {
            return INSTANCE
        }
    }

    private fun isValidUrl(url: String?) : Boolean {
        if(url == null || url.isEmpty()) {
            LOG.error("SwissPassMobile isValidUrl false")
            return false
        }
        return url.toHttpUrlOrNull() != null
    }

    /**
     * False when the id itself is null or its value is null or empty, so a card object holding ""
     * counts as absent.
     */
    private fun hasVirtualCard(virtualCardId: VirtualCardId?) : Boolean {
        if (virtualCardId?.value.isNullOrEmpty()) {
            LOG.warn("virtualCard does not exists")
            return false
        }
        LOG.info("virtualCard exists")
        return true
    }

    /**
     * Read from the store on every access, so it reflects whatever activate last saved; it throws
     * if init has not run.
     */
    private val carrierId : CarrierId
        get() = store!!.loadCarrierId()

    private val currentTimeMillis: Long
        get() = java.lang.System.currentTimeMillis()

    // context and store get set in init
    // it is up to clients to make sure that init is called first
    private lateinit var httpClient: OkHttpClient
    /**
     * Context, store and clientId stay null until initWithClient assigns them.
     */
    private var context: Context? = null
    private var store: SwissPassMobileStore? = null
    private var clientId: String? = null

    private val activeState = MutableLiveData(false)
    val stateLiveData: LiveData<Boolean> = activeState

    /**
     * Called with true after a security element is saved and with false once deactivateClient
     * finishes.
     */
    var stateListener: ((Boolean) -> Unit)? = null

    /**
     * Builds a client with 60-second read and write timeouts and hands it to initWithClient, so
     * both entry points end in the same state.
     */
    fun init(context: Context?, clientId: String) {
        val body = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

        initWithClient(context, clientId, body)
    }

    /**
     * Throws a NullPointerException on a null context before any field is set; a second call
     * replaces the store, client and clientId.
     */
    fun initWithClient(context: Context?, clientId: String, httpClient: OkHttpClient) {
        this.context = context
        store = SwissPassMobileStore(context!!, clientId)
        this.httpClient = httpClient
        this.clientId = clientId
        activeState.l(true)
    }

    /**
     * The request goes out only when a valid base url and a stored virtual card exist and the
     * stored element is missing or more than a day old; otherwise it returns at once.
     */
    suspend fun updateSecurityElement(
        settings: SwissPassMobileSettings,
        accessToken: String
    ): SimpleResponse {
        LOG.info("update security element")
        if (!isValidUrl(settings.swissPassMobileBaseUrl)) {
            return SimpleResponse(20007, "Invalid url")
        }
        val vcid = virtualCard
        if (vcid == null || vcid.value.isNullOrEmpty()) {
            return SimpleResponse(20007, "Device is not registered to SwissPass Mobile")
        }

        val regSe = securityElement
        if (regSe != null && !isSecurityElementUpdateNeeded) {
            // no update needed
            return SimpleResponse()
        }

        // Without a stored element the photo id "0" is sent in the query.
        val photoId = regSe?.photo?.photoId ?: "0"
        val url = "${settings.swissPassMobileBaseUrl}/${vcid.value}/securityelement?photoId=$photoId"

        val builder = Request.Builder()
            .url(url)
            .addHeader("Authorization", "Bearer $accessToken")
            .addHeader("auth-idp", "SwissPass")
        addClientIdHeader(builder)

        return fetchSecurityElement(settings, accessToken, builder.get().build())
    }

    /**
     * The client_id header is added only after init has set a client id.
     */
    private fun addClientIdHeader(builder: Request.Builder) {
        clientId?.let {
            builder.addHeader("client_id", it)
        }
    }

    /**
     * Encodes the SwissPass number as CODE_128 at 128 by 50 with an ISO-8859-1 character set hint
     * and renders it at the same size; an empty number or a WriterException yields null.
     */
    fun createBarcodeBitmap(securityElement: SwissPassMobileSecurityElement): Bitmap? {
        val swissPassNumber = getSwissPassNumber(securityElement)
        if (swissPassNumber.isNotEmpty()) {
            try {
                val hintMap: MutableMap<EncodeHintType, String> = HashMap(1)
                hintMap[EncodeHintType.CHARACTER_SET] = "ISO-8859-1"
                val myBitmapMatrix = oi.d_2().a(
                    swissPassNumber,
                    BarcodeFormat.CODE_128,
                    128,
                    50,
                    hintMap)
                return renderBitmap(myBitmapMatrix, 128, 50)
            } catch (e: WriterException) {
                LOG.error("Failed to create Bitmap message: ${e.message}, cause: ${e.cause}", e)
            }
        }
        return null
    }

    /**
     * The payload is built with the stored carrier id and the current time, so two calls a
     * millisecond apart give different codes; any missing input makes the string empty and the
     * result null.
     */
    fun createQrBitmap(securityElement: SwissPassMobileSecurityElement?, virtualCardId: VirtualCardId?): Bitmap? {
        val qrString = buildQrCodeString(virtualCardId, carrierId, securityElement, currentTimeMillis)
        if (qrString.isNotEmpty()) {
            try {
                val code = ti.c_2.n(qrString, si.a_2.M)
                return qrCodeToBitmap(code, 200, 200)
            } catch (e: WriterException) {
                LOG.error("Failed to create Bitmap message: ${e.message}, cause: ${e.cause}", e)
            }
        }
        return null
    }

    /**
     * The prefix is exactly 20 characters, so the length test passes only when the number is
     * non-empty.
     */
    fun createQrBitmapWithUrl(securityElement: SwissPassMobileSecurityElement): Bitmap? {
        val linkData = "http://sp.example?S=" + getSwissPassNumber(securityElement)
        // only when a SwissPass number follows the link prefix
        if(linkData.length > 20) {
            try {
                val code = ti.c_2.n(linkData, si.a_2.M)
                return qrCodeToBitmap(code, 200, 200)
            } catch (e: WriterException) {
                LOG.error("Failed to create Bitmap message: ${e.message}, cause: ${e.cause}", e)
            }
        }
        return null
    }

    /**
     * Yields "" when the element has no card or no number, which the bitmap builders treat as
     * nothing to render.
     */
    fun getSwissPassNumber(securityElement: SwissPassMobileSecurityElement) : String {
        return securityElement.card?.sNumber ?: ""
    }

    val virtualCard: VirtualCardId? get() = store!!.loadVirtualCardId()
    val securityElement: SwissPassMobileSecurityElement? get() = store!!.loadSecurityElement()

    /**
     * With a stored timestamp T and now equal to T + 86,400,000, no update is needed; one
     * millisecond later one is, and missing metadata always means an update is needed.
     */
    val isSecurityElementUpdateNeeded: Boolean get() {
        val metadata = store!!.loadSecurityElementMetadata()
        // an update is needed once a day
        if (metadata != null
            && metadata.timestamp + 86400000L >= currentTimeMillis) {
            LOG.info("isSecurityElementUpdateNeeded false")
            return false
        }

        LOG.info("isSecurityElementUpdateNeeded true")
        return true
    }

    // #AGB
    val isAgbAccepted: Boolean get() {
        return store!!.isAgbAccepted()
    }

    fun setAgbAccepted(accepted: Boolean) {
        store!!.setAgbAccepted(accepted)
    }

    /**
     * Stores the value through the store's info dialog flag, which isStoreFlagSet reads back.
     */
    fun setDeleteFlag(accepted: Boolean) {
        store!!.setInfoDialogAccepted(accepted)
    }

    val isStoreFlagSet: Boolean get() {
        return store!!.isInfoDialogAccepted()
    }

    /**
     * Both context and settings are force-unwrapped, so a call before init or with null settings
     * throws.
     */
    fun launchWithSettings(settings: SwissPassMobileSettings?) {
        SwissPassMobileLauncher.launchWithSettings(context!!, settings!!, true)
    }

    fun launch() {
        SwissPassMobileLauncher.launch(context!!)
    }

    private fun saveVirtualCard(virtualCardId: VirtualCardId) {
        store!!.saveVirtualCardId(virtualCardId)
    }

    private fun saveCarrierId(carrierId: CarrierId) {
        store!!.saveCarrierId(carrierId)
    }

    /**
     * Persists first and notifies stateListener only if storing did not throw.
     */
    @Throws(UnsupportedEncodingException::class, GeneralSecurityException::class)
    fun saveSecurityElement(securityElement: SwissPassMobileSecurityElement) {
        store!!.storeSecurityElement(securityElement)
        stateListener?.invoke(true)
    }

    /**
     * Returns false instead of throwing when init has not created a store yet.
     */
    val isKeystoreAvailable: Boolean get() {
        return store?.isKeystoreAvailable() ?: false
    }

    /**
     * Null counts as not expired; otherwise expiry means the current time lies strictly after
     * tokenValidity.
     */
    fun isSecurityElementExpired(securityElement: SwissPassMobileSecurityElement?): Boolean {
        val today = Date(currentTimeMillis)
        if(securityElement != null && today.after(securityElement.tokenValidity)) {
            LOG.warn("isSecurityElementExpired true")
            return true
        }

        LOG.info("isSecurityElementExpired false")
        return false
    }

    /**
     * Uses the stored virtual card and security element, whereas isReadyForQrCode tests the values
     * it is given.
     */
    val isActivated: Boolean get() {
        val seUpdate = securityElement
        return hasVirtualCard(virtualCard) && seUpdate != null
    }

    fun isReadyForQrCode(securityElement: SwissPassMobileSecurityElement?, virtualCardId: VirtualCardId?): Boolean {
        return  hasVirtualCard(virtualCardId) && securityElement != null
    }

    /**
     * Returns "" unless the token, the virtual card id and the carrier id are all non-empty.
     */
    private fun buildQrCodeString(
        virtualCardId: VirtualCardId?,
        carrierId: CarrierId?,
        securityElement: SwissPassMobileSecurityElement?,
        timestamp: Long): String {
        if (securityElement == null || securityElement.token.isNullOrEmpty()
            || virtualCardId == null || virtualCardId.value.isNullOrEmpty()
            || carrierId == null || carrierId.value.isNullOrEmpty()) {
            return ""
        }
        try {
            val encoding = Charsets.UTF_8
            // Layout is one byte 0x01, the card id in UTF-8, the timestamp as 8 big-endian bytes
            // and the Base64-decoded token; an HMAC-SHA1 over those bytes keyed by the carrier id
            // is appended. A 2-byte id and a 10-byte token give 21 bytes, plus a 20-byte signature
            // 41 bytes, which encode to 56 Base64 characters.
            val vcMsb = byteArrayOf(1)
            val vcBytes = virtualCardId.value.toByteArray(encoding)
            val icBytes = toBytes8(timestamp)
            val seBytes = Base64.decode(securityElement.token.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
            val encodedToken = writeConcatenated(vcMsb, vcBytes, icBytes, seBytes)
            val keyBytes = carrierId.value.toByteArray(encoding)
            val signature = calculateHmacSha1(encodedToken, keyBytes)
            val qrContent = writeConcatenated(encodedToken, signature!!)
            // NO_WRAP keeps the string on one line with no trailing newline, so the QR payload
            // carries no line breaks.
            return Base64.encodeToString(qrContent, Base64.NO_WRAP)
        } catch (e: IOException) {
            LOG.error("getQRCodeString failed message: ${e.message}, cause: ${e.cause}", e)
            return ""
        }
    }

    /**
     * An already accepted AGB skips the dialog; otherwise only an explicit true from the observer
     * counts, and the outcome is stored and read back.
     */
    suspend fun showAgbIfNeeded(url: String?) : Boolean {
        val accepted = isAgbAccepted || ActivityResultObserver.getInstance().showAgb(url).await() == true
        setAgbAccepted(accepted)
        return isAgbAccepted
    }

    /**
     * Checks run in order: keystore, already activated (immediate success), url, accepted AGB;
     * only then is a carrier id created.
     */
    suspend fun activate(settings: SwissPassMobileSettings, accessToken: String): SimpleResponse {
        LOG.info("activate SwissPassMobile")
        if (!isKeystoreAvailable) {
            LOG.warn("SwissPassMobile cannot be activated because Keystore is not available")
            return SimpleResponse(50005,  "SwissPassMobile cannot be activated because Keystore is not available")
        }
        if (isActivated) {
            return SimpleResponse()
        }

        if (!isValidUrl(settings.swissPassMobileBaseUrl)) {
            return SimpleResponse(20007, "Invalid url")
        }

        if (!isAgbAccepted) {
            return SimpleResponse(50000, "AGB was not accepted")
        }

        // Each activation attempt generates a new random carrier id and overwrites the stored one.
        val carrierId: CarrierId = createCarrierId()
        saveCarrierId(carrierId)
        // Reading the id back confirms the store actually kept it; a mismatch is reported as an
        // unavailable keystore.
        if (store!!.loadCarrierId()?.value != carrierId.value) {
            return SimpleResponse(50005,  "SwissPassMobile cannot be activated because Keystore is not available")
        }

        // The JSON body carries the carrier id along with the device and app names taken from the
        // context.
        val json: MutableMap<String?, String?> = HashMap()
        json["carrierId"] = carrierId.value
        json["deviceName"] = DeviceInfo.deviceName(context!!)
        json["appName"] = DeviceInfo.appName(context!!)

        val body: RequestBody = RequestBody.create(
            "application/json; Charset=UTF-8".toMediaTypeOrNull(),
            JSONObject(json).toString()
        )

        val builder = Request.Builder()
            .url(settings.swissPassMobileBaseUrl)
            .addHeader("Authorization", "Bearer $accessToken")
            .addHeader("Content-Type", "text/json; Charset=UTF-8")
            .addHeader("auth-idp", "SwissPass")
        addClientIdHeader(builder)
        val request = builder
            .post(body)
            .build()

        // On success activateClient goes on to fetch the security element, so the caller gets one
        // combined result.
        return activateClient(settings, accessToken, request)
    }

    /**
     * The coroutine suspends until the ContinuationCallback given the continuation resumes it, and
     * cancellation is routed to that callback.
     */
    private suspend fun fetchSecurityElement(settings: SwissPassMobileSettings, accessToken: String, request: Request): SimpleResponse {
        try {
            val call = httpClient.newCall(request)
            val response = suspendCancellableCoroutine<Response> { continuation ->
                val callback = ContinuationCallback(call, continuation)
                call.enqueue(callback)
                continuation.invokeOnCancellation(callback)
            }

            LOG.info("Got SecurityElement response code ${response.code}")

            // The use block closes the response after any branch returns.
            response.use { when (response.code) {
                200 -> {
                    // A parsing or storing failure here falls into the catch below and becomes an
                    // error response rather than an exception.
                    val se = gson.fromJson(response.body!!.charStream(), SwissPassMobileSecurityElement::class.java)
                    saveSecurityElement(se)
                    return SimpleResponse()
                }
                404 -> {
                    // 404, 429, 403 and 409 each deactivate without deleting all data, which also
                    // resets the AGB and info dialog flags, before returning a specific code and
                    // localized message.
                    deactivate(settings, accessToken, false)
                    return SimpleResponse(50002, "SecurityElement update failed ${response.code}", context!!.resources.getString(R.string.error_spm_register_404))
                }
                429 -> {
                    deactivate(settings, accessToken, false)
                    return SimpleResponse(50003, "SecurityElement update failed ${response.code}", context!!.resources.getString(R.string.error_spm_register_429))
                }
                403 -> {
                    deactivate(settings, accessToken, false)
                    return SimpleResponse(50001, "SecurityElement update failed ${response.code}", context!!.resources.getString(R.string.error_spm_register_403))
                }
                409 -> {
                    deactivate(settings, accessToken, false)
                    return SimpleResponse(50004, "SecurityElement update failed ${response.code}", context!!.resources.getString(R.string.error_spm_register_409, response.code.toString()))
                }
                else -> {
                    // Other statuses leave the registration intact and take their error code from
                    // ErrorMapper.
                    return SimpleResponse(ErrorMapper.fromResponse(response), "SecurityElement update ${response.code} ${response.message}", context!!.resources.getString(R.string.error_spm_update_invalid))
                }
            } }
        } catch (e: Exception) {
            LOG.error("Request SecurityElement failed: message: ${e.message}, cause: ${e.cause}", e)
            return SimpleResponse(ErrorMapper.fromThrowable(e), "SecurityElement update ${e.message}", context!!.resources.getString(R.string.error_spm_update_invalid))
        }
    }

    /**
     * Maps the activation response like fetchSecurityElement does, but none of its error statuses
     * trigger deactivation.
     */
    private suspend fun activateClient(settings: SwissPassMobileSettings, accessToken: String, request: Request): SimpleResponse {
        val result = try {
            val call = httpClient.newCall(request)
            val response = suspendCancellableCoroutine<Response> { continuation ->
                val callback = ContinuationCallback(call, continuation)
                call.enqueue(callback)
                continuation.invokeOnCancellation(callback)
            }

            val code = response.code
            LOG.info("Request activate mobile, response: {}", code)

            when (code) {
                200 -> {
                    // The body is parsed straight into a VirtualCardId and stored; a parse failure
                    // ends up in the catch below.
                    val vcid = gson.fromJson(response.body!!.charStream(), VirtualCardId::class.java)
                    saveVirtualCard(vcid)
                    SimpleResponse()
                }
                409 -> {
                    SimpleResponse(50004, "Activate $code ${response.message}", context!!.resources.getString(R.string.error_spm_register_409, response.code.toString()))
                }
                429 -> {
                    SimpleResponse(50003, "Activate $code ${response.message}", context!!.resources.getString(R.string.error_spm_register_429))
                }
                403 -> {
                    SimpleResponse(50001, "Activate $code ${response.message}", context!!.resources.getString(R.string.error_spm_register_403))
                }
                404 -> {
                    SimpleResponse(50002, "Activate $code ${response.message}", context!!.resources.getString(R.string.error_spm_register_404))
                }
                else -> {
                    SimpleResponse(ErrorMapper.fromResponse(response), "Activate $code ${response.message}", context!!.resources.getString(R.string.error_spm_register_409, ""))
                }
            }
        } catch (e: Exception) {
            LOG.error("Request activate mobile failed: message: ${e.message}, cause: ${e.cause}", e)
            SimpleResponse(ErrorMapper.fromThrowable(e), e.message.orEmpty())
        }
        // Any result whose errorCode is not 0 is returned unchanged; otherwise the security
        // element is fetched right away.
        if (result.errorCode != 0) {
            return result
        }
        return updateSecurityElement(settings, accessToken)
    }

    /**
     * Without a carrier id a fresh random one is used for this request only and never stored.
     */
    suspend fun checkSwissPassMobileAccountStatus(settings: SwissPassMobileSettings, accessToken: String, carrierId: CarrierId?): AccountStatusResponse {
        LOG.info("checkSwissPassMobileAccountStatus")

        val cid = carrierId ?: createCarrierId()
        val url = "${settings.swissPassMobileBaseUrl}/${cid.value}/checkswisspassmobilestatus"

        val builder = Request.Builder()
            .url(url)
            .addHeader("Authorization", "Bearer $accessToken")
            .addHeader("auth-idp", "SwissPass")
        addClientIdHeader(builder)

        val request = builder.get().build()

        return requestAccountStatus(request)
    }

    private suspend fun requestAccountStatus(request: Request): AccountStatusResponse {
        try {
            val call = httpClient.newCall(request)
            val response = suspendCancellableCoroutine<Response> { continuation ->
                val callback = ContinuationCallback(call, continuation)
                call.enqueue(callback)
                continuation.invokeOnCancellation(callback)
            }

            LOG.info("Got status check mobile response code + ${response.code}")

            response.use {
            // 200, 429, 403 and 404 map to account states, whereas 409 and any unlisted status
            // become error responses.
            when (response.code) {
                200 -> {
                    return AccountStatusResponse(AccountStatus.ACTIVATION_POSSIBLE)
                }
                409 -> {
                    return AccountStatusResponse(50004, "AccountStatus technical error, medium id already in use", context!!.resources.getString(R.string.error_spm_register_409, response.code.toString()))
                }
                429 -> {
                    return AccountStatusResponse(AccountStatus.TOO_MANY_ACTIVATION)
                }
                403 -> {
                    return AccountStatusResponse(AccountStatus.ACCOUNT_BLOCKED)
                }
                404 -> {
                    return AccountStatusResponse(AccountStatus.NO_SWISSPASSCARD)
                }
            }
            return AccountStatusResponse(ErrorMapper.fromResponse(response), "AccountStatus http error ${response.code}", context!!.resources.getString(R.string.error_spm_register_409, response.code.toString()))
            }
        } catch (e: Exception) {
            LOG.error("Request status check mobile failed: message: ${e.message}, cause: ${e.cause}", e)
            return AccountStatusResponse(ErrorMapper.fromThrowable(e), "AccountStatus error ${e.message}", context!!.resources.getString(R.string.error_spm_register_409, ""))
        }
    }

    /**
     * Both flags are reset first, even when the url check below fails afterwards.
     */
    suspend fun deactivate(settings: SwissPassMobileSettings?, accessToken: String, deleteAll: Boolean): SpcResponse {
        LOG.info("deactivate SwissPassMobile")

        setAgbAccepted(false)  //reset flag
        setDeleteFlag(false)  //reset flag

        // Without a registered card or an access token only local data is touched: it is deleted
        // when deleteAll is true, otherwise inactivated, and stateListener is not called on this
        // path.
        if (!hasVirtualCard(virtualCard) || accessToken.isEmpty()) {
            if (deleteAll) {
                store!!.deleteSwissPassData()
            } else {
                store!!.inactivate()
            }
            return SimpleResponse()
        }

        if (!isValidUrl(settings?.swissPassMobileBaseUrl)) {
            LOG.error("base url not valid, cannot deactivate")
            return SimpleResponse(20007, "Invalid url")
        }

        val builder = Request.Builder()
            .url("${settings?.swissPassMobileBaseUrl}/${virtualCard!!.value}")
            .addHeader("Authorization", "Bearer $accessToken")
            .addHeader("auth-idp", "SwissPass")
        addClientIdHeader(builder)
        val request = builder.delete().build()

        return deactivateClient(deleteAll, request)
    }

    /**
     * The server's answer only affects logging: the finally block clears or inactivates local data
     * whatever the status, and success is returned.
     */
    private suspend fun deactivateClient(deleteAll: Boolean, request: Request): SimpleResponse {
        try {
            val call = httpClient.newCall(request)
            val response = suspendCancellableCoroutine<Response> { continuation ->
                val callback = ContinuationCallback(call, continuation)
                call.enqueue(callback)
                continuation.invokeOnCancellation(callback)
            }
            if (response.use { it.code } == 200) {
                LOG.info("Got deactivate mobile response")
            } else {
                LOG.error("Request deactivate mobile failed: {}", response.code)
            }
        } catch (e: IOException) {
            LOG.error("Request deactivate mobile failed: message: ${e.message}, cause: ${e.cause}", e)
        } catch (e: JsonParseException) {
            LOG.error("Request deactivate mobile failed: message: ${e.message}, cause: ${e.cause}", e)
        } finally {
            // This runs on success, on a non-200 status and on the caught exceptions; other
            // exception types still propagate after it.
            if (deleteAll) {
                store!!.deleteSwissPassData()
            } else {
                store!!.inactivate()
            }
        }
        // Reached only when no exception escaped, so listeners learn of deactivation only after
        // local data is handled.
        stateListener?.invoke(false)
        return SimpleResponse()
    }

    /**
     * A random UUID string, unique per call.
     */
    private fun createCarrierId() : CarrierId {
        return CarrierId(UUID.randomUUID().toString())
    }

    private fun renderBitmap(matrix: ki.b_2, width: Int, height: Int): Bitmap {
        return matrixToBitmapSized(matrix, width, height)
    }

    private fun qrCodeToBitmap(qrCode: g_2, width: Int, height: Int): Bitmap {
        val buildMatrix = buildQrMatrix(qrCode, width, height)
        val bitmap = matrixToBitmap(buildMatrix)
        return bitmap
    }

    /**
     * ByteBuffer writes big-endian, so 1 becomes seven zero bytes followed by 0x01.
     */
    private fun toBytes8(x: Long): ByteArray {
        val buffer = ByteBuffer.allocate(8)
        buffer.putLong(x)
        return buffer.array()
    }

    @Throws(IOException::class)
    private fun writeConcatenated(vararg bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        for (b in bytes) {
            out.write(b)
        }
        return out.toByteArray()
    }

    /**
     * Returns the 20-byte HMAC-SHA1 of data, or null after logging if the algorithm or key is
     * rejected.
     */
    private fun calculateHmacSha1(data: ByteArray, key: ByteArray): ByteArray? {
        val signingKey = SecretKeySpec(key, "HmacSHA1")
        try {
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(signingKey)
            return mac.doFinal(data)
        } catch (e: NoSuchAlgorithmException) {
            LOG.error("calculateRFC2104HMAC failed message: ${e.message}, cause: ${e.cause}", e)
        } catch (e: InvalidKeyException) {
            LOG.error("calculateRFC2104HMAC failed message: ${e.message}, cause: ${e.cause}", e)
        }
        return null
    }

    /**
     * Output dimensions are the larger of desired and input size, and multiple is the largest
     * whole scale fitting both; for a 33-cell input and 200 pixels requested, multiple is 200 / 33
     * = 6, so 198 pixels are used and the last 2 rows and columns are left out.
     */
    private fun buildQrMatrix(code: g_2, desiredWidth: Int, desiredHeight: Int): ki.b_2 {
        val input = code.a()
            ?: throw IllegalStateException()

        val inputWidth = input.e()
        val inputHeight = input.d()
        val outputWidth = Math.max(desiredWidth, inputWidth)
        val outputHeight = Math.max(desiredHeight, inputHeight)
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        val output = ki.b_2(outputWidth, outputHeight)
        var inputY = 0
        var outputY = 0
        while (inputY < inputHeight) {
            var inputX = 0
            var outputX = 0
            while (inputX < inputWidth) {
                // Every input cell whose value is 1 leads to a call at the scaled position with
                // multiple as both sizes; other cells produce no call.
                if (input.b(inputX, inputY) == 1.toByte()) {
                    output.i(outputX, outputY, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }
        return output
    }


    /**
     * Reads each cell through matrix.d, painting true as black and anything else as white, row by
     * row into a width-by-height ARGB_8888 bitmap.
     */
    private fun matrixToBitmap(matrix: ki.b_2): Bitmap {
        // only the enclosing rectangle's size is used
        val rectangle = matrix.e()
        val width = rectangle[2]
        val height = rectangle[3]
        val pixels = IntArray(width * height)

        for (row in 0 until height) {
            val offset = row * width
            for (col in 0 until width) {
                pixels[offset + col] = if (matrix.d(col, row)) Color.BLACK else Color.WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Works like matrixToBitmap but takes its size from the caller, so createBarcodeBitmap passes
     * the same 128 and 50 it encoded with.
     */
    private fun matrixToBitmapSized(matrix: ki.b_2, width: Int, height: Int): Bitmap {
        val pixels = IntArray(width * height)

        for (row in 0 until height) {
            val offset = row * width
            for (col in 0 until width) {
                pixels[offset + col] = if (matrix.d(col, row)) Color.BLACK else Color.WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
