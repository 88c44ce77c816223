@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Variant 1 of StopListCollector (Compose foundation's bring-into-view step: within one scope it
 * launches the responder's and the parent's bring-into-view side by side; DynamicSurfaceNode, the
 * node copy that builds it as UiUpdateCoroutine2(node, coordinates, boundsProvider, parentStep,
 * null, 1), is itself out of the build), moved out of it as its create and invokeSuspend branches
 * stand; nothing in the app builds that variant, so this file stays out of the build.
 */
object StopListCollectorLibrary {
    fun createFor(collector: StopListCollector, value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        with(collector) {
            when (variant) {
                1 -> {
                    val block = StopListCollector(
                        first as StartupCoordinator, second as StartupState, third as AppLifecycle,
                        fourth as ActionDispatcher, completion, 1
                    )
                    block.arg = value
                    return block
                }
            }
        }
        throw IllegalStateException()
    }

    fun invokeSuspend(collector: StopListCollector, result: Result<Any?>): Any? {
        with(collector) {
            return when (variant) {
                1 -> {
                    result.throwOnFailure()
                    val scope = arg as CoroutineScope
                    val coordinator = first as StartupCoordinator
                    val state = second as StartupState
                    val lifecycle = third as AppLifecycle
                    // Launches two child coroutines in the collector's scope, one observing startup
                    // state and one observing actions. They run side by side, and neither waits for
                    // the other.
                    xqf.d(scope, null, null, StartupObserverBlock(coordinator, state, lifecycle, null, 12), 3)
                    val dispatcher = fourth as ActionDispatcher
                    xqf.d(scope, null, null, ActionObserverBlock(coordinator, dispatcher, null, 10), 3)
                }
                else -> Unit
            }
        }
    }
}
