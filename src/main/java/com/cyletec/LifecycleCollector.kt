package com.cyletec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Collects a flow in the scope of a lifecycle owner while the owner is at least started (or
 * resumed), and stops when it falls below that state; written from its callers. The optional
 * context (a job, for instance) joins the launched coroutine.
 */
object LifecycleCollector {

    @JvmStatic
    fun <T> collect(owner: LifecycleOwner, flow: Flow<T>, context: CoroutineContext?, action: suspend (T) -> Unit): Job =
        launchWhen(owner, Lifecycle.State.STARTED, context) { flow.collect { action(it) } }

    @JvmStatic
    fun <T> collectEvents(owner: LifecycleOwner, flow: Flow<T>, context: CoroutineContext?, action: suspend (T) -> Unit): Job =
        collect(owner, flow, context, action)

    @JvmStatic
    fun <T> collectLatest(owner: LifecycleOwner, flow: Flow<T>, context: CoroutineContext?, action: suspend (T) -> Unit): Job =
        launchWhen(owner, Lifecycle.State.STARTED, context) { flow.collectLatest { action(it) } }

    @JvmStatic
    fun <T> launchAndCollect(owner: LifecycleOwner, flow: Flow<T>, context: CoroutineContext?, action: suspend (T) -> Unit): Job =
        collect(owner, flow, context, action)

    /**
     * The form for a collector written as a suspend-lambda class: a Function2 of the value and the
     * continuation, which is what a `suspend (T) -> Unit` is at run time.
     */
    @JvmStatic
    @JvmName("collectBlock")
    @Suppress("UNCHECKED_CAST")
    fun <T> collect(owner: LifecycleOwner, flow: Flow<T>, context: CoroutineContext?, action: Function2<Any?, Any?, Any?>): Job =
        collect(owner, flow, context, action as suspend (T) -> Unit)

    @JvmStatic
    @JvmName("collectLatestBlock")
    @Suppress("UNCHECKED_CAST")
    fun <T> collectLatest(owner: LifecycleOwner, flow: Flow<T>, context: CoroutineContext?, action: Function2<Any?, Any?, Any?>): Job =
        collectLatest(owner, flow, context, action as suspend (T) -> Unit)

    /** The name some callers use for [collect] (suspend-lambda and Function2 forms). */
    @JvmStatic
    fun <T> launchCollect(owner: LifecycleOwner, flow: Flow<T>, context: CoroutineContext?, action: suspend (T) -> Unit): Job =
        collect(owner, flow, context, action)

    @JvmStatic
    @JvmName("launchCollectBlock")
    fun <T> launchCollect(owner: LifecycleOwner, flow: Flow<T>, context: CoroutineContext?, action: Function2<Any?, Any?, Any?>): Job =
        collect<T>(owner, flow, context, action)

    @JvmStatic
    fun <T> collectWhenStarted(owner: LifecycleOwner, flow: Flow<T>, context: CoroutineContext?, action: suspend (T) -> Unit): Job =
        collect(owner, flow, context, action)

    @JvmStatic
    fun launchWhen(owner: LifecycleOwner, state: Lifecycle.State, context: CoroutineContext?, block: suspend () -> Unit): Job =
        owner.lifecycleScope.launch(context ?: EmptyCoroutineContext) {
            owner.repeatOnLifecycle(state) { block() }
        }
}

fun <T> LifecycleOwner.collectWhenStarted(flow: Flow<T>, context: CoroutineContext? = null, action: suspend (T) -> Unit): Job =
    LifecycleCollector.collect(this, flow, context, action)

@JvmName("collectWhenStartedIn")
fun <T> collectWhenStarted(owner: LifecycleOwner, flow: Flow<T>, context: CoroutineContext?, action: suspend (T) -> Unit): Job =
    LifecycleCollector.collect(owner, flow, context, action)

fun <T> LifecycleOwner.collectWhenResumed(flow: Flow<T>, context: CoroutineContext? = null, action: suspend (T) -> Unit): Job =
    LifecycleCollector.launchWhen(this, Lifecycle.State.RESUMED, context) { flow.collect { action(it) } }

fun <T> LifecycleOwner.collectLatestWhenStarted(flow: Flow<T>, context: CoroutineContext? = null, action: suspend (T) -> Unit): Job =
    LifecycleCollector.collectLatest(this, flow, context, action)

@JvmName("collectWhenStartedBlock")
@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@kotlin.internal.LowPriorityInOverloadResolution
fun <T> LifecycleOwner.collectWhenStarted(flow: Flow<T>, context: CoroutineContext?, action: Function2<Any?, Any?, Any?>): Job =
    LifecycleCollector.collect(this, flow, context, action as suspend (T) -> Unit)
