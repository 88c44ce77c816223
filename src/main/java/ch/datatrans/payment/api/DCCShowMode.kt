package ch.datatrans.payment.api

/**
 * When the dynamic currency conversion offer is shown: always, never, or only where the card's
 * currency differs from the payment's.
 */
enum class DCCShowMode {
    ALWAYS,
    NEVER,
    SMART,
}
