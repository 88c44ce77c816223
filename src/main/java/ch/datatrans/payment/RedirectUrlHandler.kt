package ch.datatrans.payment

/**
 * Decides what a payment web view does with the URLs it is sent to.
 */
interface RedirectUrlHandler {
    fun isSuccessUrl(url: String): Boolean

    fun shouldOverrideOtherUrl(url: String): Boolean

    fun onPageFinished(url: String)
}
