package com.cyletec

import kotlin.reflect.jvm.internal.impl.types.Variance
import com.google.crypto.tink.mac.HmacParameters as MacParams
import com.google.crypto.tink.mac.HmacParameters.Variant as MacVariant
import com.google.crypto.tink.aead.AesEaxParameters as EaxParams
import android.app.KeyguardManager
import com.cyletec.Int16Holder as KeyFailures
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import ch.sbb.mobile.android.vnext.SbbApplication
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import javax.crypto.KeyGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The three fields mean something different for each constructor, and every method casts them to
 * what its own constructor stored. Calling a method on a hub built by another constructor fails
 * with a ClassCastException or a NullPointerException.
 */
class AppServiceHub(@JvmField var source: Any?, @JvmField var target: Any?, @JvmField var delegate: Any?)
    : androidx.core.util.Pools.Pool<Any>,
    PrivacyModeSource,
    TaskCompletionListener,
    ResultConsumer {

    constructor() : this(null, null, null)

    constructor(mode: Int) : this(null, null, null) {
        when (mode) {
            20 -> source = BoundedCache(8)
            25 -> {
                // These three parallel lists hold names, secondaries and primaries for
                // insertSorted.
                source = ArrayList<Any?>()
                target = ArrayList<Any?>()
                delegate = ArrayList<Any?>()
            }
            else -> {
                // The default mode gives a single-thread loader executor wrapped so it can be
                // released.
                val service: ExecutorService = Executors.newSingleThreadExecutor(
                    NamedThreadFactory("ExoPlayer:Loader:ProgressiveMediaPeriod", 1)
                )
                source = ReleasableExecutor(service, 1)
            }
        }
    }

    constructor(stage: PipelineStage, items: List<*>, next: AppServiceHub?) : this(null, null, null) {
        source = stage
        target = items
        delegate = next
    }

    constructor(pool: BackingPool, factory: PoolFactory, resetHandler: ResetHandler) : this(null, null, null) {
        // The pool, factory and reset handler go to delegate, source and target, which is what
        // acquire and release cast them back to.
        delegate = pool
        source = factory
        target = resetHandler
    }

    constructor(mode: Int, context: Context) : this(null, null, null) {
        when (mode) {
            15 -> {
                context.applicationContext
                // The alias string is used by buildMasterKey when a key scheme is chosen.
                source = "_androidx_security_master_key_"
            }
            else -> {
                source = context
                delegate = lazy(HubProvider(this, 24))
                var handlers: List<DeepLinkHandler> = listOf(
                    PrimaryLinkHandler.INSTANCE,
                    StandardLinkHandlers.ZETA,
                    StandardLinkHandlers.ETA,
                    StandardLinkHandlers.EPSILON,
                    StandardLinkHandlers.GAMMA,
                    StandardLinkHandlers.ALPHA,
                    StandardLinkHandlers.BETA,
                    StandardLinkHandlers.DELTA
                )
                if ("robolectric" != Build.FINGERPRINT) {
                    // This cast requires the application to be SbbApplication, so the step is
                    // skipped under Robolectric.
                    val application = context.applicationContext as SbbApplication
                    application.extraLinkHandler()
                    application.customLinkHandler()
                    handlers = handlers + listOfNotNull<DeepLinkHandler>(null, null)
                }
                target = handlers
            }
        }
    }

    fun unregister() {
        val store = source as KeyedStore
        val key = target as String
        val listeners = store.read(key) as MutableList<Any?>?
        listeners?.remove(delegate as RegisteredListener)
        // A list that becomes empty, or was never stored, is not written back.
        if (listeners != null && !listeners.isEmpty()) {
            store.write(key, listeners)
        }
    }

    // Keeps the three lists ordered by primary, then secondary value.
    fun insertSorted(name: String, primary: Double, secondary: Double) {
        val secondaries = target as ArrayList<Double>
        val primaries = delegate as ArrayList<Double>
        val names = source as ArrayList<String>
        var index = 0
        while (index < names.size) {
            val currentPrimary: Double = primaries[index]
            val currentSecondary: Double = secondaries[index]
            if (primary < currentPrimary || currentPrimary == primary && secondary < currentSecondary) {
                break
            }
            index++
        }
        names.add(index, name)
        primaries.add(index, primary)
        secondaries.add(index, secondary)
    }

    override fun privacyMode(): String {
        val config = source as TrackerConfig
        val consent = (target as ConsentStore).currentStatus()
        // Storage and consent states override the tracking mode. Only when none of them applies
        // does the mode's own provider decide.
        if (consent == ConsentStatus.NO_STORAGE) {
            return "no-storage"
        }
        if (consent == ConsentStatus.NO_CONSENT) {
            return "Consent-NO"
        }
        if (consent == ConsentStatus.OPT_OUT) {
            return "opt-out"
        }
        val provider = (delegate as (TrackingMode) -> PrivacyModeSource).invoke(config.mode)
        if (!provider.isOptedOut()) {
            return provider.privacyMode()
        }
        return "opt-out"
    }

    /**
     * The instance is marked released before the reset. The result is the pool's own answer on
     * whether it kept the instance.
     */
    override fun release(instance: Any): Boolean {
        if (instance is Poolable) {
            instance.stateVerifier().isReleased = true
        }
        (target as ResetHandler).reset(instance)
        return (delegate as BackingPool).release(instance)
    }

    override fun acquire(): Any? {
        var instance = (delegate as BackingPool).acquire()
        // An empty pool falls back to the factory. Every handed-out Poolable is marked as not
        // released.
        if (instance == null) {
            instance = (source as PoolFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                instance!!.javaClass.toString()
            }
        }
        if (instance is Poolable) {
            instance.stateVerifier().isReleased = false
        }
        return instance
    }

    fun buildEntry(): TimedEntry? {
        val s = ""
        if (s.isEmpty()) {
            return TimedEntry(source as String?, target as Long?, delegate as EntryPayload?)
        }
        Failures.invalidState("Missing required properties:" + s)
        return null
    }

    // Maps the campaign query parameters of a link onto the tracker's source parameters.
    fun applyCampaignParams(uri: Uri) {
        val params = UriQuery.parameters(uri)
        // at_emailtype and at_platform both set src_campaign_group, so the one read later wins.
        // Unknown keys are ignored.
        val campaign = buildMap<String, Any?> {
            for ((key, value) in params) {
                when (key as String) {
                    "at_emailtype" -> put("src_campaign_group", value)
                    "at_creation" -> put("src_creation", value)
                    "at_platform" -> put("src_campaign_group", value)
                    "at_format" -> put("src_format", value)
                    "at_medium" -> put("src_medium", value)
                    "at_link" -> put("src_email_link", value)
                    "at_term" -> put("src_sl_term", value)
                    "at_type" -> put("src_aff_type", value)
                    "at_campaign" -> put("src_campaign", value)
                    "at_variant" -> put("src_variant", value)
                    "at_channel" -> put("src_ad_channel", value)
                    else -> {}
                }
            }
        }
        // The lazy tracker is only created when at least one parameter maps. An empty result
        // leaves its current parameters as they are.
        if (!campaign.isEmpty()) {
            ((delegate as Lazy<*>).value as CampaignTracker).campaignParams = campaign
        }
    }

    // Short links are expanded off the main thread and then matched again against the handlers.
    suspend fun resolveDeepLink(intent: Intent): DeepLinkTarget? {
        val context = source as Context
        val data = intent.data ?: return null
        // The first handler that resolves wins, so the order of the handler list decides priority.
        var resolved = (target as List<DeepLinkHandler>).firstNotNullOfOrNull { it.resolve(context, data) }
        if (resolved == null) {
            val shortLinks = ShortLinkResolver(context)
            val host = data.host
            val pathSegments = data.pathSegments
            // A short link needs a known host and "s" as its first path segment.
            val isShortLink = pathSegments.firstOrNull() == "s"
            if ((host == shortLinks.host || host == "a.shortlink.example") && isShortLink) {
                try {
                    val url = data.toString()
                    // Expansion runs on the IO dispatcher. Any failure leaves the link unresolved
                    // and returns null.
                    val expanded = withContext(Dispatchers.IO) { shortLinks.resolve(url) } as Uri?
                    if (expanded != null) {
                        resolved = (target as List<DeepLinkHandler>).firstNotNullOfOrNull { it.resolve(context, expanded) }
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        // Campaign parameters are always taken from the original link, even after a short link was
        // expanded.
        if (resolved != null) {
            if (resolved is TrackedLinkTarget) {
                applyCampaignParams(data)
            } else if (resolved is CampaignLinkTarget) {
                applyCampaignParams(data)
            }
        }
        return resolved
    }

    override fun isOptedOut(): Boolean =
        (delegate as (TrackingMode) -> PrivacyModeSource).invoke((source as TrackerConfig).mode).isOptedOut()

    override fun onComplete(task: Task<*>) {
        val registry = source as PendingTaskRegistry
        val key = target as String
        val future: Future<*> = delegate as ScheduledFuture<*>
        // The key is removed under the registry's own lock. The future is then cancelled without
        // interrupting a run already under way.
        synchronized(registry.pending) { registry.pending.remove(key) }
        future.cancel(false)
    }

    // Runs the previous pending update right away before scheduling the new one.
    fun postUpdate(update: ManifestUpdate) {
        val pending = delegate as PendingUpdate?
        pending?.run()
        val next = PendingUpdate(source as UpdateTarget, update)
        delegate = next
        (target as Handler).postAtFrontOfQueue(next)
    }

    override fun accept(value: Any?) {
        (value as CallbackTarget).onResult(source as ResultOrigin, target as String, delegate as String)
    }

    companion object {

        @JvmField
        var instance: AppServiceHub? = null

        @JvmField
        val INDEX_MARKER = IndexMarker(0)

        @JvmField
        val KIND_MARKER = KindMarker(2)
    }
}
