package com.cyletec

/**
 * A dialog that adapts its bottom padding to the space the keyboard leaves (RefundFormFragment;
 * ContactFormFragment implements the same member under the name ScrollableDialog).
 */
interface KeyboardHeightListener {
    fun updateBottomPadding(availableHeight: Int, keyboardVisible: Boolean)
}
