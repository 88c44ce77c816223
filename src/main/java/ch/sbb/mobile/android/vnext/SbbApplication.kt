/*
 * Serves as the process-wide application object. In onCreate it wires crash reporting, analytics,
 * the feature registry and the process lifecycle observer. Afterwards it hands other code its
 * features, notifications, settings intents and deep-link intents into MainActivity. Feature
 * accessors query FeatureRegistry on every read, so they reflect whatever the registry holds after
 * initialize or a user switch. Flavor answers (app name, identifier, client id, backend address,
 * mode title) derive from the private isLocal to isDev flags, with FlavorConfig supplying the
 * stage where a flag alone does not decide. lifecycleObserver is only assigned in onCreate, so
 * activity registration and currentActivity lookups work only after it ran.
 */
package ch.sbb.mobile.android.vnext

import coil.decode.SvgDecoder

import analytics.Analytics

import app.AppLifecycleObserver
import app.FeatureRegistry
import ch.sbb.mobile.android.vnext.featureeasyride.EasyRideSbbFeature

import android.app.Activity
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.work.Configuration as WorkConfiguration

import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import ch.sbb.mobile.android.vnext.common.features.CockpitFeature
import ch.sbb.mobile.android.vnext.common.features.ErrorLogsFeature
import ch.sbb.mobile.android.vnext.common.features.FeatureEasterEggInterface
import ch.sbb.mobile.android.vnext.common.features.FeatureEasyRideInterface
import ch.sbb.mobile.android.vnext.common.features.FeatureIndoorRoutingInterface
import ch.sbb.mobile.android.vnext.common.features.FeatureName
import ch.sbb.mobile.android.vnext.common.features.FeatureSilentPushLoggingInterface
import ch.sbb.mobile.android.vnext.common.features.KeyboardAware
import ch.sbb.mobile.android.vnext.common.features.MyRideFeature
import ch.sbb.mobile.android.vnext.common.features.SbbSwissPassApplication
import ch.sbb.mobile.android.vnext.common.features.ShowcaseFeature
import ch.sbb.mobile.android.vnext.common.features.VibeFeature
import ch.sbb.mobile.android.vnext.common.features.WidgetsFeature
import ch.sbb.mobile.android.vnext.featurewidgets.WidgetsSbbFeature
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelection
import ch.sbb.mobile.android.vnext.service.NotificationService
import com.cyletec.ContextHolder

import coil.ImageLoader
import coil.ImageLoaderFactory

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import network.ApiClientBuilder
import privacy.Privacy
import settings.AppServices
import settings.FlavorConfig
import com.cyletec.NavigationTab as FancyTab
import com.cyletec.AccessibilityUtils as PackageUtils
import util.navigate

import java.util.Locale
import java.util.regex.Pattern

import kotlin.system.exitProcess

import okhttp3.OkHttpClient
import com.cyletec.AppComponent

class SbbApplication : SbbSwissPassApplication(), KeyboardAware, WorkConfiguration.Provider, ImageLoaderFactory, AppComponent {

    /**
     * Assigned in onCreate; calling registerActivity, unregisterActivity or showMyRideJourneys
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var lifecycleObserver: AppLifecycleObserver

    /**
     * Forced during construction by lazyViewModelStore further down, so it must stay declared
     * above that field or it would still be null when read.
     */
    private val viewModelStoreProvider: Lazy<ViewModelStore> = lazy { this.createViewModelStore() }

    /**
     * A hard cast. It throws when the registry holds no entry or one of another type, whereas the
     * nullable accessors use as? and yield null instead.
     */
    override val indoorRoutingFeature: FeatureIndoorRoutingInterface
        get() = FeatureRegistry.get(FeatureName.INDOOR_ROUTING) as FeatureIndoorRoutingInterface

    override val easterEggFeature: FeatureEasterEggInterface
        get() = FeatureRegistry.get(FeatureName.EASTEREGG) as FeatureEasterEggInterface

    override val showcaseFeature: ShowcaseFeature?
        get() = FeatureRegistry.get(FeatureName.SHOWCASE) as? ShowcaseFeature

