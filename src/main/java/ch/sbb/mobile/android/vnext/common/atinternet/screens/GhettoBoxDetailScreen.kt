/*
 * Singleton TrackingScreen defined solely by the category it passes up.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object GhettoBoxDetailScreen : TrackingScreen(
    cat = "Ghettobox Detail"
)
