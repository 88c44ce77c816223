/*
 * Hands the widget host a CommuteWidgetFactory for the intent that CommuteWidget binds, which
 * carries the widget id and the route id.
 */
package ch.sbb.mobile.android.vnext.featurewidgets.commute

import android.content.Intent
import android.widget.RemoteViewsService
import com.cyletec.CommuteWidgetFactory
import java.util.Objects

class CommuteWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory = CommuteWidgetFactory(Objects.requireNonNull(applicationContext), intent)
}
