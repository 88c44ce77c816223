/*
 * One shared object pairing the label "Verspätungsbestätigung" with the services screen, with no
 * extra data attached.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ServicesScreen

object ServicesDelayConfirmationClick : TrackingClick("Verspätungsbestätigung", ServicesScreen)
