package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.cyletec.Logger2

/**
 * A hidden ViewGroup that holds the badge content in XML. Its children are
 * moved into the content container of the enclosing BadgeView.
 */
class BadgeViewContainer(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0, 0) {

    init {
        // Never drawn or shown; it only carries children until BadgeView moves them.
        setWillNotDraw(true)
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a warning is logged; a wrong parent is not rejected.
        if ((parent as ViewGroup) !is BadgeView) {
            Logger2.warn("Parent must be BadgeView")
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are not laid out here
    }
}
