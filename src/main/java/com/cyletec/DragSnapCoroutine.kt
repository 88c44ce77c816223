/*
 * Moves an animatable offset to a target value as a resumable suspend lambda whose progress is
 * kept in label. The first run compares the current offset with the target and finishes at once
 * when they are equal. Otherwise it starts a move: with animate false a plain animateTo, with
 * animate true an animation whose spec comes from snapState or, failing that, from the anchor the
 * offset currently sits on. When the animation suspends, the lambda returns COROUTINE_SUSPENDED
 * and is later resumed at label 1 or 2. Those resume steps only rethrow a failure and then finish
 * with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec

import kotlin.throwOnFailure

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DragSnapCoroutine(
    val animatable: GlLike,
    val target: Float,
    val animate: Boolean,
    val anchors: SnapAnchors,
    val snapState: SnapState?,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * 0 means not started, 1 means resumed after the plain animateTo, and 2 means resumed after
     * the spec-driven animation; any other value is rejected as an illegal state.
     */
    var label: Int = 0

    /**
     * Each run gets a fresh instance with the same captured arguments, so label and progress are
     * never shared between invocations.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DragSnapCoroutine(animatable, target, animate, anchors, snapState, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? =
        (create(p1, p2) as DragSnapCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                `$result`.throwOnFailure()
                // The offset is read through casts, so the state must be a StateHolder whose value
                // is an OffsetValue.
                val current = ((animatable.state as StateHolder).value as OffsetValue).value
                // When the offset already matches the target, control falls through to the final
                // return Unit without animating.
                if (!OffsetValue.isEqual(current, target)) {
                    if (!animate) {
                        // Label is set before the call, so a resumption after suspension lands in
                        // branch 1.
                        label = 1
                        // Any value other than COROUTINE_SUSPENDED means the move finished
                        // synchronously and the lambda completes.
                        if (animatable.animateTo(OffsetValue(target), this) != suspended) {
                            return Unit
                        }
                    } else {
                        val offset = ((animatable.state as StateHolder).value as OffsetValue).value
                        // State the current offset corresponds to, if it sits on an anchor
                        val reached: Any? = if (OffsetValue.isEqual(offset, anchors.upper)) {
                            // The checks run in order, upper then lower then zero, so an offset
                            // matching both upper and lower yields AnchoredState.
                            AnchoredState(0L)
                        } else if (OffsetValue.isEqual(offset, anchors.lower)) {
                            NoOpImpl()
                        } else if (OffsetValue.isEqual(offset, 0.0f)) {
                            HiddenState()
                        } else {
                            null
                        }
                        // Set before the suspending call, so a resumption lands in branch 2.
                        label = 2
                        val snapSpec = SnapAnimations.snapSpec
                        val defaultSpec = SnapAnimations.defaultSpec
                        var spec: SnapAnimationSpec? = null
                        // A non-null snapState decides on its own: any of the four listed kinds
                        // picks defaultSpec, any other kind leaves spec null, and reached is
                        // ignored.
                        if (snapState != null) {
                            if (snapState is AnchoredState || snapState is DraggedState || snapState is NoOpImpl || snapState is HiddenState) {
                                spec = defaultSpec
                            }
                        } else if (reached != null) {
                            if (reached is AnchoredState || reached is DraggedState) {
                                spec = snapSpec
                            } else if (reached is NoOpImpl) {
                                spec = SnapAnimations.collapseSpec
                            } else if (reached is HiddenState) {
                                spec = snapSpec
                            }
                        }
                        // With no spec chosen, for example an offset between anchors and no
                        // snapState, the plain animateTo is used.
                        val result = if (spec != null) {
                            GlLike.animateWithSpec(
                                animatable,
                                OffsetValue(target),
                                spec,
                                this,
                            )
                        } else {
                            animatable.animateTo(
                                OffsetValue(target),
                                this,
                            )
                        }
                        if (result != suspended) {
                            return Unit
                        }
                    }
                    // Reached only when the animation returned COROUTINE_SUSPENDED; the caller
                    // will resume this instance with the animation's result.
                    return suspended
                }
            }
            1 -> {
                // Resume steps only surface a failure from the animation; on success, control
                // falls to return Unit.
                `$result`.throwOnFailure()
            }
            2 -> {
                `$result`.throwOnFailure()
            }
            else -> {
                // Reached for a label outside 0 to 2.
                Logger5.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
