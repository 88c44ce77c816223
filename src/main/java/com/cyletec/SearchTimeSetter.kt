package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter

/**
 * Written from its implementer (DepDestView): something that shows a search time.
 */
interface SearchTimeSetter {
    fun setSearchTime(searchTimeParameter: SearchTimeParameter)
}
