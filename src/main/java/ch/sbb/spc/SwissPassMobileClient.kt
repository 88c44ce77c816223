package ch.sbb.spc

import android.content.Context
import com.cyletec.AccountStatusResult
import com.cyletec.SwissPassMobileManager as AvailabilityChecker
import com.google.gson.Gson
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import com.cyletec.RequestListener
import com.cyletec.RuntimeMarker
import com.cyletec.SwissPassClient
import com.cyletec.SwissPassMobileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.lifecycleScope
/**
 * The constructor is private, so instances are only reached through the companion's client
 * property.
 */
class SwissPassMobileClient private constructor(
    context: Context,
    settings: SwissPassMobileSettings,
    accountLogin: SwissPassClient
) {
    companion object {
        /**
         * Retrieves the SwissPassMobile SDK instance
         */
        @JvmStatic
        fun getInstance(): SwissPassMobileClient {
            // Throws UninitializedPropertyAccessException if client has not been assigned yet,
            // since it is lateinit.
            return client
        }

        lateinit var client: SwissPassMobileClient

        /**
         * Creates the client with the given settings and login client and keeps it as the instance.
         */
        @JvmStatic
        fun create(context: Context, settings: SwissPassMobileSettings, accountLogin: SwissPassClient): SwissPassMobileClient =
            SwissPassMobileClient(context, settings, accountLogin).also { client = it }
    }

    /**
     * The context must also be a LifecycleOwner; any other context fails this cast with
     * ClassCastException during construction.
     */
    private val lifecycleScope: LifecycleCoroutineScope = (context as LifecycleOwner).lifecycleScope

    /**
     * Whether the brightness should be adjusted automatically.
     */
    var automaticallyAdjustBrightness: Boolean = true

    init {
        // Store the settings as JSON and initialize the manager
        context.getSharedPreferences(
            "swiss-pass-settings-prefs",
            Context.MODE_PRIVATE
        ).edit().apply {
            // The settings are stored as JSON before the manager is initialized.
            putString(
                "swiss-pass-mobile-settings-json",
                Gson().toJson(settings)
            )
            // apply() updates the in-memory preferences at once but writes to disk asynchronously.
            apply()
        }

        SwissPassMobileManager.initialize(
            context,
            settings,
            accountLogin
        )
    }

    /**
     * Activation of SwissPassMobile.
     */
    suspend fun requestSwissPassMobileActivation(): ErrorResponse =
        SwissPassMobileManager.requestActivation()

    /**
     * Deactivation of SwissPassMobile.
     */
    suspend fun requestSwissPassMobileDeactivation(): ErrorResponse =
        SwissPassMobileManager.requestDeactivation()

    /**
     * Get the account status.
     */
    suspend fun requestSwissPassMobileAccountStatus(): AccountStatusResult =
        SwissPassMobileManager.requestAccountStatus()

    /**
     * Activation of SwissPassMobile.
     */
    @RuntimeMarker
    fun requestSwissPassMobileActivation(listener: RequestListener) {
        // Starts the suspend overload on DispatcherHolder.io inside lifecycleScope and returns
        // without waiting for it; the listener hears its outcome there.
        lifecycleScope.launch(Dispatchers.IO) { listener.onResult(requestSwissPassMobileActivation()) }
    }

    /**
     * Deactivation of SwissPassMobile.
     */
    @RuntimeMarker
    fun requestSwissPassMobileDeactivation(listener: RequestListener) {
        // Same as activation: launched on DispatcherHolder.io in lifecycleScope, returns
        // immediately.
        lifecycleScope.launch(Dispatchers.IO) { listener.onResult(requestSwissPassMobileDeactivation()) }
    }

    /**
     * Get the account status.
     */
    @RuntimeMarker
    fun requestSwissPassMobileAccountStatus(listener: RequestListener) {
        // Same pattern: the call returns before the status request completes.
        lifecycleScope.launch(Dispatchers.IO) { listener.onResult(requestSwissPassMobileAccountStatus()) }
    }

    /**
     * Checks whether SwissPassMobile is available on this device.
     */
    fun isSwissPassMobileAvailable(): Boolean = AvailabilityChecker.hasSecurityElement()
}
