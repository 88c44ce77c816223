/*
 * Runs as a suspend function over a coroutine scope and walks each widget id the provider
 * resolves. For each one it reads that widget's options, reports the size computed from them to
 * the listener when there is one, then prepares and updates the widget.
 */
package com.cyletec

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import ch.sbb.mobile.android.vnext.featurewidgets.BaseAppWidgetProvider
import kotlinx.coroutines.CoroutineScope

class AppWidgetSizeUpdater(
    private val provider: BaseAppWidgetProvider,
    private val manager: AppWidgetManager,
    private val context: Context,
    private val widgetIds: IntArray,
    private val resultCallback: WidgetSizeListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (appWidgetId in provider.resolveWidgetIds(manager, context, widgetIds)) {
            val widgetOptions: Bundle = manager.getAppWidgetOptions(appWidgetId)
            // Report the current size before the widget gets updated
            val size = provider.getWidgetSize(context, widgetOptions)
            if (size != null) {
                resultCallback.onWidgetSizeChanged(provider.widgetType, appWidgetId, size)
            }
            // A null size skips only the report. Preparing and updating still run for that widget,
            // always in this order.
            provider.prepareWidget(manager, appWidgetId)
            provider.updateWidget(context, manager, appWidgetId)
        }
    }
}
