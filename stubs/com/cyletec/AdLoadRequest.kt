package com.cyletec

import android.view.View

/**
 * Stand-in for the ad SDK (not on the class path): there is no ad server here, so a request never
 * delivers an ad and the view it would fill is left as it is.
 */
class AdLoadRequest(val configuration: AdConfiguration) {
    var loaded: Boolean = false
        private set

    fun load(target: View) {
        loaded = false
    }
}
