package com.cyletec

import android.content.Context
import android.content.pm.ShortcutManager

/**
 * Access to the launcher shortcuts of the app: the platform store that keeps them, the listeners
 * that follow changes to them, and the report that one was used.
 */
object AppShortcutManager {

    @JvmStatic
    fun getSaver(context: Context): ShortcutManager = context.getSystemService(ShortcutManager::class.java)

    @JvmStatic
    fun getListeners(context: Context): List<Any?> = emptyList()

    @JvmStatic
    fun reportShortcutUsed(context: Context, shortcutId: String) {
        getSaver(context).reportShortcutUsed(shortcutId)
    }
}
