/*
 * A shared TrackingClick that pairs the label "Reise anzeigen" with ConnectionDetailScreen as its
 * fixed screen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ConnectionDetailScreen

object ConnectionDetailShowTripClick :
    TrackingClick("Reise anzeigen", ConnectionDetailScreen)
