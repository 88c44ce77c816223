package com.cyletec

import com.cyletec.BiasAlignment as ValueHolder
import ch.sbb.spc.OAuthManager as AuthRepository
import com.google.zxing.datamatrix.encoder.SymbolInfo
import com.cyletec.TicketUtils as BitUtils
import core.DiscoveryResult as AuthEnvelope
import core.SpcRequest.RequestType as RequestKind
import core.LanguageUtils as LocaleProvider
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import ch.sbb.spc.DiscoveryRepository.DiscoveryData
import ch.sbb.spc.Settings
import ch.sbb.spc.ErrorResponse
import ch.sbb.spc.Token
import ch.sbb.spc.TokenResponse
import com.cyletec.internal.FlagCombiner
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Task
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Executor
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import org.slf4j.Logger
import io.reactivex.rxjava3.functions.Consumer

/**
 * The library halves of SwisspassAuth (the component registrar's executor lookup, the zxing
 * data-matrix C40/base-64-style encoders, tink's copy-range and key-factory engine calls, the cloud
 * messaging task continuation and the OMID bridge call), moved out of it as they stand, with the
 * supertypes only they served (ResultEvaluator, ResultListener5), and the library members of the
 * kinds that no built file creates (the nine-flag combiner, the shared-defaults and supplied-value
 * suppliers, the secure token store lookup, the declaration filter and the default resolver, with
 * the supertypes they implement); nothing in the app calls these
 * members, so this file stays out of the build.
 */
public class SwisspassAuthLibrary(@JvmField public val kind: Int) : ResultEvaluator, ResultListener5, ValueTransform, DataTransformer, ResponseAlias, ResponseGrouping, ResponseWrapped, InstanceSupplier, ExecutorProvider2, MessageParser2, AsyncProcessorList, ScriptRunner<Any>, StrategyFactory {

    override fun apply(o: Any?): Any? {
        val values = o as Array<*>
        // Exactly nine elements are required. Other sizes go to wrongSize, and null is returned
        // only if that call returns.
        if (values.size == 9) {
            return FlagCombiner.combine(
                values[0] as Boolean?, values[1] as Boolean?, values[2] as Boolean?, values[3] as Boolean?,
                values[4] as Boolean?, values[5] as Boolean?, values[6] as Boolean?, values[7] as Boolean?,
                values[8] as Boolean?
            )
        }
        ErrorReporter2.failWithValue(values.size, "Array of size 9 expected but got ")
        return null
    }

    override fun get(): Any {
        return SharedDefaults.INSTANCE
    }

    public fun getStorage(context: Context?, scope: StorageScope): SecureTokenStore {
        // The instance is read again inside the lock, so callers locking the same object create
        // only one store. context and scope are used only by the call that creates it.
        val existing: SecureTokenStore? = SecureTokenStore.instance
        if (existing == null) {
            return synchronized(this) {
                var current: SecureTokenStore? = SecureTokenStore.instance
                if (current == null) {
                    current = SecureTokenStore(context, scope)
                    SecureTokenStore.instance = current
                }
                current
            }
        }
        return existing
    }

    override fun create(): Any {
        return SuppliedValue()
    }

    override fun isIncluded(context: TypeContext, declaration: Declaration): Boolean {
        return !declaration.annotations.hasAnnotation(AnnotationNames.EXCLUDED)
    }

    override fun resolve(request: ResolveRequest): Resolution {
        return Resolutions.DEFAULT
    }

    override fun visit(locator: ServiceLocator): Any {
        val executor: Any = locator.get(ServiceKey(ExecutorKey::class.java, Executor::class.java))
        return ExecutorFactory.from(executor as Executor)
    }

