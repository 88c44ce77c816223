package language

/**
 * Written from its caller (common/backend/LanguageChangedBroadcastReceiver): the holder of the one
 * listener that the app's language is handed to when the system locale changes (the application's
 * lifecycle observer, which rebuilds the backend clients with the new language). None is registered
 * before the application starts.
 */
object LanguageSettings {

    fun interface LanguageChangeListener {
        fun onLanguageChanged(languageTag: String)
    }

    @Volatile
    private var listener: LanguageChangeListener? = null

    fun setLanguageChangeListener(listener: LanguageChangeListener?) {
        this.listener = listener
    }

    fun languageChangeListener(): LanguageChangeListener? = listener
}
