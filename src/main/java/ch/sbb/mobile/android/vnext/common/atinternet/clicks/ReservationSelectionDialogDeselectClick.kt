/*
 * One shared object pairing the label "Abwählen" with the reservation selection dialog screen,
 * with no extra data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ReservationSelectionDialogScreen

object ReservationSelectionDialogDeselectClick : TrackingClick("Abwählen", ReservationSelectionDialogScreen)
