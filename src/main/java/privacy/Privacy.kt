package privacy

import android.content.Context
import android.content.SharedPreferences

/**
 * The user's choice to opt out of crash and usage reporting. The application reads it at its start
 * (crash reporting follows it from there), so the choice is kept in the application's preferences
 * once [init] has named them: read there at the start, written there on each change.
 */
object Privacy {

    private const val KEY_OPTED_OUT = "isOptedOut"

    @Volatile
    private var preferences: SharedPreferences? = null

    @Volatile
    private var optedOut: Boolean = false

    @JvmStatic
    fun init(context: Context) {
        val preferences = context.applicationContext.getSharedPreferences("privacy", Context.MODE_PRIVATE)
        this.preferences = preferences
        optedOut = preferences.getBoolean(KEY_OPTED_OUT, false)
    }

    @JvmStatic
    var isOptedOut: Boolean
        get() = optedOut
        set(value) {
            optedOut = value
            preferences?.edit()?.putBoolean(KEY_OPTED_OUT, value)?.apply()
        }
}
