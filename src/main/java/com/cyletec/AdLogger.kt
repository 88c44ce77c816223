package com.cyletec

import android.util.Log
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

/**
 * Stand-in written from its callers: the ads SDK copies' logger (log, debug, warn, error under the
 * "Ads" tag), plus the helpers that RoundedRectangle and AppUtils4 call on it for Compose's packed
 * values (CornerRadius equality and text, the Compose key code of a key event).
 */
object AdLogger {

    private const val TAG = "Ads"

    @JvmStatic
    fun log(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun warn(error: Throwable, message: String) {
        Log.w(TAG, message, error)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    /** Whether verbose ads logging is on. */
    @JvmStatic
    fun checkVerbose(): Boolean = Log.isLoggable(TAG, Log.VERBOSE)

    /** Two packed CornerRadius values are equal when their packed longs are. */
    @JvmStatic
    fun radiusEquals(first: Long, second: Long): Boolean = first == second

    /** The text of a packed CornerRadius (x in the high, y in the low 32 bits). */
    @JvmStatic
    fun radiusToString(packed: Long): String =
        CornerRadius(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt())).toString()

    /** The Compose key code of a platform key event. */
    @JvmStatic
    fun toKeyCode(keyEvent: android.view.KeyEvent): Long = KeyEvent(keyEvent).key.keyCode
}
