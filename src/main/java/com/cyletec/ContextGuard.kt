package com.cyletec

import android.content.Context

/**
 * Keeps the application context at hand while SwissPass Mobile work runs on behalf of a screen or a
 * receiver. Each attach is matched by a detach; the context is let go after the last one.
 */
object ContextGuard {
    @Volatile
    @JvmStatic
    var context: Context? = null
        private set

    private var attachCount = 0

    @JvmStatic
    @Synchronized
    fun attach(context: Context) {
        attachCount++
        this.context = context.applicationContext
    }

    @JvmStatic
    @Synchronized
    fun detach(context: Context) {
        if (attachCount > 0) {
            attachCount--
        }
        if (attachCount == 0) {
            this.context = null
        }
    }
}
