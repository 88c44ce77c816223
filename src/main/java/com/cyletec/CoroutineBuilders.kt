@file:Suppress("UNCHECKED_CAST")

package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The coroutine builders in the form their callers use: the block is a suspend-lambda object
 * (invoked with the coroutine's scope), context and start may be null (the defaults), and a last
 * int argument is the defaults mask of the Kotlin call (the nulls already say it). Each one runs
 * the kotlinx.coroutines builder of the same name.
 */
object CoroutineBuilders {

    private suspend fun <T> invokeBlock(scope: CoroutineScope, block: FunctionBase<*>): T =
        suspendCoroutineUninterceptedOrReturn { cont ->
            (block as Function2<CoroutineScope, Continuation<T>, Any?>).invoke(scope, cont)
        }

    @JvmStatic
    @JvmOverloads
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: FunctionBase<*>, mask: Int = 0): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { invokeBlock<Any?>(this, block) }

    @JvmStatic
    fun start(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: FunctionBase<*>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    fun startCoroutineDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: FunctionBase<*>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    fun startJob(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: FunctionBase<*>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    fun launch(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /**
     * Without a scope the work runs in the application's scope.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = AppScope.scope.launch(block = block)

    @JvmStatic
    @JvmOverloads
    fun async(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: FunctionBase<*>, mask: Int = 0): Deferred<Any?> =
        scope.async(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { invokeBlock<Any?>(this, block) }

    @JvmStatic
    fun startAsync(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: FunctionBase<*>, mask: Int): Deferred<Any?> =
        async(scope, context, start, block, mask)

    fun launchAsync(scope: CoroutineScope, context: CoroutineContext? = null, start: CoroutineStart? = null, coroutineBlock: FunctionBase<*>): Deferred<Any?> =
        async(scope, context, start, coroutineBlock, 0)

    suspend fun withCoroutineContext(context: CoroutineContext, block: FunctionBase<*>): Any? =
        kotlinx.coroutines.withContext(context) { invokeBlock<Any?>(this, block) }

    suspend fun switchContext(context: CoroutineContext, block: FunctionBase<*>): Any? = withCoroutineContext(context, block)

    @JvmName("withContextSuspending")
    suspend fun withContext(context: CoroutineContext, block: FunctionBase<*>): Any? = withCoroutineContext(context, block)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /**
     * The call of a suspending withContext from a state machine: the caller passes itself as the
     * continuation and gets COROUTINE_SUSPENDED or the result.
     */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: FunctionBase<*>, completion: Continuation<*>): Any? {
        val call: suspend () -> Any? = { withCoroutineContext(context, block) }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }

    @JvmStatic
    fun runWithContext(context: CoroutineContext, block: FunctionBase<*>, completion: Continuation<*>): Any? =
        withContext(context, block, completion)

    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)

    @JvmStatic
    fun blockingRun(context: CoroutineContext, block: FunctionBase<*>): Any? =
        kotlinx.coroutines.runBlocking(context) { invokeBlock<Any?>(this, block) }

    @JvmStatic
    fun runBlockingCoroutine(context: CoroutineContext, block: FunctionBase<*>): Any? = blockingRun(context, block)

    @JvmStatic
    fun runBlockingDefault(block: FunctionBase<*>): Any? = blockingRun(EmptyCoroutineContext, block)
}
