package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.views.DepDestEntry
import ch.sbb.mobile.android.vnext.common.views.DepDestView

/**
 * The entry a DepDestView input shows for a place: its display name with the default status.
 */
fun Place.toDepDestModel(): DepDestEntry = DepDestEntry(displayName, DepDestView.LocationStatus.DEFAULT)
