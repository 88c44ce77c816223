package core

import java.util.Locale

/**
 * The language sent to the login pages: the device language if supported, else German.
 */
object LanguageUtils {
    private val SUPPORTED = listOf("de", "fr", "it", "en")

    fun getLanguage(): String {
        val language = Locale.getDefault().language
        return if (language in SUPPORTED) language else "de"
    }
}
