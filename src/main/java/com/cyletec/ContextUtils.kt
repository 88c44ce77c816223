package com.cyletec

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Helpers around a Context: the activity behind it, its night mode, its accessibility manager and
 * resources, and the window setup every screen of the app shares.
 */
object ContextUtils {

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun isDarkMode(context: Context?): Boolean {
        val uiMode = context?.resources?.configuration?.uiMode ?: return false
        return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    @JvmStatic
    fun applyWindowDefaults(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    @JvmStatic
    fun getAccessibilityManager(context: Context): AccessibilityManager =
        context.getSystemService(AccessibilityManager::class.java)

    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean = getAccessibilityManager(context).isEnabled

    @JvmStatic
    fun getDrawable(drawableRes: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    @JvmStatic
    fun prepare(context: Context?) {
        checkNotNull(context)
    }

    @JvmStatic
    fun setup(context: Context?) = prepare(context)
}
