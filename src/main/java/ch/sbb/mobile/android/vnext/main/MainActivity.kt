/*
 * Runs the app's main screen: a tab bar over a ViewPager2 whose pages are the fragments of the
 * tabs available in the current mode, where the MyRide and Bibo resource flags decide which tabs
 * exist. onCreate prepares the theme, splash, boarding data, fragment-result listeners, the map
 * HTTP client and the launcher shortcuts, then binds the views, builds the pager, wires view-model
 * flows to the tab helpers and shows at most one start dialog. onResume routes the current
 * intent's action to a tab or to a fragment inside a tab, at most once per intent, guarded by
 * consumedIntent, which onNewIntent resets and the saved state keeps. Pager pages follow the
 * NavigationTab.availableTabs order, and the stored tab selection is resolved against that same
 * order. Broadcast receivers are registered from onStart to onStop, and binding lives from
 * onCreate to onDestroy.
 */
package ch.sbb.mobile.android.vnext.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import ch.datatrans.payment.api.Transaction
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideCommunityTriggerType
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationState
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom
import ch.sbb.mobile.android.vnext.common.views.NavigationBarPadding
import ch.sbb.mobile.android.vnext.common.views.StatusBarPadding
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView
import com.cyletec.AccountManager
import com.cyletec.ActivityRegistry
import com.cyletec.Analytics
import com.cyletec.AppScope
import com.cyletec.AppShortcut
import com.cyletec.AppShortcutBuilder
import com.cyletec.AppShortcutManager
import com.cyletec.AvailabilityState
import ch.sbb.mobile.android.vnext.R.bool as Bools
import ch.sbb.mobile.android.vnext.main.MyRideSurveyRequest as CacheProvider
import com.cyletec.CertificateTrustType as CertificatePolicy
import com.cyletec.CommuteDetailFragment
import com.cyletec.ConnectionDetailFragment
import com.cyletec.ConsentManagementDialog
import com.cyletec.ContextUtils
import androidx.core.view.SoftwareKeyboardControllerCompat
import org.maplibre.android.module.http.HttpRequestUtil
import com.cyletec.DetailItemType
import com.cyletec.DispatcherProvider
import ch.sbb.mobile.android.vnext.R.drawable as Drawables
import com.cyletec.EasyRideTicketFragment2
import ch.sbb.mobile.android.vnext.main.AppViewModel as EasyRideViewModel
import com.cyletec.FancyTabEntry as EnumEntryList
import ch.sbb.mobile.android.vnext.common.features.FeatureName as Feature
import com.cyletec.FeatureToggles
import com.cyletec.HttpClientFactory
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.cyletec.IteratorErrors
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import com.cyletec.LifecycleCollector
import com.cyletec.ListAdapter2
import com.cyletec.ListTab
import com.cyletec.FeatureSettings as LocationProvider2
import com.cyletec.MutableFlag
import ch.sbb.spc.ActivityResultObserver
import com.cyletec.NavigationTab
import ch.sbb.mobile.android.vnext.R.style as ResourceIds
import ch.sbb.mobile.android.vnext.R.string as ResultCodes
import com.cyletec.SbbDialogBinder
import com.cyletec.ShopTab
import com.cyletec.SuspendCoroutineBridge as SimpleDialogFactory
import com.cyletec.SimpleDialogFragment
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.cyletec.StatusBarForegroundColorWatcher
import ch.sbb.mobile.android.vnext.main.SwissPassViewModel as SwissPassManager
import com.cyletec.TabIndicator
import com.cyletec.TabNavigator
import com.iabtcf.decoder.TCString
import com.cyletec.StringChecks as TextChecks
import com.cyletec.TicketsTab as TicketFilter
import ch.sbb.mobile.android.vnext.main.BoardingViewModel as Tracker
import com.cyletec.TravelTokenTicketFragment as TravelTokenFragment
import com.cyletec.newTravelTokenFragment
import com.cyletec.UnreachableCode
import com.cyletec.ViewBinding2
import com.cyletec.ViewFinder
import ch.sbb.mobile.android.vnext.R.id as ViewIds
import com.cyletec.WaveIndicatorView
import com.cyletec.WelcomeDialogFragment
import com.cyletec.WindowUtils
import java.io.Serializable
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.maplibre.android.MapLibre

import androidx.viewbinding.ViewBindings
@Suppress("TooManyFunctions")
class MainActivity : SbbBaseActivity(), TabNavigator {

