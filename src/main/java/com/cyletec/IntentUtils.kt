package com.cyletec

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Stand-in for the intent helper RealTimeInfoDialog calls, written from its caller: opens a web link in the
 * browser.
 */
object IntentUtils {

    @JvmStatic
    fun openWebUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
