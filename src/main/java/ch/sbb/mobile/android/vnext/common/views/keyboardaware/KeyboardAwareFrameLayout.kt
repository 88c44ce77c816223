/*
 * A FrameLayout that implements KeyboardAware by handing itself to that interface's helper
 * functions during construction, attach and detach, and whenever two of its properties change. The
 * keyboard-related state is held in the overridden properties.
 */
package ch.sbb.mobile.android.vnext.common.views.keyboardaware

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import keyboard.KeyboardListener

class KeyboardAwareFrameLayout : FrameLayout, KeyboardAware {
    override var scrollToBottom: Boolean = false
    override var preAppliedBottomPadding: Int = 0
    /**
     * Kotlin does not run this setter for the initial value, so onDisabledKeyboardChanged fires
     * only on later assignments, as does onInitialPaddingChanged below.
     */
    override var disabledKeyboardListener: Boolean = false
        set(value) {
            field = value
            onDisabledKeyboardChanged(this)
        }
    /**
     * Reads the bottom padding that the FrameLayout constructor has already applied.
     */
    override var initialPaddingBottom: Int = paddingBottom
        set(value) {
            field = value
            onInitialPaddingChanged(this)
        }

    /**
     * Created during property initialisation, which runs after the FrameLayout constructor and
     * before the call to init in the constructor body.
     */
    override val listener: KeyboardListener = createListener(this)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(this, context, attrs, defStyleAttr, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onViewDetached(this)
    }
}
