/*
 * Reacts once to a view's attach or detach, chosen by typeId: 0 requests insets on attach, and any
 * other value resets the view on detach.
 */
package com.cyletec

import android.view.View
import android.view.ViewGroup

internal class AttachStateListener(val view: View, val typeId: Int) : View.OnAttachStateChangeListener {

    // Intentionally does nothing.
    @Suppress("UNUSED_PARAMETER", "unused")
    private fun ignoreView(view: View) {}

    /**
     * The listener removes itself first, so insets are requested only on the first attach.
     */
    override fun onViewAttachedToWindow(v: View) {
        when (typeId) {
            0 -> {
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }

            else -> Unit
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (typeId) {
            0 -> Unit
            else -> {
                val view = this.view
                view.removeOnAttachStateChangeListener(this)
                view.setTag(ViewIds.on_attach_state_change_listener, null)
                view.clearAnimation()
                // Height -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The cast throws if the view
                // has no layout params.
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = -2
                view.layoutParams = layoutParams
            }
        }
    }
}
