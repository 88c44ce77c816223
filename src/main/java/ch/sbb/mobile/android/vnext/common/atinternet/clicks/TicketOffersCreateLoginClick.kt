/*
 * One shared object pairing the label "SwissPass-Login erstellen" with the login options dialog
 * screen, with no extra data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.LoginOptionsDialogScreen

object TicketOffersCreateLoginClick : TrackingClick("SwissPass-Login erstellen", LoginOptionsDialogScreen)
