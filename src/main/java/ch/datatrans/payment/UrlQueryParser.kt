package ch.datatrans.payment

import android.net.Uri

/**
 * Reads the query parameters of a URL.
 */
object UrlQueryParser {

    /**
     * The URL's query parameters, decoded, by name; for a repeated name its first value.
     */
    fun parse(url: String): Map<String, Any> {
        val uri = Uri.parse(url)
        val params = LinkedHashMap<String, Any>()
        for (name in uri.queryParameterNames) {
            uri.getQueryParameter(name)?.let { params[name] = it }
        }
        return params
    }
}
