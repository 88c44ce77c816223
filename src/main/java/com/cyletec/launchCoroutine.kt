package com.cyletec

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Stand-in written from its caller (ClockView): launchPeriodically in its default-argument call
 * form (scope, initial delay, period, block, mask of the defaulted arguments).
 */
fun launchCoroutine(
    scope: CoroutineScope,
    initialDelayMillis: Long?,
    periodMillis: Long,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
): Job = scope.launchPeriodically(initialDelayMillis, periodMillis, block)

/**
 * Stand-in written from its callers (ModuleListDialogFragment, FlowOperator): the coroutine launch
 * in its default-argument call form; a null context or start means the default one, as in
 * CoroutineLauncher.launchCoroutine. The block is a suspend lambda (or its Function2 class form).
 */
@Suppress("UNCHECKED_CAST")
fun launchCoroutine(
    scope: CoroutineScope,
    context: CoroutineContext? = null,
    start: CoroutineStart? = null,
    block: Any,
    mask: Int = 0,
): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
