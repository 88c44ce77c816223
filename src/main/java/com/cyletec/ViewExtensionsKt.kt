@file:JvmName("ViewExtensionsKt")

package com.cyletec

import androidx.lifecycle.findViewTreeLifecycleOwner

import androidx.lifecycle.ViewModel as ClosableViewModel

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

/** Clears focus from the given view and hides the keyboard. */
fun View.clearFocusAndHideKeyboard() {
    // findFocus() may return a focused descendant rather than this view.
    findFocus()?.clearFocus()
    AccessibilityUtils.hideKeyboard(context, this)
}

/**
 * Tries to create an instance for this [Class].
 *
 * @return An instance of [Class] in case of successful instantiation, `null` otherwise.
 */
fun <T : ClosableViewModel> Class<T>.createInstance(): T? {
    val declaredConstructor = try {
        getDeclaredConstructor()
    } catch (exception: NoSuchMethodException) {
        ErrorRaiser.raise("Cannot create an instance of $this", exception)
        return null
    }

    // A missing or non-public no-argument constructor is reported and null is returned; nothing is
    // thrown.
    if (Modifier.isPublic(declaredConstructor.modifiers)) {
        return try {
            declaredConstructor.newInstance()
        } catch (exception: InstantiationException) {
            ErrorRaiser.raise("Cannot create an instance of $this", exception)
            null
        } catch (exception: IllegalAccessException) {
            ErrorRaiser.raise("Cannot create an instance of $this", exception)
            null
        }
    }

    FailureRaiser.raise("Cannot create an instance of $this")
    return null
}

fun validateList(list: List<*>): PermissionDecision {

    val iterator = list.iterator()
    // Any element causes a throw; only an empty list returns ALLOW.
    if (iterator.hasNext()) {
        throw IteratorErrors.errorForNext(iterator)
    }

    return PermissionDecision.ALLOW
}

/** Compute the left offset of the view within a [ConstraintLayout]. */
fun View.getLeftOffsetInLayout(constraintLayout: ConstraintLayout): Int =
    if (constraintLayout == this) 0 else left + (parent as View).getLeftOffsetInLayout(constraintLayout)

/** Compute the top offset of the view within a given ancestor view. */
fun View.getTopOffsetInAncestor(ancestor: View): Int =
    if (ancestor == this) 0 else top + (parent as View).getTopOffsetInAncestor(ancestor)

fun View.setLoadingVisualState(
        isLoading: Boolean,
        progressStartScale: Float = 1f,
        @DrawableRes shimmerResId: Int = DrawableResources3.cloud_or_iron_shimmer_loading_background
) {
    // Resource 0 removes the background when not loading.
    setBackgroundResource(if (isLoading) shimmerResId else 0)
    // With the pivot at the left edge, scaling shrinks the view toward its start.
    pivotX = 0f
    scaleX = if (isLoading) progressStartScale else 1f
    if (isLoading) {
        when (this) {
            is TextView -> text = ""
            is ConnectionTitleLineView -> setText("")
        }
    }
}

fun View.setLoadingText(isLoading: Boolean, realText: String, filler: Int, @DrawableRes shimmerResId: Int) {
    setBackgroundResource(if (isLoading) shimmerResId else 0)
    if (isLoading) {
        when (this) {
            is TextView -> text = TextFill.repeat(filler, " ")
            is ConnectionTitleLineView -> setText(TextFill.repeat(filler, " "))
        }
    } else {
        when (this) {
            is TextView -> text = realText
            is ConnectionTitleLineView -> setText(realText)
        }
    }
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

/**
 * Removes a view if there is a parent view
 */
fun View.removeFromParent() {
    (parent as ViewGroup?)?.removeView(this)
}

/**
 * Sets a click listener that shares an enabled flag with [isNotDebounced].
 */
fun View.setDebouncedClickListener(isNotDebounced: (isClick: Boolean) -> Unit) {

    val isClickEnabled = BooleanRef()
    // One flag is shared by all clicks on this view and starts out enabled.
    isClickEnabled.booleanValue = true

    setOnClickListener(
            ClickDispatcher3(isClickEnabled, this, isNotDebounced, 10)
    )
}

fun View.setUniqueId(themeAttr: Int) {
    id = SingletonHolder.getIdOrDefault(
            context,
            themeAttr,
            IdPrefixType.ITEM,
            IdFallback(4),
    )
}

fun View.setEnabledRecursive(boolean: Boolean, vararg excludeViews: View) {

    // An excluded view keeps its state, and so does its whole subtree.
    if (excludeViews.contains(this)) return

    isEnabled = boolean
    if (this is ViewGroup) {
        var index = 0
        while (index < childCount) {
            // The index advances before the null check; a missing child ends the loop through
            // failMissingChild().
            val child = getChildAt(index++) ?: return ArgumentChecker.failMissingChild()
            child.setEnabledRecursive(boolean, *excludeViews)
        }
    }
}

private fun ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView.setText(value: CharSequence?) {
    text = value?.toString()
}
