package app

import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import com.cyletec.AccountManager
import com.cyletec.ApiClient
import com.cyletec.AppScope
import com.cyletec.OkHttpClientProvider
import com.cyletec.PaymentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import language.LanguageSettings

/**
 * Observer of the process lifecycle that the application installs at start.
 * It holds the activity that is
 * currently started, as the activities register and unregister themselves, and when the app comes
 * to the foreground it refreshes what the app shows from its backend: the service notices until
 * they were loaded once, the saved trips after a long pause. It is the app's listener of language
 * changes too: the backend clients are built anew with the new language, and the service notices
 * are loaded again in it.
 */
class AppLifecycleObserver(val application: Application) : DefaultLifecycleObserver, LanguageSettings.LanguageChangeListener {

    var currentActivity: SbbBaseActivity? = null

    /** The service notices were loaded since the process started (or the language changed). */
    @Volatile
    private var ghettoBoxesSynced = false

    /** When the app last went to the background (0: not yet). */
    private var lastPauseMillis = 0L

    init {
        LanguageSettings.setLanguageChangeListener(this)
    }

    fun registerActivity(activity: SbbBaseActivity?) {
        currentActivity = activity
    }

    fun getRegisteredActivity(): SbbBaseActivity? = currentActivity

    override fun onResume(owner: LifecycleOwner) {
        // Seconds in the background; over 600 (ten minutes) the saved trips are synced again.
        val elapsedSincePause = if (lastPauseMillis == 0L) 0L else (System.currentTimeMillis() - lastPauseMillis) / 1000
        if (elapsedSincePause > 600) {
            AppScope.launch { PaymentRequest.KEY.get(application).restartSyncJob(true) }
        }
        // Repeats on every resume until the notices were loaded once.
        if (!ghettoBoxesSynced) {
            fetchGhettoBoxes()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        lastPauseMillis = System.currentTimeMillis()
    }

    override fun onLanguageChanged(languageTag: String) = onBackendSettingsChanged()

    /**
     * The language or the developer settings' endpoints, proxy, pinning or headers changed: the
     * shared HTTP client (it carries the Accept-Language header) and the backend's client built on
     * it are built anew on their next use, and the service notices are loaded again through them.
     */
    fun onBackendSettingsChanged() {
        OkHttpClientProvider.client = null
        ApiClient.serviceFactory.reset(application)
        ghettoBoxesSynced = false
        fetchGhettoBoxes()
    }

    private fun fetchGhettoBoxes() {
        AppScope.launch(Dispatchers.IO) {
            try {
                AccountManager.getInstance(application).refreshGhettoBoxes()
                // Only a successful load is recorded; a failed one is logged and retried.
                ghettoBoxesSynced = true
            } catch (e: Exception) {
                Log.e(TAG, e.message.orEmpty(), e)
            }
        }
    }

    companion object {
        private val TAG = AppLifecycleObserver::class.java.simpleName
    }
}
