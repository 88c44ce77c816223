/*
 * A shared TrackingClick that pairs the label "Abfahrtstabelle löschen" with the
 * EditDepartureTable screen object.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.EditDepartureTable

object DeleteDepartureTableClick : TrackingClick("Abfahrtstabelle löschen", EditDepartureTable)