    override val myRideFeature: MyRideFeature?
        get() = FeatureRegistry.get(FeatureName.MY_RIDE) as? MyRideFeature

    override val easyRideFeature: FeatureEasyRideInterface
        get() = FeatureRegistry.get(FeatureName.EASYRIDE) as FeatureEasyRideInterface

    /**
     * Returns exactly what easyRideFeature returns, with the same hard cast.
     */
    fun getFakeTicketSource(): FeatureEasyRideInterface = easyRideFeature

    override val errorLogsFeature: ErrorLogsFeature?
        get() = FeatureRegistry.get(FeatureName.ERROR_LOGS) as? ErrorLogsFeature

    override val cockpitFeature: CockpitFeature?
        get() = FeatureRegistry.get(FeatureName.COCKPIT) as? CockpitFeature

    override val silentPushLoggingFeature: FeatureSilentPushLoggingInterface
        get() = FeatureRegistry.get(FeatureName.SILENT_PUSH_LOGGING) as FeatureSilentPushLoggingInterface

    override val vibeFeature: VibeFeature?
        get() = FeatureRegistry.get(FeatureName.VIBE) as? VibeFeature

    override fun isDevBuild(): Boolean = isDev

    override fun isLocalOrPreview(): Boolean = isLocal || isPreview

    /**
     * True for the dev, test, integration and preview flags, but not for local or staging.
     */
    override fun isPreviewBuild(): Boolean = isDev || isTest || isIntegration || isPreview

    /**
     * True only when none of the six flavor flags is set.
     */
    val isLive: Boolean
        get() = !(isLocal || isPreview || isIntegration || isStaging || isTest || isDev)

    /**
     * isProduction, isProductionBuild, getIsProduction and their negations isInternalBuild and
     * isDebugBuild all read isProductionEnvironment, so they can never disagree.
     */
    fun isProduction(): Boolean = isProductionEnvironment()

    fun isProductionBuild(): Boolean = isProductionEnvironment()

    fun getIsProduction(): Boolean = isProductionEnvironment()

    fun isInternalBuild(): Boolean = !isProductionEnvironment()

    val isDebugBuild: Boolean
        get() = !isProductionEnvironment()

    /** True on a Firebase Test Lab device (the "firebase.test.lab" system setting). */
    val isTestDevice: Boolean
        get() = "true" == android.provider.Settings.System.getString(contentResolver, "firebase.test.lab")

    /** The full version text: the app version with its build suffix. */
    val longVersion: String
        get() = getVersionName()

    fun isSupported(): Boolean = isFeatureSupported()

    fun createNotificationSettingsIntent(): Intent = buildNotificationSettingsIntent()

    fun notificationSettingsIntent(): Intent = buildNotificationSettingsIntent()

    /**
     * Every image request shares this loader. The SVG decoder lets vector images load alongside
     * bitmaps.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(applicationContext)
            .callFactory { this.createHttpClient(this) }
            .components { add(SvgDecoder.Factory()) }.build()
    }

    /**
     * Debug is switched off for the image client regardless of flavor.
     */
    private fun createHttpClient(application: SbbApplication): OkHttpClient {
        return ApiClientBuilder(application.applicationContext).setDebug(false).build()
    }

    /**
     * Preview strings are chosen only when the build is local or preview and also a preview build;
     * a local build with no other flag gets the local strings, and every other flavor gets the
     * plain mode strings.
     */
    override fun getModeTitle(easyRide: Boolean): String {
        return if (isLocalOrPreview()) {
            if (isPreviewBuild()) {
                resources.getString(if (easyRide) R.string.mode_preview_easyride else R.string.mode_preview_myride)
            } else {
                resources.getString(if (easyRide) R.string.mode_local_easyride else R.string.mode_local_myride)
            }
        } else {
            resources.getString(if (easyRide) R.string.mode_easyride else R.string.mode_myride)
        }
    }

