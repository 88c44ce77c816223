package com.cyletec

/**
 * Listener of FancyTabView: onOpen gets the newly selected position,
 * onRemove the position that was left and onClose the selected position when it is tapped again.
 */
fun interface FancyTabListener {

    fun onOpen(position: Int)

    fun onRemove(position: Int) {
    }

    fun onClose(position: Int) {
    }
}
