/*
 * Registers this RecyclerView's keyboard listener in the hosting SbbBaseActivity's items while
 * attached, and removes it on detach. Registration is skipped when ContextUtils finds no activity
 * or the activity is another type. disabledKeyboardListener can add or remove the listener at any
 * time.
 */
package ch.sbb.mobile.android.vnext.common.views.keyboardaware

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ContextUtils
import com.cyletec.KeyboardListener
import com.cyletec.RecyclerViewKeyboardListener

class KeyboardAwareRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    var scrollToBottom: Boolean = false
    var preAppliedBottomPadding: Int = 0
    var disabledKeyboardListener: Boolean = false
        set(disable) {
            field = disable
            ContextUtils.findActivity(context)?.let { activity ->
                val w = (activity as? SbbBaseActivity)?.items
                w?.let {
                    if (field) {
                        w.remove(listener)
                    } else {
                        w.remove(listener)
                        w.add(listener)
                    }
                }
            }
        }

    /**
     * Starts as the padding present at construction. The setter runs only on later assignments,
     * which write the value back as bottom padding.
     */
    var initialPaddingBottom = paddingBottom
        set(initialPadding) {
            field = initialPadding
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                initialPaddingBottom
            )
        }

    val listener: KeyboardListener =
        RecyclerViewKeyboardListener(this, this)

    init {
        context.obtainStyledAttributes(attrs, AttrIds.KeyboardAware).apply {
            // The defaults are the field values, false and 0, so an absent attribute changes
            // nothing. The typed array is recycled right after reading.
            scrollToBottom = getBoolean(AttrIds.KeyboardAware_scrollToBottom, scrollToBottom)
            preAppliedBottomPadding =
                getDimensionPixelSize(
                    AttrIds.KeyboardAware_preAppliedBottomPadding,
                    preAppliedBottomPadding
                )
        }.recycle()

        // Lets items scroll into the bottom padding area instead of being clipped at its edge.
        clipToPadding = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode || disabledKeyboardListener) {
            return
        }
        ContextUtils.findActivity(context)?.let { activity ->
            (activity as? SbbBaseActivity)?.items?.add(listener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal ignores disabledKeyboardListener, so a listener re-added through its setter is
        // still taken out.
        if (isInEditMode) {
            return
        }
        ContextUtils.findActivity(context)?.let { activity ->
            (activity as? SbbBaseActivity)?.items?.remove(listener)
        }
    }
}
