/*
 * Connects callers that await a CompletableDeferred to Android activity-result launchers for terms
 * acceptance, custom tabs, the default browser and reauthentication. The companion's register
 * stores weak references to an activity's registry and lifecycle, and then adds the one shared
 * observer to that lifecycle. At ON_CREATE the observer registers four launchers into the holder,
 * and at ON_DESTROY it drops them. Each request method stores a new deferred in that kind's field
 * and launches. The registry callback then completes the deferred through the matching post
 * method, so register and ON_CREATE must come before any request.
 */
package ch.sbb.spc

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.Browser
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.cyletec.AuthMethod as ReauthMethod
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * One instance, held in the companion, serves every activity: the pending deferreds live on it,
 * while the launchers live in the companion's holder.
 */
class ActivityResultObserver: LifecycleObserver {

    /**
     * Pending terms-acceptance result; it is null until the first requestAgb call.
     */
    private var agbResult: CompletableDeferred<Boolean?>? = null

    class AgbContract: ActivityResultContract<String, Boolean>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, SwissPassMobileAGBActivity::class.java).apply {
                putExtra("EXTRA_AGB_URL", input)
            }
        }

        /**
         * Any code other than RESULT_OK yields false, and so does RESULT_OK with a missing intent
         * or missing "accepted" extra, so the launcher callback never hands null to postAgbResult.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            if (resultCode == Activity.RESULT_OK) {
                return intent?.getBooleanExtra("accepted", false) ?: false
            }

            return false
        }
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(ActivityResultObserver::class.java)

        /**
         * Every lifecycle passed to register gets this same object as its observer.
         */
        val instance = ActivityResultObserver()

        @JvmName("sharedInstance")
        fun getInstance(): ActivityResultObserver = instance

        /**
         * Holds launchers only for the most recently registered activity, and its weak references
         * do not keep that activity's registry or lifecycle alive.
         */
        private var holder: ObserverHolder? = null

        /** The launchers registered for the current activity, or null before register / after ON_DESTROY. */
        val launchers: ObserverHolder? get() = holder

        /**
         * Removing the shared instance from the previous lifecycle first means only the newest
         * lifecycle dispatches its events to the instance.
         */
        fun register(registry: ActivityResultRegistry, lifecycle: Lifecycle) {
            holder?.let {
                it.lifecycleRef.get()?.removeObserver(instance)
            }

            // the holder must be set before addObserver, which may dispatch ON_CREATE at once
            holder = ObserverHolder(WeakReference(registry), WeakReference(lifecycle))
            lifecycle.addObserver(instance)
        }
    }


    data class CustomTabArgs(val requestId: String, val customTabPackage: String?, val uri: Uri, val browserInfo: BrowserInfo?)

    /**
     * writeToParcel and CREATOR must write and read fields in the same order. The nullable type
     * goes first as a flag int, followed by its name only when the flag is 1.
     */
    data class CustomTabResult(val type: CustomTabResultType?, val correlationId: String?, val code: String? = null, val error: String? = null, val errorCode: Int = 0, val canceled: Boolean = false): Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            type?.let {
                dest.writeInt(1)
                dest.writeString(type.name)
            } ?: dest.writeInt(0)

            dest.writeString(correlationId)
            dest.writeString(code)
            dest.writeString(error)
            dest.writeInt(errorCode)
            // Stored as 1 or 0 because the reader turns it back into a Boolean with readInt() !=
            // 0.
            dest.writeInt(if (canceled) 1 else 0)
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomTabResult>{
                override fun newArray(size: Int) = arrayOfNulls<CustomTabResult>(size)
                // For example, a parcel written with type = null begins with 0, so no name string
                // is read and correlationId is the next string read. valueOf throws if the written
                // name matches no constant.
                override fun createFromParcel(p0: Parcel) = CustomTabResult(
                    type = if (p0.readInt()==0) null else CustomTabResultType.valueOf(p0.readString()!!),
                    correlationId = p0.readString(),
                    code = p0.readString(),
                    error = p0.readString(),
                    errorCode = p0.readInt(),
                    canceled = p0.readInt()!=0
                )
            }
        }
    }

    enum class CustomTabResultType {
        LOGIN,
        REAUTHENTICATE,
        REGISTER,
        OPEN_IN_BROWSER,
        ERROR
    }

    /**
     * The action is the open action only when browserInfo is null. When browserInfo is present,
     * OLD selects the update action, DISABLED selects the enable action, and any other type
     * selects the install action.
     */
    class CustomTabContract: ActivityResultContract<CustomTabArgs, CustomTabResult>() {
        override fun createIntent(context: Context, input: CustomTabArgs): Intent {
            return Intent(context, CustomTabActivity::class.java).apply {
                action = CustomTabActivity.CUSTOM_TAB_OPEN_ACTION
                input.browserInfo?.let {
                    action = when (input.browserInfo.type) {
                        BrowserType.OLD -> CustomTabActivity.CHROME_UPDATE_ACTION
                        BrowserType.DISABLED -> CustomTabActivity.CHROME_ENABLE_ACTION
                        else -> CustomTabActivity.CHROME_INSTALL_ACTION
                    }
                }
                putExtra(CustomTabActivity.REQUEST_ID_EXTRA, input.requestId)
                putExtra(CustomTabActivity.PACKAGE_EXTRA, input.customTabPackage)
                putExtra(CustomTabActivity.URI_EXTRA, input.uri)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): CustomTabResult {
            // resultCode is ignored. A missing intent or missing "result" extra becomes an ERROR
            // result with a null correlationId.
            return intent?.getParcelableExtra<CustomTabResult>("result") ?: CustomTabResult(CustomTabResultType.ERROR, null)
        }
    }

    data class ShowInDefaultBrowserArgs(val uri: Uri, val packageName: String)

    /**
     * Opens the uri with ACTION_VIEW, tagging the request with packageName as the browser
     * application id.
     */
    class OpenInDefaultBrowserContract: ActivityResultContract<ShowInDefaultBrowserArgs, BrowserResult>() {
        override fun createIntent(context: Context, input: ShowInDefaultBrowserArgs): Intent {
            return Intent(Intent.ACTION_VIEW, input.uri).apply {
                putExtra(Browser.EXTRA_APPLICATION_ID, input.packageName)
                data = input.uri
            }
        }

        /**
         * Whatever the browser returns, the callback always receives a BrowserResultError built
         * with no arguments.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): BrowserResult  = BrowserResultError()
    }

    data class ReauthArgs(val requestId: String, val method: ReauthMethod, val infoText: String)
    data class ReauthResponse(val requestId: String, val success: Boolean, val message: String, val errorCode: Int)

    class ReauthContract: ActivityResultContract<ReauthArgs, ReauthResponse?>() {
        override fun createIntent(context: Context, input: ReauthArgs): Intent {
            return Intent(context, ScreenLockActivity::class.java).apply {
                putExtra("REQUEST_ID", input.requestId)
                // Only DEVICE_SCREENLOCK and FINGERPRINT_ONLY add a flag, and any other method
                // sends neither flag.
                if (input.method == ReauthMethod.DEVICE_SCREENLOCK) {
                    putExtra("USE_SCREEN_LOCK", true)
                } else if (input.method == ReauthMethod.FINGERPRINT_ONLY) {
                    putExtra("USE_FINGERPRINT_LOCK", true)
                }
                putExtra("SCREEN_LOCK_INO_TEXT", input.infoText)
            }
        }

        /**
         * With RESULT_OK the intent and its requestId extra must be present, or the !! operators
         * throw. Any other code returns null, which the reauth callback in onCreate turns into
         * cancelling reauthResult.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ReauthResponse? {
            if (resultCode == Activity.RESULT_OK) {
                return ReauthResponse(intent!!.getStringExtra("requestId")!!,
                    intent.getBooleanExtra("success", false),
                    intent.getStringExtra("message") ?: "",
                    intent.getIntExtra("errorCode", 0))
            }

            return null
        }
    }

    /**
     * Each of these fields tracks one pending request of its kind, and a new request replaces the
     * stored deferred.
     */
    private var customTabResult: CompletableDeferred<CustomTabResult>? = null
    private var browserResult: CompletableDeferred<BrowserResult>? = null
    private var reauthResult: CompletableDeferred<ReauthResponse>? = null

    /**
     * The launchers are lateinit and are assigned in onCreate. Reading one before ON_CREATE, or
     * after onCreate returned early because the registry was already collected, throws
     * UninitializedPropertyAccessException.
     */
    class ObserverHolder(val registryRef: WeakReference<ActivityResultRegistry>, val lifecycleRef: WeakReference<Lifecycle>) {
        lateinit var acceptAgb: ActivityResultLauncher<String>
        lateinit var customTab: ActivityResultLauncher<CustomTabArgs>
        lateinit var openInDefaultBrowser: ActivityResultLauncher<ShowInDefaultBrowserArgs>
        lateinit var reauth: ActivityResultLauncher<ReauthArgs>
    }

    /**
     * Registering with a LifecycleOwner must happen before that owner is STARTED, which is why the
     * launchers are created at ON_CREATE. The fixed keys tie each launcher to its registry entry.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        holder?.let {
            val registry = it.registryRef.get() ?: return

            it.acceptAgb = registry.register("agb_activity", owner, AgbContract()) {
                postAgbResult(it)
            }

            it.customTab = registry.register("custom_tab_activity", owner, CustomTabContract()) {
                postCustomTabResult(it)
            }

            it.reauth = registry.register("reauth_activity", owner, ReauthContract()) {
                // Cancelling makes an awaiting caller of reauthenticate receive a
                // CancellationException instead of a response.
                if (it != null) postReauthResult(it) else reauthResult?.cancel()
            }

            it.openInDefaultBrowser = registry.register("default_browser", owner, OpenInDefaultBrowserContract()) {
                postBrowserResult(it)
            }
        }
    }

    /**
     * After this runs, holder is null, so every request method fails at holder!! until register is
     * called again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        holder?.let {
            it.lifecycleRef.get()?.removeObserver(this)
        }
        holder = null
    }

    fun requestAgb(url: String): CompletableDeferred<Boolean?> {
        // a still pending request is completed with null before a new one starts
        agbResult?.complete(null)

        val resultSubject = CompletableDeferred<Boolean?>()
        agbResult = resultSubject
        // This requires a prior register call and the ON_CREATE that filled acceptAgb.
        holder!!.acceptAgb.launch(url)

        return resultSubject
    }

    fun postAgbResult(result: Boolean?) {
        agbResult?.complete(result)
    }


    /**
     * The package is passed as null here, so the intent carries a null package extra and the
     * browserInfo type picks the action.
     */
    fun launchCustomTabWithInfo(requestId: String, browserInfo: BrowserInfo, uri: Uri): CompletableDeferred<CustomTabResult> {
        val resultSubject = CompletableDeferred<CustomTabResult>()
        customTabResult = resultSubject

        holder!!.customTab.launch(CustomTabArgs(requestId, null, uri, browserInfo))

        return resultSubject
    }

    fun launchCustomTab(requestId: String, customTabPackage: String, uri: Uri): CompletableDeferred<CustomTabResult> {
        val resultSubject = CompletableDeferred<CustomTabResult>()
        customTabResult = resultSubject

        holder!!.customTab.launch(CustomTabArgs(requestId, customTabPackage, uri, null))

        return resultSubject
    }

    /**
     * A CompletableDeferred completes only once, so a second result for the same deferred is
     * ignored.
     */
    fun postCustomTabResult(result: CustomTabResult) {
        customTabResult?.complete(result)
    }

    fun showInDefaultBrowser(uri: Uri, packageName: String): CompletableDeferred<BrowserResult> {
        val resultSubject = CompletableDeferred<BrowserResult>()
        browserResult = resultSubject

        try {
            holder!!.openInDefaultBrowser.launch(ShowInDefaultBrowserArgs(uri, packageName))
        } catch (nbe: ActivityNotFoundException) {
            logger.info("no browser installed or enabled")
            browserResult?.complete(BrowserResultError(20003, "no browser installed or enabled"))
        }
        return resultSubject
    }

    fun postBrowserResult(result: BrowserResult) {
        browserResult?.complete(result)
    }

    /**
     * A null result from ReauthContract cancels this deferred instead of completing it.
     */
    fun reauthenticate(requestId: String, method: ReauthMethod, infoText: String): CompletableDeferred<ReauthResponse> {
        val resultSubject = CompletableDeferred<ReauthResponse>()
        reauthResult = resultSubject

        holder!!.reauth.launch(ReauthArgs(requestId, method, infoText))

        return resultSubject
    }

    fun postReauthResult(result: ReauthResponse) {
        reauthResult?.complete(result)
    }

    /**
     * These three members only delegate: screen lock maps to reauthenticate, Chrome state to
     * launchCustomTabWithInfo, and app state to launchCustomTab.
     */
    fun requestScreenLock(requestId: String, method: ReauthMethod, infoText: String): CompletableDeferred<ReauthResponse> =
        reauthenticate(requestId, method, infoText)

    fun getChromeOpenState(requestId: String, browserInfo: BrowserInfo, uri: Uri): CompletableDeferred<CustomTabResult> =
        launchCustomTabWithInfo(requestId, browserInfo, uri)

    fun getAppOpenState(requestId: String, customTabPackage: String, uri: Uri): CompletableDeferred<CustomTabResult> =
        launchCustomTab(requestId, customTabPackage, uri)
}

/**
 * These extensions are read-only aliases for the success, canceled and error properties.
 */
val ActivityResultObserver.ReauthResponse.isSuccessful: Boolean
    get() = success

val ActivityResultObserver.CustomTabResult.isCancelled: Boolean
    get() = canceled

val ActivityResultObserver.CustomTabResult.errorMessage: String?
    get() = error
