/*
 * Quick access screen click whose label is the caller's name, so each product gets its own label.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.QuickAccessScreen

class QuickAccessProductClick(name: String) : TrackingClick(name, QuickAccessScreen)
