package ch.sbb.mobile.android.vnext.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.main.MainActivity
import com.cyletec.NavigationTab
import com.cyletec.NotificationChannelManager2
import com.cyletec.NotificationChannelType

/**
 * The application's notifications for a service (automatic ticketing): whether its channel is
 * enabled, the notifications it posts, and the entry that opens it.
 */
class NotificationService(private val context: Context) {

    enum class ServiceType(val channelType: NotificationChannelType) {
        AUTOMATIC_TICKETING(NotificationChannelType.AUTOMATIC_TICKETING)
    }

    private val channels = NotificationChannelManager2(context)

    fun isEnabled(type: ServiceType): Boolean = channels.isChannelEnabled(type.channelType)

    fun start(activity: Activity, type: ServiceType) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.action = "ch.sbb.mobile.android.b2c_TAB"
        intent.putExtra("ch.sbb.mobile.android.b2c_FANCY_TAB", NavigationTab.EASYRIDE.ordinal)
        activity.startActivity(intent)
    }

    fun build(content: String, intent: Intent?): Notification =
        NotificationChannelManager2.`buildEasyRideNotification$default`(channels, null, content, intent, 1)

    fun buildDefault(): Notification =
        NotificationChannelManager2.`buildEasyRideNotification$default`(channels, null, "", null, 5)

    fun show(title: String, subtitle: String, url: String, surveyTitle: String) {
        val intent = (context.applicationContext as SbbApplication).buildMyRideSurveyIntent(url, surveyTitle)
        val notification = NotificationChannelManager2.`buildEasyRideNotification$default`(channels, title, subtitle, intent, 0)
        context.getSystemService(NotificationManager::class.java)?.notify(url.hashCode(), notification)
    }
}
