/*
 * A shared TrackingClick object that pairs the label "Mehr Informationen" with EsavDialogScreen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.EsavDialogScreen

object EsavMoreInformationClick : TrackingClick("Mehr Informationen", EsavDialogScreen)
