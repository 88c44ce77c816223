/*
 * Observes the application lifecycle and uses it to start background refreshes and tracking.
 * onPause stores the pause time in syncPrefs, and the next onResume turns it into elapsed seconds.
 * The elapsed time, the stored connection state and several sync flags decide which jobs onResume
 * launches. Each job runs fire-and-forget on AppDispatchers.scope, and most run on the IO
 * dispatcher. onStart and onStop resume and stop feature tracking, and onStop also marks SwissPass
 * abos as pending.
 */
package ch.sbb.mobile.android.vnext

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyletec.Tracker as AtInternetTracker
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MobservService
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import ch.sbb.mobile.android.vnext.common.coroutines.AppDispatchers
import ch.sbb.mobile.android.vnext.common.db.tables.FareNetworkTable
import ch.sbb.mobile.android.vnext.common.features.FeatureAwareApplication
import ch.sbb.mobile.android.vnext.common.features.FeatureManager
import ch.sbb.mobile.android.vnext.common.managers.SwissPassManager
import ch.sbb.mobile.android.vnext.common.managers.TripManager
import ch.sbb.mobile.android.vnext.common.model.ConnectionStatus
import ch.sbb.mobile.android.vnext.common.sharedprefs.AppPrefs
import ch.sbb.mobile.android.vnext.common.sharedprefs.ConnectionPrefs
import ch.sbb.mobile.android.vnext.common.sharedprefs.PreferencesStore
import ch.sbb.mobile.android.vnext.common.sharedprefs.SettingsPrefs
import ch.sbb.mobile.android.vnext.common.sharedprefs.SyncPrefs
import ch.sbb.mobile.android.vnext.featureeasyride.EasyRideFeature
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The context must be a FeatureAwareApplication, because the featureManager initializer casts it
 * with `as` and throws ClassCastException otherwise.
 */
class SbbLifecycleObserver(val context: Context) : DefaultLifecycleObserver {

    /**
     * Set from outside; while it is null, onResume skips the onSessionElapsed callback.
     */
    var activity: SbbBaseActivity? = null

    private val mobservService: MobservService = MobservService.getInstance(context)
    private val settingsPrefs: SettingsPrefs = SettingsPrefs.getInstance(context)
    private val sessionPrefs: PreferencesStore = PreferencesStore.getInstance(context)
    private val connectionPrefs: ConnectionPrefs = ConnectionPrefs.getInstance(context)
    private val webTracker: AtInternetTracker = AtInternetTracker.getInstance(context)
    private val syncPrefs: SyncPrefs = SyncPrefs.getInstance(context)
    private val appPrefs: AppPrefs = AppPrefs.getInstance(context)
    private val tripManager: TripManager = TripManager.getInstance(context)
    private val swissPassManager: SwissPassManager = SwissPassManager.getInstance(context)
    private val fareNetworkTable: FareNetworkTable = FareNetworkTable(context)
    private val easyRideFeature: EasyRideFeature = EasyRideFeature.getInstance(context)
    /**
     * May be null, in which case onStart and onStop skip their tracking calls.
     */
    private val featureManager: FeatureManager? =
        (context as FeatureAwareApplication).featureManager

    override fun onResume(owner: LifecycleOwner) {
        val now = System.currentTimeMillis()
        // Seconds since the last pause. For example, a lastPauseMillis 90,000 ms ago gives 90: that
        // refetches feature info but is not yet a long pause.
        val elapsedSincePause = (now - syncPrefs.lastPauseMillis) / 1000
        if (elapsedSincePause > 60) {
            fetchFeatureInfoList()
        }
        val status = connectionPrefs.connectionState.status
        val hadNoSuccess = !(
            status == ConnectionStatus.Successful ||
                status == ConnectionStatus.ErrorLoadingConnectionForTrip
            )
        val hasPending = connectionPrefs.hasPendingUpdate
        // With both thresholds, a pause of 700 s refetches feature info and also calls
        // refreshTrips(true).
        val longPause = elapsedSincePause > 600
        // A trip refresh runs if any one of the three conditions holds, and only longPause is
        // passed on to refreshTrips.
        if (longPause || hadNoSuccess || hasPending) {
            AppDispatchers.scope.launch {
                tripManager.refreshTrips(longPause)
            }
        }
        if (appPrefs.isFirstStart && !appPrefs.hasSwissPassSync) {
            syncSwissPassAbos()
        }
        // This check and the next run on every resume in which the flag still reads false.
        if (!syncPrefs.getHasGhettoboxes()) {
            fetchGhettoboxes()
        }
        if (!syncPrefs.getHasFareNetworks()) {
            syncFareNetworks()
        }
        if (appPrefs.isFirstStart) {
            startPreflightCheck()
        }
        // The jobs launched above may still be running when the activity receives the elapsed
        // seconds.
        activity?.onSessionElapsed(elapsedSincePause)
    }