    /**
     * Built with this during construction, before onCreate, so ContextHolder receives the
     * application before it is fully set up.
     */
    private val contextHolder: ContextHolder = ContextHolder(this)
    override fun getContextHolder() = contextHolder

    override fun getAppComponent(): AppComponent = this

    /**
     * Clears the registration only if it still points at this activity. An older activity
     * unregistering after a newer one has registered therefore leaves the newer one in place.
     */
    override fun unregisterActivity(sbbBaseActivity: SbbBaseActivity) {
        if (lifecycleObserver.getRegisteredActivity() == sbbBaseActivity) {
            lifecycleObserver.registerActivity(null)
        }
    }

    override fun registerActivity(sbbBaseActivity: SbbBaseActivity) =
        lifecycleObserver.registerActivity(sbbBaseActivity)

    override fun isFeatureSupported(): Boolean = FeatureRegistry.isSupported(this)

    override fun isAutomaticTicketingEnabled() =
        NotificationService(this).isEnabled(NotificationService.ServiceType.AUTOMATIC_TICKETING)

    private val isLocal: Boolean = true
    private var isPreview: Boolean = false
    private var isIntegration: Boolean = false
    private var isStaging: Boolean = false
    private var isTest: Boolean = false
    private var isDev: Boolean = false

    @Suppress("RegExpRedundantEscape")
    private val versionSuffix: String =
        Pattern.compile("(\\d+\\.\\d+\\.\\d+)\\.(\\d+|localbuild)").matcher("12.35.2.121.master")
            .let { if (it.find()) "${it.group(1)} (${it.group(2)})" else "12.35.2.121.master" }

    /**
     * Order matters here. Firebase is initialized before Crashlytics is fetched, and Privacy.init
     * runs before isOptedOut is read, so collection is enabled only for users who have not opted
     * out. The registry is initialized before the lifecycle observer that may use its features
     * starts observing.
     */
    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(applicationContext)
        val crashlytics = FirebaseCrashlytics.getInstance()
        val appServices = AppServices.provider[applicationContext] as AppServices
        Privacy.init(this)
        crashlytics.setCrashlyticsCollectionEnabled(!Privacy.isOptedOut)
        crashlytics.setUserId(appServices.userId)

        Analytics.tracker.init(this)

        FeatureRegistry.initialize(this)
        lifecycleObserver = AppLifecycleObserver(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // AppServices is looked up again here; night mode is applied app-wide before any activity
        // is created.
        AppCompatDelegate.setDefaultNightMode((AppServices.provider[applicationContext] as AppServices).nightMode)
    }

    override fun startAutomaticTicketing(activity: Activity) {
        NotificationService(this).start(activity, NotificationService.ServiceType.AUTOMATIC_TICKETING)
    }

    override fun buildNotification(content: String, intent: Intent?): Notification {
        return NotificationService(this).build(content, intent)
    }

    override fun buildDefaultNotification(): Notification {
        return NotificationService(this).buildDefault()
    }

    /**
     * The notification the check-in client's service runs under (CheckInManager): checked in, the
     * EasyRide notification with its content text; otherwise the plain default one.
     */
    fun createNotification(notCheckedIn: Boolean): Notification =
        if (notCheckedIn) {
            buildDefaultNotification()
        } else {
            buildNotification(getString(R.string.easyride_notification_content), null)
        }

    override fun showSurveyNotification(title: String, subtitle: String, url: String, surveyTitle: String) {
        NotificationService(this).show(title, subtitle, url, surveyTitle)
    }

    /**
     * Bundle.getInt yields 0 for a missing key, so a bundle without KEY_RESULT_CODE counts as not
     * OK; only the value 1 passes.
     */
    override fun isResultOk(bundle: Bundle): Boolean =
        bundle.getInt("KEY_RESULT_CODE") == 1

    override val viewModelStore: ViewModelStore
        get() = this.lazyViewModelStore

    private fun createViewModelStore(): ViewModelStore = ViewModelStore()
    /**
     * Reads the lazy at construction, so the store exists from then on and viewModelStore always
     * returns this same instance.
     */
    private val lazyViewModelStore: ViewModelStore = viewModelStoreProvider.value
    /**
     * The process lifecycle stands in as this application's lifecycle, so owners scoped to it see
     * the app as started while any activity is visible.
     */
    override val lifecycle: Lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle

