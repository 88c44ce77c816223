package com.cyletec

import android.content.Context
import android.content.SharedPreferences
import android.util.Size
import org.json.JSONObject

/**
 * The home screen widgets' stored state: per widget (keyed by section and widget id) its last
 * size, the ticket it shows and the commuting route it follows, each kept as a string map under
 * its own preference key.
 */
class WidgetSettings private constructor(context: Context) {

    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("WidgetSettings", Context.MODE_PRIVATE)

    /** The map stored under [key]; empty when nothing is stored. */
    fun readMap(key: String): Map<String, String> {
        val json = preferences.getString(key, null) ?: return emptyMap()
        val stored = JSONObject(json)
        val map = LinkedHashMap<String, String>()
        for (entry in stored.keys()) {
            map[entry] = stored.getString(entry)
        }
        return map
    }

    fun saveMap(map: Map<String, String>, key: String) {
        preferences.edit().putString(key, JSONObject(map).toString()).apply()
    }

    /** Stores the size as "width x height" under the widget's key in KEY_SIZE. */
    fun saveSize(section: HomeSection, appWidgetId: Int, size: Size) {
        val sizes = LinkedHashMap(readMap(KEY_SIZE))
        sizes[widgetKey(section, appWidgetId)] = size.toString()
        saveMap(sizes, KEY_SIZE)
    }

    /** The size saved for the widget, or 0 x 0 when none was saved yet. */
    fun getWidgetSize(section: HomeSection, appWidgetId: Int): Size =
        readMap(KEY_SIZE)[widgetKey(section, appWidgetId)]
            ?.let { runCatching { Size.parseSize(it) }.getOrNull() }
            ?: Size(0, 0)

    fun getWidgetKey(section: HomeSection, appWidgetId: Int): String = widgetKey(section, appWidgetId)

    fun setCurrentVisibleTicket(appWidgetId: Int, ticketId: String) {
        val tickets = LinkedHashMap(readMap(KEY_CURRENT_VISIBLE_TICKET))
        tickets[widgetKey(HomeSection.TICKET, appWidgetId)] = ticketId
        saveMap(tickets, KEY_CURRENT_VISIBLE_TICKET)
    }

    companion object {
        private const val KEY_SIZE = "KEY_SIZE"
        private const val KEY_CURRENT_VISIBLE_TICKET = "KEY_CURRENT_VISIBLE_TICKET"

        @Volatile
        private var instance: WidgetSettings? = null

        @JvmStatic
        fun from(context: Context): WidgetSettings =
            instance ?: synchronized(this) {
                instance ?: WidgetSettings(context).also { instance = it }
            }

        @JvmStatic
        fun getInstance(context: Context): WidgetSettings = from(context)

        /** "appWidgetId-<SECTION>-<id>"; the per-section prefix is what onDisabled filters on. */
        @JvmStatic
        fun widgetKey(section: HomeSection, appWidgetId: Int): String =
            "appWidgetId-" + section.name + "-" + appWidgetId
    }
}
