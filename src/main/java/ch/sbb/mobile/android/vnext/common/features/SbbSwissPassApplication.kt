/*
 * Defines the application base class through which common code reaches app-wide services. These
 * are feature modules, build and environment flags, notification and intent builders, identifiers
 * and a few navigation actions. Nearly all members are abstract, so each concrete application
 * supplies the behaviour. The class itself only adds a lazily created SwissPassClientProvider and
 * an environment check built on two of the abstract flags. It also declares LifecycleOwner and
 * ViewModelStoreOwner and leaves their members to subclasses.
 */
package ch.sbb.mobile.android.vnext.common.features

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import com.cyletec.ContextHolder
import com.cyletec.AppComponent
import com.cyletec.SwissPassClientProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

abstract class SbbSwissPassApplication : Application(), LifecycleOwner, ViewModelStoreOwner {
    abstract fun getAppComponent(): AppComponent

    /**
     * Non-null feature properties must be implemented by every subclass. The nullable ones may be
     * null, and callers have to handle that case.
     */
    abstract val indoorRoutingFeature: FeatureIndoorRoutingInterface
    abstract val easterEggFeature: FeatureEasterEggInterface
    abstract val showcaseFeature: ShowcaseFeature?
    abstract val myRideFeature: MyRideFeature?
    abstract val easyRideFeature: FeatureEasyRideInterface
    abstract val errorLogsFeature: ErrorLogsFeature?
    abstract val cockpitFeature: CockpitFeature?
    abstract val silentPushLoggingFeature: FeatureSilentPushLoggingInterface
    abstract val vibeFeature: VibeFeature?
    abstract val widgetsFeature: WidgetsFeature?
    abstract fun isDevBuild(): Boolean
    abstract fun isLocalOrPreview(): Boolean
    abstract fun isPreviewBuild(): Boolean
    abstract fun getModeTitle(easyRide: Boolean): String
    abstract fun getContextHolder(): ContextHolder
    abstract fun registerActivity(sbbBaseActivity: SbbBaseActivity)
    abstract fun unregisterActivity(sbbBaseActivity: SbbBaseActivity)
    abstract fun isFeatureSupported(): Boolean
    abstract fun isAutomaticTicketingEnabled(): Boolean
    abstract fun startAutomaticTicketing(activity: Activity)
    abstract fun buildNotification(content: String, intent: Intent?): Notification
    abstract fun buildDefaultNotification(): Notification
    abstract fun showSurveyNotification(title: String, subtitle: String, url: String, surveyTitle: String)
    abstract fun isResultOk(bundle: Bundle): Boolean
    abstract fun buildNotificationSettingsIntent(): Intent
    abstract fun buildAppSettingsIntent(): Intent
    abstract fun buildTicketDetailIntent(orderItemId: String, ticketId: String, dossierId: String): Intent
    abstract fun buildTabAndPopIntent(): Intent
    abstract fun buildConnectionDetailIntent(reconstructionContext: String): Intent
    abstract fun buildCommuteDetailIntent(commutingRouteId: String): Intent
    abstract fun buildTripCompanionIntent(tripAppid: String?): Intent
    abstract fun buildEasyRideTicketIntent(): Intent
    abstract fun buildMyRideSurveyIntent(url: String, title: String): Intent
    abstract fun buildAppName(): String
    abstract fun buildAppIdentifier(): String
    abstract fun getVersionName(): String
    abstract fun getFlavorVersion(): String
    abstract fun getTrackerName(): String
    abstract fun buildClientUniqueId(): String
    abstract fun getGitBranch(): String
    abstract fun buildBackendUrl(): String
    abstract fun buildAvailableOption(): String?
    abstract fun getNotificationId(): Int
    abstract fun restartApp(activity: Activity)
    abstract fun handleUserSwitch(sameUser: Boolean)
    abstract fun openPaymentMethodSelection(fragment: Fragment, requestKey: String, isEasyRide: Boolean, isMyRide: Boolean)

    /**
     * Created from this application on first use, then reused for the lifetime of the instance.
     */
    private val swissPassClientProviderInstance: SwissPassClientProvider by lazy { SwissPassClientProvider(this) }

    /**
     * Open so that a subclass can return a different provider. By default it returns the single
     * lazy instance.
     */
    open fun swissPassClientProvider(): SwissPassClientProvider = swissPassClientProviderInstance

    /**
     * Returns true only when both isLocalOrPreview and isPreviewBuild are false. If either one is
     * true, this returns false.
     */
    open fun isProductionEnvironment(): Boolean = !isLocalOrPreview() && !isPreviewBuild()
}
