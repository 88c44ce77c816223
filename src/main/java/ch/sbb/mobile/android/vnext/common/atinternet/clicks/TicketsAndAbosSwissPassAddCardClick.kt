/*
 * One shared object pairing the label "SwissPass-Karte hinzufügen" with the valid tickets and abos
 * screen, with no extra data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ValidTicketsAndAbosScreen

object TicketsAndAbosSwissPassAddCardClick : TrackingClick("SwissPass-Karte hinzufügen", ValidTicketsAndAbosScreen)
