package com.cyletec

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Stand-in for the ad SDK (not on the class path): there is no ad server here, so a request
 * delivers a plain placeholder ad of its own, a solid box that names the requested placement, and
 * puts it into the ad container of the view it loads into (SbbAdsView's adsContainer), showing the
 * view's ad label as the SDK's loaded callback does.
 */
class AdLoadRequest(val configuration: AdConfiguration) {
    var loaded: Boolean = false
        private set

    /** Loads the ad into [target]; it may be called off the main thread, the view is filled on it. */
    fun load(target: View) {
        Handler(Looper.getMainLooper()).post {
            val container = target.findViewById<ViewGroup>(ViewIds.adsContainer) ?: return@post
            container.removeAllViews()
            container.addView(TextView(target.context).apply {
                tag = TAG
                text = configuration.adUnitId
                setBackgroundColor(Color.DKGRAY)
                setTextColor(Color.WHITE)
                minimumHeight = (100 * resources.displayMetrics.density).toInt()
            }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            target.findViewById<View>(ViewIds.adsText)?.isVisible = true
            loaded = true
        }
    }

    companion object {
        /** The tag of the placeholder ad's view. */
        const val TAG = "placeholderAd"
    }
}
