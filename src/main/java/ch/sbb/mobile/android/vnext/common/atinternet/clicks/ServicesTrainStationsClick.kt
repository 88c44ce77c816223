/*
 * One shared object pairing the label "Bahnhöfe" with the services screen, with no extra data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ServicesScreen

object ServicesTrainStationsClick : TrackingClick("Bahnhöfe", ServicesScreen)
