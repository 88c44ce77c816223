package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.AccessMode

/**
 * Stand-in written from its callers (TripLegDto's access and change legs): the foot-path part of a
 * trip as the trip detail shows it, with the ids of both ends (null for a change leg), the
 * localized duration label, the duration in minutes and how the way is covered.
 */
data class FootPathSection(
    val fromId: String?,
    val toId: String?,
    val durationLabel: String?,
    val durationInMinutes: Int?,
    val accessMode: AccessMode?,
)
