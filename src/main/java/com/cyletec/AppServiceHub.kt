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
class AppServiceHub(@JvmField var source: Any?, @JvmField var target: Any?, @JvmField var delegate: Any?) {

    constructor() : this(null, null, null)

    constructor(mode: Int, context: Context) : this(null, null, null) {
        when (mode) {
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
}
