package com.cyletec

/**
 * The SwissPass web pages that the login client can open for the signed-in user.
 */
enum class PageType {
    LINK_CARD_MANAGEMENT,
    INFO_ABO_DETAILS,
    INFO_ABOS,
    ACCOUNT_MANAGEMENT
}
