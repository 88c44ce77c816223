/*
 * A class rather than an object, so each instance builds its screen through
 * ConnectionOverviewTrackingScreen.create from the isReturnConnection flag, which defaults to
 * false, and keeps the label "Reise speichern".
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.main.plan.explore.connectionoverview.ConnectionOverviewTrackingScreen

class ConnectionOverviewSaveTripClick(isReturnConnection: Boolean = false) :
    TrackingClick("Reise speichern", ConnectionOverviewTrackingScreen.create(isReturnConnection))
