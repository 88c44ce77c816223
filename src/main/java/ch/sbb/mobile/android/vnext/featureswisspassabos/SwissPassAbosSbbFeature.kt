/*
 * Feature module that keeps SwissPass subscriptions in sync with login state and publishes the
 * time of the last sync as LiveData. onStartup must run first. It sets the active flag, obtains
 * the SwissPass store used by login and logout, and registers with the process lifecycle so that
 * each app resume triggers a check. Both that check and onLogin end in a sync step: it asks the
 * automatic ticketing feature to re-check its visibility, then publishes the current time. Logout
 * clears the store.
 */
package ch.sbb.mobile.android.vnext.featureswisspassabos

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ch.sbb.mobile.android.repository.features.dto.FeatureInfoDto
import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider
import ch.sbb.mobile.android.vnext.features.AutomaticTicketingInterface
import ch.sbb.mobile.android.vnext.features.SwissPassAbosFeatureInterface
import ch.sbb.mobile.android.vnext.startscreen.modules.SbbFeatureClass
import ckmsync.CkmNumberRequest
import ckmsync.UserDecision
import featuremodules.BaseSbbFeature
import featuremodules.DynamicModuleCreator
import featuremodules.ModuleDefinition
import swisspassstore.SwissPassStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@SbbFeatureClass
class SwissPassAbosSbbFeature : BaseSbbFeature(), SwissPassAbosFeatureInterface, LifecycleObserver {

    private var active: Boolean = false
    /**
     * Set in onStartup, so onLogin or onLogout called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var swissPassStore: SwissPassStore

    private val _syncedSwissPassAbosAfterLogin = MutableLiveData<Long>(null)
    private val syncedSwissPassAbosAfterLogin: LiveData<Long> = _syncedSwissPassAbosAfterLogin

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onLifecycleEventOnResume() {
        syncCKMNumberAndSwissPassAbos()
    }

    private fun syncCKMNumberAndSwissPassAbos() {
        // Both requests run on the IO scheduler and the pair is handled on the main thread. The
        // sync runs only when the first value is true and the second is a non-empty string, and
        // errors are ignored.
        Single.zip(
                Single.just(UserDecision(false)).subscribeOn(Schedulers.io()),
                Single.just(CkmNumberRequest(true)).subscribeOn(Schedulers.io())
        ) { isUserLoggedIn: Boolean?, ckmNumber: String? ->
            Pair(isUserLoggedIn, ckmNumber)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ckmRequestDescriptorPair ->
                    if (ckmRequestDescriptorPair.first == true && !ckmRequestDescriptorPair.second.isNullOrEmpty()) {
                        syncedSwisssPassAbos()
                    }
                }, {
                    // nothing to do here
                })
    }

    private fun syncedSwisssPassAbos() {
        // Looks up the feature registered under id 0 and casts it; the cast throws if that feature
        // is not an AutomaticTicketingInterface.
        val automaticTicketingFeature = AdvertisementHelperProvider.getInstance().getFeature(0) as AutomaticTicketingInterface

        automaticTicketingFeature.checkModuleVisibility()
        // LiveData.setValue must be called on the main thread, which is why every caller observes
        // on AndroidSchedulers.mainThread().
        _syncedSwissPassAbosAfterLogin.value = System.currentTimeMillis()
    }

    override fun activateFeature() {
        active = true
    }

    override fun deactivateFeature(featureInfoDto: FeatureInfoDto) {
        active = false
    }

    override fun isFeatureActive(): Boolean {
        return active
    }

    override fun onLogin(success: Boolean) {
        // Observers receive null here until the sync below publishes a new time.
        _syncedSwissPassAbosAfterLogin.value = null
        if (!success) {
            // A failed login marks SwissPass data as pending; MySwissPassActivity reads and clears
            // this flag.
            swissPassStore.setPending(true)
        }
        // The sync runs in both the success and the error callback, so the visibility check and
        // the timestamp happen whatever the request's outcome.
        Single.just(UserDecision(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ syncedSwisssPassAbos() }, { syncedSwisssPassAbos() })
    }

    override fun onLogout(context: Context): Boolean {
        swissPassStore.clear()
        return true
    }

    override fun onStartup(application: Application, active: Boolean, dto: FeatureInfoDto?) {
        this.active = active
        swissPassStore = SwissPassStore.getInstance(application.applicationContext)
        // Registering with ProcessLifecycleOwner makes onLifecycleEventOnResume fire whenever the
        // whole app comes to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun swissPassAbosSyncTimeAfterLogin(): LiveData<Long> {
        return syncedSwissPassAbosAfterLogin
    }

    override fun getId(): Int = 5

    override fun createDynamicModuleCreator(): DynamicModuleCreator? = null

    override fun getModuleDefinition(): ModuleDefinition? = null
    override fun getKillSwitchFeatureId(): String = "SWISSPASS_ABOS"
}
