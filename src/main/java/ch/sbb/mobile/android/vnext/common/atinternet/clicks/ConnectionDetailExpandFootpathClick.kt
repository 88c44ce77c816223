/*
 * A single TrackingClick object that passes the label "Fussweg ausklappen" together with
 * ConnectionDetailScreen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ConnectionDetailScreen

object ConnectionDetailExpandFootpathClick :
    TrackingClick("Fussweg ausklappen", ConnectionDetailScreen)
