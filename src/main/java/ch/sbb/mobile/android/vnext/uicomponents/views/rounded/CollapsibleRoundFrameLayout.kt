package ch.sbb.mobile.android.vnext.uicomponents.views.rounded

import android.content.Context
import android.util.AttributeSet
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout

/**
 * Stand-in written from its callers: a rounded frame that collapses to its one-line header and
 * expands again, cross-fading the two through [setFadeProgress] (0 collapsed, 1 expanded).
 */
abstract class CollapsibleRoundFrameLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RoundFrameLayout(context, attrs, defStyleAttr) {

    var isCollapsed = false
        private set

    abstract fun setFadeProgress(progress: Float)

    abstract fun getCollapsedHeight(): Int

    fun collapse() {
        isCollapsed = true
        setFadeProgress(0f)
        updateLayout()
    }

    fun expand() {
        isCollapsed = false
        setFadeProgress(1f)
        updateLayout()
    }

    fun updateLayout() {
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isCollapsed) {
            setMeasuredDimension(measuredWidth, getCollapsedHeight() + paddingTop + paddingBottom)
        }
    }
}
