/*
 * One shared object pairing the label "Als Gast kaufen" with the login options dialog screen,
 * without extra data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.LoginOptionsDialogScreen

object TicketOffersPurchaseAsGuestClick : TrackingClick("Als Gast kaufen", LoginOptionsDialogScreen)
