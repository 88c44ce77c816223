package com.cyletec

/**
 * Stand-in written from its callers (KeyboardAwareRecyclerView, its other version's keyboard
 * visibility listener): told when the soft keyboard shows or hides.
 */
fun interface KeyboardListener {
    fun onKeyboardVisibilityChanged(keyboardVisible: Boolean, keyboardHeight: Int)
}
