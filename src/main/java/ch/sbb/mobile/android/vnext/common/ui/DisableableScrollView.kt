package ch.sbb.mobile.android.vnext.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * Custom [ScrollView] which provides a flag to disable (and re-enable) scrolling.
 *
 * @param context [Context]
 * @param attributeSet [AttributeSet]
 */
class DisableableScrollView(context: Context, attributeSet: AttributeSet) : ScrollView(context, attributeSet) {

    /**
     * Whether scrolling is enabled.
     */
    private var scrollingEnabled: Boolean = true

    /**
     * When disabled, the view never takes a gesture over from its children, so their touches still
     * reach them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    /**
     * When disabled, the view does not scroll on touches that reach its own touch handling.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollingEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    /**
     * Enable or disable scrolling.
     *
     * @param enable true to enable scrolling, false to disable it
     */
    fun setEnableScrolling(enable: Boolean) {
        // Takes effect on the next touch event the view checks.
        scrollingEnabled = enable
    }
}
