/*
 * One shared object pairing the label "Löschen" with the DynamicModuleList screen, with no extra
 * data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.DynamicModuleList

object SwipeToDeleteDepartureTableClick : TrackingClick("Löschen", DynamicModuleList)