    /**
     * With kind 15 this writes one length-prefixed, scrambled run of bytes; any other kind packs
     * four 6-bit values into three bytes per group. Both stop as soon as the look-ahead picks
     * another encoding, and then set newEncoding to 0.
     */
    override fun onResult(writer: EncodingWriter) {
        when (kind) {
            15 -> {
                val sbResult: StringBuilder = StringBuilder()
                sbResult.append('\u0000')
                val icInput: StringBuilder = writer.codewords as StringBuilder
                while (writer.hasMoreCharacters()) {
                    sbResult.append(writer.currentChar())
                    ++writer.pos
                    if (BitUtils.lookAheadTest(writer.message, writer.pos, 5) != 5) {
                        writer.newEncoding = 0
                        break
                    }
                }
                val dataCount: Int = sbResult.length - 1
                // The one extra codeword is the length header that index 0 of sbResult holds.
                val need: Int = icInput.length + dataCount + 1
                writer.updateSymbolInfo(need)
                val mustPad: Boolean = (writer.symbolInfo as SymbolInfo).dataCapacity - need > 0
                // The header is filled in only when more input follows or the symbol would have
                // spare room. Otherwise it stays 0.
                if (writer.hasMoreCharacters() || mustPad) {
                    if (dataCount <= 249) {
                        sbResult.setCharAt(0, dataCount.toChar())
                    } else if (dataCount <= 1555) {
                        sbResult.setCharAt(0, (dataCount / 250 + 249).toChar())
                        sbResult.insert(1, (dataCount % 250).toChar())
                    } else {
                        throw IllegalStateException("Message length not in valid ranges: $dataCount")
                    }
                }
                for (ch in sbResult) {
                    // pseudo-random scrambling depends on the position of the codeword
                    var scrambled: Int = (icInput.length + 1) * 149 % 255
                    // The offset is read from icInput's length on each pass. For example, length 9
                    // gives 10*149%255 = 215, and a byte of 50 becomes 215+1+50 = 266, which wraps
                    // to 10.
                    scrambled += 1 + ch.code
                    // The sum is at most 254+1+255 = 510, so one subtraction of 256 always brings
                    // it back into 0..255.
                    if (scrambled > 255) {
                        scrambled -= 256
                    }
                    writer.writeCodeword(scrambled.toChar())
                }
                return
            }
            else -> {
                val message: String = writer.message
                val icInput: StringBuilder = writer.codewords as StringBuilder
                val icResult: StringBuilder = StringBuilder()
                while (writer.hasMoreCharacters()) {
                    val ic: Int = writer.currentChar().code
                    // Codes 32..63 are kept as they are and 64..94 become 0..30, so every kept
                    // value fits in 6 bits. Anything below 32 or above 94 is passed to
                    // illegalCharacter.
                    if (ic >= 32 && ic <= 63) {
                        icResult.append(ic.toChar())
                    } else if (ic < 64 || ic > 94) {
                        BitUtils.illegalCharacter(ic.toChar())
                    } else {
                        icResult.append((ic - 64).toChar())
                    }
                    ++writer.pos
                    // A group is written only when four values are collected. Fewer stay in
                    // icResult for the tail handling below.
                    if (icResult.length < 4) {
                        continue
                    }
                    icInput.append(decodeGroup(icResult))
                    icResult.delete(0, 4)
                    if (BitUtils.lookAheadTest(message, writer.pos, 4) != 4) {
                        writer.newEncoding = 0
                        break
                    }
                }
                // unlatch character
                icResult.append('\u001f')
                // The finally block resets newEncoding on every exit, including the early returns
                // and the throw.
                try {
                    val len: Int = icResult.length
                    if (len == 0) {
                        return
                    }
                    // Only the unlatch is pending here. If what is left of the message fits in at
                    // most two remaining codewords, the method returns without writing the
                    // unlatch.
                    if (len == 1) {
                        writer.updateSymbolInfo(icInput.length)
                        var availableSize: Int = (writer.symbolInfo as SymbolInfo).dataCapacity - icInput.length
                        val remaining: Int = message.length - writer.skipAtEnd - writer.pos
                        if (remaining > availableSize) {
                            writer.updateSymbolInfo(icInput.length + 1)
                            availableSize = (writer.symbolInfo as SymbolInfo).dataCapacity - icInput.length
                        }
                        if (remaining <= availableSize && availableSize <= 2) {
                            return
                        }
                    }
                    if (len > 4) {
                        throw IllegalStateException("Count must not exceed 4")
                    }
                    // This count leaves out the unlatch that was appended.
                    val restChars: Int = len - 1
                    val encoded: String = decodeGroup(icResult)
                    // When input is exhausted and at most two values remain, they are left for the
                    // next encoding. The exception is a symbol that still has three or more free
                    // codewords, in which case the packed group is written.
                    var endOfSymbolReached: Boolean = !writer.hasMoreCharacters() && restChars <= 2
                    if (restChars <= 2) {
                        writer.updateSymbolInfo(icInput.length + restChars)
                        if ((writer.symbolInfo as SymbolInfo).dataCapacity - icInput.length >= 3) {
                            writer.updateSymbolInfo(icInput.length + encoded.length)
                            endOfSymbolReached = false
                        }
                    }
                    if (endOfSymbolReached) {
                        writer.symbolInfo = null
                        // Stepping pos back by restChars makes those characters be encoded again
                        // once the encoding switches back.
                        writer.pos -= restChars
                    } else {
                        icInput.append(encoded)
                    }
                } finally {
                    writer.newEncoding = 0
                }
            }
        }
    }

    override fun copyRange(offset: Int, data: ByteArray, length: Int): ByteArray {
        // The end index is offset+length, exclusive. Arrays.copyOfRange pads with zeros past the
        // data's end and throws when offset is negative, is beyond the data, or length is
        // negative.
        return Arrays.copyOfRange(data, offset, length + offset)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // Without a provider, the first registered provider that supports the algorithm is used.
        if (provider == null) {
            return KeyFactory.getInstance(algorithm)
        }
        return KeyFactory.getInstance(algorithm, provider)
    }

    override fun then(task: Task<*>): Any? {
        // Returns null when the bundle has no notification_data.
        val data: Intent? = (task.result as Bundle).getParcelable<Intent>("notification_data")
        if (data != null) {
            return CloudMessage(data)
        }
        return null
    }

    public fun callOmidBridge(view: WebView?, method: String, vararg args: Any?) {
        if (view != null) {
            val builder = StringBuilder(128)
            builder.append("if(window.omidBridge!==undefined){omidBridge.")
            builder.append(method)
            builder.append("(")
            for (arg in args) {
                if (arg == null) {
                    builder.append("null")
                } else if (arg is String) {
                    val text: String = arg.toString()
                    // Strings starting with "{" are inserted as raw object literals. Other strings
                    // are JSON-quoted, and everything else goes in through its toString.
                    if (text.startsWith("{")) {
                        builder.append(text)
                    } else {
                        builder.append(JSONObject.quote(text))
                    }
                } else {
                    builder.append(arg)
                }
                builder.append(",")
            }
            // This drops the trailing comma after the last argument.
            if (args.isNotEmpty()) builder.setLength(builder.length - 1)
            val script: String = builder.append(")}").toString()
            // A view that is not attached has no handler, so the main looper is used instead.
            var handler: Handler? = view.handler
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // The script runs inline when already on the handler's thread; otherwise it is posted.
            if (Looper.myLooper() == handler.looper) {
                evaluateScript(view, script)
                return
            }
            handler.post { evaluateScript(view, script) }
        }
    }
}
