package com.cyletec

import androidx.core.util.Pools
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
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.security.keystore.KeyGenParameterSpec
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import ch.sbb.mobile.android.vnext.SbbApplication
import com.google.android.gms.ads.internal.client.zzfw
import com.google.android.gms.ads.internal.client.zzm
import com.google.android.gms.internal.ads.zzceq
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Tink / security-crypto key-builder half (AES-EAX, AES-SIV and HMAC keys, the keystore master
 * key) and the emoji2 half (emoji processing over the metadata trie, glyph check, span deletion at
 * the cursor) and the ads half (the query-info request, the ad listener and web-view load
 * callbacks), the ExoPlayer TS section-reader half (init/consume, the codec-name constructor, the
 * loader's DONT_RETRY decisions) and the androidx.biometric half (canAuthenticate, fromContext) of
 * AppServiceHub, moved out of it as they stand; nothing in the app calls them (the
 * served libraries hold the Tink and emoji2 code), so this file stays out of the build.
 */
internal class AppServiceHubLibrary(@JvmField var source: Any?, @JvmField var target: Any?, @JvmField var delegate: Any?)
    : WebViewLoadListener,
    BannerAdListener,
    InterstitialAdListener,
    NativeAdListener,
    SectionPayloadReader,
    androidx.core.util.Pools.Pool<Any>,
    PrivacyModeSource,
    TaskCompletionListener,
    ResultConsumer {

    /**
     * The checks run in order: parameters and key material present, key length in bytes equal to
     * keySizeBytes, and the ID requirement matching delegate in both directions. Only after that
     * does the variant choose the output prefix. Each failure is raised and null is returned.
     */
    fun buildEaxKey(): EaxKey? {
        val parameters = source as EaxParams?
        if (parameters != null) {
            val keyBytes = target as SecretKeyBytes?
            if (keyBytes != null) {
                if (parameters.keySizeBytes == (keyBytes.data as ByteSequence).array.size) {
                    if (parameters.hasIdRequirement() && (delegate as Int?) == null) {
                        KeyFailures.raise("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (!(source as EaxParams).hasIdRequirement() && (delegate as Int?) != null) {
                        KeyFailures.raise("Cannot create key with ID requirement with parameters without ID requirement")
                        return null
                    }
                    val variant = (source as EaxParams).variant
                    val prefix: ByteSequence
                    if (variant == KeyDescriptor.NO_PREFIX) {
                        prefix = OutputPrefixes.EMPTY_PREFIX
                    } else if (variant == KeyDescriptor.CRUNCHY) {
                        prefix = OutputPrefixes.legacyPrefix(delegate as Int?)
                    } else {
                        if (variant != KeyDescriptor.TINK) {
                            VariantFailures.raise((source as EaxParams).variant, "Unknown AesEaxParameters.Variant: ")
                            return null
                        }
                        prefix = OutputPrefixes.tinkPrefix(delegate as Int?)
                    }
                    return EaxKey(source as EaxParams, target as SecretKeyBytes, prefix, delegate as Int?)
                }
                KeyFailures.raise("Key size mismatch")
                return null
            }
        }
        KeyFailures.raise("Cannot build without parameters and/or key material")
        return null
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun buildMasterKey(): KeyDescriptor? {
        val scheme = delegate as KeyScheme?
        if (scheme == null && (target as KeyGenParameterSpec?) == null) {
            Failures.invalidArgument("build() called before setKeyGenParameterSpec or setKeyScheme.")
            return null
        }
        if (scheme == KeyScheme.AES256_GCM) {
            // Choosing the AES256_GCM scheme replaces any spec set earlier. Purposes 3 is encrypt
            // with decrypt, as the purposes check below requires.
            target = KeyGenParameterSpec.Builder(source as String, 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build()
        }
        val spec = target as KeyGenParameterSpec?
        if (spec != null) {
            if (spec.keySize == 256) {
                // Arrays.equals requires GCM to be the only block mode. Likewise NoPadding must be
                // the only padding below.
                if (Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                    if (spec.purposes == 3) {
                        if (Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                            // If user authentication is required, the validity must be at least
                            // one second, because a validity of zero means authentication for
                            // every use.
                            if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
                                Failures.invalidArgument("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
                                return null
                            }
                            // The key is generated only once per alias.
                            synchronized(KeystoreLock.LOCK) {
                                val keystoreAlias = spec.keystoreAlias
                                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                                keyStore.load(null)
                                if (!keyStore.containsAlias(keystoreAlias)) {
                                    try {
                                        val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                                        keyGenerator.init(spec)
                                        keyGenerator.generateKey()
                                    } catch (e: ProviderException) {
                                        // Keystore ProviderExceptions are wrapped so that callers
                                        // only need to handle GeneralSecurityException.
                                        throw GeneralSecurityException(e.message, e)
                                    }
                                }
                            }
                            val keystoreAlias = spec.keystoreAlias
                            return KeyDescriptor(keystoreAlias, target as KeyGenParameterSpec)
                        }
                        ModeFailures.raise(Arrays.toString(spec.encryptionPaddings), "invalid padding mode, want NoPadding got ")
                        return null
                    }
                    PurposeFailures.raise(spec.purposes, "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                    return null
                }
                ModeFailures.raise(Arrays.toString(spec.blockModes), "invalid block mode, want GCM got ")
                return null
            }
            SizeFailures.raise("invalid key size, want 256 bits got ", spec.keySize, " bits")
            return null
        }
        StateFailures.raise("KeyGenParameterSpec was null after build() check")
        return null
    }

    fun buildSivKey(): SivKey? {
        val parameters = source as SivParams?
        if (parameters != null) {
            val keyBytes = target as SecretKeyBytes?
            if (keyBytes != null) {
                if (parameters.keySizeBytes == (keyBytes.data as ByteSequence).array.size) {
                    if (parameters.hasIdRequirement() && (delegate as Int?) == null) {
                        KeyFailures.raise("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (!(source as SivParams).hasIdRequirement() && (delegate as Int?) != null) {
                        KeyFailures.raise("Cannot create key with ID requirement with parameters without ID requirement")
                        return null
                    }
                    val variant = (source as SivParams).variant
                    val prefix: ByteSequence
                    if (variant == SivVariant.NO_PREFIX) {
                        prefix = OutputPrefixes.EMPTY_PREFIX
                    } else if (variant == SivVariant.CRUNCHY) {
                        prefix = OutputPrefixes.legacyPrefix(delegate as Int?)
                    } else {
                        if (variant != SivVariant.TINK) {
                            VariantFailures.raise((source as SivParams).variant, "Unknown AesSivParameters.Variant: ")
                            return null
                        }
                        prefix = OutputPrefixes.tinkPrefix(delegate as Int?)
                    }
                    return SivKey(source as SivParams, target as SecretKeyBytes, prefix, delegate as Int?)
                }
                KeyFailures.raise("Key size mismatch")
                return null
            }
        }
        Failures.invalidArgument("Cannot build without parameters and/or key material")
        return null
    }

    fun buildHmacKey(): MacKey? {
        val parameters = source as MacParams?
        if (parameters != null) {
            val keyBytes = target as SecretKeyBytes?
            if (keyBytes != null) {
                if (parameters.keySizeBytes == (keyBytes.data as ByteSequence).array.size) {
                    if (parameters.hasIdRequirement() && (delegate as Int?) == null) {
                        KeyFailures.raise("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (!(source as MacParams).hasIdRequirement() && (delegate as Int?) != null) {
                        KeyFailures.raise("Cannot create key with ID requirement with parameters without ID requirement")
                        return null
                    }
                    val variant = (source as MacParams).variant
                    val prefix: ByteSequence
                    if (variant == MacVariant.NO_PREFIX) {
                        prefix = OutputPrefixes.EMPTY_PREFIX
                    } else if (variant != MacVariant.LEGACY && variant != MacVariant.CRUNCHY) {
                        if (variant != MacVariant.TINK) {
                            VariantFailures.raise((source as MacParams).variant, "Unknown HmacParameters.Variant: ")
                            return null
                        }
                        prefix = OutputPrefixes.tinkPrefix(delegate as Int?)
                    } else {
                        prefix = OutputPrefixes.legacyPrefix(delegate as Int?)
                    }
                    return MacKey(source as MacParams, target as SecretKeyBytes, prefix, delegate as Int?)
                }
                KeyFailures.raise("Key size mismatch")
                return null
            }
        }
        KeyFailures.raise("Cannot build without parameters and/or key material")
        return null
    }

    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        // The low two bits of cacheFlags hold the glyph check: 0 means not checked yet, 1 means no
        // glyph, 2 means a glyph. The paint is queried only once per entry, and bit 4 is kept when
        // the result is stored.
        if ((entry.cacheFlags and 3) == 0) {
            val checker = delegate as GlyphChecker
            val metadata = entry.metadataItem()
            val offset = metadata.fieldOffset(8)
            if (offset != 0) {
                (metadata.bytes as ByteBuffer).getShort(offset + metadata.tablePosition)
            }
            // A per-thread StringBuilder is reused so that each check does not allocate a new one.
            val builders = GlyphChecker.STRING_BUILDER
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val hasGlyph = checker.paint.hasGlyph(builder.toString())
            val exclusion = entry.cacheFlags and 4
            entry.cacheFlags = if (hasGlyph) exclusion or 2 else exclusion or 1
        }
        return (entry.cacheFlags and 3) == 2
    }

    fun processEmoji(
        sequence: CharSequence, start: Int, end: Int, maxEmojiCount: Int, replaceAll: Boolean, callback: ProcessCallback
    ): Any? {
        val machine = ProcessorState((target as LookupTables).emojiRoot as EmojiTrieNode)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepGoing = true
        // Each pass of the outer loop starts a new candidate segment at index. Matching uses the
        // trie under the emoji root, and the loop stops at end, at maxEmojiCount handled emoji, or
        // when the callback returns false.
        outer@ while (true) {
            val segmentStart = index
            while (index < end && emojiCount < maxEmojiCount && keepGoing) {
                val children: SparseArray<*>? = (machine.currentNode as EmojiTrieNode).children
                val next: EmojiTrieNode? = if (children == null) null else children.get(codePoint) as EmojiTrieNode?
                // 1: reset and move on, 2: keep reading, 3: an emoji ends here
                val action: Int
                // A first code point only enters the reading state if it has a child in the trie.
                // Otherwise the segment is dropped at once.
                if (machine.state != 2) {
                    if (next == null) {
                        machine.reset()
                        action = 1
                    } else {
                        machine.state = 2
                        machine.currentNode = next
                        machine.currentDepth = 1
                        action = 2
                    }
                } else if (next != null) {
                    machine.currentNode = next
                    machine.currentDepth++
                    action = 2
                } else if (codePoint == 65038) {
                    machine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val node = machine.currentNode as EmojiTrieNode
                    if (node.data != null) {
                        // A one-code-point match counts as an emoji only if the emoji presentation
                        // check passes. Longer matches always count.
                        if (machine.currentDepth == 1) {
                            if (!machine.isEmojiPresentation()) {
                                machine.reset()
                                action = 1
                            } else {
                                machine.flushNode = machine.currentNode as EmojiTrieNode
                                machine.reset()
                                action = 3
                            }
                        } else {
                            machine.flushNode = node
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                machine.lastCodepoint = codePoint
                if (action == 1) {
                    // On a failed match the scan restarts one code point after segmentStart, not
                    // at index, so a partial match never swallows the characters after its first
                    // code point.
                    index = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue@outer
                }
                if (action == 2) {
                    index += Character.charCount(codePoint)
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                val flushed = (machine.flushNode as EmojiTrieNode).data
                // Without replaceAll, a sequence the font can already draw is skipped and not
                // counted toward maxEmojiCount.
                if (!replaceAll && hasGlyph(sequence, segmentStart, index, flushed!!)) {
                    continue@outer
                }
                keepGoing = callback.handleEmoji(sequence, segmentStart, index, flushed)
                emojiCount++
                continue@outer
            }
            // Flushes a match that was still being read when the text ended. The same
            // presentation, count and glyph rules apply as inside the loop.
            if (machine.state == 2 && (machine.currentNode as EmojiTrieNode).data != null
                && (machine.currentDepth > 1 || machine.isEmojiPresentation()) && emojiCount < maxEmojiCount && keepGoing
                && (replaceAll || !hasGlyph(sequence, segmentStart, index, (machine.currentNode as EmojiTrieNode).data!!))
            ) {
                callback.handleEmoji(sequence, segmentStart, index, (machine.currentNode as EmojiTrieNode).data)
            }
            return callback.result()
        }
    }

    constructor(second: AdListenerBridge) : this(null, null, null) {
        source = second
    }

    fun requestQueryInfo(callback: QueryInfoCallback) {
        val currentTimeMillis = System.currentTimeMillis()
        val context = source as Context
        // The generator is created once per process and shared across hubs under the class lock.
        // If creation yields null, it is tried again on the next call.
        val generator: QueryInfoGenerator? = synchronized(AppServiceHub::class.java) {
            if (queryInfoGenerator == null) {
                val clientFactory = AdsClientRegistry.INSTANCE.clientFactory
                val adapterCreator = AdapterCreator()
                queryInfoGenerator = QueryGeneratorCall(clientFactory, context, adapterCreator)
                    .call(context, false) as QueryInfoGenerator?
            }
            queryInfoGenerator
        }
        if (generator == null) {
            callback.onFailure("Internal Error, query info generator is null.")
            return
        }
        val wrappedContext = ObjectWrapper(context)
        val requestData = delegate as AdRequestData?
        val requestParcel: zzm
        // Without request data a default request parcel is built, stamped with the current time.
        if (requestData == null) {
            val extras = Bundle()
            val keywords = ArrayList<String>()
            val networkExtras = Bundle()
            val customTargeting = Bundle()
            val categoryExclusions = ArrayList<String>()
            val neighboringContentUrls = ArrayList<String>()
            val flag = RequestOrigin.DEFAULT.value
            requestParcel = zzm(
                8, -1L, extras, -1, keywords, false, -1, false, null, null, null, null, networkExtras,
                customTargeting, categoryExclusions, null, null, false, null, -1, null, neighboringContentUrls,
                60000, null, flag, currentTimeMillis, 0L
            )
        } else {
            requestData.requestTimeMillis = currentTimeMillis
            requestParcel = SupportUtils.buildAdRequestParcel(context, requestData)
        }
        val format = target as AdFormatType
        val queryInfoParcel = zzceq(null, format.name, null, requestParcel)
        try {
            // A RemoteException from the generator is reported to the callback as an internal
            // error and never thrown.
            generator.generateQueryInfo(wrappedContext, queryInfoParcel, QueryInfoResultHandler(this, callback))
        } catch (e: RemoteException) {
            callback.onFailure("Internal Error.")
        }
    }

    override fun onLoadFinished(
        description: String?,
        errorCode: Int,
        failingUrl: String?,
        success: Boolean) {
        val adContext = source as AdWebViewContext
        val webView = target as AdWebView
        val callback = delegate as LoadResultCallback
        if (success) {
            val videoOptions: zzfw? = adContext.adConfig.videoOptions
            // Video options are applied only on success, and only when the web view has a video
            // controller.
            if (videoOptions != null && webView.videoController() != null) {
                webView.videoController()!!.setVideoOptions(videoOptions)
            }
            callback.onSuccess()
            return
        }
        val message = "Html video Web View failed to load. Error code: $errorCode, Description: $description" +
            ", Failing URL: $failingUrl"
        callback.onFailure(AdLoadError(1, message))
    }

    fun reportLoadFailure() {
        MainThreadCheck.check("#008 Must be called on the main UI thread.")
        AdLog.debug("Adapter called onAdFailedToLoad with error 0.")
        try {
            (source as AdListenerBridge).onAdFailedToLoad(0)
        } catch (e: RemoteException) {
            AdLog.warn(e, "#007 Could not call remote method.")
        }
    }

    fun onBannerAdFailedToLoad(error: AdFailure) {
        MainThreadCheck.check("#008 Must be called on the main UI thread.")
        val code = error.code
        val message = error.message as String?
        val domain = error.domain as String?
        AdLog.debug("Adapter called onAdFailedToLoad with error. ErrorCode: $code. ErrorMessage: $message. ErrorDomain: $domain")
        try {
            (source as AdListenerBridge).onAdFailedToLoadWithError(error.toParcel())
        } catch (e: RemoteException) {
            AdLog.warn(e, "#007 Could not call remote method.")
        }
    }

    fun onInterstitialAdFailedToLoad(error: AdFailure) {
        MainThreadCheck.check("#008 Must be called on the main UI thread.")
        val code = error.code
        val message = error.message as String?
        val domain = error.domain as String?
        AdLog.debug("Adapter called onAdFailedToLoad with error. ErrorCode: $code. ErrorMessage: $message. ErrorDomain: $domain")
        try {
            (source as AdListenerBridge).onAdFailedToLoadWithError(error.toParcel())
        } catch (e: RemoteException) {
            AdLog.warn(e, "#007 Could not call remote method.")
        }
    }

    fun onNativeAdFailedToLoad(error: AdFailure) {
        MainThreadCheck.check("#008 Must be called on the main UI thread.")
        val code = error.code
        val message = error.message as String?
        val domain = error.domain as String?
        AdLog.debug("Adapter called onAdFailedToLoad with error. ErrorCode: $code. ErrorMessage: $message. ErrorDomain: $domain")
        try {
            (source as AdListenerBridge).onAdFailedToLoadWithError(error.toParcel())
        } catch (e: RemoteException) {
            AdLog.warn(e, "#007 Could not call remote method.")
        }
    }

    constructor(codecName: String) : this(null, null, null) {
        val builder = FormatBuilder()
        // The container type is fixed, and only the sample type comes from the codec name.
        builder.setContainerMimeType("video/mp2t")
        builder.setSampleMimeType(codecName)
        source = TrackFormat(builder)
    }

    override fun init(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutputSink, generator: TrackIdGenerator) {
        target = timestampAdjuster
        // A new track ID is generated before its use is checked. The format is sent as soon as the
        // track exists.
        generator.generateNewId()
        generator.checkInitialized()
        val trackOutput = extractorOutput.track(generator.trackId, 5)
        delegate = trackOutput
        trackOutput.format(source as TrackFormat)
    }

    override fun consume(sample: ParsableBytes) {
        val adjuster = target as TimestampAdjuster
        // The start time is the last unadjusted timestamp plus the offset, or the first sample's
        // timestamp before any sample. The offset is read in a second lock, so it may already
        // differ from the one used here.
        val startTimeUs: Long = synchronized(adjuster) {
            val lastUnadjustedUs = adjuster.lastUnadjustedTimestampUs
            if (lastUnadjustedUs != -9223372036854775807L) lastUnadjustedUs + adjuster.timestampOffsetUs
            else adjuster.firstSampleTimestampUs()
        }
        val sampleOffsetUs: Long = synchronized(adjuster) { adjuster.timestampOffsetUs }
        // -9223372036854775807 marks an unset time. Samples are dropped until both values are set.
        if (startTimeUs != -9223372036854775807L && sampleOffsetUs != -9223372036854775807L) {
            val format = source as TrackFormat
            // The format is sent again only when the offset changes, and it is kept in source for
            // the next comparison.
            if (sampleOffsetUs != format.subsampleOffsetUs) {
                val builder = FormatBuilder(format)
                builder.subsampleOffsetUs = sampleOffsetUs
                val updated = TrackFormat(builder)
                source = updated
                (delegate as TrackOutput).format(updated)
            }
            val sampleSizeBytes = sample.bytesLeft()
            (delegate as TrackOutput).sampleData(sampleSizeBytes, sample)
            (delegate as TrackOutput).sampleMetadata(startTimeUs, 1, sampleSizeBytes, 0, null)
        }
    }

    fun canAuthenticate(): Int {
        val legacyHelper = delegate as SupportUtils?
        val holder = source as ContextHolder
        val sdk = Build.VERSION.SDK_INT
        // From API 30 the platform manager answers directly. A missing manager gives 1.
        if (sdk >= 30) {
            val manager = target as BiometricManager? ?: return 1
            return BiometricApi30.canAuthenticate(manager, 255)
        }
        if (!AuthenticatorSupport.isSupportedCombination(255)) {
            return -2
        }
        val context = holder.context
        // Without a keyguard manager every earlier SDK ends in 12.
        if (KeyguardHelper.getKeyguardManager(context) != null) {
            val includesCredential = AuthenticatorSupport.includesDeviceCredential(255)
            // When the device credential is allowed, the answer depends only on whether the device
            // is secure: 0 if it is, 11 if not.
            if (includesCredential) {
                val keyguardManager: KeyguardManager? = KeyguardHelper.getKeyguardManager(context)
                if (if (keyguardManager == null) false else KeyguardHelper.isDeviceSecure(keyguardManager)) {
                    return 0
                }
                return 11
            }
            if (sdk == 29) {
                val manager = target as BiometricManager? ?: return 1
                return BiometricApi29.canAuthenticate(manager)
            }
            // On API 28 a fingerprint feature on a device that is not secure gives 12, or 1 when
            // the legacy helper is missing. A secure device gives -1.
            if (sdk == 28) {
                if (context != null && context.packageManager != null && PackageFeatures.hasFingerprint(context.packageManager)) {
                    val keyguardManager: KeyguardManager? = KeyguardHelper.getKeyguardManager(holder.context)
                    if (if (keyguardManager != null) !KeyguardHelper.isDeviceSecure(keyguardManager) else true) {
                        if (legacyHelper == null) {
                            return 1
                        }
                        return 12
                    }
                    return -1
                }
                return 12
            }
            if (legacyHelper == null) {
                return 1
            }
        }
        return 12
    }

    // Moved from AppServiceHub as they stand: the int-mode, pipeline-stage and factory-pool
    // constructors, the security master-key alias mode (15) and the forms nothing in the tree builds
    // (listener store, sorted lists, tracking mode, pool, timed entry, pending task, manifest update, result).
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

    constructor(pool: Pools.Pool<Any>, factory: PoolFactory, resetHandler: ResetHandler) : this(null, null, null) {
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
            // Moved as it stands: the deep-link resolver of MainActivityStartup, which nothing
            // constructs (MainActivity dispatches its intents itself).
            9 -> {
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
                    handlers = handlers + listOfNotNull<DeepLinkHandler>(
                        application.extraLinkHandler(),
                        application.customLinkHandler()
                    )
                }
                target = handlers
            }
            else -> {}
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
        return (delegate as Pools.Pool<Any>).release(instance)
    }

    override fun acquire(): Any? {
        var instance = (delegate as Pools.Pool<Any>).acquire()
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

        @JvmField
        val DONT_RETRY = LoadErrorDecision(2, -9223372036854775807L)

        @JvmField
        val DONT_RETRY_FATAL = LoadErrorDecision(3, -9223372036854775807L)

        @JvmStatic
        fun fromContext(context: Context): AppServiceHub {
            val holder = ContextHolder()
            // Storing the application context keeps the hub from holding on to the passed context.
            holder.context = context.applicationContext
            val hub = AppServiceHub()
            hub.source = holder
            val sdk = Build.VERSION.SDK_INT
            // On API 29 both the platform manager and the legacy helper are set. From API 30 only
            // the manager is set, and below 29 only the helper.
            hub.target = if (sdk >= 29) BiometricApi29.create(holder.context) else null
            hub.delegate = if (sdk <= 29) SupportUtils(24) else null
            return hub
        }


        @JvmField
        var queryInfoGenerator: QueryInfoGenerator? = null


        // Deletes a whole span when the cursor sits at or inside it.
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, backwardDeletion: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            } else {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // This only acts on a collapsed cursor with no modifier keys. Otherwise the key is
                // left to the default handling.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, AtomicTextSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // A span matches when the cursor is at its start with
                            // backwardDeletion, at its end without it, or strictly inside it. Only
                            // the first matching span is deleted.
                            if (backwardDeletion && spanStart == selectionStart || !backwardDeletion && spanEnd == selectionStart || selectionStart > spanStart && selectionStart < spanEnd) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
                return false
            }
        }
    }

    // Moved as they stand with the mode-9 constructor branch: the deep-link role.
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
                } catch (e: CancellationException) {
                    throw e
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
