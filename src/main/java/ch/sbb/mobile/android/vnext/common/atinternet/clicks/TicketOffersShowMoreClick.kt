/*
 * One shared object pairing the label "Weitere Billette und Reservationen" with the ticket offers
 * screen, without extra data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TicketOffersScreen

object TicketOffersShowMoreClick : TrackingClick("Weitere Billette und Reservationen", TicketOffersScreen)
