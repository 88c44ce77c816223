/*
 * One collector class carries five behaviours, picked by kind. The four Any? fields are
 * reinterpreted by casts in emit, so the constructor and the kind must supply matching types. The
 * dedicated constructors fix kind 4 for change tracking and kind 3 for first-value sending, and
 * the general one accepts any kind. Kind 0 replaces the running child job with a new one, kind 1
 * turns interaction counts into indication flags, and kind 2 sends directly or launches a deferred
 * task. Kind 3 sends the first value and stores later ones, and every other kind compares IntArray
 * snapshots.
 */
package com.cyletec
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.CoroutineStart as CoroutineStartMode
import kotlinx.coroutines.Job as ChildJob
import java.util.concurrent.CancellationException as ChildCancelledException
import androidx.compose.foundation.interaction.Interaction as InteractionEvent
import androidx.compose.foundation.interaction.PressInteraction.Press as PressStart
import androidx.compose.foundation.interaction.PressInteraction.Release as PressEnd
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancel
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnter
import androidx.compose.foundation.interaction.HoverInteraction.Exit as HoverExit
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusGained
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as FocusLost

import java.io.Serializable

/**
 * Collector whose behaviour on [emit] is selected by [kind].
 */
class FlowOperator : ValueCollector {
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val target: Any?
    val state: Serializable

    /**
     * Used with kind 4: state keeps the previous array, and names and indices are parallel, each
     * index being a position in both arrays.
     */
    constructor(
        state: ValueRef,
        target: ValueCollector,
        names: Array<String>,
        indices: IntArray
    ) {
        kind = 4
        this.state = state
        this.target = target
        this.primary = names
        this.secondary = indices
    }

    /**
     * The field types given here must match the casts made for kind in emit; a mismatch fails with
     * ClassCastException at the first emit.
     */
    constructor(
        state: Serializable,
        primary: Any?,
        secondary: Any?,
        target: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.state = state
        this.primary = primary
        this.secondary = secondary
        this.target = target
    }

    constructor(
        flag: FlagRef,
        producer: ChannelProducer,
        callback: () -> Unit,
        state: ValueRef
    ) {
        kind = 3
        this.primary = flag
        this.secondary = producer
        this.target = callback
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emitChanges(value: IntArray) {
        val names = primary as Array<String>
        val downstream = target as ValueCollector
        val ref = state as ValueRef
        if (ref.value == null) {
            downstream.emit(names.toSet())
        } else {
            val indices = secondary as IntArray
            // Collect the names whose tracked column changed since the last value.
            val changed = ArrayList<String>()
            var index = 0
            for (name in names) {
                val last = checkNotNull(ref.value) as IntArray
                val column = indices[index]
                if (last[column] != value[column]) {
                    changed.add(name)
                }
                index++
            }
            if (changed.isNotEmpty()) {
                downstream.emit(changed.toSet())
            }
        }
        // Stored even when nothing was emitted, so the next comparison is against the latest
        // array.
        ref.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The previous job is cancelled and joined before the next launch, so the old block
            // has finished before the new one starts. The undispatched start begins the new block
            // at once in the caller.
            0 -> {
                val ref = state as ValueRef
                val previous = ref.value as ChildJob?
                if (previous != null) {
                    previous.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    previous.join()
                }
                ref.value = launchCoroutine(
                    primary as TaskScope,
                    start = CoroutineStartMode.UNDISPATCHED,
                    block = LatestValueBlock(secondary as LatestTransformFlow, target as ValueCollector, value, null)
                )
            }
            // Release and Cancel both undo a Press. Example: two Press and one Release leave
            // pressCount at 1, so the node stays pressed. Unlisted interactions change no count,
            // and draw is invalidated only when a flag flips.
            1 -> {
                val interaction = value as InteractionEvent
                val focusCount = secondary as CountRef
                val hoverCount = primary as CountRef
                val pressCount = state as CountRef
                when (interaction) {
                    is PressStart -> pressCount.value++
                    is PressEnd -> pressCount.value--
                    is PressCancel -> pressCount.value--
                    is HoverEnter -> hoverCount.value++
                    is HoverExit -> hoverCount.value--
                    is FocusGained -> focusCount.value++
                    is FocusLost -> focusCount.value--
                }
                val pressed = pressCount.value > 0
                val hovered = hoverCount.value > 0
                val focused = focusCount.value > 0
                val node = target as IndicationNode
                var changed = false
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    changed = true
                }
                if (node.isHovered != hovered) {
                    node.isHovered = hovered
                    changed = true
                }
                if (node.isFocused != focused) {
                    node.isFocused = focused
                    changed = true
                }
                if (changed) {
                    invalidateDraw(node)
                }
            }
            // The value is stored before the predicate, so a launched PendingValueTask shares the
            // ref holding the latest value. A false predicate sends the value straight to the
            // channel.
            2 -> {
                val producer = target as ChannelProducer
                val ref = state as ValueRef
                ref.value = value
                if ((primary as (Any?) -> Any?).invoke(value) as Boolean) {
                    launchCoroutine(
                        secondary as ChannelScope,
                        block = PendingValueTask(ref, value, producer, null, 4)
                    )
                } else {
                    producer.channel.send(value)
                }
            }
            // Setting the flag before sending means only the first value is sent and the callback
            // runs once. Later values only overwrite the state ref.
            3 -> {
                val sent = primary as FlagRef
                if (sent.value) {
                    (state as ValueRef).value = value
                } else {
                    sent.value = true
                    (secondary as ChannelProducer).channel.send(value)
                    (target as () -> Unit).invoke()
                }
            }
            else -> emitChanges(value as IntArray)
        }
    }
}
