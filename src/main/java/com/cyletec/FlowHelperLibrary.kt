@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.cyletec

/*
 * The members of FlowHelper that nothing in the app calls (copies of kotlinx flow internals:
 * producer, combine, distinctUntilChanged, catch, first/firstOrNull, buffer, stateIn; of androidx
 * TextViewCompat: text metrics, baselines, line height, the action-mode callback wrapper; of Compose
 * and ICU case helpers), moved out of it as they stand; this file stays out of the build with the
 * rest of those copies.
 */
import kotlinx.coroutines.channels.BufferOverflow as OverflowStrategy2
import kotlinx.coroutines.CoroutineStart as StartMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.AbortFlowException as FlowAbortException

import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.Bundle
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId

import java.io.Serializable
import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle

object FlowHelperLibrary {

    // -2 stands for the default buffer capacity
    @JvmStatic
    fun createProducer(block: SuspendBlock): ProducerFlow {
        return ProducerFlow(
            block,
            EmptyCoroutineContext,
            -2,
            OverflowStrategy2.SUSPEND,
            0
        )
    }

    @JvmStatic
    suspend fun emitAndCollect(flow: Flow<*>, action: SuspendBlock) {
        val latestFlow = MapLatestConsumer(LatestActionBlock(action, null, 2), flow, EmptyCoroutineContext, -2, OverflowStrategy2.SUSPEND)
        // A size of 0 passes the size check in buffered.
        buffered(latestFlow, 0)!!.collect(NoOpCollector)
    }

    @JvmStatic
    fun <T> callbackFlow(block: FlowCombiner): Flow<T> {
        return StateFlowWrapper(
            FlowBuilderBlock(CombinerFactory(11), block, null),
            5
        )
    }

    @JvmStatic
    suspend fun <T> Flow<T>.first(): Any? {
        val result = ValueRef()
        // A null element is a legal value, so FlowSymbols.none, not null, marks that nothing was
        // received.
        result.element = FlowSymbols.none
        val collector = RefCollector(0, result)
        try {
            collect(collector)
        } catch (e: FlowAbortException) {
            // Only the abort raised by this collector ends the collection
            if (e.owner !== collector) {
                throw e
            }
            ContextChecks.ensureActive(coroutineContext)
        }
        val value = result.element
        if (value !== FlowSymbols.none) {
            return value
        }
        Assertions.noSuchElement("Expected at least one element")
        return null
    }

    @JvmStatic
    suspend fun <T> AttachmentsStateFlow<T>.first(predicate: SuspendBlock): Any? {
        val result = ValueRef()
        result.element = FlowSymbols.none
        val collector = DelegatingCollector(7, predicate, result)
        try {
            collect(collector)
        } catch (e: FlowAbortException) {
            if (e.owner !== collector) {
                throw e
            }
            ContextChecks.ensureActive(coroutineContext)
        }
        val value = result.element
        if (value !== FlowSymbols.none) {
            return value
        }
        Assertions.noSuchElement("Expected at least one element matching the predicate")
        return null
    }

    @JvmStatic
    suspend fun <T> Flow<T>.firstOrNull(): Any? {
        // No sentinel is set here, so when nothing is collected, whatever element initially holds
        // is returned.
        val result = ValueRef()
        val collector = RefCollector(1, result)
        try {
            collect(collector)
        } catch (e: FlowAbortException) {
            if (e.owner !== collector) {
                throw e
            }
            ContextChecks.ensureActive(coroutineContext)
        }
        return result.element
    }

    @JvmField
    val codeA = byteArrayOf(48, 49, 53, 0) // 15

    @JvmField
    val codeB = byteArrayOf(48, 49, 48, 0) // 10

    @JvmField
    val codeC = byteArrayOf(48, 48, 57, 0)  // 9

    @JvmField
    val codeD = byteArrayOf(48, 48, 53, 0) // 5

    @JvmField
    val codeE = byteArrayOf(48, 48, 49, 0) // 1

    @JvmField
    val codeF = byteArrayOf(48, 48, 49, 0) // 1

    @JvmField
    val codeG = byteArrayOf(48, 48, 50, 0) // 2

