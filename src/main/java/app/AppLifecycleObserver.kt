package app

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity

/**
 * Observer of the process lifecycle that the application installs at start. It holds the activity
 * that is currently started, as the activities register and unregister themselves.
 */
class AppLifecycleObserver(val application: Application) : DefaultLifecycleObserver {

    var currentActivity: SbbBaseActivity? = null

    fun registerActivity(activity: SbbBaseActivity?) {
        currentActivity = activity
    }

    fun getRegisteredActivity(): SbbBaseActivity? = currentActivity
}
