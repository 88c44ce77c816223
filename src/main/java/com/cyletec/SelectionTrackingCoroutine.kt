/*
 * Holds two restricted suspend lambdas, chosen by variant. Variant 0 runs in a pointer-await
 * scope. It waits for the first down event and stores that pointer's id and value in the
 * CoroutineHolder. It then loops over main-pass events, following that pointer while it stays
 * pressed and switching to the first pressed one when it lifts. Once no pointer is pressed, it
 * sets the selection to -1 and ends. Variant 1 generates a sequence: it yields the input View and,
 * for a ViewGroup, hands the builder an iterator over its descendants. In both variants, state
 * keeps the scope across suspensions and label marks where to resume.
 */
package com.cyletec

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Restricted coroutine with two variants: variant 0 tracks the pressed pointer of a gesture in a
 * [CoroutineHolder], variant 1 yields a [View] followed by all of its descendants.
 */
class SelectionTrackingCoroutine(
  val input: Any?,
  completion: Continuation<*>?,
  val variant: Int,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<*>, Any?> {
  /**
   * Variant 0 uses 1 after awaitFirstDown and 2 after awaitEvent. Variant 1 uses 1 after yielding
   * the view and 2 after handing over the descendants.
   */
  var label: Int = 0

  /**
   * Keeps the scope receiver across suspensions; create seeds it. Variant 1 sets it to null once
   * the descendants are handed over.
   */
  var state: Any? = null

  /**
   * Variant 0 needs input to be a CoroutineHolder, and every other variant needs a View. Otherwise
   * the cast throws.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    when (variant) {
      0 -> return SelectionTrackingCoroutine(input as CoroutineHolder, completion, 0).also { it.state = value }
    }
    return SelectionTrackingCoroutine(input as View, completion, 1).also { it.state = value }
  }

  override fun invoke(p1: Any?, p2: Continuation<*>): Any? {
    when (variant) {
      0 -> return (create(p1 as PointerAwaitScope, p2) as SelectionTrackingCoroutine).invokeSuspend(Unit)
    }
    return (create(p1 as SequenceBuilder, p2) as SelectionTrackingCoroutine).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    when (variant) {
      0 -> {
        val holder = input as CoroutineHolder
        val suspended = COROUTINE_SUSPENDED
        var outcome: Any? = result
        val scope: PointerAwaitScope
        // True only when resuming at label 2. In that case outcome already holds a
        // PointerEventBatch, and the first-down handling is skipped.
        val resumedWithEvent: Boolean
        when (label) {
          0 -> {
            CoroutineResults.throwOnFailure(outcome)
            scope = state as PointerAwaitScope
            state = scope
            label = 1
            outcome = PointerGestures.awaitFirstDown(scope, this, 2)
            if (outcome === suspended) {
              return suspended
            }
            resumedWithEvent = false
          }
          1 -> {
            scope = state as PointerAwaitScope
            CoroutineResults.throwOnFailure(outcome)
            resumedWithEvent = false
          }
          2 -> {
            scope = state as PointerAwaitScope
            CoroutineResults.throwOnFailure(outcome)
            resumedWithEvent = true
          }
          else -> {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        if (!resumedWithEvent) {
          // The first down pointer becomes the tracked one.
          val down = outcome as PointerState
          holder.selected = down.id
          holder.value = down.value
          state = scope
          label = 2
          outcome = scope.awaitEvent(PointerPass.Main, this)
          if (outcome === suspended) {
            return suspended
          }
        }
        do {
          // Keeps only pressed changes. Example: changes [A lifted, B pressed, C pressed] with A
          // selected give pressed [B, C]. No id matches, so B becomes the tracked pointer.
          val changes = (outcome as PointerEventBatch).changes
          val pressed = ArrayList<Any?>(changes.size)
          val size = changes.size
          for (index in 0 until size) {
            val change = changes[index]
            if ((change as PointerState).pressed) {
              pressed.add(change)
            }
          }
          val pressedCount = pressed.size
          var tracked: Any? = null
          var position = 0
          while (position < pressedCount) {
            val candidate = pressed[position]
            if (PointerIds.sameId((candidate as PointerState).id, holder.selected)) {
              tracked = candidate
              break
            }
            position++
          }
          // Keep the tracked pointer while pressed, otherwise fall back to the first pressed one.
          var pointer = tracked as PointerState?
          if (pointer == null) {
            pointer = pressed.firstOrNull() as PointerState?
          }
          if (pointer != null) {
            holder.selected = pointer.id
            holder.value = pointer.value
          }
          // When pressed is empty, pointer is null and the update above does nothing. The
          // selection is then set to -1 and the gesture ends with Unit.
          if (pressed.isEmpty()) {
            holder.selected = -1L
            return Unit
          }
          state = scope
          label = 2
          outcome = scope.awaitEvent(PointerPass.Main, this)
        } while (outcome !== suspended)
        return suspended
      }
    }
    val view = input as View
    val suspended = COROUTINE_SUSPENDED
    val scope: SequenceBuilder
    when (label) {
      0 -> {
        CoroutineResults.throwOnFailure(result)
        scope = state as SequenceBuilder
        state = scope
        label = 1
        if (scope.yieldValue(this, view) === suspended) {
          return suspended
        }
      }
      1 -> {
        scope = state as SequenceBuilder
        CoroutineResults.throwOnFailure(result)
      }
      // At label 2 the builder has already used up the descendant iterator, so the sequence ends
      // here.
      2 -> {
        CoroutineResults.throwOnFailure(result)
        return Unit
      }
      else -> {
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    // A plain View has no children, so the sequence ends after the single yield.
    if (view !is ViewGroup) {
      return Unit
    }
    state = null
    label = 2
    val descendants = ViewTreeIterator(ViewGroupIterator(view, 2))
    val outcome: Any?
    if (!descendants.iterator.hasNext()) {
      outcome = Unit
    } else {
      scope.nextIterator = descendants
      scope.state = 2
      scope.nextStep = this
      outcome = suspended
    }
    if (outcome !== suspended) {
      return Unit
    }
    return suspended
  }
}
