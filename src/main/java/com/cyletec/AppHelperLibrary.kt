@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyletec

import kotlinx.coroutines.Dispatchers
import okio.ByteString as RequestBodyBytes
import kotlin.text.Charsets as TextCharsets
import com.google.zxing.BarcodeFormat as SymbologyFormat
import android.content.Context
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import android.graphics.Bitmap
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import javax.crypto.Mac

/**
 * The library roles of AppHelper (Glide bitmap pool and loader factory, transport encoders, MAC
 * factory, graph successors, ZXing barcode writer, Compose never-equal policy, the DataStore and
 * okio ByteString statics), moved out of it as they stand; nothing in the app calls them, so this
 * file stays out of the build.
 */
internal class AppHelperLibrary(@JvmField val variant: Int) : BitmapAllocator, ProgressListener, MacFactory, EncoderRegistrar, BitmapSource,
    SuccessorsProvider, ValueSink, TypedProvider, IndexCallback, LoaderFactory,
    CompletionCallback, EquivalencePolicy, BarcodeWriter {

    override fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun recycle(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun accept(value: Any?) {}

    override fun successors(node: Any?): Iterable<*> {
        val graphNode: NodeBase = node as GraphNode
        val collection = graphNode.neighborhood().nodes()
        val iterable = collection as Iterable<*>
        val mapped = SequenceOps.map(IterableSequence(iterable, 1), Mappers.NODE_MAPPER)
        return SequenceIterable(mapped, 2)
    }

    /**
     * Each encoder is registered under both the type and its `...Value` counterpart, so both
     * encode the same way. A type added here needs both registrations.
     */
    override fun configure(registry: EncoderRegistry) {
        val batchRequestEncoder = BatchRequestEncoder.INSTANCE
        registry.register(BatchRequest::class.java, batchRequestEncoder)
        registry.register(BatchRequestValue::class.java, batchRequestEncoder)
        val requestEntryEncoder = RequestEntryEncoder.INSTANCE
        registry.register(RequestEntry::class.java, requestEntryEncoder)
        registry.register(RequestEntryValue::class.java, requestEntryEncoder)
        val clientDetailsEncoder = ClientDetailsEncoder.INSTANCE
        registry.register(ClientDetails::class.java, clientDetailsEncoder)
        registry.register(ClientDetailsValue::class.java, clientDetailsEncoder)
        val platformDetailsEncoder = PlatformDetailsEncoder.INSTANCE
        registry.register(PlatformDetails::class.java, platformDetailsEncoder)
        registry.register(PlatformDetailsValue::class.java, platformDetailsEncoder)
        val eventEntryEncoder = EventEntryEncoder.INSTANCE
        registry.register(EventEntry::class.java, eventEntryEncoder)
        registry.register(EventEntryValue::class.java, eventEntryEncoder)
        val complianceDetailsEncoder = ComplianceDetailsEncoder.INSTANCE
        registry.register(ComplianceDetails::class.java, complianceDetailsEncoder)
        registry.register(ComplianceDetailsValue::class.java, complianceDetailsEncoder)
        val privacyContextEncoder = PrivacyContextEncoder.INSTANCE
        registry.register(PrivacyContext::class.java, privacyContextEncoder)
        registry.register(PrivacyContextValue::class.java, privacyContextEncoder)
        val requestContextEncoder = RequestContextEncoder.INSTANCE
        registry.register(RequestContext::class.java, requestContextEncoder)
        registry.register(RequestContextValue::class.java, requestContextEncoder)
        val connectionDetailsEncoder = ConnectionDetailsEncoder.INSTANCE
        registry.register(ConnectionDetails::class.java, connectionDetailsEncoder)
        registry.register(ConnectionDetailsValue::class.java, connectionDetailsEncoder)
        val experimentIdsEncoder = ExperimentIdsEncoder.INSTANCE
        registry.register(ExperimentIds::class.java, experimentIdsEncoder)
        registry.register(ExperimentIdsValue::class.java, experimentIdsEncoder)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // A null provider falls back to the default provider lookup of
        // `Mac.getInstance(algorithm)`.
        if (provider == null) {
            return Mac.getInstance(algorithm)
        }
        return Mac.getInstance(algorithm, provider)
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun onProgress(progress: Int) {}

    /**
     * Always throws; any caller reaching this fails.
     */
    override fun getType(): ValueType {
        throw IllegalStateException("This method should not be called")
    }

    override fun onComplete() {}

    @Throws(EncodeException::class)
    override fun encode(contents: String, format: SymbologyFormat, width: Int, height: Int, hints: Map<*, *>?): BitGrid? {
        val writer: BarcodeWriter
        // Formats without a case here are reported through `noEncoder`, and the method returns
        // null.
        when (format) {
            SymbologyFormat.EAN_8 -> writer = EanWriters(1)
            SymbologyFormat.UPC_E -> writer = EanWriters(2)
            SymbologyFormat.EAN_13 -> writer = EanWriters(0)
            SymbologyFormat.UPC_A -> writer = VariantWriter(27)
            SymbologyFormat.QR_CODE -> writer = TwoDimensionalWriters(4)
            SymbologyFormat.CODE_39 -> writer = LinearWriters(2)
            SymbologyFormat.CODE_93 -> writer = LinearWriters(3)
            SymbologyFormat.CODE_128 -> writer = LinearWriters(1)
            SymbologyFormat.ITF -> writer = LinearWriters(0)
            SymbologyFormat.PDF_417 -> writer = TwoDimensionalWriters(1)
            SymbologyFormat.CODABAR -> writer = CodabarEncoder()
            SymbologyFormat.DATA_MATRIX -> writer = DataMatrixEncoder()
            SymbologyFormat.AZTEC -> writer = CompositeWriter(15)
            else -> {
                FormatErrors.noEncoder(format, "No encoder available for format ")
                return null
            }
        }
        return writer.encode(contents, format, width, height, hints)
    }

    override fun build(registry: LoaderRegistry): Loader {
        return UrlStreamLoader(registry.loaderFor(RemoteUrl::class.java, InputStream::class.java))
    }

    /**
     * Always false, even for the same object, so no two values ever count as equivalent.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return false
    }

    companion object {

        // Uses the multi-process coordinator only when the shared counter library can be loaded.
        @JvmStatic
        fun createStore(
            serializer: StoreSerializer,
            corruptionHandler: CorruptionHandler,
            scope: StoreScope,
            produceFile: FileProducer
        ): StoreImpl {
            val emptyList = emptyList<Any?>()
            try {
                System.loadLibrary("datastore_shared_counter")
            } catch (e: Throwable) {
                // Only a missing native library or a denied load falls back to the file
                // coordinator; any other error is rethrown.
                if (e !is UnsatisfiedLinkError && e !is SecurityException) {
                    throw e
                }
                val storage = FileBackedStorage(serializer, CoordinatorProducers(9), produceFile)
                val initializers = listOf(MigrationInitializer(emptyList, null, 1))
                return StoreImpl(storage, initializers, corruptionHandler, scope)
            }
            return StoreImpl(
                FileBackedStorage(serializer, ScopedProducers(scope, 1), produceFile),
                listOf(MigrationInitializer(emptyList, null, 1)),
                corruptionHandler,
                scope
            )
        }

        // Accepts both the standard and the URL-safe alphabet; trailing padding and whitespace are ignored.
        @JvmStatic
        fun decodeBase64(s: String): RequestBodyBytes? {
            var limit = s.length
            // Trailing '=' and whitespace are stripped before sizing. An '=' anywhere else reaches
            // the character switch and returns null.
            while (limit > 0) {
                val last = s[limit - 1]
                if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                    break
                }
                limit--
            }
            // Upper bound on the output size, e.g. "TWE=" gives limit 3, so 3 * 6 / 8 = 2 bytes.
            // Whitespace inside the text inflates it, and the buffer is trimmed at the end.
            val outSize = (limit * 6L / 8L).toInt()
            var out = ByteArray(outSize)
            var pos = 0
            var inCount = 0
            var word = 0
            var outPos = 0
            while (pos < limit) {
                var bits = s[pos].code
                // A-Z map to 0..25, a-z to 26..51 (97 - 71), and 0-9 to 52..61 (48 + 4). Both '+'
                // and '-' give 62, and both '/' and '_' give 63.
                if (bits in 65..90) {
                    bits -= 65
                } else if (bits in 97..122) {
                    bits -= 71
                } else if (bits in 48..57) {
                    bits += 4
                } else if (bits == 43 || bits == 45) {
                    bits = 62
                } else if (bits == 47 || bits == 95) {
                    bits = 63
                } else if (bits == 10 || bits == 13 || bits == 32 || bits == 9) {
                    pos++
                    continue
                } else {
                    return null
                }
                // Each character adds 6 bits. A full group of four gives 24 bits, written as three
                // bytes; higher bits fall off the Int and are never read.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outPos] = (word shr 16).toByte()
                    out[outPos + 1] = (word shr 8).toByte()
                    out[outPos + 2] = word.toByte()
                    outPos += 3
                }
                pos++
            }
            when (inCount % 4) {
                // A single leftover character holds only 6 bits, which is not a whole byte, so the
                // input is rejected.
                1 -> return null
                2 -> {
                    // Two leftover characters give 12 bits. Shifting left 12 and then right 16
                    // keeps the top 8 bits as one byte and drops the low 4.
                    out[outPos] = (word shl 12 shr 16).toByte()
                    outPos++
                }
                3 -> {
                    // Three leftover characters give 18 bits. Shifting left 6 makes 24 bits, which
                    // yield two bytes; the low 2 bits are dropped.
                    val shifted = word shl 6
                    out[outPos] = (shifted shr 16).toByte()
                    out[outPos + 1] = (shifted shr 8).toByte()
                    outPos += 2
                }
            }
            // The buffer is shrunk only when skipped whitespace made the size estimate too large.
            if (outPos != outSize) {
                out = Arrays.copyOf(out, outPos)
            }
            return RequestBodyBytes(out)
        }

        @JvmStatic
        fun decodeHex(s: String): RequestBodyBytes? {
            // An odd length cannot pair into bytes, so it fails.
            if (s.length % 2 == 0) {
                val size = s.length / 2
                val bytes = ByteArray(size)
                for (i in 0 until size) {
                    val pos = i * 2
                    // The first digit is the high nibble, e.g. "a1" gives 0xa1.
                    val high = HexDigits.decodeDigit(s[pos]) shl 4
                    bytes[i] = (HexDigits.decodeDigit(s[pos + 1]) + high).toByte()
                }
                return RequestBodyBytes(bytes)
            }
            IllegalArguments.fail("Unexpected hex string: " + s)
            return null
        }

        @JvmStatic
        fun encodeUtf8(text: String): RequestBodyBytes {
            val bytes = RequestBodyBytes(text.toByteArray(TextCharsets.UTF_8))
            // The source text is kept alongside the bytes.
            bytes.utf8 = text
            return bytes
        }

        @JvmStatic
        fun fromBytes(bs: ByteArray): RequestBodyBytes {
            val length = bs.size
            Bounds.checkOffsetAndCount(bs.size.toLong(), 0L, length.toLong())
            return RequestBodyBytes(bs.copyOfRange(0, length))
        }

    }

    // Moved from AppHelper as they stand: the Firebase component factory role, the empty-set
    // constructor and the DataStore load; nothing in the tree builds them.
    constructor(set: Set<*>) : this(0) {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        val iterator = set.iterator()
        if (iterator.hasNext()) {
            throw CompatUtils.unexpectedElement(iterator)
        }
    }

    fun create(container: ComponentContainer): Any {
        return when (variant) {
            // Only variant 11 builds a component without looking anything up; every other variant
            // needs `ComponentDependency` in the container.
            11 -> StandaloneComponent()
            else -> DependentComponent(container.get(ComponentDependency::class.java))
        }
    }

    suspend fun loadSuspending(context: Context, name: String, options: DataSourceOptions): Any {
        return CoroutineContexts.withContext(Dispatchers.IO, BackgroundLoadTask(context, name, options, null, 5))
    }
}
