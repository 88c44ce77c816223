package com.cyletec

import android.view.Window
import android.view.WindowManager
import kotlin.jvm.internal.Ref

object ViewUtils2 {

    /**
     * Packs a signed 32-bit integer into the most significant 32 bits of a long.
     *
     * @param value the int (signed 32-bit integer) to pack into high
     * @return the long whose most significant 32 bits are same to the bits of `value`
     */
    fun packIntToHigh(value: Int): Long {
        @Suppress("NAME_SHADOWING") val value = value.toLong()
        // toLong sign-extends, but the shift pushes those bits out, so the low 32 bits are always
        // zero: 1 gives 4294967296 and -1 gives 0xFFFFFFFF00000000.
        return value shl 32
    }

    fun triangleArea(s: FloatArray): Float {
        // Fewer than six floats (three x,y points) gives 0; entries past index 5 are ignored.
        if (s.size < 6) return 0F
        val x1 = s[0]
        val y1 = s[1]
        val x2 = s[2]
        val y2 = s[3]
        val x3 = s[4]
        val y3 = s[5]
        // Shoelace formula: (0,0), (4,0), (0,3) gives 12 * 0.5 = 6.
        val x = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F
        // The raw sign depends on winding order, so it is dropped.
        return if (x < 0) -x else x
    }

    /** [preventScreenshots] for a window handed in as an argument (e.g. through a function reference). */
    @JvmName("preventScreenshotsOf")
    fun preventScreenshots(window: Window) = window.preventScreenshots()

    fun Window.preventScreenshots() {
        val preferences = AppPreferences.holder.getInstance(context)
        // The stored opt-out returns before FLAG_SECURE is added.
        if (preferences.sharedPreferences
            .getBoolean("IGNORE_SCREENSHOT_PREVENTION", preferences.ignoreScreenshotPreventionDefault)
        ) return
        addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