    @JvmStatic
    fun <T> buffered(flow: Flow<T>, bufferSize: Int): Flow<T>? {
        var capacity = bufferSize
        var onBufferOverflow = OverflowStrategy2.SUSPEND
        // -2 stands for the default buffer, -1 for a conflated one
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            Log2.fail("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity")
            return null
        }
        // Conflated is expressed as capacity 0 that drops the oldest value on overflow.
        if (capacity == -1) {
            onBufferOverflow = OverflowStrategy2.DROP_OLDEST
            capacity = 0
        }
        // A fusible flow takes the buffer settings itself instead of being wrapped in another
        // layer.
        if (flow is FusibleConsumer<T>) {
            return flow.fuse(EmptyCoroutineContext, capacity, onBufferOverflow)
        }
        return BufferedConsumer(capacity, onBufferOverflow, EmptyCoroutineContext, flow)
    }

    @JvmStatic
    fun AppCompatTextView.buildTextLayout(): TextLayoutHolder {
      return when {
          // From API 28 the platform supplies the parameters. Below it, they are assembled from
          // the view's own settings.
          Build.VERSION.SDK_INT >= 28 -> TextLayoutHolder(TextViewApi28.getTextMetricsParams(this))
          else -> {
              // Collect the Paint parameters
              val textPaint = TextPaint(paint)
              var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
              val breakStrategy = this.breakStrategy
              val hyphenationFrequency = this.hyphenationFrequency

              // Determine the text direction heuristic
              when {
                  // Password text is always laid out left to right.
                  transformationMethod is PasswordTransformationMethod -> {
                      textDir = TextDirectionHeuristics.LTR
                  }
                  Build.VERSION.SDK_INT >= 28 && (inputType and 15) == 3 -> {

                      // Phone input follows the direction of the locale's digits
                      val digitString = TextViewApi28.getDigitStrings(DecimalFormatSymbols.getInstance(textLocale))
                      when {
                          Character.getDirectionality(digitString[0].codePointAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT || Character.getDirectionality(digitString[0].codePointAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> {
                              textDir = TextDirectionHeuristics.RTL
                          }
                          else -> {
                              textDir = TextDirectionHeuristics.LTR
                          }
                      }
                  }
                  else -> {
                      val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
                      when (textDirection) {
                          View.TEXT_DIRECTION_RTL -> {
                              textDir = TextDirectionHeuristics.RTL
                          }
                          View.TEXT_DIRECTION_LTR -> {
                              textDir = TextDirectionHeuristics.LTR
                          }
                          View.TEXT_DIRECTION_LOCALE -> {
                              textDir = TextDirectionHeuristics.LOCALE
                          }
                          View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {
                              textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR
                          }
                          View.TEXT_DIRECTION_FIRST_STRONG_RTL -> {
                              textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                          }
                          View.TEXT_DIRECTION_ANY_RTL -> {
                              textDir = TextDirectionHeuristics.ANYRTL_LTR
                          }
                          else -> {
                              // An unmatched direction keeps FIRSTSTRONG_LTR unless the layout is
                              // right to left.
                              if (isRtl) {
                                  textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                              }
                          }
                      }
                  }
              }
              TextLayoutHolder(textPaint, textDir, breakStrategy, hyphenationFrequency)
          }
      }
    }

    @JvmStatic
    fun TextView.setFirstBaselineToTopHeightCompat(firstBaselineToTopHeight: Int) {
        ArgumentChecks.checkNonNegative(firstBaselineToTopHeight)
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewApi28.setFirstBaselineToTopHeight(this, firstBaselineToTopHeight)
            return
        }
        val fontMetricsInt = paint.fontMetricsInt
        // With font padding included, the font's top bounds the first line; without it, the ascent
        // does.
        val top = if (includeFontPadding) {
            fontMetricsInt.top
        } else {
            fontMetricsInt.ascent
        }
        // Font top and ascent are negative, so the padding equals the wanted height plus top. For
        // example, 40 with top -30 gives 10. When the wanted height fits within the font, the
        // padding is left unchanged.
        if (firstBaselineToTopHeight > Math.abs(top)) {
            setPadding(paddingLeft, firstBaselineToTopHeight + top, paddingRight, paddingBottom)
        }
    }

    @JvmStatic
    fun TextView.setLastBaselineBottomPadding(bottomPadding: Int) {
        ArgumentChecks.checkNonNegative(bottomPadding)
        val fontMetricsInt = paint.fontMetricsInt
        val paddingOffset = if (includeFontPadding) {
            fontMetricsInt.bottom
        } else {
            fontMetricsInt.descent
        }
        // Example: bottomPadding 20 with descent 6 gives a bottom padding of 14. Smaller values
        // leave the padding unchanged.
        if (bottomPadding > Math.abs(paddingOffset)) {
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding - paddingOffset)
        }
    }

    @JvmStatic
    fun TextView.setLineHeightCompat(lineHeight: Int) {
        ArgumentChecks.checkNonNegative(lineHeight)
        // The returned value is the font's line spacing in pixels. The gap to the wanted height is
        // added as extra spacing, for example 24 - 19 = 5.
        val metrics = paint.getFontMetricsInt(null)
        lineHeight.let {
            if (it != metrics) {
                setLineSpacing((lineHeight - metrics).toFloat(), 1.0f)
            }
        }
    }

    @JvmStatic
    fun <T> Flow<T>.stateIn(scope: CoroutineScope, started: SharingMode, replay: Int): FlowHolder<T> {
        val config = SharingConfigs.configure(this, replay)
        val sharedFlow = SharedFlowFactory.create(replay, config.extraBufferCapacity, config.onBufferOverflow as OverflowStrategy2)
        val context = config.context as LaunchContext
        val upstream = config.upstream as Flow<*>
        val block = StateHolder8(
            started,
            upstream,
            sharedFlow,
            SharedFlowFactory.noValue,
            null, 19
        )
        val start: StartMode = if (started == EagerSharing) StartMode.DEFAULT else StartMode.UNDISPATCHED
        CoroutineLauncher.launch(scope, context, start, block)
        return FlowHolder(sharedFlow)
    }

    @JvmStatic
    fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
        // This reverses wrapCallback; any other callback, or null, is returned unchanged.
        return if (callback is CallbackWrapper) callback.wrappedCallback else callback
    }

    @JvmStatic
    fun wrapCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
        // Only API 27 and below get the wrapper. A null or already wrapped callback is returned
        // unchanged, so wrappers never nest.
        if (Build.VERSION.SDK_INT <= 27 && callback !is CallbackWrapper && callback != null) {
            return CallbackWrapper(callback, textView)
        }
        return callback
    }

    // The long packs two floats: the high 32 bits and the low 32 bits
    @JvmStatic
    fun subtractPadding(padding: Float, packedValue: Long): Long {
        // Example: high half 10.0f, low half 4.0f and padding 6.0f give 4.0f and 0.0f. Each half
        // is clamped at zero and never goes negative.
        val horizontalPadding = maxOf(0.0f, java.lang.Float.intBitsToFloat((packedValue shr 32).toInt()) - padding)
        val verticalPadding = maxOf(0.0f, java.lang.Float.intBitsToFloat((packedValue and 0xffffffffL).toInt()) - padding)
        // The mask stops the low half's bits from sign-extending into the high 32 bits when the
        // two are combined.
        return (java.lang.Float.floatToRawIntBits(horizontalPadding).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(verticalPadding).toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun swapUpperCase(text: String): String {
        val i = -1
        if (text.isEmpty()) return text

        val charCount = text.length
        var index = i
        // Scanning for the first capital lets text without one be returned as the same instance,
        // with no copy.
        for (i2 in 0 until charCount) {
            if (isUpperCaseLetter(text[i2])) {
                index = i2
                break
            }
        }
        if (index != i) {
            val array = text.toCharArray()
            // No capital comes before index, so the loop resumes there.
            for (i3 in index until charCount) {
                val c = array[i3]
                if (isUpperCaseLetter(c)) {
                    var value = c.toInt()
                    // Flipping bit 5 toggles ASCII case, so 'A' (65) becomes 'a' (97). Only A to Z
                    // are touched, and every other character keeps its code.
                    value = value xor 32
                    array[i3] = value.toChar()
                }
            }
            return String(array)
        }
        return text
    }

    @JvmStatic
    fun swapLowerCase(text: String): String {
        val i = -1
        if (text.isEmpty()) return text

        val charCount = text.length
        var index = i
        for (i2 in 0 until charCount) {
            // Only a to z count, so letters outside ASCII never change.
            if (text[i2] in 'a'..'z') {
                index = i2
                break
            }
        }
        if (index != i) {
            val array = text.toCharArray()
            for (i3 in index until charCount) {
                val c = array[i3]
                if (c in 'a'..'z') {
                    var value = c.toInt()
                    value = value xor 32
                    array[i3] = value.toChar()
                }
            }
            return String(array)
        }
        return text
    }

    @JvmStatic
    fun isUpperCaseLetter(c: Char): Boolean {
        return c in 'A'..'Z'
    }

    @JvmStatic
    fun equalsIgnoreCaseAscii(char1: CharSequence, char2: String): Boolean {
        val length = char2.length
        // The same instance is equal without a scan.
        if (char2 !== char1) {
            if (length == char1.length) {
                for (j in 0 until length) {
                    val c = char2[j]
                    val charAt = char1[j]
                    if (c != charAt) {
                        // Only ASCII letters may differ, and only in case
                        val tmp = ((c.toInt() or 32) - 97).toChar()
                        if (tmp >= 26.toChar() || tmp != ((charAt.toInt() or 32) - 97).toChar()) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }
        return true
    }
    @JvmStatic
    fun <T1, T2, T3, T4, T5> combineFive(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        flow5: Flow<T5>,
        transform: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
    ): CombinedFlow {
        val flows = arrayOf(
            flow1,
            flow2,
            flow3,
            flow4,
            flow5
        )
        return CombinedFlow(
            11,
            flows,
            transform
        )
    }

    @JvmStatic
    fun <T1, T2, T3> combineThree(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        transform: FourArgFunction
    ): CombinedFlow {
        val flows = arrayOf(
            flow1,
            flow2,
            flow3
        )
        return CombinedFlow(
            9,
            flows,
            transform
        )
    }

    @JvmStatic
    fun <T> flowWithDefaultContext(src: Flow<T>): Flow<T> {
        return when {
            src !is AttachmentsStateFlow<*> -> {
                val variant = DispatcherContextDefault.value
                // A ChainedFlow already on the default variant is returned as is, so repeated
                // calls do not stack wrappers.
                if (src !is ChainedFlow<*> || src.variant != variant) {
                    ChainedFlow(src, variant)
                } else {
                    src
                }
            }
            else -> src
        }
    }

    @JvmStatic
    suspend fun <T> Flow<T>.collectSafely(collector: ValueCollector): Serializable? {
        val ownerRef = ValueRef()
        try {
            collect(DelegatingCollector(5, collector, ownerRef))
        } catch (e: Throwable) {
            // The exception recorded in ownerRef and the job's own cancellation exception are both
            // rethrown unchanged.
            val owner = ownerRef.element as Throwable?
            if (owner == null || owner != e) {
                val job = coroutineContext[JobHolder.key] as JobHandle?
                val cancellation = if (job != null && job.isCancelled) job.cancellationException() else null
                if (cancellation == null || cancellation != e) {
                    // When nothing was recorded, the failure is handed back as the return value
                    // and not thrown. Normal completion returns null.
                    if (owner == null) {
                        return e
                    }
                    // When both exist, a cancellation is attached as suppressed to the recorded
                    // exception, which is thrown. Any other failure is thrown and carries the
                    // recorded one as suppressed.
                    if (e is CancellationException) {
                        owner.addSuppressed(e)
                        throw owner
                    }
                    e.addSuppressed(owner)
                    throw e
                }
            }
            throw e
        }
        return null
    }

    @JvmStatic
    fun <T> Flow<T>.stateInWithValue(scope: CoroutineScope, started: SharingMode, initialValue: Any?): ReadOnlyStateValue<T> {
        // Replay is fixed at 1, and the state starts from initialValue until upstream emits.
        val config = SharingConfigs.configure(this, 1)
        val stateFlow = StateFlowFactory.create(initialValue)
        val context = config.context as LaunchContext
        val upstream = config.upstream as Flow<*>
        val block = StateHolder8(
            started,
            upstream,
            stateFlow,
            initialValue,
            null, 19
        )
        val start: StartMode = if (started == EagerSharing) StartMode.DEFAULT else StartMode.UNDISPATCHED
        CoroutineLauncher.launch(scope, context, start, block)
        return ReadOnlyStateValue(stateFlow)
    }
}
