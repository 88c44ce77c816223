/*
 * A single TrackingClick labelled "Check-Out" on EasyRideScreen, with no extra map, unlike the
 * check-in click.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.EasyRideScreen

object EasyRideCheckOutClick : TrackingClick("Check-Out", EasyRideScreen)
