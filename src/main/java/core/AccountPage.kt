package core

/**
 * The SwissPass account pages that can be opened in a custom tab.
 */
enum class AccountPage {
    ACCOUNT_MANAGEMENT,
    LOGIN_DATA_MANAGEMENT,
    LINK_CARD_MANAGEMENT,
    INFO_ABOS,
    INFO_SWISSPASS,
    CONTACT_FORM
}
