package com.cyletec

/**
 * Whether SwissPass Mobile can be activated for the signed-in account, and if not, why.
 */
enum class AccountStatus {
    ACTIVATION_POSSIBLE,
    NO_SWISSPASSCARD,
    ACCOUNT_BLOCKED,
    TOO_MANY_ACTIVATION
}
