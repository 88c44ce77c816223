package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.SbbApplication

/**
 * Written from its caller (RouteFragment): the app's switches for developer features of a screen.
 * The route map's debug time slider (a long click on the detail header toggles it) is a developer
 * tool, offered in internal builds only, as the other developer entries are.
 */
class AppFeatureSettings private constructor(
    val isDebugSliderVisible: Boolean,
) {
    companion object {
        @JvmStatic
        fun from(context: Context): AppFeatureSettings =
            AppFeatureSettings((context.applicationContext as SbbApplication).isInternalBuild())
    }
}
