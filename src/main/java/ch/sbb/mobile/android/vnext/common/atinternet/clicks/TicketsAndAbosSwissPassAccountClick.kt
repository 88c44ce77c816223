/*
 * One shared object pairing the label "Zum SwissPass-Konto" with the SwissPass abo info screen,
 * without extra data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.SwissPassAboInfoScreen

object TicketsAndAbosSwissPassAccountClick : TrackingClick("Zum SwissPass-Konto", SwissPassAboInfoScreen)
