/*
 * A single TrackingClick labelled "Meine Auswahl bestätigen" on ConsentScreen, the same screen
 * that AcceptAllClick uses.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ConsentScreen

object ConfirmChoicesClick : TrackingClick("Meine Auswahl bestätigen", ConsentScreen)
