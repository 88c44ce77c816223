package com.cyletec

import android.content.Context
import android.content.pm.ShortcutInfo

/**
 * Reads a shortcut the launcher already holds back into an AppShortcut.
 */
class AppShortcutBuilder(context: Context, info: ShortcutInfo) {

    @JvmField
    val shortcut: AppShortcut = AppShortcut().also {
        it.context = context
        it.id = info.id
        it.label = info.shortLabel
        it.intents = info.intents
        it.rank = info.rank
    }
}
