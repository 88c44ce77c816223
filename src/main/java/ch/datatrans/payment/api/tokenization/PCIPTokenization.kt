package ch.datatrans.payment.api.tokenization

/**
 * A card tokenization, identified by the mobile token the merchant's backend created for it.
 */
class PCIPTokenization(val mobileToken: String) {
    val options = PCIPTokenizationOptions()
}
