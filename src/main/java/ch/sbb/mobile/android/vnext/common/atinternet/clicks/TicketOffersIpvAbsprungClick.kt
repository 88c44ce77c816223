/*
 * One shared object that pairs its fixed label with the ticket offers screen, with no extra data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TicketOffersScreen

object TicketOffersIpvAbsprungClick : TrackingClick("rail.example", TicketOffersScreen)
