package com.cyletec

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

/**
 * Turns the screen to full brightness while the SwissPass card is shown, so that its code can be
 * read, and gives the brightness back to the system when the card is left.
 */
object CardScreenState {
    @JvmStatic
    fun enter(context: Context) {
        setBrightness(context, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
    }

    @JvmStatic
    fun exit(context: Context) {
        setBrightness(context, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    }

    private fun setBrightness(context: Context, brightness: Float) {
        val activity = findActivity(context) ?: return
        val window = activity.window ?: return
        val attributes = window.attributes
        attributes.screenBrightness = brightness
        window.attributes = attributes
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}
