/*
 * Handles redirect URLs. A URL counts as success when it starts with successUrl, ignoring case,
 * and every other URL is overridden. When a page finishes, its query parameters go to the
 * listener.
 */
package ch.datatrans.payment

class SuccessUrlWebClient(
    private val successUrl: String,
    private val listener: RedirectResultListener
) : RedirectUrlHandler {

    override fun isSuccessUrl(url: String): Boolean {
        return url.startsWith(prefix = successUrl, ignoreCase = true)
    }

    override fun shouldOverrideOtherUrl(url: String): Boolean {
        return true
    }

    override fun onPageFinished(url: String) {
        val params: Map<String, Any> = UrlQueryParser.parse(url)
        // If the parameters have no uppTransactionId, null is passed as the id, together with the
        // full parameter map.
        listener.onRedirectResult(params["uppTransactionId"] as String?, params)
    }
}
