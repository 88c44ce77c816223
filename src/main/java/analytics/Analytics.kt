package analytics

import android.app.Application
import com.cyletec.Tracker

/**
 * Entry point the application uses at start to bring up the analytics tracker of the process.
 */
object Analytics {

    val tracker: AnalyticsStarter = AnalyticsStarter()

    class AnalyticsStarter {

        var instance: Tracker? = null
            private set

        fun init(application: Application) {
            instance = Tracker.DEFAULT_CONFIG.get(application)
        }
    }
}