    override fun buildNotificationSettingsIntent(): Intent {
        // These action and extra strings are the platform values of
        // Settings.ACTION_APP_NOTIFICATION_SETTINGS and Settings.EXTRA_APP_PACKAGE, which open
        // this app's notification page.
        return Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            .putExtra("android.provider.extra.APP_PACKAGE", applicationContext.packageName)
    }

    override fun buildAppSettingsIntent(): Intent {
        // The package: data URI selects this app's own details page in system settings.
        return Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setData(Uri.parse("package:${applicationContext.packageName}"))
    }

    /**
     * These builders are started from the application context, which requires
     * FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP reuses a running MainActivity and drops the activities
     * above it instead of stacking a new one.
     */
    override fun buildTicketDetailIntent(orderItemId: String, ticketId: String, dossierId: String): Intent =
        Intent(this@SbbApplication, MainActivity::class.java).apply {
            action = "ch.sbb.mobile.android.b2c_TICKET_DETAIL"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("ch.sbb.mobile.android.b2c_ORDER_ITEM_ID", orderItemId)
            putExtra("ch.sbb.mobile.android.b2c_DOSSIER_ID", dossierId)
            putExtra("ch.sbb.mobile.android.b2c_TICKET_ID", ticketId)
        }

    override fun buildTabAndPopIntent(): Intent =
        Intent(this@SbbApplication, MainActivity::class.java).apply {
            action = "ch.sbb.mobile.android.b2c_TAB_AND_POP"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Sends the enum ordinal, so reordering FancyTab changes which tab this points at.
            putExtra("ch.sbb.mobile.android.b2c_FANCY_TAB", FancyTab.TICKETS_AND_TRAVELCARDS.ordinal)
        }

    override fun buildConnectionDetailIntent(reconstructionContext: String): Intent =
        Intent(this@SbbApplication, MainActivity::class.java).apply {
            action = "ch.sbb.mobile.android.b2c_CONNECTION_DETAIL"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("ch.sbb.mobile.android.b2c_RECONSTRUCTION_CONTEXT", reconstructionContext)
        }

    override fun buildCommuteDetailIntent(commutingRouteId: String): Intent =
        Intent(this@SbbApplication, MainActivity::class.java).apply {
            action = "ch.sbb.mobile.android.b2c_COMMUTE_DETAIL"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("ch.sbb.mobile.android.b2c_COMMUTING_ROUTE_ID", commutingRouteId)
        }

    override fun buildTripCompanionIntent(tripAppid: String?): Intent =
        Intent(this@SbbApplication, MainActivity::class.java).apply {
            action = "ch.sbb.mobile.android.b2c_TRIP_COMPANION"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A null id leaves the extra out entirely rather than storing null.
            tripAppid?.let { putExtra("ch.sbb.mobile.android.b2c_APP_ID", it) }
        }

