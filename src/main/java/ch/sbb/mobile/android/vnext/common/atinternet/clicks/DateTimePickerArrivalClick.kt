/*
 * A single TrackingClick object that hands the label "Ankunft" and DateTimePickerDialogScreen to
 * its superclass.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.DateTimePickerDialogScreen

object DateTimePickerArrivalClick :
    TrackingClick("Ankunft", DateTimePickerDialogScreen)
