/*
 * A single TrackingClick object that passes the label "Streckenverlauf öffnen" together with
 * ConnectionDetailScreen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ConnectionDetailScreen

object ConnectionDetailShowRouteClick :
    TrackingClick("Streckenverlauf öffnen", ConnectionDetailScreen)