    override fun buildEasyRideTicketIntent(): Intent =
        Intent(this@SbbApplication, MainActivity::class.java).apply {
            action = "ch.sbb.mobile.android.b2c_EASYRIDE_TICKET"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

    override fun buildMyRideSurveyIntent(url: String, title: String) =
        Intent(this@SbbApplication, MainActivity::class.java).apply {
            action = "ch.sbb.mobile.android.b2c_MY_RIDE_SURVEY"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("ch.sbb.mobile.android.b2c_INTENT_EXTRA_MY_RIDE_SURVEY_URL", url)
            putExtra("ch.sbb.mobile.android.b2c_INTENT_EXTRA_MY_RIDE_SURVEY_TITLE", title)
        }

    /**
     * The first set flag wins in the listed order. If no flag is set, error throws
     * IllegalStateException.
     */
    override fun buildAppName(): String {
        return when {
            isLocal -> R.string.app_name_local
            isPreview -> R.string.app_name_preview
            isIntegration -> R.string.app_name_integration
            isStaging -> R.string.app_name_staging
            isTest -> R.string.app_name_test
            isDev -> R.string.app_name_dev
            else -> error("unknown flavor")
        }.let { getString(it) }
    }

    /**
     * Example: an integration build whose stage is "int" is a preview build that is not local or
     * preview, giving "sbb-easyride-preview-int". A preview build appends only "-preview".
     */
    override fun buildAppIdentifier(): String {
        return buildString {
            append("sbb-easyride")

            if (isPreviewBuild()) {
                append("-preview")
            }

            if (!isLocalOrPreview()) {
                append("-${FlavorConfig.get(this@SbbApplication).getStage(this@SbbApplication)}")
            }
        }
    }

    /**
     * Version text plus the parsed suffix, for example "<app_version> 12.35.2 (121)".
     */
    override fun getVersionName(): String {
        return getString(R.string.app_version) + " " + versionSuffix
    }

    override fun getFlavorVersion(): String {
        val buildType = "release"
        // Capitalizes the build type's first letter, giving
        // "flavorprodRelease-12.35.2.121.master".
        return "flavorprod" + buildType.substring(0, 1).uppercase(Locale.ROOT) + buildType.substring(1) + "-12.35.2.121.master"
    }

    override fun getTrackerName(): String {
        return "SBBmobileMain"
    }

    /**
     * Flags are checked in the order local, preview, staging, integration, test, dev; each return
     * leaves the function directly. Only the dev flavor consults the stage, and an unknown stage
     * or no flag at all throws IllegalStateException.
     */
    override fun buildClientUniqueId(): String {
        return if (isLocal) {
            "YOUR_LOCAL_CLIENT_ID"
        } else {
            if (isPreview) {
                return "YOUR_PROD_CLIENT_ID"
            }
            if (isStaging) {
                return "YOUR_STAGING_CLIENT_ID"
            }
            if (isIntegration) {
                return "YOUR_INT_CLIENT_ID"
            }
            if (isTest) {
                return "YOUR_TEST_CLIENT_ID"
            }
            if (isDev) {
                return when (FlavorConfig.get(this).getStage(this)) {
                    "int" -> "YOUR_INT_CLIENT_ID"
                    "test" -> "YOUR_TEST_CLIENT_ID"
                    "prod" -> "YOUR_PROD_CLIENT_ID"
                    else -> error("unknown stage in dev flavor")
                }
            }
            error("unknown flavor")
        }
    }

    override fun getGitBranch(): String {
        return "HEAD"
    }

    /**
     * Local and preview builds use a fixed address; every other flavor builds the host from the
     * FlavorConfig stage.
     */
    override fun buildBackendUrl(): String {
        return if (isLocalOrPreview()) {
            "https://easyride-mobile-backend.app.example"
        } else {
            val stage = FlavorConfig.get(this).getStage(this)
            // The "test" stage is served by the "dev" backend.
            "https://easyride-mobile-backend-" + (if (stage == "test") "dev" else stage) + ".app.example"
        }
    }

    override fun buildAvailableOption(): String? {
        // Returns the first entry of opt_carriers for which isPackageInstalled is true, in array
        // order, or null when none matches.
        return resources.getStringArray(R.array.opt_carriers).find { PackageUtils.isPackageInstalled(this, it) }
    }

    override fun getNotificationId(): Int {
        return 616390
    }

    /**
     * Built fresh on each read; it sets WorkManager's minimum log level to INFO.
     */
    override val workManagerConfiguration: WorkConfiguration
        get() = WorkConfiguration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    /**
     * The session is cleared before relaunching. The launch is requested before the activity
     * finishes and the process exits with status 0, so a fresh process starts at the launcher
     * activity.
     */
    override fun restartApp(activity: Activity) {
        (AppServices.provider[this] as AppServices).clearSession(0L)
        startActivity(createLauncherIntent())
        activity.finish()
        exitProcess(0)
    }

    /**
     * The Suppress covers the int-flags overload of queryIntentActivities, which is used below
     * TIRAMISU.
     */
    @Suppress("DEPRECATION")
    private fun createLauncherIntent(): Intent {
        // CLEAR_TASK with NEW_TASK makes the launcher activity start in an emptied task instead of
        // on top of the old back stack.
        val intentToResolve = Intent(Intent.ACTION_MAIN, null).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val resolveInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(
                intentToResolve,
                PackageManager.ResolveInfoFlags.of(0L)
            )
        } else {
            packageManager.queryIntentActivities(intentToResolve, 0)
        }
        // The query lists launcher activities of all visible packages, so the loop keeps the first
        // one belonging to this package. If none does, IllegalStateException is thrown.
        for (resolveInfo in resolveInfoList) {
            val applicationInfo = resolveInfo.activityInfo
            if (applicationInfo.packageName == packageName) {
                intentToResolve.component = ComponentName(packageName, applicationInfo.name)
                return intentToResolve
            }
        }

        throw IllegalStateException("Unable to determine default activity for $packageName.")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Widgets are redrawn so they pick up the new configuration, such as a changed locale or
        // night mode; nothing happens when the registry holds no widgets feature.
        widgetsFeature?.updateAllWidgets(this)
    }

