package com.cyletec

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import androidx.core.graphics.drawable.IconCompat

/**
 * A launcher shortcut of the app: its id, label, icon, the intents it starts and its rank.
 */
class AppShortcut {

    @JvmField
    var context: Context? = null

    lateinit var id: String

    @JvmField
    var label: CharSequence? = null

    @JvmField
    var icon: IconCompat? = null

    @JvmField
    var intents: Array<Intent>? = null

    @JvmField
    var rank: Int = 0

    fun toShortcutInfo(): ShortcutInfo {
        val context = requireNotNull(context)
        val builder = ShortcutInfo.Builder(context, id)
            .setShortLabel(requireNotNull(label))
            .setIntents(requireNotNull(intents))
            .setRank(rank)
        icon?.let { builder.setIcon(it.toIcon(context)) }
        return builder.build()
    }
}
