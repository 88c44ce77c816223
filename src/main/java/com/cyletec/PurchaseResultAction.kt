package com.cyletec

import androidx.lifecycle.lifecycleScope
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData
import kotlinx.coroutines.launch

/**
 * What follows a purchase (PurchaseResultContinuation posts it once the offers have left): the
 * user is taken to the bought ticket, the last one the finalize step recorded
 * (KEY_LAST_BOUGHT_TICKET), which the Tickets tab opens in its group's carousel as it opens the
 * ticket of a notification (AccountManager.openTicketDetail). Written from its callers.
 */
class PurchaseResultAction(private val activity: MainActivity, private val data: PurchaseResultData?) : Runnable {

    override fun run() {
        val ticketId = Analytics.getInstance(activity).prefs.getString("KEY_LAST_BOUGHT_TICKET", null) ?: return
        activity.lifecycleScope.launch { activity.mainViewModel.openTicketDetail(activity, null, ticketId, null) }
    }
}
