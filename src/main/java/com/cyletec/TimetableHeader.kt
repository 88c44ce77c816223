package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter

/**
 * A timetable screen's header that shows the search time the results were searched for.
 */
interface TimetableHeader {
    fun setSearchTimeParameter(parameter: SearchTimeParameter)
}
