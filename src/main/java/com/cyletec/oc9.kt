/*
 * Scope handed to pointer-handling code. It answers density and font-scale conversions by
 * delegating to the node and lets callers suspend until a given phase. awaitPhase stores its
 * suspended continuation and the requested phase in the scope's fields. withTimeout runs a block
 * while a TimeoutTask job runs in the node's coroutine scope, and withTimeoutOrNull wraps it to
 * turn EventTimeoutException into null. Both are frame-based state machines keyed on label. When
 * the scope itself is resumed, it removes itself from the node's handlers under the node's lock
 * and then resumes completion.
 */
package com.cyletec
import com.cyletec.CoroutineResults as ResultUtils
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import kotlin.math.max
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TimedDensityScope(
    val node: StateNode,
    val completion: ResumableContinuation,
) : AwaitPointerScope, CoroutineContinuation {
    /**
     * Continuation of the current awaitPhase call. withTimeout fails it at once when the timeout
     * is zero or negative.
     */
    var pointerAwaiter: ResumableContinuation? = null

    val densityNode: StateNode = node

    /**
     * Phase requested by the latest awaitPhase call, stored together with pointerAwaiter.
     */
    var phase: Phase = Phase.Main

    val emptyContext: EmptyCoroutineContext = EmptyCoroutineContext

    override fun toSpFromDp(f: Float): Long = densityNode.toSpFromDp(f)

    override fun intPxToDp(i: Int): Float = densityNode.intPxToDp(i)

    /**
     * Example: with density 2.75, 27.5 px gives 10 dp, and dpToPx below maps 10 dp back to 27.5
     * px.
     */
    override fun pxToDp(f: Float): Float = f / densityNode.density()

    override fun fontScale(): Float = densityNode.fontScale()

    override fun dpToPx(f: Float): Float = densityNode.density() * f

    override fun roundToPx(f: Float): Int {
        return densityNode.roundToPx(f)
    }

    override fun density(): Float {
        return densityNode.density()
    }

    /**
     * The phase and awaiter are stored after the awaiter is made cancellable and before getResult,
     * so whoever resumes pointerAwaiter finds them set. The return value is the caller's
     * suspension result.
     */
    fun awaitPhase(phase: Phase, continuation: Continuation<Any?>): Any? {
        val awaiter = ResumableContinuation(1, Continuations.intercepted(continuation))
        awaiter.initCancellability()
        this.phase = phase
        pointerAwaiter = awaiter
        return awaiter.getResult()
    }

    override fun dpSizeToSize(j: Long): Long = densityNode.dpSizeToSize(j)

    /**
     * Both longs pack two 32-bit halves, width high and height low. The touch target halves are
     * float bits, while the size halves are read as ints.
     */
    fun extendedTouchPadding(): Long {
        val node = this.node
        val touchTargetSize = node.dpSizeToSize(NodeLookup.layoutNode(node).touchConfig.touchTargetSize())
        val size = node.boundsSize
        // Half of the space by which the touch target exceeds the node, per axis
        val horizontal = max(0.0f, Float.fromBits((touchTargetSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val vertical = max(0.0f, Float.fromBits((touchTargetSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    fun touchConfig(): TouchConfig {
        return NodeLookup.layoutNode(node).touchConfig
    }

    fun withTimeout(timeMillis: Long, block: SuspendBlock, continuation: SuspendFrame): Any? {
        val frame =
            if (continuation is AwaitTimeoutFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                AwaitTimeoutFrame(this, continuation)
            }
        var result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val job: LaunchedJob
        when (frame.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // An elapsed timeout fails the pending awaiter right away
                if (timeMillis <= 0L) {
                    pointerAwaiter?.resumeWith(FailureResult(EventTimeoutException(timeMillis)))
                }
                // The job is started before the block runs and stored in the frame with label 1. A
                // resume after suspension can then cancel it.
                job = CoroutineLauncher.launch(node.coroutineScope(), null, null, TimeoutTask(timeMillis, this, null, 5), 3)
                try {
                    frame.job = job
                    frame.label = 1
                    result = block.invoke(this, frame)
                    if (result === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    // The timeout job is cancelled on every exit: on failure here and at the
                    // resume point, and after a normal result further below.
                    job.cancel(TimeoutCancellation.INSTANCE)
                    throw e
                }
            }
            1 -> {
                job = frame.job
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (e: Throwable) {
                    job.cancel(TimeoutCancellation.INSTANCE)
                    throw e
                }
            }
            else -> {
                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        job.cancel(TimeoutCancellation.INSTANCE)
        return result
    }

    override fun spToPx(j: Long): Float = densityNode.spToPx(j)

    /**
     * EventTimeoutException becomes null whether it is thrown straight from withTimeout or
     * delivered on resumption at label 1. Other failures still propagate.
     */
    fun withTimeoutOrNull(timeMillis: Long, block: SuspendBlock, continuation: Continuation<Any?>): Any? {
        val frame =
            if (continuation is TimeoutOrNullFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                TimeoutOrNullFrame(this, continuation)
            }
        val result = frame.result
        val suspended = COROUTINE_SUSPENDED
        when (frame.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val value =
                    try {
                        // Set before the call so that a resumption after suspension enters branch
                        // 1.
                        frame.label = 1
                        withTimeout(timeMillis, block, frame)
                    } catch (e: EventTimeoutException) {
                        return null
                    }
                if (value === suspended) {
                    return suspended
                }
                return value
            }
            1 -> {
                return try {
                    ResultUtils.throwOnFailure(result)
                    result
                } catch (e: EventTimeoutException) {
                    null
                }
            }
            else -> {
                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    override val context: ContextElement
        get() = emptyContext

    override fun toSpFromPx(f: Float): Long {
        return densityNode.toSpFromPx(f)
    }

    override fun spToDp(j: Long): Float = densityNode.spToDp(j)

    override fun resumeWith(obj: Any?) {
        val node = this.node
        // The removal is done under node.lock, and completion is resumed only after the lock is
        // released.
        synchronized(node.lock) { node.handlers.remove(this) }
        completion.resumeWith(obj)
    }
}
