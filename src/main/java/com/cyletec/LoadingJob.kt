package com.cyletec

import android.view.View
import ch.sbb.mobile.android.vnext.R.string as StringRes
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in written from its callers (SbbIpvLoadingView kind 2, SbbLoadingView kind 3): the periodic
 * job they start in accessibility mode, announcing the loading state while the view is shown.
 */
@Suppress("UNUSED_PARAMETER")
fun LoadingJob(view: View, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        2, 3 -> if (view.isShown) {
            view.announceForAccessibility(view.context.getString(StringRes.label_loading))
        }
    }
}