    override fun onCreate(owner: LifecycleOwner) {
        webTracker.start()
    }

    override fun onPause(owner: LifecycleOwner) {
        // This timestamp is the one onResume subtracts from, so each resume measures from the
        // latest pause.
        syncPrefs.lastPauseMillis = System.currentTimeMillis()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Clears activity state in syncPrefs, stops feature tracking and marks abos pending
        // whenever the app leaves the foreground.
        syncPrefs.clearActivity(null)
        featureManager?.onStopTracking(context)
        swissPassManager.setAbosPending(true)
    }

    override fun onStart(owner: LifecycleOwner) {
        webTracker.trackScreen(context)
        // Tracking resumes only when tracking is enabled and a session is active.
        if (syncPrefs.getIsTrackingEnabled() && syncPrefs.getIsSessionActive()) {
            featureManager?.onResumeTracking(context)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // No-op
    }

    private fun startPreflightCheck() {
        AppDispatchers.scope.launch(Dispatchers.IO) {
            easyRideFeature.refresh()
        }
    }

    /**
     * Parses and saves the fetched list; errors are logged, and the finally block calls finish
     * whether the fetch or save succeeded or threw.
     */
    private fun fetchFeatureInfoList() {
        AppDispatchers.scope.launch(Dispatchers.IO) {
            try {
                val dto = mobservService.fetchFeatureInfoList()
                val featureInfoList = dto.toFeatureInfoList()
                FeatureInfoSaver.save(featureInfoList, settingsPrefs, sessionPrefs)
            } catch (e: Exception) {
                Log.e(TAG, e.message.orEmpty(), e)
            } finally {
                FeatureInfoSaver.finish(context, settingsPrefs)
            }
        }
    }

    private fun fetchGhettoboxes() {
        AppDispatchers.scope.launch(Dispatchers.IO) {
            try {
                swissPassManager.loadGhettoboxes()
                // The sync time is written only after loadGhettoboxes returns without throwing.
                syncPrefs.setLastGhettoboxSync(LocalDateTime.now())
            } catch (e: Exception) {
                Log.e(TAG, e.message.orEmpty(), e)
            }
        }
    }

    private fun syncFareNetworks() {
        AppDispatchers.scope.launch(Dispatchers.IO) {
            try {
                val travelers = fareNetworkTable.loadTravelers(false)
                // If no traveler is eligible, including when the list is empty, the job returns
                // without fetching or recording a sync time.
                if (travelers.none { it.isEligible() }) {
                    return@launch
                }
                val fareNetworkInfoListDto = mobservService.fetchFareNetworks()
                fareNetworkTable.saveFareNetworks(travelers, fareNetworkInfoListDto)
                syncPrefs.setLastFareNetworkSync(LocalDateTime.now())
            } catch (e: Exception) {
                Log.e(TAG, e.message.orEmpty(), e)
                // Unlike the other jobs, failures here are also reported to Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun syncSwissPassAbos() {
        AppDispatchers.scope.launch(Dispatchers.IO) {
            swissPassManager.syncAbos(true)
        }
    }

    companion object {
        /**
         * Log tag shared by all error logs in this class.
         */
        private val TAG = SbbLifecycleObserver::class.java.simpleName
    }
}
