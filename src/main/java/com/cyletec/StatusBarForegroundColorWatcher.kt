package com.cyletec

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.WindowInsetsControllerCompat

/**
 * After
 * each layout it keeps the status bar icons dark in light mode and light in dark mode, the rule
 * MainActivity applies when it sets up its window.
 */
class StatusBarForegroundColorWatcher(
    private val root: View,
    private val activity: Activity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val controller = WindowInsetsControllerCompat(activity.window, root)
        val lightStatusBars = !ContextUtils.isDarkMode(activity)
        if (controller.isAppearanceLightStatusBars != lightStatusBars) {
            controller.isAppearanceLightStatusBars = lightStatusBars
        }
    }
}
