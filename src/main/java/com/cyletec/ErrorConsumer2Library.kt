package com.cyletec

import com.cyletec.ErrorConsumer2.Companion.requireSettings
import com.cyletec.ErrorConsumer2.Companion.settings
import com.cyletec.ErrorConsumer2.Companion.swissPassLoginClient
import ch.sbb.spc.ErrorResponse as AuthError
import androidx.datastore.core.CorruptionException

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import ch.sbb.spc.SwissPassMobileSettings
import ch.sbb.spc.SwissPassLoginClient
import ch.sbb.spc.SwissPassMobileUpdater
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyPairGenerator
import java.security.Provider
import java.time.LocalTime
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlinx.serialization.json.Json

/**
 * The library roles of ErrorConsumer2 (service-locator visits, time-tick, start and event no-ops,
 * key-pair generator, preference summary, session-config serializer, byte-range copy, empty
 * singleton and resource transform) and its SwissPass Mobile calls (another version of
 * SwissPassMobileManager's), with the companion instances that build them, moved out of it as they
 * stand; nothing in the app builds them, so this file stays out of the build.
 */
class ErrorConsumer2Library(
    val kind: Int
) : ResultEvaluator, Startable, cs8, SummaryFormatter, Fragmentable, ByteRangeReader, Key2, TimeTickListener, EventReporter, CipherFactory, ValueSource, ScriptRunner<Any>, ci1, ParcelableMarker, ResourceTransformer {

    /**
     * Kind 3 wraps the resolved Executor, and kind 12 sets up the shared registry before returning
     * a component. Every other kind, including kinds with no branch of their own, wraps the
     * Context from the locator.
     */
    override fun visit(locator: ServiceLocator): Any = when (kind) {
        3 -> {
            val executor = locator.resolve<Executor>(ServiceKey(ExperimentalApi::class.java, Executor::class.java))
            ExecutorFactory.create(executor)
        }
        12 -> {
            val mlKitContext = locator.get<gx5>(gx5::class.java)
            // The shared registry is created lazily on first use.
            synchronized(PlaceListUtils::class.java) {
                val request = InstanceRequest()
                // JVM monitors are reentrant, so taking the same class lock again inside the outer
                // block does not block.
                synchronized(PlaceListUtils::class.java) {
                    if (PlaceListUtils.sharedInstance == null) {
                        PlaceListUtils.sharedInstance = InstanceRegistry(1)
                    }
                    PlaceListUtils.sharedInstance!!.process(request)
                }
            }
            RegistrarComponent(0)
        }
        else -> {
            val context = locator.get<Context>(Context::class.java)
            ContextHolder(context)
        }
    }

    override fun onTimeTick(time: LocalTime?) {}

    override fun onStart() {}

    override fun accept(value: Any?) {}

    /**
     * With a null provider the default provider lookup is used; otherwise only the given provider
     * is asked.
     */
    override fun getCipher(algorithm: String, provider: Provider?): Any =
        if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)

    /**
     * Any preference other than an EditTextPreference throws ClassCastException here. Null or
     * empty text shows the not_set string instead.
     */
    override fun getSummary(preference: Preference): CharSequence? {
        val editTextPref = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPref.text)) {
            editTextPref.context.getString(R.string.not_set)
        } else {
            editTextPref.text
        }
    }

    override fun getFallbackName(): String? = null

    suspend fun checkAccountStatus(): Any? {
        val tokenResponse = swissPassLoginClient.requestToken()
        // A non-zero token error is returned as is, and no status request is sent.
        if (tokenResponse.errorCode != 0) {
            return AccountStatusResult(tokenResponse.errorCode, tokenResponse.developerErrorMessage, tokenResponse.userErrorMessage)
        }
        val manager = SwissPassMobileManager
        val settings = requireSettings()
        val accessToken = tokenResponse.accessToken
        SwissPassMobileManager.LOGGER.info("checkSwissPassMobileAccountStatus")
        // A new random carrierId is used on every call, giving a URL such as
        // baseUrl/<uuid>/checkswisspassmobilestatus.
        val carrierId = CarrierId(UUID.randomUUID().toString())
        val builder = Request.Builder()
            .url(settings.swissPassMobileBaseUrl + "/" + carrierId.value + "/checkswisspassmobilestatus")
        builder.addHeader("Authorization", "Bearer $accessToken").addHeader("auth-idp", "SwissPass")
        val clientId = manager.clientId
        // The client_id header is only added when a client id is known.
        if (clientId != null) {
            builder.addHeader("client_id", clientId)
        }
        return manager.sendStatusRequest(builder.get().build())
    }

    suspend fun activateSwissPassMobile(): Any? {
        val manager = SwissPassMobileManager
        // An existing activation short-circuits with code 0 before any AGB prompt or token
        // request. A refused AGB returns the same result.
        if (manager.isActivated()) {
            return AuthError()
        }
        if (!manager.requestAgbAcceptance(requireSettings().swissPassMobileAgbUrl)) {
            return AuthError()
        }
        val tokenResponse = swissPassLoginClient.requestToken()
        if (tokenResponse.errorCode != 0) {
            return AuthError(tokenResponse)
        }
        val settings = requireSettings()
        val accessToken = tokenResponse.accessToken
        val logger = SwissPassMobileManager.LOGGER
        logger.info("activate SwissPassMobile")
        val storage = manager.storage
        // The checks run in this order: keystore, activation, base URL, stored AGB acceptance. The
        // first failure decides the error code (50005, then 7, 20007, 50000).
        val activation: Any? = if (storage == null || !storage.isKeystoreAvailable()) {
            logger.warn("SwissPassMobile cannot be activated because Keystore is not available")
            AuthError(50005, "SwissPassMobile cannot be activated because Keystore is not available")
        } else if (manager.isActivated()) {
            AuthError()
        } else if (!SwissPassMobileManager.isValidUrl(settings.swissPassMobileBaseUrl)) {
            AuthError(20007, "Invalid url")
        } else if (!manager.storage!!.isAgbAccepted()) {
            AuthError(50000, "AGB was not accepted")
        } else {
            val carrierId = CarrierId(UUID.randomUUID().toString())
            val secureStorage = manager.storage!!
            // The carrierId is written while holding the storage lock. If it cannot be stored, the
            // storage is reset where needed and activation stops with code 50005 before any request.
            synchronized(secureStorage) {
                val storageLogger = SecureStorage.logger
                storageLogger.info("Store carrierId")
                try {
                    if (secureStorage.isKeystoreAvailable()) {
                        val encrypted = secureStorage.encryptor.encrypt(carrierId.value, secureStorage.keyAlias)
                        secureStorage.preferences.edit().putString("default_user" + SecureStorage.keySuffix, encrypted).apply()
                    } else {
                        storageLogger.error("KeyStore not available, cannot save carrierid")
                        return AuthError(50005, "SwissPassMobile cannot be activated because Keystore is not available")
                    }
                } catch (e: SecurityException) {
                    SecureStorage.logger.error(
                        "Saving of carrierId failed: message: " + e.message + ", cause: " + e.cause, e
                    )
                    secureStorage.reset()
                    return AuthError(50005, "SwissPassMobile cannot be activated because Keystore is not available")
                }
            }
            val map = HashMap<String, String>()
            map["carrierId"] = carrierId.value
            // This joins manufacturer, model and OS release with single spaces.
            map["deviceName"] = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE
            val context = manager.context!!
            val packageManager = context.packageManager
            // If the package lookup fails, the app name falls back to "Unknown".
            val applicationInfo: ApplicationInfo? = try {
                packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                DeviceInfo.logger.error("getApplicationName failed message: " + e.message + ", cause: " + e.cause, e)
                null
            }
            val applicationLabel: CharSequence = if (applicationInfo != null) {
                packageManager.getApplicationLabel(applicationInfo)
            } else {
                "Unknown"
            }
            map["appName"] = applicationLabel.toString()
            val json = JSONObject(map)
            val type = "application/json; Charset=UTF-8".toMediaTypeOrNull()
            json.toString().toRequestBody()
            val body = json.toString().toRequestBody(type)
            val builder = Request.Builder().url(settings.swissPassMobileBaseUrl)
                .addHeader("Authorization", "Bearer $accessToken")
                .addHeader("Content-Type", "text/json; Charset=UTF-8").addHeader("auth-idp", "SwissPass")
            val clientId = manager.clientId
            if (clientId != null) {
                builder.addHeader("client_id", clientId)
            }
            manager.sendActivationRequest(settings, accessToken, builder.post(body).build())
        }
        // The activation result must be an AuthError, and error code 0 counts as success.
        val result = activation as AuthError
        if (result.errorCode == 0) {
            // Schedule the daily settings update once activation succeeded.
            val updateSettings = requireSettings()
            val context = SwissPassMobileManager.context!!
            Utils.logger.info("start daily update")
            val settingsJson = ObjectSerializer().toJson(updateSettings)
            val map = LinkedHashMap<String, Any>()
            // force_update and the serialized settings travel as work input to
            // SwissPassMobileUpdater.
            map["force_update"] = true
            map["settings_json"] = settingsJson
            val inputData = WorkInputData(map)
            WorkDataValidator.validate(inputData)
            val networkType = ConnectivityRequirement.CONNECTED
            val triggers = LinkedHashSet<Any>()
            val constraints = WorkConstraints(
                NetworkRequestSpec(null), networkType, false, false, false, false, -1L, -1L, triggers.toSet()
            )
            // The update runs every 24 hours and only on a connected network. With KEEP, an
            // already queued job of the same name stays and this request is dropped.
            val builder = PeriodicRequestBuilder(SwissPassMobileUpdater::class.java, 24L, TimeUnit.HOURS)
            builder.spec.input = inputData
            val workName = Utils.workName
            val request = builder.withConstraints(constraints).addTag(workName).build()
            WorkScheduler.getInstance(context).enqueueUnique(workName, UniqueWorkPolicy.KEEP, request)
        }
        return result
    }

    suspend fun deactivateSwissPassMobile(): Any? {
        // The daily update is cancelled first, so it stops even if the token request fails.
        val context = SwissPassMobileManager.context!!
        Utils.logger.info("stop daily update")
        WorkScheduler.getInstance(context).cancelUnique(Utils.workName)

        val result = swissPassLoginClient.requestToken()
        // Deactivation still runs on a token error, with an empty access token.
        val authError = if (result.errorCode != 0) {
            SwissPassMobileManager.deactivate(requireSettings(), "", true)
        } else {
            SwissPassMobileManager.deactivate(requireSettings(), result.accessToken, true)
        }

        return AuthError(authError)
    }

    /**
     * This must run before anything reads settings or swissPassLoginClient. Those lateinit
     * properties throw UninitializedPropertyAccessException until it does.
     */
    @Synchronized
    fun initialize(context: Context, swissPassMobileSettings: SwissPassMobileSettings, swissPassLoginClient: SwissPassLoginClient) {
        settings = swissPassMobileSettings
        ErrorConsumer2.swissPassLoginClient = swissPassLoginClient
        SwissPassMobileManager.initialize(context, swissPassLoginClient.clientID)
    }

    companion object {
        val defaultFactory: ObjectFactory = ObjectFactory()
        val sessionFactory: ErrorConsumer2Library = ErrorConsumer2Library(2)
        val executorFactory: ErrorConsumer2Library = ErrorConsumer2Library(3)
        val contextFactory: ErrorConsumer2Library = ErrorConsumer2Library(4)
        val loggerFactory: ErrorConsumer2Library = ErrorConsumer2Library(5)
        val timeFactory: ErrorConsumer2Library = ErrorConsumer2Library(6)
        val clockFactory: ErrorConsumer2Library = ErrorConsumer2Library(7)
        val clientFactory: ErrorConsumer2Library = ErrorConsumer2Library(8)
        val emptyConfig: SessionConfig = SessionConfig(null, null, null, null, null)
        val settingsFactory: ErrorConsumer2Library = ErrorConsumer2Library(9)
        val nullFactory: ErrorConsumer2Library = ErrorConsumer2Library(10)
        val consumerFactory: ErrorConsumer2Library = ErrorConsumer2Library(11)
        val brandFactory: ErrorConsumer2Library = ErrorConsumer2Library(12)
        val errorFactory: ErrorConsumer2Library = ErrorConsumer2Library(13)
    }

    override fun reportEvent(time: Long, message: String?) {}

    override fun getEmptyConfig(): Any = emptyConfig

    /**
     * Any read or parse failure is rethrown as CorruptionException with the cause attached.
     */
    override fun parseSessionConfig(stream: InputStream): Any? {
        return try {
            val content = stream.readBytes()
            val raw = String(content, kotlin.text.Charsets.UTF_8)
            Json.decodeFromString(SessionConfig.serializer(), raw)
        } catch (e: Exception) {
            throw CorruptionException("Cannot parse session configs", e)
        }
    }

    override fun writeSessionConfig(config: Any?, outputStream: OutputStream) {
        val configValue = config as SessionConfig
        val encoded = Json.encodeToString(SessionConfig.serializer(), configValue)
        outputStream.write(encoded.toByteArray(kotlin.text.Charsets.UTF_8))
    }

    /**
     * The third argument is used as a length, not an end index. For example, start = 2 and end = 3
     * copies indices 2 to 4. A null array throws.
     */
    override fun copyRange(start: Int, byteArray: ByteArray?, end: Int): ByteArray {
        return Arrays.copyOfRange(byteArray, start, end + start)
    }

    override fun get(): Any = EmptySingleton

    override fun transform(r: Resource, options: TransformOptions): Resource = r

}
