package ch.sbb.mobile.android.vnext.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * We keep track if we scroll up or down by overwriting onNestedPreScroll.
 *
 * On fling, if the velocity direction does not match the last scroll direction,
 * we reverse the velocity so the view follows the scroll direction instead.
 *
 * @param context [Context]
 * @param attrs [AttributeSet]
 * @constructor Constructs [AppBarFixFlingSnapAndDragBehavior].
 */
class AppBarFixFlingSnapAndDragBehavior(context: Context?, attrs: AttributeSet?): AppBarLayout.Behavior(context, attrs) {

    /**
     * The app bar then moves only through nested scrolling and flings, not by dragging it
     * directly.
     */
    init {
        setDragCallback(NoDragCallback())
    }

    /**
     * Whether we are currently scrolling down. We set this in onNestedPreScroll.
     */
    private var scrolledDown: Boolean = false

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The superclass handles the pre-scroll first; the direction is only recorded afterwards.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        // We just track if we are going up or down to use later on
        scrolledDown = dy > 0
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {

        // Reverse the velocity if its direction does not match the last scroll direction
        val reverseIfNecessary = if ((velocityY > 0 && !scrolledDown) || (velocityY < 0 && scrolledDown)) velocityY * -1 else velocityY

        // For recycler views with a negative velocity, mark the fling as consumed
        // when the position of the first child is greater than 3.
        val noOverscroll = if (target is RecyclerView && reverseIfNecessary < 0) target.getChildAdapterPosition(target.getChildAt(0)) > 3 else consumed

        // The horizontal velocity is never altered; only the vertical one may be flipped.
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, reverseIfNecessary, noOverscroll)
    }

    /**
     * Prevents dragging the app bar directly.
     */
    private class NoDragCallback: AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }
}
