/*
 * Lets a CoordinatorLayout sit inside another nested-scrolling container. It acts both as a nested
 * scrolling parent for its own children and as a nested scrolling child of its ancestor. Each
 * incoming parent callback runs CoordinatorLayout's own handling, so its behaviors react as usual,
 * and also re-dispatches the same event upward through one NestedScrollingChildHelper. Both
 * callback generations are covered: the typed ones carrying a touch or non-touch type and the
 * older untyped ones. Start and stop calls are passed upward as well, so the ancestor is set up
 * for the pre-scroll, scroll and fling dispatches that follow.
 */
package ch.sbb.mobile.android.vnext.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

import ch.sbb.mobile.android.vnext.sbbresources.R

class NestedCoordinatorLayout : CoordinatorLayout, NestedScrollingChild {
    /**
     * The helper holds the enabled flag and the current ancestor per scroll type; every dispatch
     * and the enabled getter and setter go through it.
     */
    private val nestedScrollingHelper = NestedScrollingChildHelper(this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, @SuppressLint("PrivateResource") defStyleAttr: Int = R.attr.coordinatorLayoutStyle) :
            super(context, attrs, defStyleAttr) {
        // Runs after the helper field is initialised and, through the overridden setter, stores
        // the flag in the helper, which otherwise refuses to start nested scrolls.
        isNestedScrollingEnabled = true
    }

    // Dispatching to the parent with a scroll type
    fun dispatchNestedPreScrollWithType(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
        ): Boolean =
            nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    /**
     * The typed forms let the typed callbacks below forward the scroll type, so the helper tracks
     * touch and non-touch scrolls separately.
     */
    fun dispatchNestedScrollWithType(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    fun startNestedScrollWithType(axes: Int, type: Int): Boolean = nestedScrollingHelper.startNestedScroll(axes, type)

    fun stopNestedScrollWithType(type: Int) {
        nestedScrollingHelper.stopNestedScroll(type)
    }

    // NestedScrollingChild implementation
    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean = nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean = nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean = nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun hasNestedScrollingParent(): Boolean = nestedScrollingHelper.hasNestedScrollingParent()

    override fun isNestedScrollingEnabled(): Boolean  = nestedScrollingHelper.isNestedScrollingEnabled()

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // This overload dispatches upward before letting super apply the behaviors, the reverse of
        // the other two onNestedScroll overloads.
        dispatchNestedScrollWithType(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        dispatchNestedScrollWithType(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // super runs first and its result is stored, so both the behaviors and the ancestor always
        // get the start call. The result is true if either accepts, which keeps the child sending
        // the rest of the scroll.
        val startedBySuper = super.onStartNestedScroll(child, target, axes, type)
        return startNestedScrollWithType(axes, type) || startedBySuper
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        stopNestedScrollWithType(type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Separate arrays keep the two consumers apart: each is offered the full dx and dy, and
        // consumed receives the sum. For dy 30 with the behaviors taking 10 and the ancestor 5,
        // consumed[1] becomes 15.
        val parentConsumed = intArrayOf(0,0)
        super.onNestedPreScroll(target, dx, dy, parentConsumed, type)

        val myConsumed = intArrayOf(0,0)
        dispatchNestedPreScrollWithType(dx, dy, myConsumed, null, type)
        consumed[0] = parentConsumed[0]+myConsumed[0]
        consumed[1] = parentConsumed[1]+myConsumed[1]
    }

    // Forwards nested scrolling from the children to the parent
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // Both sides are asked, and the fling counts as handled if either handled it.
        val flungBySuper = super.onNestedFling(target, velocityX, velocityY, consumed)
        return dispatchNestedFling(velocityX, velocityY, consumed) || flungBySuper
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val flungBySuper = super.onNestedPreFling(target, velocityX, velocityY)
        return dispatchNestedPreFling(velocityX, velocityY) || flungBySuper
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val parentConsumed = intArrayOf(0,0)
        super.onNestedPreScroll(target, dx, dy, parentConsumed)

        val myConsumed = intArrayOf(0,0)
        dispatchNestedPreScroll(dx, dy, myConsumed, null)
        consumed[0] = parentConsumed[0]+myConsumed[0]
        consumed[1] = parentConsumed[1]+myConsumed[1]
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        val startedBySuper = super.onStartNestedScroll(child, target, axes)
        // Same two-sided start as the typed overload, using the untyped helper call.
        return startNestedScroll(axes) || startedBySuper
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        stopNestedScroll()
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int): Boolean = nestedScrollingHelper.startNestedScroll(axes)

    override fun stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll()
    }
}
