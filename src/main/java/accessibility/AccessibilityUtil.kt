package accessibility

import android.view.View

/**
 * Spoken feedback for accessibility services.
 */
object AccessibilityUtil {

    /**
     * Has the accessibility service speak [text] for [view]; with [delayed] the announcement waits
     * until the view's pending layout has run.
     */
    @JvmStatic
    fun announce(view: View, text: CharSequence, delayed: Boolean) {
        if (delayed) {
            view.post { view.announceForAccessibility(text) }
        } else {
            view.announceForAccessibility(text)
        }
    }
}
