/*
 * Keeps a scroll view's content clear of the on-screen keyboard by registering a visibility
 * callback with the hosting SbbBaseActivity while attached to a window. The callback sets the
 * bottom padding to the keyboard height plus the dp4 dimension when the keyboard is shown, and
 * back to initialPaddingBottom when it is hidden. Attach registers the callback only while
 * disabledKeyboardListener is false, detach unregisters it whatever the flag says, and both steps
 * are skipped in layout preview.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import extensions.getActivity
import keyboard.KeyboardVisibilityListener
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes

class KeyboardAwareNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Base padding restored when the keyboard hides, seeded from the padding present at
     * construction; assigning it applies it at once, even if the keyboard is currently up.
     */
    var initialPaddingBottom: Int = paddingBottom
        set(value) {
            field = value
            setPadding(paddingLeft, paddingTop, paddingRight, value)
        }

    /**
     * Takes effect immediately rather than at the next attach; here listener is the activity, and
     * this.listener is the callback.
     */
    var disabledKeyboardListener: Boolean = false
        set(value) {
            field = value
            val listener = (context.getActivity() as? SbbBaseActivity)
            if (value) {
                listener?.removeKeyboardListener(this.listener)
            } else {
                // Removing first means that setting false again re-registers the callback instead
                // of adding it on top of itself.
                listener?.removeKeyboardListener(this.listener)
                listener?.addKeyboardListener(this.listener)
            }
        }

    // Grows the bottom padding by the keyboard height while the keyboard is shown
    val listener: KeyboardVisibilityListener = object : KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean, keyboardHeight: Int) {
            val paddingBottom = if (keyboardVisible) {
                // Example: an 800 px keyboard with dp4 resolving to 12 px gives 812 px of bottom
                // padding; left, top and right stay unchanged.
                keyboardHeight + context.resources.getDimensionPixelSize(DimenRes.dp4)
            } else {
                initialPaddingBottom
            }
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In layout-editor preview there is no activity to register with.
        if (isInEditMode) return
        if (!disabledKeyboardListener) {
            (context.getActivity() as? SbbBaseActivity)?.addKeyboardListener(listener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        (context.getActivity() as? SbbBaseActivity)?.removeKeyboardListener(listener)
    }
}
