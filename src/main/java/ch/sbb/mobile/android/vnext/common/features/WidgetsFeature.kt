package ch.sbb.mobile.android.vnext.common.features

import android.content.Context

/**
 * Type under which the home screen widgets feature is registered with the application.
 */
interface WidgetsFeature {

    fun updateAllWidgets(context: Context)
}
