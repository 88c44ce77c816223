/*
 * One shared object pairing the label "FAQ SwissPass" with the valid tickets and abos screen,
 * without extra data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ValidTicketsAndAbosScreen

object TicketsAndAbosSwissPassFAQClick : TrackingClick("FAQ SwissPass", ValidTicketsAndAbosScreen)
