/*
 * The offer id becomes the label and the caller picks the screen, so one class serves several
 * screens.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

class TicketOffersInfoClick(offerId: String, screen: TrackingScreen) : TrackingClick(offerId, screen)
