/*
 * Pairs "Mit SwissPass-Login anmelden" with the valid tickets and abos screen; the same label on
 * the login options dialog is a separate object.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ValidTicketsAndAbosScreen

object TicketsAndAbosSwissPassLoginClick : TrackingClick("Mit SwissPass-Login anmelden", ValidTicketsAndAbosScreen)
