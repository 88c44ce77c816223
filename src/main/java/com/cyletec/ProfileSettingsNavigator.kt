package com.cyletec

/**
 * Host of the profile settings screen: opens the screen behind each settings entry. The settings
 * fragment looks it up among its parent fragments and its activity; written from its caller.
 */
interface ProfileSettingsNavigator {
    fun navigateToPersonalData()

    fun navigateToCoTravellers()

    fun navigateToNumberPlates()

    fun navigateToWallet()

    fun navigateToNotifications()

    fun navigateToOffers()

    fun navigateToTicketPurchase()

    fun navigateToOtherSettings()

    fun navigateToHelpAndFeedback()

    fun navigateToLegal()

    fun navigateToMyRideFaq()

    fun navigateToMyRideContact()

    fun navigateToMyRideFieldTest()

    fun navigateToDeveloperSettings()

    fun navigateToLogoutScreen()

    fun navigateToRegisterScreen()

    fun navigateToVersionScreen()

    fun navigateToShareTf2SearchHistory()
}
