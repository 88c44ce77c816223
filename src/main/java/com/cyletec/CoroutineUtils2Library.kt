package com.cyletec

import android.os.Bundle
import androidx.compose.ui.unit.LayoutDirection as LayoutDirection3
import androidx.fragment.app.Fragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The library halves of CoroutineUtils2 (kotlin-reflect argument-count check, Compose lazy-list item
 * building and scroll-state remembering, null-argument checks, kotlinx.coroutines withTimeout),
 * moved out of it as they stand; nothing in the app calls them and the served libraries hold them,
 * so this file stays out of the build.
 */
internal object CoroutineUtils2Library {
    /**
     * Checks if the number of `args` matches the number of parameter types of `types`.
     */
    @JvmStatic
    fun checkArgumentCount(types: CallSignature, args: Array<Any?>) {
        // Only the count is compared; argument types are not checked.
        if (types.parameterTypes().size != args.size) {
            Logger2.invalidArgument(
                "Callable expects ${types.parameterTypes().size} arguments, " +
                        "but ${args.size} were provided."
            )
        }
    }

    @JvmStatic
    fun buildItemList(
        itemListProvider: ItemListProvider,
        index: Int,
        key: Long,
        contentTypes: ItemContentTypeProvider,
        modifier: Long,
        verticalAlignment: ScrollAxis,
        horizontalAlignment: VerticalBias,
        layoutDirection: LayoutDirection3,
        manager: Int,
        cache: IntKeyedCache
    ): MeasuredItem {
        val contentType = contentTypes.getItem(index)
        // Resolved items are cached per index
        val iterator = cache.get(index) as List<*>? ?: run {
            // The cache is keyed by index alone, so a later call with a different key for the same
            // index reuses the items resolved with the first key.
            val body = itemListProvider.getCachedItems(index)
            val bodyLists = ArrayList<Any?>(body.size)
            val total = body.size
            for (i in 0 until total) {
                // Every cached item must be a Lookup, or this throws ClassCastException.
                bodyLists.add((body[i] as Lookup).resolve(key))
            }
            cache.set(index, bodyLists)
            bodyLists
        }
        return MeasuredItem(index, manager, iterator, modifier, contentType, verticalAlignment, horizontalAlignment, layoutDirection)
    }

    @JvmStatic
    fun rememberItems(composer: ComposerHandle): ScrollPosition {
        val inputs = arrayOf<Any?>()
        val changed = (composer as ComposerState).changed(0)
        val state = composer as ComposerState
        var factory = state.rememberedValue()
        // The factory is rebuilt when changed(0) reports a change or nothing is remembered yet;
        // otherwise the remembered one is reused.
        if (changed || factory === SlotMarker.EMPTY) {
            factory = DefaultValueFactory(10)
            state.updateRememberedValue(factory)
        }
        return SaveableState.rememberSaveable(
            inputs,
            ScrollPosition.SAVER,
            factory as ValueProducer,
            state,
            0
        ) as ScrollPosition
    }

    @JvmStatic
    fun applyThemeModifiers(context: RouteContext, scrollPosition: ScrollPosition): RouteContext {
        return context
            .then(ModifierChains.combine(ModifierCompanion.base, LayoutDefaults.DEFAULT))
            .then(
                PagerElement(
                    null,
                    null,
                    null,
                    scrollPosition.mutex,
                    ScrollAxis.Vertical,
                    scrollPosition,
                    true,
                    true
                )
            )
            .then(
                ModifierElement(scrollPosition)
            )
    }

    @JvmStatic
    fun checkAllNotNull(args: Int, array: Array<Any?>) {
        // Only the first args entries are checked; an args value larger than array.size throws
        // ArrayIndexOutOfBoundsException.
        repeat(args) {
            checkNotNullAt(it, array[it])
        }
    }

    /**
     * Reports a failure if the argument at [index] is null.
     */
    @JvmStatic
    fun checkNotNullAt(index: Int, arg: Any?) {
        if (arg != null) {
            return
        }
        NullChecks.fail("at index $index")
    }

    @JvmStatic
    suspend fun withTimeout(
        timeMillis: Long,
        block: Function2<Any?, Any?, Any?>
    ): Any? {
        // A zero or negative timeout throws before the block ever runs.
        if (timeMillis <= 0L) throw TimedOutException("Timed out immediately", null)
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            fetchWithTimeoutSignal(TimeoutTask(timeMillis, uCont), block)
        }
    }

    /**
     * Like [withTimeout], but returns null when this call's own timeout fires.
     */
    @JvmStatic
    suspend fun withTimeoutOrNull(
        timeMillis: Long,
        block: Function2<Any?, Any?, Any?>
    ): Any? {
        // A zero or negative timeout returns null without running the block.
        if (timeMillis <= 0L) return null
        val holder = IntHolder2()
        try {
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                val coroutine = TimeoutTask(timeMillis, uCont)
                holder.value = coroutine
                fetchWithTimeoutSignal(coroutine, block)
            }
        } catch (e: TimedOutException) {
            // Only a timeout raised by this call's own task becomes null; one from an enclosing
            // timeout is rethrown so its owner can handle it.
            if (e.parentJob !== holder.value) throw e
            return null
        }
    }

    @JvmStatic
    fun fetchWithTimeoutSignal(
        task: TimeoutTask,
        block: Function2<Any?, Any?, Any?>
    ): Any? {
        // The timeout is scheduled before the block starts, and a HandleDisposer for the job is
        // registered for when the task completes.
        val job = CoroutineDelay.from(task.continuation.context).scheduleTimeout(
            task.timeMillis,
            task,
            task.timeoutContext
        )
        CoroutineActiveCheck.onCompletion(task, true, HandleDisposer(job))
        return UndispatchedStarter.start(task, false, task, block)
    }
}
