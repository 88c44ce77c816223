package ch.datatrans.payment.api.tokenization

/**
 * A tokenized card: the token that stands for its number.
 */
class PCIPTokenizationSuccess(val token: String)