    override fun handleUserSwitch(sameUser: Boolean) {
        FeatureRegistry.onUserSwitch(this, sameUser)
    }

    /**
     * Initializes the feature registry for this application unless onCreate already did.
     */
    fun ensureInitialized() {
        if (!FeatureRegistry.isSupported(this)) {
            FeatureRegistry.initialize(this)
        }
    }

    /**
     * After a login: the features are set up again unless the same user logged in again.
     */
    fun onAuthorized(sameUser: Boolean) = handleUserSwitch(sameUser)

    /**
     * After the user data was reset, the features start over as for another user.
     */
    fun onReset() = handleUserSwitch(false)

    override fun openPaymentMethodSelection(fragment: Fragment, requestKey: String, isEasyRide: Boolean, isMyRide: Boolean) {
        // Navigates through the util navigate extension with the target built from the request key
        // and ride flags, and tags the fragment with the target's fixed tag.
        fragment.navigate(
            PaymentMethodSelection.Target.create(requestKey, isEasyRide, isMyRide),
            PaymentMethodSelection.Target.getFragmentTag()
        )
    }

    override val widgetsFeature: WidgetsFeature?
        get() = FeatureRegistry.get(FeatureName.WIDGETS) as? WidgetsFeature

    /**
     * The widgets feature as the callers that refresh widgets after a data change use it.
     */
    fun widgetsFeature(): WidgetsSbbFeature = widgetsFeature as? WidgetsSbbFeature ?: WidgetsSbbFeature()

    /**
     * Returns the same as widgetsFeature(), including the fallback instance.
     */
    fun widgetUpdater(): WidgetsSbbFeature = widgetsFeature()

    /**
     * The feature whose reset(context) the app reset runs: EasyRide is the one feature with a
     * reset. Like widgetsFeature(), a fresh instance stands in when the registry holds none.
     */
    fun resettableFeature(): EasyRideSbbFeature =
        FeatureRegistry.get(FeatureName.EASYRIDE) as? EasyRideSbbFeature ?: EasyRideSbbFeature()

    /**
     * Starts what runs once the main screen is up: the registered widgets feature redraws the
     * home-screen widgets with the current data, and EasyRide starts its check-in manager (which
     * waits for a login and a completed onboarding).
     */
    fun startServices() {
        widgetsFeature?.updateAllWidgets(this)
        resettableFeature().onStartup(this)
    }

    fun onConsentUpdated() {
        // Reapplies the same opt-out rule as onCreate, so Crashlytics collection follows a consent
        // change without a restart.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!Privacy.isOptedOut)
    }

    /**
     * Does nothing unless the activity currently tracked by the observer is a MainActivity.
     */
    fun showMyRideJourneys() {
        (lifecycleObserver.currentActivity as? MainActivity)?.selectTab(FancyTab.MY_RIDE_BIBO)
    }
}
