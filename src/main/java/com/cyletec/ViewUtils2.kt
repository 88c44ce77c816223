package com.cyletec

import android.view.Window
import android.view.WindowManager
import kotlin.jvm.internal.Ref

object ViewUtils2 {

    val DEFAULT_SIZE = dg(0)

    val DEFAULT_DURATION = n0e(19)

    /**
     * Packs a signed 32-bit integer into the most significant 32 bits of a long.
     *
     * @param value the int (signed 32-bit integer) to pack into high
     * @return the long whose most significant 32 bits are same to the bits of `value`
     */
    fun packIntToHigh(value: Int): Long {
        @Suppress("NAME_SHADOWING") val value = value.toLong()
        // toLong sign-extends, but the shift pushes those bits out, so the low 32 bits are always
        // zero: 1 gives 4294967296 and -1 gives 0xFFFFFFFF00000000.
        return value shl 32
    }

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

    fun triangleArea(s: FloatArray): Float {
        // Fewer than six floats (three x,y points) gives 0; entries past index 5 are ignored.
        if (s.size < 6) return 0F
        val x1 = s[0]
        val y1 = s[1]
        val x2 = s[2]
        val y2 = s[3]
        val x3 = s[4]
        val y3 = s[5]
        // Shoelace formula: (0,0), (4,0), (0,3) gives 12 * 0.5 = 6.
        val x = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F
        // The raw sign depends on winding order, so it is dropped.
        return if (x < 0) -x else x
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

    fun Window.preventScreenshots() {
        val preferences = AppPreferences.holder.getInstance(context)
        // The stored opt-out returns before FLAG_SECURE is added.
        if (preferences.sharedPreferences
            .getBoolean("IGNORE_SCREENSHOT_PREVENTION", preferences.ignoreScreenshotPreventionDefault)
        ) return
        addFlags(WindowManager.LayoutParams.FLAG_SECURE)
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
