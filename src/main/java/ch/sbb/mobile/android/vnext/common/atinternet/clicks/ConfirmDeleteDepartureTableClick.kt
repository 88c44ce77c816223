/*
 * A shared TrackingClick object that pairs the label "Löschen" with the DeleteDepartureTable
 * screen object.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.DeleteDepartureTable

object ConfirmDeleteDepartureTableClick : TrackingClick("Löschen", DeleteDepartureTable)
