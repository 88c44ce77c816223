package settings

import android.content.Context
import android.content.SharedPreferences
import com.cyletec.Analytics
import com.cyletec.ServiceKey
import java.util.UUID

/**
 * Application-wide settings of the process: the anonymous user id used in crash reports, the
 * stored night mode and the session start.
 */
class AppServices(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("app_services", Context.MODE_PRIVATE)

    private val appPreferences = Analytics(context)

    val userId: String
        get() = preferences.getString(KEY_USER_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_USER_ID, it).apply() }

    val nightMode: Int
        get() = appPreferences.nightMode

    fun clearSession(sessionStart: Long) {
        preferences.edit().putLong(KEY_SESSION_START, sessionStart).apply()
    }

    companion object {

        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_SESSION_START = "KEY_SESSION_START"

        @JvmField
        val provider: ServiceKey<AppServices> = ServiceKey { context: Any? -> AppServices(context as Context) }
    }
}
