/*
 * A single TrackingClick object that hands the label "Abfahrt" and DateTimePickerDialogScreen to
 * its superclass.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.DateTimePickerDialogScreen

object DateTimePickerDepartureClick :
    TrackingClick("Abfahrt", DateTimePickerDialogScreen)
