@file:JvmName("ViewExtensionsKtLibrary")

package com.cyletec

import androidx.lifecycle.findViewTreeLifecycleOwner


import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import java.lang.reflect.Modifier
import kotlin.math.min

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import ch.sbb.mobile.android.vnext.R.id as CommonViewIds
import com.cyletec.BooleanHolder as BooleanRef

/*
 * The members of ViewExtensionsKt.kt that nothing in the app calls (a shared pool, the content-scale
 * helper, the height animation, the list check and the delayed view observation), moved out of it
 * as they stand; this file stays out of the build.
 */

val sharedPool = LruCache2(11)

/**
 * Computes the minimum scale factor for width and height between two sizes, each packed
 * as the float bits of the width in the upper and of the height in the lower 32 bits.
 *
 * @param[from] Size from which to scale.
 * @param[to] Size to which to scale.
 *
 * @return the minimum scale factor
 */
fun computeMinScale(from: Long, to: Long): Float {
    // Example: from 100×200 to 50×50 gives ratios 0.5 and 0.25, so the result is 0.25.
    val wRatio = Float.fromBits((to shr 32).toInt()) / Float.fromBits((from shr 32).toInt())
    val hRatio = Float.fromBits((to and 0xffffffffL).toInt()) / Float.fromBits((from and 0xffffffffL).toInt())
    return min(wRatio, hRatio)
}

/**
 * Animates a view from its current height to the height measured for its content.
 */
fun View.animateHeightToContent() {
    // The current width is kept exact and the height is unbounded, so the measurement gives the
    // content's natural height.
    measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )

    val fromHeight = height

    val toHeight = measuredHeight

    if (fromHeight == toHeight) {
        /* If there is no height change, we only need a change
           if we were using a previous animation's target height.
           Hence resetting.
        */
        updateLayoutParams<ViewGroup.LayoutParams> {
            // Restores WRAP_CONTENT after a fixed height left behind by an earlier animation.
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return
    }

    updateLayoutParams<ViewGroup.LayoutParams> {
        // Pins the current height so the view does not jump to its content height before the
        // animation starts.
        this.height = fromHeight
    }

    val stateHolder = AnimationStateHolder<View.OnAttachStateChangeListener?>()
    // The listener is kept in a view tag, so repeated calls reuse one listener instead of adding
    // more.
    stateHolder.value = getTag(CommonViewIds.on_attach_state_change_listener) as? View.OnAttachStateChangeListener

    if (stateHolder.value == null) {
        val listener = AttachStateListener(this, 1)
        stateHolder.value = listener
        addOnAttachStateChangeListener(listener)
        setTag(CommonViewIds.on_attach_state_change_listener, stateHolder.value)
    }

    val animation: Animation = HeightAnimation(this, stateHolder, fromHeight, toHeight)
    animation.duration = 250L
    animation.interpolator = DecelerateInterpolator()
    startAnimation(animation)
}

fun validateList(list: List<*>): PermissionDecision {

    val iterator = list.iterator()
    // Any element causes a throw; only an empty list returns ALLOW.
    if (iterator.hasNext()) {
        throw IteratorErrors.errorForNext(iterator)
    }

    return PermissionDecision.ALLOW
}

/**
 * Schedules [execute] for [view] in the coroutine scope of the view tree's lifecycle owner.
 *
 * @throws IllegalStateException if the view has no view tree lifecycle owner.
 */
fun observeViewWithDelay(view: View, dispatcher: CoroutineDispatcher, execute: () -> Unit) {

    val lastTime = LongRef()
    lastTime.ref = -1L

    val jobHolder = AnimationStateHolder<Any?>()

    // Throws if the view has no lifecycle owner in its tree, for example before it is attached.
    val owner = view.findViewTreeLifecycleOwner()
            ?: error("View tree lifecycle owner not found")

    // The scheduled job is stored in jobHolder, which the task itself also receives.
    jobHolder.value = NextScheduleCalculator.schedule(
            owner.lifecycleScope,
            dispatcher,
            200L,
            ViewObservationTask(view, jobHolder, lastTime, execute, null),
            4,
    )
}

fun observeView(execute: () -> Unit, view: View) {
    observeViewWithDelay(view, Dispatchers.IO, execute)
}
