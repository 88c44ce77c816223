package com.cyletec

import android.view.View
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.common.views.keyboardaware.KeyboardAwareRecyclerView

/**
 * Stand-in written from its caller (KeyboardAwareRecyclerView) and the other version's listener:
 * grows the list's bottom padding by the keyboard height while the keyboard is shown.
 */
class RecyclerViewKeyboardListener(
    private val view: View,
    private val recyclerView: KeyboardAwareRecyclerView,
) : KeyboardListener {
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean, keyboardHeight: Int) {
        val paddingBottom = if (keyboardVisible) {
            keyboardHeight + view.context.resources.getDimensionPixelSize(DimenRes.dp4)
        } else {
            recyclerView.initialPaddingBottom
        }
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
    }
}
