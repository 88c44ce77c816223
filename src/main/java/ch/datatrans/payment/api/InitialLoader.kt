package ch.datatrans.payment.api

/**
 * What the payment screen shows while it loads its configuration.
 */
enum class InitialLoader {
    DEFAULT,
}
