@file:JvmName("ViewExtensionsKt")

package com.cyletec

import androidx.lifecycle.findViewTreeLifecycleOwner

import androidx.lifecycle.ViewModel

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
/** Clears focus from the given view and hides the keyboard. */
fun View.clearFocusAndHideKeyboard() {
    // findFocus() may return a focused descendant rather than this view.
    findFocus()?.clearFocus()
    AccessibilityUtils.hideKeyboard(context, this)
}

/**
 * Tries to create an instance for this [Class].
 *
 * @return An instance of [Class]; a failed instantiation throws.
 */
fun <T : ViewModel> Class<T>.createInstance(): T? {
    val declaredConstructor = try {
        getDeclaredConstructor()
    } catch (exception: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $this", exception)
    }

    // A missing, non-public or failing no-argument constructor fails with a RuntimeException that
    // names the class, as the lifecycle library's new-instance factory does.
    if (Modifier.isPublic(declaredConstructor.modifiers)) {
        return try {
            declaredConstructor.newInstance()
        } catch (exception: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $this", exception)
        } catch (exception: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $this", exception)
        }
    }

    throw RuntimeException("Cannot create an instance of $this")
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
 * Removes a view if there is a parent view
 */
fun View.removeFromParent() {
    (parent as ViewGroup?)?.removeView(this)
}

/**
 * Sets a click listener that shares an enabled flag with [isNotDebounced], which gets the clicked view.
 */
fun View.setDebouncedClickListener(isNotDebounced: (view: View) -> Unit) {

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
    ) { View.generateViewId() }
}

fun View.setEnabledRecursive(boolean: Boolean, vararg excludeViews: View) {

    // An excluded view keeps its state, and so does its whole subtree.
    if (excludeViews.contains(this)) return

    isEnabled = boolean
    if (this is ViewGroup) {
        var index = 0
        while (index < childCount) {
            // The index advances before the null check; a missing child fails as the children
            // iterator of androidx core does.
            val child = getChildAt(index++) ?: throw IndexOutOfBoundsException()
            child.setEnabledRecursive(boolean, *excludeViews)
        }
    }
}

private fun ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView.setText(value: CharSequence?) {
    text = value?.toString()
}

/**
 * Written from its caller (CockpitHeaderView, the live badge icon): lets the icon pulse without
 * end, fading and shrinking a little and back.
 */
fun android.widget.ImageView.pulse() {
    android.animation.ObjectAnimator.ofPropertyValuesHolder(
        this,
        android.animation.PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.4f),
        android.animation.PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f),
        android.animation.PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f),
    ).apply {
        duration = 800L
        repeatCount = android.animation.ValueAnimator.INFINITE
        repeatMode = android.animation.ValueAnimator.REVERSE
        start()
    }
}
