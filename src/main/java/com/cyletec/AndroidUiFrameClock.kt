/*
 * Suspends a coroutine until the next frame, in one of three modes fixed by the constructor used
 * and recorded in kind: a Choreographer, optionally batched through a shared FrameTaskDispatcher;
 * a Scheduler served by an AdHost; or another clock gated behind a FrameLatch. owner and
 * dispatcher hold a different type in each mode, and awaitFrame casts them back according to kind.
 * Every mode undoes its registration when the waiting coroutine is cancelled.
 */
package com.cyletec

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AndroidUiFrameClock : CoroutineContext.Element {
    /**
     * 0 for Choreographer, 1 for Scheduler, 2 for a wrapped clock; any other value takes the
     * wrapped-clock branch.
     */
    val kind: Int
    val owner: Any
    val dispatcher: Any

    constructor(choreographer: Choreographer, dispatcher: FrameTaskDispatcher) {
        kind = 0
        owner = choreographer
        this.dispatcher = dispatcher
    }

    /**
     * The AdHost is created here, so each clock built this way has its own host.
     */
    constructor(looper: Scheduler) {
        kind = 1
        owner = looper
        dispatcher = AdHost()
    }

    /**
     * The latch is never opened in this file, so a frame wait on this clock suspends until some
     * other code opens the latch.
     */
    constructor(single: AndroidUiFrameClock) {
        kind = 2
        owner = single
        dispatcher = FrameLatch(3, false)
    }

    /**
     * Returning FrameClock.Key means this element replaces any other element stored under that key
     * when contexts are combined.
     */
    override val key: CoroutineContext.Key<*>
        get() = FrameClock.Key

    suspend fun awaitFrame(body: Function1<Long, Any?>): Any? {
        when (kind) {
            0 -> {
                val dispatcher = dispatcher as FrameTaskDispatcher
                return suspendCancellableCoroutine<Any?> {
                    val frameCallback = FrameCallbackWrapper(it, this, body)
                    if (dispatcher.choreographer == owner as Choreographer) {
                        synchronized(dispatcher.lock) {
                            dispatcher.frameCallbacks += frameCallback
                            // Only the first waiter since the last frame posts postRunnable, so
                            // many waiters share one Choreographer callback.
                            if (!dispatcher.frameCallbackPosted) {
                                dispatcher.frameCallbackPosted = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.postRunnable)
                            }
                        }
                        // Removing the wrapper from the shared list stops a cancelled waiter from
                        // being run on the next frame.
                        it.invokeOnCancellation {
                            synchronized(dispatcher.lock) {
                                dispatcher.frameCallbacks -= frameCallback
                            }
                        }
                    } else {
                        (owner as Choreographer).postFrameCallback(frameCallback)
                        it.invokeOnCancellation {
                            (owner as Choreographer).removeFrameCallback(frameCallback)
                        }
                    }
                }
            }
            1 -> {
                return suspendCancellableCoroutine<Any?> {
                    val host = dispatcher as AdHost
                    val awaiter = FrameAwaiter()
                    awaiter.continuation = it
                    awaiter.onFrame = body
                    // The returned handle is kept only so that cancellation can dispose of the
                    // registration.
                    val handle = host.register(awaiter, owner as Scheduler)
                    it.invokeOnCancellation {
                        handle.dispose()
                    }
                }
            }
            else -> {
                // Waits until the latch is open before delegating to the wrapped clock
                val latch = dispatcher as FrameLatch
                // Checking isOpen first skips the suspension when the latch is already open.
                val isOpen = synchronized(latch.lock) {
                    latch.isOpen
                }
                if (!isOpen) {
                    suspendCancellableCoroutine<Unit> { co ->
                        synchronized(latch.lock) {
                            // The state is checked again under the lock because the latch may have
                            // opened between the first check and this block.
                            if (latch.isOpen) co.resume(Unit) else latch.awaiters.add(co)
                        }
                        co.invokeOnCancellation {
                            synchronized(latch.lock) {
                                latch.awaiters.remove(co)
                            }
                        }
                    }
                }
                // Once the latch is open, the frame comes from the wrapped clock, so its own mode
                // decides how the frame is delivered.
                return (owner as AndroidUiFrameClock).awaitFrame(body)
            }
        }
    }
}
