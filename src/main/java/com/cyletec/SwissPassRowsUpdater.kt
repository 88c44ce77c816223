package com.cyletec

import ch.sbb.spc.UserInfo
import kotlin.coroutines.Continuation

/**
 * Fills the system report's developer rows with the signed-in user's TKID and CKM number as
 * SwissPassViewModel.state emits them. Written from its one caller, SystemReportFragment, which
 * builds it with kind 7 and no continuation; no other kind is built in the tree.
 */
class SwissPassRowsUpdater(
    val tkidRow: ReportItemBinding,
    val ckmRow: ReportItemBinding,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (UserInfo?) -> Unit {
    /**
     * A null state (nothing read yet) or a missing value leaves the row empty.
     */
    override suspend fun invoke(userInfo: UserInfo?) {
        tkidRow.textView.text = userInfo?.tkid ?: ""
        ckmRow.textView.text = userInfo?.ckmNumber ?: ""
    }
}
