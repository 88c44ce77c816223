package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter

/**
 * Stand-in written from its caller (LegendDto.buildLegend): one accessibility legend entry, its
 * filter (icon), text and the actions offered with it.
 */
data class AccessibilityLegendItem(
    val filter: AccessibilityFilter,
    val text: String,
    val actions: List<ActionDto>,
)
