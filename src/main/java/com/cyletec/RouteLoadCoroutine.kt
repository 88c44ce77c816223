package com.cyletec

import android.content.Context
import kotlin.coroutines.Continuation

/**
 * Each kind runs its own body and casts target, argument and receiver to the types that body
 * expects, so a kind paired with other types fails with ClassCastException.
 */
class RouteLoadCoroutine(
    private val target: Any?,
    private val flag: Boolean,
    private val argument: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * The form the Java launch sites use; their continuation is always null and is not kept.
     */
    constructor(target: Any?, flag: Boolean, argument: Any?, completion: Continuation<*>?, kind: Int) :
        this(target, flag, argument, kind)

    // Each kind runs a different coroutine body on the captured target and argument.
    override suspend operator fun invoke(receiver: Any?): Any? {
        when (kind) {
            1 -> {
                val controller = target as SettingsController
                controller.settingsStore.saveFlag(flag)
                controller.applySettings(argument as Context)
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
