/*
 * Defines one shared tracking click that pairs the label "Alle zulassen" with ConsentScreen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.ConsentScreen

object AcceptAllClick : TrackingClick("Alle zulassen", ConsentScreen)
