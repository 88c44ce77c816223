package com.cyletec

import android.content.DialogInterface
import ch.sbb.spc.CustomTabActivity

/**
 * The buttons of the custom tab activity's browser alert: kind 0 is the positive button (open the
 * store page), kind 1 the negative one (continue with the default browser); both end in
 * handleChromeAction for the alert's type.
 */
class AlertButtonListener(
    private val kind: Int,
    private val activity: CustomTabActivity,
    private val type: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.handleChromeAction(type, kind == 0)
    }
}
