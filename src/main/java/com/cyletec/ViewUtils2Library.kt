package com.cyletec

import kotlin.jvm.internal.Ref

/**
 * Library half of [ViewUtils2], kept apart from the app's helpers: anchored-drag animation steps,
 * the Deferred-to-ListenableFuture bridge and the anchored-draggable modifier. No app code calls
 * these.
 */
object ViewUtils2Library {

    val DEFAULT_SIZE = dg(0)

    val DEFAULT_DURATION = n0e(19)

    suspend fun animateToValue(
        animation: uda,
        startVelocity: Float,
        animationSpec: tda,
        anchors: sn5,
        newAnchor: Any?
    ) {
        val startPosition =
            anchors.d(newAnchor)

        val lastValue = Ref.FloatRef()
        // A NaN current value is treated as a start of 0.
        lastValue.element = if (animation.j.j().isNaN()) 0F else animation.j.j()

        // A NaN target position skips the animation, and so does being already at the target.
        if (!startPosition.isNaN()) {
            val startValue = lastValue.element
            if (startValue != startPosition) {
                ppf.a(
                    startValue,
                    startPosition,
                    startVelocity,
                    animation.c,
                    e17(1, animationSpec, lastValue),
                )
            }
        }
    }

    suspend fun resumeSafely(
        t1: Function0<Any?>,
        t2: Function2<Any?, Any?, Any?>,
    ) {
        try {
            lh4.f(d0(t1, t2, null, 2))
        } catch (e: bg) {
            // ignored
        }
    }

    suspend fun measureAnimationDelta(
        animation: uda,
        newAnchor: Any?,
        delta: Float
    ): Float {
        val consumed = Ref.FloatRef()
        consumed.element = delta
        animation.a(newAnchor, q36.Default, gg(animation, delta, consumed, null))

        // consumed starts equal to delta, so the result is 0 unless the block passed to
        // animation.a changes it.
        return delta - consumed.element
    }

    fun toListenableFuture(deferred: ey1): ym0 {
        val completer = vm0()
        completer.c = s58()
        val settableFuture = ym0(completer)
        completer.b = settableFuture
        completer.a = dl1::class.java
        try {
            deferred.w(d2(8, completer, deferred))
            completer.a = "Deferred.asListenableFuture"
        } catch (e: Exception) {
            // A failure to register the completion handler fails the future instead of throwing to
            // the caller.
            settableFuture.b(e)
        }
        return settableFuture
    }

    fun gz5.collectWithState(
        animation: uda,
        orientation: av6,
        enabled: Boolean
    ): gz5 {
        val reverseDirection = (animation.l as e29).value != null
        return this.e(
            cg(
                animation,
                orientation,
                enabled,
                reverseDirection
            )
        )
    }
}
