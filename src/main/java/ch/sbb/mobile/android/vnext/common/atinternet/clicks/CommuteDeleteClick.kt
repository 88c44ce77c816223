/*
 * A single TrackingClick object that carries the label "Löschen" and is tied to
 * CommuteDeleteDialogScreen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteDeleteDialogScreen

object CommuteDeleteClick : TrackingClick("Löschen", CommuteDeleteDialogScreen)
