package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter

/**
 * Stand-in written from its implementer (ExploreTimeChipHeaderView): a header that checks the time
 * chip matching a search time.
 */
interface TimeChipSelector {
    fun selectChipFor(time: SearchTimeParameter)
}