    companion object {
        /**
         * Pager page index that onBackPressed treats as home, and the fallback tab index when a
         * tab intent has no FANCY_TAB extra; in onResume it indexes NavigationTab.entries, so
         * there it means the first declared entry.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set once onResume has routed the current intent and reset by onNewIntent; saved in
     * onSaveInstanceState and restored in onCreate, so a recreated activity does not route the
     * same intent again.
     */
    var consumedIntent = false
    /**
     * Assigned in onCreate only after every required view was found and set back to null in
     * onDestroy; the tab helpers check it for null, while tabBar dereferences it with !!.
     */
    var binding: ViewBinding2? = null

    /**
     * ViewModelProvider(this) scopes this view model to the activity, so it survives a
     * configuration recreation, and with it the boarding load job checked in onCreate.
     */
    private val boardingViewModel by lazy { ViewModelProvider(this)[Tracker::class.java] }

    /**
     * Refreshed on each onResume and on each location-mode broadcast; its availability decides
     * whether the app view model reloads the location.
     */
    private val locationMonitor by lazy { LocationProvider2.getInstance(this) }

    /**
     * Holds the shared preferences that store the selected tab, the boarding flags and the
     * completed consent version; exposed to other code as preferences.
     */
    private val appPreferences by lazy { Analytics(this) }

    private val accountManager by lazy { ViewModelProvider(this)[AccountManager::class.java] }
    private val swissPassManager by lazy { ViewModelProvider(this)[SwissPassManager::class.java] }
    private val easyRideViewModel by lazy { ViewModelProvider(this)[EasyRideViewModel::class.java] }
    /**
     * Fetched from DispatcherProvider.holder rather than from ViewModelProvider; it supplies the
     * tab icon updates, the MyRide community, profile and survey requests and the registration
     * state read in onCreate.
     */
    private val myRideViewModel by lazy { DispatcherProvider.holder.get(this) as DispatcherProvider }

    /**
     * Read from resources once, on first use; with biboEnabled it decides the splash theme, the
     * visible tab views, the pager pages, which fragment result listeners and flow collectors are
     * set up, and how intents are routed.
     */
    private val myRideEnabled by lazy {
        resources.getBoolean(R.bool.rua_my_ride_enabled)
    }

    private val biboEnabled by lazy {
        resources.getBoolean(R.bool.rua_my_ride_bibo_enabled)
    }

    /**
     * Rebuilds the whole activity when touch exploration is switched on or off; the listener is
     * added at the end of onCreate and removed in onDestroy.
     */
    private val touchExplorationListener =
        AccessibilityManager.TouchExplorationStateChangeListener { recreate() }

    /**
     * Registered in onStart for LocationManager.MODE_CHANGED_ACTION and unregistered in onStop, so
     * location-mode changes are only handled while the activity is started.
     */
    private val locationProviderChangedReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                locationMonitor.refresh(context)

                // Availability is read after refresh so it reflects the new mode; when it is OFF,
                // no location refresh is requested from the app view model.
                if (locationMonitor.availability.value != AvailabilityState.OFF) {
                    appViewModel.refreshLocation()
                }
            }
        }

    /**
     * Registered in onStart for the "OTConsentUpdated" action as not exported, so only broadcasts
     * from inside the app reach it; unregistered in onStop.
     */
    private val consentUpdateReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // Launched in the application-wide scope, so the consent update keeps running even
                // if this activity stops or is destroyed meanwhile.
                AppScope.scope.launch {
                    (context.applicationContext as SbbApplication).onConsentUpdated()
                }

                // Remove the consent management dialog, if present
                SbbDialogBinder.remove(supportFragmentManager, ConsentManagementDialog.TAG)
            }
        }

    private val backCallback =
        MutableFlag(true)

    /**
     * Public view of the lazily created preferences wrapper; reading it creates the wrapper on
     * first use.
     */
    val preferences: Analytics
        get() = appPreferences

    val mainViewModel: AccountManager
        get() = accountManager

    val appViewModel: EasyRideViewModel
        get() = easyRideViewModel

    /**
     * Throws a NullPointerException when binding is null, that is before onCreate assigns it or
     * after onDestroy clears it; the cast requires the fancyTabs view to be a WaveIndicatorView.
     */
    val tabBar: WaveIndicatorView
        get() = binding?.fancyTabs!! as WaveIndicatorView

    fun isMyRide(): Boolean {
        return myRideEnabled
    }

    fun isBibo(): Boolean {
        return biboEnabled
    }

    /**
     * Stores the tab at the pager position among the tabs visible in this mode; an unknown
     * position stores PLAN.
     */
    private fun Analytics.saveSelectedTabPosition(position: Int) {
        // Resolves the pager position through the same availableTabs order the pager adapter was
        // built from; for example, a position beyond the last available tab gives null from
        // getOrNull and PLAN is stored instead.
        val tab = NavigationTab.availableTabs(isMyRide(), isBibo()).getOrNull(position) ?: NavigationTab.PLAN
        // The tab is stored by enum name rather than by position, so the saved choice still names
        // the same tab when the mode changes and positions shift.
        prefs.edit().putString("KEY_SELECTED_FANCYTAB", tab.name).apply()
    }

    /**
     * Goes through tabBar, so it must only be called while binding is set.
     */
    fun setTabIndicator(tab: NavigationTab, indicator: TabIndicator) {
        tabBar.setIndicator(tab, indicator)
    }

    fun showBiboSwitchDialog() {
        val title = getString(ResultCodes.myride_switch_to_bibo_title)
        val message = getString(ResultCodes.myride_switch_to_bibo_message)
        // The request key matches the fragment result listener that onCreate registers only when
        // Bibo is off; in Bibo mode, confirming this dialog triggers no switch.
        val dialog = SimpleDialogFactory.newTextDialog(
            "REQUEST_KEY_BIBO_SWITCH",
            title,
            message,
            ResultCodes.label_ok,
            0,
            null,
            null,
            1000
        )
        // Not cancelable, so the dialog can only be left through its button, which delivers the
        // result to the listener.
        dialog.isCancelable = false
        SbbBaseActivity.showFragment(this, dialog, SimpleDialogFragment.TAG)
    }

    override fun onBackPressed() {
        // Fragments that handle back themselves take precedence over the tab logic below.
        if (hasBackHandlingFragment()) return

        val binding = binding
        // From any page other than page 0, back first returns to the PLAN tab instead of leaving
        // the activity.
        if (binding != null && binding.viewPager.currentItem != DEFAULT_INDEX) {
            tabBar.selectItem(NavigationTab.PLAN)
            return
        }
        // Only reached on page 0 or without a binding; passes the press to the dispatcher's
        // default handling.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and undone in onDestroy, which requires this activity
        // to still be in the registry.
        ActivityRegistry.activities.add(this)
        Transaction.subscribe(this) { }
        super.onCreate(savedInstanceState)
        // The theme is chosen before installSplashScreen so the splash uses the MyRide variant
        // when MyRide is enabled.
        val themeRes = if (isMyRide()) {
            ResourceIds.SbbTheme_Splash_MyRide
        } else {
            ResourceIds.SbbTheme_Splash
        }
        setTheme(themeRes)

        // From API 31 the platform splash screen is also given the same theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setSplashScreenTheme(themeRes)
        }

        installSplashScreen()

        ContextUtils.applyWindowDefaults(this)

        // When this flag is false, the boarding is shown again even to users who have already seen
        // it once.
        val updateBoardingPrefixesHandled =
            preferences.prefs.getBoolean("UPDATE_BOARDING_PREFIX_12.50.0", false)

        // show the boarding on a fresh start if it was never shown or the update has not been handled yet
        val isFirstAppStart =
            savedInstanceState == null &&
                (!preferences.prefs.getBoolean("SHOWED_FIRST_LAUNCH_BOARDING", false) ||
                    !updateBoardingPrefixesHandled)
        // Example: a fresh start where SHOWED_FIRST_LAUNCH_BOARDING is true but the update flag is
        // still false counts as first start; any recreation with saved state never does. The same
        // value later gives the welcome dialog priority over every other start dialog.
        if (isFirstAppStart) {
            boardingViewModel.showBoardingOnStart = true
        }

        // Compact screens are locked to portrait; larger ones follow the user's rotation setting.
        requestedOrientation =
            if (resources.getBoolean(Bools.is_compact)) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER
            }

        // load the boarding data unless it is loaded or already loading
        val boarding = boardingViewModel
        // Starts a load only when the data is not loaded and no load job is running, so repeated
        // creations with the same view model do not start duplicate loads.
        if (!boarding.isLoaded()) {
            val loadJob = boarding.loadJob
            if (loadJob == null || !loadJob.isActive) {
                // Runs on the IO dispatcher in the application-wide scope, so the load is not
                // cancelled when this activity is destroyed; the job is kept on the view model for
                // the check above.
                boarding.loadJob = AppScope.scope.launch(Dispatchers.IO) {
                    boarding.load()
                }
            }
        }

        // Each listener is tied to this activity's lifecycle and reacts to the dialog that sends a
        // result under its key; the key strings must match those of the dialogs that send the
        // results.
        supportFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_INVALID_TOKEN_DIALOG",
            this
        ) { _, _ -> mainViewModel.logout() }
        supportFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_FEATURE_UNAVAILABLE_DIALOG",
            this
        ) { _, _ -> selectTab(NavigationTab.PLAN) }
        supportFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_MY_RIDE_RESTART_NEEDED",
            this
        ) { _, _ -> recreate() }
        supportFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_EASYRIDE_APP_WIDE_ERROR",
            this
        ) { _, _ -> appViewModel.clearAppWideError() }
        // Registered only outside Bibo mode, matching the dialog shown by showBiboSwitchDialog.
        if (!isBibo()) {
            supportFragmentManager.setFragmentResultListener(
                "REQUEST_KEY_BIBO_SWITCH",
                this
            ) { _, _ -> appViewModel.switchToBibo() }
        }

        // hand this activity's result registry to the SwissPass client's result observer, replacing
        // the previous registration: its launchers (custom tab, AGB, re-authentication, browser) are
        // registered when this activity is created
        ActivityResultObserver.register(activityResultRegistry, lifecycle)

        // MapLibre is initialised before its HTTP client is replaced, so the map library's HTTP
        // requests go through the client built with the configured certificate trust.
        MapLibre.getInstance(this)
        val clientFactory = HttpClientFactory(applicationContext)
        clientFactory.configureTrust(CertificatePolicy.ALLOW_MOBSERV_CERTS_AND_EXTERNAL_CERTS)
        HttpRequestUtil.setOkHttpClient(clientFactory.buildClient())

        // Each shortcut opens this activity with the TAB action and a FANCY_TAB extra holding the
        // tab's enum ordinal, which onResume turns back into a tab through NavigationTab.entries.
        val planShortcut = AppShortcut()
        planShortcut.context = this
        planShortcut.id = "PLAN"
        planShortcut.label = getString(ResultCodes.tab_bar_item_planning)
        planShortcut.icon = IconCompat.createWithResource(this, Drawables.ic_shortcut_plan)
        val planIntent = Intent(this, MainActivity::class.java)
        planIntent.action = "ch.sbb.mobile.android.b2c_TAB"
        // Because the ordinal is stored, reordering NavigationTab entries changes which tab an
        // already published shortcut opens.
        planIntent.putExtra("ch.sbb.mobile.android.b2c_FANCY_TAB", NavigationTab.PLAN.ordinal)
        planShortcut.intents = arrayOf(planIntent)
        // require throws an IllegalArgumentException, failing onCreate, if the label string
        // resolves to empty.
        require(!TextUtils.isEmpty(planShortcut.label)) { "Shortcut must have a non-empty label" }
        require(!planShortcut.intents.isNullOrEmpty()) { "Shortcut must have an intent" }

        val tripsShortcut = AppShortcut()
        tripsShortcut.context = this
        tripsShortcut.id = "TRIPS"
        tripsShortcut.label = getString(ResultCodes.tab_bar_item_trips)
        tripsShortcut.icon = IconCompat.createWithResource(this, Drawables.ic_shortcut_trips)
        val tripsIntent = Intent(this, MainActivity::class.java)
        tripsIntent.action = "ch.sbb.mobile.android.b2c_TAB"
        tripsIntent.putExtra("ch.sbb.mobile.android.b2c_FANCY_TAB", NavigationTab.TRIPS.ordinal)
        tripsShortcut.intents = arrayOf(tripsIntent)
        require(!TextUtils.isEmpty(tripsShortcut.label)) { "Shortcut must have a non-empty label" }
        require(!tripsShortcut.intents.isNullOrEmpty()) { "Shortcut must have an intent" }

        DispatcherProvider.holder.get(this) as DispatcherProvider
        val easyRideLabel = ResultCodes.tab_bar_item_easyride

        val easyRideShortcut = AppShortcut()
        easyRideShortcut.context = this
        easyRideShortcut.id = "AUTOMATIC_TICKETING"
        easyRideShortcut.label = getString(easyRideLabel)
        easyRideShortcut.icon = IconCompat.createWithResource(this, Drawables.ic_shortcut_easyride)
        val easyRideIntent = Intent(this, MainActivity::class.java)
        easyRideIntent.action = "ch.sbb.mobile.android.b2c_TAB"
        easyRideIntent.putExtra("ch.sbb.mobile.android.b2c_FANCY_TAB", NavigationTab.EASYRIDE.ordinal)
        easyRideShortcut.intents = arrayOf(easyRideIntent)
        require(!TextUtils.isEmpty(easyRideShortcut.label)) { "Shortcut must have a non-empty label" }
        require(!easyRideShortcut.intents.isNullOrEmpty()) { "Shortcut must have an intent" }

        val ticketsShortcut = AppShortcut()
        ticketsShortcut.context = this
        ticketsShortcut.id = "TICKETS_AND_TRAVELCARDS"
        ticketsShortcut.label = getString(ResultCodes.tab_bar_item_tickets)
        ticketsShortcut.icon = IconCompat.createWithResource(this, Drawables.ic_shortcut_tickets_and_travelcards)
        val ticketsIntent = Intent(this, MainActivity::class.java)
        ticketsIntent.action = "ch.sbb.mobile.android.b2c_TAB"
        ticketsIntent.putExtra("ch.sbb.mobile.android.b2c_FANCY_TAB", NavigationTab.TICKETS_AND_TRAVELCARDS.ordinal)
        ticketsShortcut.intents = arrayOf(ticketsIntent)
        require(!TextUtils.isEmpty(ticketsShortcut.label)) { "Shortcut must have a non-empty label" }
        require(!ticketsShortcut.intents.isNullOrEmpty()) { "Shortcut must have an intent" }

        // These four ids are the complete set of offered shortcuts; any other published dynamic
        // shortcut counts as obsolete below.
        val shortcuts = listOf(
            planShortcut,
            tripsShortcut,
            easyRideShortcut,
            ticketsShortcut
        )

        // disable published shortcuts that are no longer offered
        val obsoleteShortcutIds = ArrayList<String>()
        // Rebuilds each currently published dynamic shortcut as an AppShortcut so its id can be
        // compared with the offered ones; the same label and intent checks apply to them.
        val dynamicShortcuts = getSystemService(ShortcutManager::class.java).dynamicShortcuts
        val existingShortcuts = ArrayList<AppShortcut>(dynamicShortcuts.size)
        for (info in dynamicShortcuts) {
            val existingShortcut = AppShortcutBuilder(this, info).shortcut
            require(!TextUtils.isEmpty(existingShortcut.label)) { "Shortcut must have a non-empty label" }
            require(!existingShortcut.intents.isNullOrEmpty()) { "Shortcut must have an intent" }
            existingShortcuts.add(existingShortcut)
        }
        for (existingShortcut in existingShortcuts) {
            val shortcutIds = shortcuts.map { it.id }
            // Example: published ids PLAN and OLD_TAB against the four offered ids leave only
            // OLD_TAB in the obsolete list.
            if (!shortcutIds.contains(existingShortcut.id)) {
                obsoleteShortcutIds.add(existingShortcut.id)
            }
        }

        val deprecatedMessage = getString(ResultCodes.shortcut_deprecated_message_android)
        // Disabled shortcuts stay pinned but show the deprecated message instead of opening the
        // app; an empty list disables nothing.
        getSystemService(ShortcutManager::class.java).disableShortcuts(obsoleteShortcutIds, deprecatedMessage)
        AppShortcutManager.getSaver(this)
        val removalListeners = AppShortcutManager.getListeners(this).iterator()
        if (removalListeners.hasNext()) {
            throw IteratorErrors.unexpectedElement(removalListeners)
        }

        // Iterates in reverse, so the tickets shortcut is handled first and PLAN last.
        for (shortcut in shortcuts.reversed()) {
            val sdkInt = Build.VERSION.SDK_INT
            val maxShortcutCount = getSystemService(ShortcutManager::class.java).maxShortcutCountPerActivity
            // When the launcher allows no shortcuts per activity, every shortcut is skipped.
            if (maxShortcutCount == 0) {
                continue
            }
            // older platforms cannot show icons loaded from an uri, so they get the decoded bitmap
            if (sdkInt <= 29) {
                val icon = shortcut.icon
                if (icon != null) {
                    val iconType = icon.mType
                    // Up to API 29, icons of type 6 or 4 are read through their uri stream and
                    // replaced by a decoded bitmap, type 6 as an adaptive bitmap and type 4 as a
                    // plain one; if the stream or decoding yields null the icon is left as it is.
                    if (iconType == 6 || iconType == 4) {
                        val stream = icon.getUriInputStream(this)
                        if (stream != null) {
                            val bitmap = BitmapFactory.decodeStream(stream)
                            if (bitmap != null) {
                                val convertedIcon: IconCompat
                                if (iconType == 6) {
                                    convertedIcon = IconCompat.createWithAdaptiveBitmap(bitmap)
                                } else {
                                    convertedIcon = IconCompat.createWithBitmap(bitmap)
                                }
                                shortcut.icon = convertedIcon
                            }
                        }
                    }
                }
            }

            // From API 30 the platform's pushDynamicShortcut adds or updates the shortcut in one
            // call.
            if (sdkInt >= 30) {
                getSystemService(ShortcutManager::class.java).pushDynamicShortcut(shortcut.toShortcutInfo())
            } else {
                val shortcutManager = getSystemService(ShortcutManager::class.java)
                // While the platform rate-limits this app, the shortcut is skipped rather than
                // added.
                if (shortcutManager.isRateLimitingActive) {
                    continue
                }
                val currentShortcuts = shortcutManager.dynamicShortcuts
                // Example: with a limit of 4 and four published shortcuts ranked 0 to 3, the one
                // ranked 3 is removed before adding the new one, keeping the count within the
                // limit.
                if (currentShortcuts.size >= maxShortcutCount) {
                    var idToRemove: String? = null
                    var highestRank = -1
                    for (info in currentShortcuts) {
                        if (info.rank > highestRank) {
                            idToRemove = info.id
                            highestRank = info.rank
                        }
                    }
                    shortcutManager.removeDynamicShortcuts(Arrays.asList(idToRemove))
                }
                // addDynamicShortcuts adds the shortcut to the published set, replacing any
                // existing shortcut with the same id.
                shortcutManager.addDynamicShortcuts(Arrays.asList(shortcut.toShortcutInfo()))
            }

            AppShortcutManager.getSaver(this)
            try {
                val savedShortcuts = ArrayList<AppShortcut>()
                if (savedShortcuts.size >= maxShortcutCount) {
                    var idToRemove: String? = null
                    var highestRank = -1
                    for (savedShortcut in savedShortcuts) {
                        if (savedShortcut.rank > highestRank) {
                            idToRemove = savedShortcut.id
                            highestRank = savedShortcut.rank
                        }
                    }
                    Arrays.asList(idToRemove)
                }
                Arrays.asList(shortcut)
            } catch (e: Exception) {
                // the usage is still reported below
            } finally {
                val listeners = AppShortcutManager.getListeners(this).iterator()
                if (listeners.hasNext()) {
                    if (listeners.next() == null) {
                        Collections.singletonList(shortcut)
                        throw NullPointerException()
                    }
                    UnreachableCode.fail()
                    return
                }
                AppShortcutManager.reportShortcutUsed(this, shortcut.id)
            }
        }

        // Restores the flag saved in onSaveInstanceState, so a recreated activity skips routing
        // the intent it already handled.
        if (savedInstanceState != null) {
            consumedIntent = savedInstanceState.getBoolean("STATE_CONSUMED_INTENT")
        }

        // Bars are made transparent before the layout is attached; the padding views in the layout
        // take the place of the bars.
        WindowUtils.applyTransparentBars(window)

        // Inflated without a parent; it becomes the content view only after all required child
        // views were found.
        val view = layoutInflater.inflate(LayoutRes.activity_main, null, false)
        // Tracks the id being looked up, so the exception below can name the first required view
        // that is missing.
        var missingId = ViewIds.fancyTabs
        val binding = run bind@{
            val fancyTabs = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = ViewIds.navigationBarPadding
            val navigationBarPadding =
                ViewBindings.findChildViewById(view, missingId) as NavigationBarPadding? ?: return@bind null
            ViewBindings.findChildViewById<View>(view, ViewIds.space)
            // The status bar background is optional: unlike the other views, a missing one yields
            // null instead of ending the lookup.
            val statusBarBackground = ViewBindings.findChildViewById(view, ViewIds.statusBarBackground) as StatusBarPadding?
            missingId = ViewIds.statusBarPadding
            val statusBarPadding =
                ViewBindings.findChildViewById(view, missingId) as StatusBarPadding? ?: return@bind null
            missingId = ViewIds.tabCommunity
            val tabCommunity = ViewBindings.findChildViewById(view, missingId) as RoundImageView? ?: return@bind null
            missingId = ViewIds.tabEasyride
            val tabEasyride = ViewBindings.findChildViewById(view, missingId) as RoundImageView? ?: return@bind null
            missingId = ViewIds.tabMyRideBibo
            val tabMyRideBibo = ViewBindings.findChildViewById(view, missingId) as RoundImageView? ?: return@bind null
            missingId = ViewIds.tabMyRideProfile
            val tabMyRideProfile = ViewBindings.findChildViewById(view, missingId) as RoundImageView? ?: return@bind null
            missingId = ViewIds.tabPlanning
            val tabPlanning = ViewBindings.findChildViewById(view, missingId) as RoundImageView? ?: return@bind null
            missingId = ViewIds.tabProfile
            val tabProfile = ViewBindings.findChildViewById(view, missingId) as RoundImageView? ?: return@bind null
            missingId = ViewIds.tabSettings
            val tabSettings = ViewBindings.findChildViewById(view, missingId) as RoundImageView? ?: return@bind null
            missingId = ViewIds.tabShop
            val tabShop = ViewBindings.findChildViewById(view, missingId) as RoundImageView? ?: return@bind null
            missingId = ViewIds.tabTickets
            val tabTickets = ViewBindings.findChildViewById(view, missingId) as RoundImageView? ?: return@bind null
            missingId = ViewIds.tabTrips
            val tabTrips = ViewBindings.findChildViewById(view, missingId) as RoundImageView? ?: return@bind null
            missingId = ViewIds.viewPager
            val viewPager = ViewBindings.findChildViewById(view, missingId) as ViewPager2? ?: return@bind null
            ViewBinding2(
                view,
                fancyTabs,
                navigationBarPadding,
                statusBarBackground,
                statusBarPadding,
                tabCommunity,
                tabEasyride,
                tabMyRideBibo,
                tabMyRideProfile,
                tabPlanning,
                tabProfile,
                tabSettings,
                tabShop,
                tabTickets,
                tabTrips,
                viewPager
            )
        }
        // Example: a layout without tabShop stops the lookup at that view, and the message names
        // the tabShop resource.
        if (binding == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Stored before the flows below are collected and the tabs are selected, since those code
        // paths read binding.
        this.binding = binding
        // The listener returns the insets unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> insets }

        val window = window
        val decorView = window.decorView
        val decorViewHolder = SoftwareKeyboardControllerCompat(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        val controller: WindowInsetsControllerCompat = if (sdkInt >= 35) {
            WindowInsetsControllerCompat(window, decorView)
        } else if (sdkInt >= 30) {
            WindowInsetsControllerCompat(window, decorView)
        } else {
            WindowInsetsControllerCompat(window, decorView)
        }

        // Navigation bar icons are always drawn for a dark background; status bar icons are dark
        // only when the app is not in dark mode.
        controller.setAppearanceLightNavigationBars(false)
        val activity = ContextUtils.findActivity(this)
        controller.setAppearanceLightStatusBars(!ContextUtils.isDarkMode(activity))
        setContentView(view)

        // Example: MyRide on and Bibo off shows planning, trips, EasyRide, MyRide profile,
        // community and settings, and hides tickets, shop, profile and the Bibo tab; planning and
        // trips are never hidden here.
        binding.tabTickets.visibility = if (!isMyRide()) View.VISIBLE else View.GONE
        binding.tabShop.visibility = if (!isMyRide()) View.VISIBLE else View.GONE
        binding.tabProfile.visibility = if (!isMyRide()) View.VISIBLE else View.GONE
        binding.tabEasyride.visibility = if (!isBibo()) View.VISIBLE else View.GONE
        binding.tabMyRideBibo.visibility = if (isBibo()) View.VISIBLE else View.GONE
        binding.tabMyRideProfile.visibility = if (isMyRide()) View.VISIBLE else View.GONE
        binding.tabCommunity.visibility = if (isMyRide()) View.VISIBLE else View.GONE
        binding.tabSettings.visibility = if (isMyRide()) View.VISIBLE else View.GONE

        // Lets the tab bar take account of the visibilities just set.
        tabBar.refresh()

        // Page fragments follow the availableTabs order, which is the order
        // saveSelectedTabPosition resolves positions against.
        val navigationTabs = NavigationTab.availableTabs(isMyRide(), isBibo())
        val list = navigationTabs.map { tab ->
            val entry = EnumEntryList.entries.first { it.fancyTab == tab }

            // the MyRide fragments are looked up by class name
            if (entry == EnumEntryList.MY_RIDE_BIBO) {
                // Class.forName throws a ClassNotFoundException if the named fragment class is not
                // present in the app.
                Class.forName("ch.sbb.mobile.android.vnext.featuremyride.bibo.BiboFragment").kotlin
            } else if (entry == EnumEntryList.MY_RIDE_PROFILE) {
                Class.forName("ch.sbb.mobile.android.vnext.featuremyride.profile.MyRideProfileFragment").kotlin
            } else if (entry == EnumEntryList.MY_RIDE_COMMUNITY) {
                Class.forName("ch.sbb.mobile.android.vnext.featuremyride.community.MyRideCommunityFragment").kotlin
            } else {
                // first throws a NoSuchElementException when no entry belongs to the tab, and
                // error ends onCreate when the entry has no fragment class.
                entry.fragmentClass ?: error("FragmentClass of FancyTab not found")
            }
        }

        val viewPager = binding.viewPager
        // setupWith links the tab bar to the pager, so the pager must have its adapter before this
        // call.
        viewPager.adapter = ListAdapter2(this, list)
        this.tabBar.setupWith(viewPager)
        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Every page change, including swipes, is persisted as the selected tab.
                    preferences.saveSelectedTabPosition(position)
                }
            }
        )
        // Reselects the tab saved from the previous session through the same preferences.
        this.tabBar.selectItem(preferences.selectedFancyTab)
        val root = binding.root
        // The watcher is run on every global layout of the root view.
        root.viewTreeObserver
            .addOnGlobalLayoutListener(StatusBarForegroundColorWatcher(root, this))

        // Each collection is tied to this activity's lifecycle and feeds view-model events into
        // the tab helpers below, so the helpers' binding checks decide what happens when the views
        // are gone.
        LifecycleCollector.collect(this, mainViewModel.tabBarEnabled, null) { enabled ->
            setTabBarEnabled(enabled)
        }
        LifecycleCollector.collect(this, mainViewModel.tabRequests, null) { tab ->
            selectTab(tab)
        }
        LifecycleCollector.collect(this, mainViewModel.profileIndicator, null) { indicator ->
            setTabIndicator(NavigationTab.PROFILE, indicator)
        }
        LifecycleCollector.collect(this, mainViewModel.restartRequests, null) { _ ->
            recreate()
        }
        LifecycleCollector.collect(this, swissPassManager.tabResets, null) { tab ->
            scrollToTab(tab)
        }
        // Only one tab indicator is driven: the Bibo tab in Bibo mode, the EasyRide tab otherwise,
        // matching the tab that is visible.
        if (isBibo()) {
            LifecycleCollector.collect(this, appViewModel.biboState, null) { state ->
                setTabIndicator(NavigationTab.MY_RIDE_BIBO, state.indicator)
            }
        } else {
            LifecycleCollector.collect(this, appViewModel.easyRideState, null) { state ->
                setTabIndicator(NavigationTab.EASYRIDE, state.indicator)
            }
        }
        (applicationContext as SbbApplication).startServices()
        LifecycleCollector.collect(this, myRideViewModel.tabIcons, null) { icon ->
            updateTab(icon.tab, icon.iconRes, icon.labelRes, icon.badge)
        }
        if (isMyRide()) {
            LifecycleCollector.collect(this, myRideViewModel.communityRequests, null) { _ ->
                selectTab(NavigationTab.MY_RIDE_COMMUNITY)
            }
            LifecycleCollector.collect(this, myRideViewModel.profileRequests, null) { _ ->
                selectTab(NavigationTab.MY_RIDE_PROFILE)
            }
        }
        LifecycleCollector.collect(this, appViewModel.appWideErrors, null) { error ->
            SbbBaseActivity.showFragment(this, error.dialog, error.tag)
        }

        // Activates the SHOWCASE feature toggle every time the activity is created.
        FeatureToggles.activate(Feature.SHOWCASE)

        // the consent is asked again when it was never completed or is older than a year
        val showConsent = if (savedInstanceState == null) {
            // Trace: a stored version other than 1 asks again; version 1 without a TC string, or
            // one that fails to decode, does not; a string created 400 days ago gives created plus
            // 365 days before now, so it asks again.
            if (preferences.prefs.getInt("KEY_COMPLETED_CONSENT_MANAGEMENT_VERSION", 0) == 1) {
                // Reads the TC string from the app's default shared preferences file, named after
                // the package, in private mode (0).
                val tcString = getSharedPreferences(packageName + "_preferences", 0)
                    .getString("IABTCF_TCString", null)
                if (tcString != null) {
                    runCatching {
                        TCString.decode(tcString).created
                            .plus(365L, ChronoUnit.DAYS)
                            .isBefore(Instant.now())
                    }.getOrNull() ?: false
                } else {
                    false
                }
            } else {
                true
            }
        } else {
            false
        }

        // On a fresh start, MyRide journeys are offered once the questionnaire is filled out and
        // the onboarding was never shown.
        val showMyRideOnboarding = if (savedInstanceState == null) {
            val myRideRegistration = myRideViewModel.registration
            val registrationPreferences = myRideRegistration.preferences()
            !registrationPreferences.getBoolean("KEY_ONBOARDING_SHOWN", false) &&
                myRideRegistration.state() == MyRideRegistrationState.QUESTIONNAIRE_FILLED_OUT
        } else {
            false
        }

        // At most one start dialog appears, in priority order: welcome, then consent, then MyRide
        // journeys.
        if (isFirstAppStart) {
            SbbBaseActivity.showFragment(this, WelcomeDialogFragment(), WelcomeDialogFragment.TAG)
        } else if (showConsent) {
            SbbBaseActivity.showFragment(this, ConsentManagementDialog(), ConsentManagementDialog.TAG)
        } else if (showMyRideOnboarding) {
            (applicationContext as SbbApplication).showMyRideJourneys()
        }
        // Added last and removed in onDestroy, so the recreate listener exists exactly as long as
        // the created activity.
        ContextUtils.getAccessibilityManager(this)
            .addTouchExplorationStateChangeListener(touchExplorationListener)
    }

    override fun onDestroy() {
        // require throws an IllegalArgumentException if this activity is not in the registry,
        // which only holds when onCreate added it.
        super.onDestroy()
        val activities = ActivityRegistry.activities
        require(activities.contains(this))
        Transaction.unsubscribe(this)
        activities.remove(this)
        ContextUtils.getAccessibilityManager(this)
            .removeTouchExplorationStateChangeListener(touchExplorationListener)
        // Cleared so later tab helper calls see null and do nothing; tabBar would throw instead.
        this.binding = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so onResume routes the new one, and clears the flag so it is
        // not skipped.
        setIntent(intent)
        consumedIntent = false
    }

    override fun onResume() {
        super.onResume()

        // refresh location status each time the activity is shown
        locationMonitor.refresh(this)

        val action = intent.action
        // Intents relaunched from the recent tasks list, and intents already consumed, are not
        // routed again.
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0 || consumedIntent) {
            return
        }
        // Marked before routing so a later onResume with the same intent skips it.
        consumedIntent = true
        // Most branches first dismiss the welcome dialog so the target screen is not hidden; the
        // EasyRide ticket branch does so only when it opens a fragment, the survey branch only in
        // MyRide mode, and the default branch never.
        when (action) {
            "ch.sbb.mobile.android.b2c_CONNECTION_DETAIL" -> {
                // dismiss current boarding dialog, if showing
                SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)

                val reconstructionContext =
                    intent.getStringExtra("ch.sbb.mobile.android.b2c_RECONSTRUCTION_CONTEXT")
                // With a reconstruction context the connection detail opens in PLAN; without one
                // PLAN is selected and reset to its root.
                if (reconstructionContext != null) {
                    showFragmentInTab(
                        NavigationTab.PLAN,
                        ViewFinder.newConnectionDetailFragment(DidComeFrom.DeepLinkTripId(reconstructionContext)),
                        ConnectionDetailFragment.CLASS_NAME
                    )
                } else {
                    selectTab(NavigationTab.PLAN)
                    scrollToTab(NavigationTab.PLAN)
                }
            }
            "ch.sbb.mobile.android.b2c_EASYRIDE_TAB_WITH_CONFIRMATION" -> {
                // dismiss current boarding dialog, if showing
                SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)

                // In Bibo mode the confirmation leads to the Bibo tab, otherwise to the EasyRide
                // tab.
                if (isBibo()) {
                    selectTab(NavigationTab.MY_RIDE_BIBO)
                } else {
                    selectTab(NavigationTab.EASYRIDE)
                }

                val message =
                    intent.getStringExtra("ch.sbb.mobile.android.b2c_INTENT_EXTRA_EASY_RIDE_CONFIRMATION_MESSAGE")
                // The toast is shown only when the message extra has text.
                if (TextChecks.hasText(message)) {
                    Toast
                        .makeText(
                            this,
                            message,
                            Toast.LENGTH_LONG
                        )
                        .show()
                }
            }
            "ch.sbb.mobile.android.b2c_COMPANION" -> {
                // dismiss current boarding dialog, if showing
                SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)

                val appId = intent.getStringExtra("ch.sbb.mobile.android.b2c_APP_ID")
                val legIdentifier = intent.getStringExtra("ch.sbb.mobile.android.b2c_ROKAS_LEG_IDENTIFIER")
                // With an app id the companion detail opens in TRIPS together with the optional
                // leg identifier; otherwise TRIPS opens on its trip list, reset to its root.
                if (appId != null) {
                    val didComeFrom =
                        DidComeFrom.DeepLinkAppId(appId, DetailItemType.COMPANION, legIdentifier)
                    showFragmentInTab(
                        NavigationTab.TRIPS,
                        ViewFinder.newConnectionDetailFragment(didComeFrom),
                        ConnectionDetailFragment.CLASS_NAME
                    )
                } else {
                    preferences.setSelectedTripsFragmentTab(ListTab.TRIP_LIST)
                    selectTab(NavigationTab.TRIPS)
                    scrollToTab(NavigationTab.TRIPS)
                }
            }
            "ch.sbb.mobile.android.b2c_BIBO_SWITCH" -> {
                // dismiss current boarding dialog, if showing
                SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)
                // Shows the switch dialog; its result only reaches a listener when Bibo is off.
                showBiboSwitchDialog()
            }
            "ch.sbb.mobile.android.b2c_TAB_AND_POP", "ch.sbb.mobile.android.b2c_TAB" -> {
                // dismiss current boarding dialog, if showing
                SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)

                val tabs = NavigationTab.entries
                // Example: a shortcut whose extra holds TRIPS.ordinal selects TRIPS; a missing
                // extra gives index 0, and an index outside the entries throws an
                // ArrayIndexOutOfBoundsException.
                val tabIndex = intent.getIntExtra("ch.sbb.mobile.android.b2c_FANCY_TAB", DEFAULT_INDEX)
                val tab = tabs[tabIndex]
                // TAB_AND_POP additionally resets the tab to its root after selecting it; TAB only
                // selects it.
                val clearBackStack = action == "ch.sbb.mobile.android.b2c_TAB_AND_POP"

                // Some tabs first store which of their sub-tabs to open: the valid tickets, or the
                // quick access shop page, stored by name.
                when (tab) {
                    NavigationTab.TICKETS_AND_TRAVELCARDS -> {
                        preferences.setSelectedTicketsAndTravelcardsTab(TicketFilter.VALID)
                    }
                    NavigationTab.SHOP_AND_SERVICES -> {
                        val shopPreferences = preferences
                        val shopTab = ShopTab.QUICK_ACCESS
                        val editor = shopPreferences.prefs.edit()
                        editor.putString("KEY_SELECTED_SHOP_FRAGMENT_TAB", shopTab.name)
                        editor.apply()
                    }
                    else -> {}
                }

                selectTab(tab)
                if (clearBackStack) {
                    scrollToTab(tab)
                }
            }
            "ch.sbb.mobile.android.b2c_EASYRIDE_TICKET" -> {
                // Bibo mode opens the travel token fragment with the "-" id only when checked in;
                // otherwise it selects the Bibo tab.
                if (isBibo()) {
                    if (appViewModel.biboState.value.isCheckedIn()) {
                        SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)
                        showFragmentInTab(
                            NavigationTab.MY_RIDE_BIBO,
                            newTravelTokenFragment("-"),
                            TravelTokenFragment.CLASS_NAME
                        )
                    } else {
                        selectTab(NavigationTab.MY_RIDE_BIBO)
                    }
                } else if (appViewModel.easyRideState.value.isActive()) {
                    SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)
                    if (isMyRide()) {
                        val travelToken: TravelTokenResponseDto? =
                            appViewModel.travelTokenState.value?.travelToken
                        if (travelToken != null) {
                            showFragmentInTab(
                                NavigationTab.EASYRIDE,
                                newTravelTokenFragment(travelToken.mainTravelToken.travelTokenId),
                                TravelTokenFragment.CLASS_NAME
                            )
                        } else {
                            selectTab(NavigationTab.EASYRIDE)
                        }
                    } else {
                        preferences.setSelectedTicketsAndTravelcardsTab(TicketFilter.VALID)
                        showFragmentInTab(
                            NavigationTab.TICKETS_AND_TRAVELCARDS,
                            EasyRideTicketFragment2(),
                            EasyRideTicketFragment2.TAG
                        )
                    }
                } else {
                    // open easyride activation
                    selectTab(NavigationTab.EASYRIDE)
                }
            }
            "ch.sbb.mobile.android.b2c_TICKET_DETAIL" -> {
                // Any of the three ids may be null; all are passed on to openTicketDetail.
                SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)
                preferences.setSelectedTicketsAndTravelcardsTab(TicketFilter.VALID)

                // open ticket details
                val ticketId = intent.getStringExtra("ch.sbb.mobile.android.b2c_TICKET_ID")
                val orderItemId = intent.getStringExtra("ch.sbb.mobile.android.b2c_ORDER_ITEM_ID")
                val dossierId = intent.getStringExtra("ch.sbb.mobile.android.b2c_DOSSIER_ID")
                // Launched in the lifecycle scope, so opening the detail is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    mainViewModel.openTicketDetail(this@MainActivity, dossierId, ticketId, orderItemId)
                }
            }
            "ch.sbb.mobile.android.b2c_MY_RIDE_SURVEY" -> {
                // Outside MyRide mode this action is consumed without any effect.
                if (isMyRide()) {
                    SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)

                    val url =
                        intent.getStringExtra("ch.sbb.mobile.android.b2c_INTENT_EXTRA_MY_RIDE_SURVEY_URL")
                    // From API 33 the typed getSerializableExtra overload is used; older platforms
                    // cast the untyped result.
                    val triggerExtra: Serializable? =
                        if (Build.VERSION.SDK_INT >= 33) {
                            intent.getSerializableExtra(
                                "ch.sbb.mobile.android.b2c_INTENT_EXTRA_MY_RIDE_SURVEY_TRIGGER",
                                MyRideCommunityTriggerType::class.java
                            )
                        } else {
                            intent.getSerializableExtra(
                                "ch.sbb.mobile.android.b2c_INTENT_EXTRA_MY_RIDE_SURVEY_TRIGGER"
                            ) as MyRideCommunityTriggerType?
                        }
                    // requireNotNull throws an IllegalArgumentException when the trigger extra is
                    // missing, even when no url is given.
                    val trigger = requireNotNull(triggerExtra) as MyRideCommunityTriggerType
                    val title =
                        intent.getStringExtra("ch.sbb.mobile.android.b2c_INTENT_EXTRA_MY_RIDE_SURVEY_TITLE")
                            ?: getString(ResultCodes.tab_bar_item_community)
                    // With a url the survey request is posted to the MyRide view model together
                    // with the title and trigger; without one the community tab is selected.
                    if (url != null) {
                        myRideViewModel.surveyRequests.post(
                            CacheProvider(url, title, trigger)
                        )
                    } else {
                        selectTab(NavigationTab.MY_RIDE_COMMUNITY)
                    }
                }
            }
            "ch.sbb.mobile.android.b2c_COMMUTE_DETAIL" -> {
                // The commute list sub-tab is stored before any navigation, so TRIPS opens on it
                // in both cases below.
                preferences.setSelectedTripsFragmentTab(ListTab.COMMUTE_LIST)

                // dismiss current boarding dialog, if showing
                SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)

                val routeId =
                    intent.getStringExtra("ch.sbb.mobile.android.b2c_COMMUTING_ROUTE_ID")
                if (routeId != null) {
                    val routeTripId =
                        intent.getStringExtra("ch.sbb.mobile.android.b2c_COMMUTING_ROUTE_TRIP_ID")
                    // The fragment receives the route id and the optional trip id as arguments and
                    // is shown in TRIPS under its canonical name.
                    val fragment: Fragment = CommuteDetailFragment()
                    val arguments = Bundle()
                    arguments.putString("ARG_COMMUTING_ROUTE_ID", routeId)
                    arguments.putString("ARG_COMMUTING_ROUTE_TRIP_ID", routeTripId)
                    fragment.arguments = arguments
                    showFragmentInTab(NavigationTab.TRIPS, fragment, CommuteDetailFragment.CANONICAL_NAME)
                } else {
                    selectTab(NavigationTab.TRIPS)
                    scrollToTab(NavigationTab.TRIPS)
                }
            }
            "ch.sbb.mobile.android.b2c_MY_RIDE_LAST_JOURNEYS" -> {
                // MyRide notification -> open last journeys
                SbbDialogBinder.dismiss(supportFragmentManager, WelcomeDialogFragment.TAG)
                (applicationContext as SbbApplication).showMyRideJourneys()
            }
            else -> {
                // Any other action, including a plain launch, is left to the main view model
                // within the lifecycle scope.
                lifecycleScope.launch {
                    mainViewModel.handleLaunch(this@MainActivity)
                }
            }
        }

        // Clearing the action means any later routing of this intent falls to the default branch
        // instead of repeating the deep link.
        intent.action = null
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // Persists the flag so recreation, including after process death, does not replay the
        // handled intent.
        state.putBoolean("STATE_CONSUMED_INTENT", consumedIntent)
    }

    override fun onStart() {
        super.onStart()
        // The system location-mode broadcast comes from outside the app, so this receiver is
        // registered as exported.
        val filter = IntentFilter(LocationManager.MODE_CHANGED_ACTION)
        ContextCompat.registerReceiver(
            this,
            locationProviderChangedReceiver,
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )

        val otConsentUpdateFilter = IntentFilter("OTConsentUpdated")
        ContextCompat.registerReceiver(
            this,
            consentUpdateReceiver,
            otConsentUpdateFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // Both receivers are unregistered here because onStart registers them again on every
        // start.
        unregisterReceiver(locationProviderChangedReceiver)
        unregisterReceiver(consentUpdateReceiver)
    }

    fun updateTab(tab: NavigationTab, iconRes: Int, labelRes: Int, badge: Int?) {
        // A null position means the tab is not available in the current mode, and the update is
        // dropped.
        val position = tab.getPosition(isMyRide(), isBibo())
        if (position != null) {
            // The when has no else branch, so it covers every NavigationTab entry and a new entry
            // needs a view here.
            val view: AppCompatImageView? = when (tab) {
                NavigationTab.TICKETS_AND_TRAVELCARDS -> binding?.tabTickets
                NavigationTab.SHOP_AND_SERVICES -> binding?.tabShop
                NavigationTab.PLAN -> binding?.tabPlanning
                NavigationTab.TRIPS -> binding?.tabTrips
                NavigationTab.EASYRIDE -> binding?.tabEasyride
                NavigationTab.PROFILE -> binding?.tabProfile
                NavigationTab.MY_RIDE_PROFILE -> binding?.tabMyRideProfile
                NavigationTab.MY_RIDE_COMMUNITY -> binding?.tabCommunity
                NavigationTab.MY_RIDE_SETTINGS -> binding?.tabSettings
                NavigationTab.MY_RIDE_BIBO -> binding?.tabMyRideBibo
            }
            // The icon is set on the tab's image view, while the label and badge are applied
            // through the tab bar at the tab's position.
            view?.setImageResource(iconRes)
            tabBar.updateTab(position, labelRes, badge)
        }
    }

    fun selectTab(tab: NavigationTab) {
        val binding = binding
        if (binding != null) {
            // Posted to the tab view's queue so selection runs after pending layout work; with no
            // binding nothing happens.
            binding.fancyTabs.post { tabBar.selectItem(tab) }
        }
    }

    fun scrollToTab(tab: NavigationTab) {
        val position = tab.getPosition(isMyRide(), isBibo())
        if (position != null) {
            val binding = binding
            if (binding != null) {
                // resetTab is given the tab's position; the cast fails if the pager has another
                // adapter type.
                val adapter = binding.viewPager.adapter
                (adapter as ListAdapter2).resetTab(position)
            }
        }
    }

    fun showFragmentInTab(tab: NavigationTab, fragment: Fragment, backStackName: String) {
        val position = tab.getPosition(isMyRide(), isBibo())
        if (position != null) {
            val binding = binding
            if (binding != null) {
                // Selection and fragment display run together in one posted task, so the tab is
                // selected before its fragment is shown.
                binding.fancyTabs.post {
                    tabBar.selectItem(tab)
                    (binding.viewPager.adapter as ListAdapter2).showFragment(position, fragment, backStackName)
                }
            }
        }
    }

    /**
     * Enables or disables the tab bar view; driven by the main view model's tabBarEnabled flow.
     */
    fun setTabBarEnabled(enabled: Boolean) {
        (tabBar as View).isEnabled = enabled
    }
}
