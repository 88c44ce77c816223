/*
 * One shared object that pairs the fixed label "Ausklappen" with the purchase confirmation dialog
 * screen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.PurchaseConfirmationDialogScreen

object PurchaseConfirmationExpandClick : TrackingClick("Ausklappen", PurchaseConfirmationDialogScreen)
