package ch.datatrans.payment.api.tokenization

/**
 * Holds the card tokenization being run.
 */
object PCIPTokenizationRegistry {

    private var tokenization: PCIPTokenization? = null

    fun getTokenization(): PCIPTokenization? = tokenization
}
