/*
 * Builds the developer settings screen: it inflates the developer preference XML, looks up each
 * preference by key into lateinit fields, registers change and click listeners, and fills
 * summaries from stored settings. Value changes pass through onPreferenceChange into
 * onPreferenceChanged, which updates summaries and endpoint fields and raises flags on the shared
 * DeveloperSettingsChangeState. onDestroy later reads four of those flags to ask the application
 * to apply new backend settings, then clears them. Stage and environment are linked: the stage
 * decides which environment list is offered, and a manual environment shows the endpoint fields
 * and locks the stage. Reset buttons call straight into the matching settings store.
 */
package ch.sbb.mobile.android.vnext.developersettings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.preference.CheckBoxPreference
import androidx.preference.DialogPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import com.cyletec.BasePreferenceFragment
import com.cyletec.CoreSettings
import com.cyletec.DateTimeUtils
import com.cyletec.DeveloperPreferenceDialog
import com.cyletec.DeveloperSettingsChangeState
import com.cyletec.AppPreferences as DeveloperSettingsStore
import com.cyletec.DeveloperSettingsViewModel
import com.cyletec.DispatcherProvider
import com.cyletec.ExploreSettings
import com.cyletec.LifecycleCollector as LifecycleFlowBinder
import com.cyletec.MyRideSettings
import com.cyletec.OnboardingSettings
import com.cyletec.PaymentSettings
import com.cyletec.PaymentPreferences as SessionStore
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Acts as the change listener for most of its own preferences; every lateinit field is assigned in
 * loadPreferences, so no handler or helper may run before it.
 */
class DeveloperSettingsFragment : BasePreferenceFragment() {
    /**
     * Its value picks the prod or non-prod environment list and is passed as the stage name when
     * endpoints are rebuilt.
     */
    lateinit var stagePreference: ListPreference
    /**
     * Holds either "manual", which reveals the endpoint fields for hand editing, or a format
     * string that updateEndpoints expands into the mobserv endpoint.
     */
    lateinit var environmentPreference: ListPreference
    /**
     * These three endpoint fields are visible only for the manual environment and are overwritten
     * by updateEndpoints on any other stage or environment change.
     */
    lateinit var mobservPreferences: AutoCompleteEditTextPreference
    lateinit var ghettoBoxPreferences: AutoCompleteEditTextPreference
    lateinit var myRideOpenCommunity: Preference
    lateinit var myRideCommunityEndpointPreference: AutoCompleteEditTextPreference
    /**
     * Toggling sets certificatePinningChanged, one of the flags onDestroy acts on.
     */
    lateinit var disableCertificatePinningPreference: CheckBoxPreference
    lateinit var workstationIdPreference: EditTextPreference
    lateinit var cockpitMockBeaconPreference: CheckBoxPreference
    /**
     * Summary falls back to "42" when no major value is stored.
     */
    lateinit var cockpitMockBeaconMajorPreference: EditTextPreference
    /**
     * Proxy fields: each change sets proxyChanged, and the port summary falls back to 18080 for
     * missing or non-integer input.
     */
    lateinit var proxyHostPreference: AutoCompleteEditTextPreference
    lateinit var proxyPortPreference: AutoCompleteEditTextPreference
    lateinit var useProxyPreference: CheckBoxPreference
    lateinit var proxyUserPreference: EditTextPreference
    lateinit var proxyPassPreference: EditTextPreference
    lateinit var financeTestModePreference: CheckBoxPreference
    lateinit var resetConnectionAndSavedTripCoachMarksPreference: Preference
    lateinit var easyRideFakeGPSPreference: ListPreference
    /**
     * The date and time pickers are not stored as the shift itself; onPreferenceChanged combines
     * them into TIME_SHIFT_OFFSET.
     */
    lateinit var datePickerPreference: DatePickerPreference
    lateinit var timePickerPreference: TimePickerPreference
    lateinit var cockpitResetOnboardingPreference: Preference
    lateinit var cockpitResetTripsHintCardPreference: Preference
    lateinit var cockpitResetOnBoardHintCardPreference: Preference
    lateinit var resetConsentPreference: Preference
    lateinit var resetLastCustomerStateSync: Preference
    lateinit var resetCommuteOnboardingPreference: Preference
    lateinit var resetEasyRideAgbPreference: Preference
    lateinit var resetEasyRideBluetoothGracePeriod: Preference
    /**
     * Shows TIME_SHIFT_OFFSET as days, hours and minutes; clicking it removes the offset.
     */
    lateinit var timeShiftPreference: Preference
    lateinit var myRideRegisterOnboardingPreference: Preference
    lateinit var resetBiboOnboardingPreference: Preference
    lateinit var myRideRegisterSmartPreference: Preference
    lateinit var myRideRegisterBasicPreference: Preference
    lateinit var myRideDesiredBiboPreference: CheckBoxPreference
    lateinit var forceBiboModePreference: CheckBoxPreference
    lateinit var mocklabIdPreference: EditTextPreference
    lateinit var resetIpvCoachMarksPreference: Preference

    /**
     * Each store is fetched on first read through requireContext, so the fragment must be attached
     * when any of them is first used.
     */
    val settingsStore by lazy { DeveloperSettingsStore.get(requireContext()) }
    val coreSettings by lazy { CoreSettings.get(requireContext()) }
    val myRideSettings by lazy { MyRideSettings.get(requireContext()) }
    val onboardingSettings by lazy { OnboardingSettings.get(requireContext()) }
    val sessionStore by lazy { SessionStore.get(requireContext()) }
    val exploreSettings by lazy { ExploreSettings.get(requireContext()) }
    val paymentSettings by lazy { PaymentSettings.get(requireContext()) }
    /**
     * Change flags shared with onDestroy; handlers only set them, and onDestroy decides what to do
     * with them.
     */
    val overrideState by lazy { DeveloperSettingsChangeState.get(requireContext()) }

    /**
     * Scoped to this fragment and built by its Factory from the context; its state drives the
     * visibility of the screenshot-prevention checkbox.
     */
    val viewModel: DeveloperSettingsViewModel by viewModels {
        DeveloperSettingsViewModel.Factory(requireContext())
    }
    /**
     * Explore, payment and map-style reset buttons; each click handler calls one method on the
     * matching store.
     */
    lateinit var resetExploreTeaserPreference: Preference
    lateinit var resetExploreLocationPermissionPreference: Preference
    lateinit var resetExploreHomeFeedbackPreference: Preference
    lateinit var resetPaymentMethodsSyncTimePreference: Preference
    lateinit var resetMapStyleJson: Preference
    lateinit var resetDefaultPaymentMethods: Preference
    lateinit var enableParkAndRail: CheckBoxPreference

    /**
     * Setup runs in a fixed order: inflate, look up, set endpoint visibility, register listeners,
     * then fill summaries. Every lookup uses !!, so a key missing from the XML throws here and the
     * screen does not open.
     */
    override fun loadPreferences(rootKey: String?) {
        // The served PreferenceFragmentCompat call the decompiled body inlined: inflates
        // developer_preferences with batched default writes (noCommit), selects the nested
        // screen for rootKey (throws if that key is not a PreferenceScreen) and binds it.
        setPreferencesFromResource(R.xml.developer_preferences, rootKey)

        // Each key must exist and match the declared field type; a type mismatch fails with a cast
        // error at the assignment.
        stagePreference = findPreference("STAGE")!!
        environmentPreference = findPreference("ENVIRONMENT")!!
        mobservPreferences = findPreference("MOBSERV_BASEURL")!!
        disableCertificatePinningPreference = findPreference("DISABLE_CERTIFICATE_PINNING")!!
        ghettoBoxPreferences = findPreference("GHETTOBOX_FALLBACK_BASEURL")!!
        myRideCommunityEndpointPreference = findPreference("MY_RIDE_COMMUNITY_BASEURL")!!
        workstationIdPreference = findPreference("WORKSTATION_ID")!!
        mocklabIdPreference = findPreference("MOCKLAB_ID")!!
        timeShiftPreference = findPreference("TIME_SHIFT_OFFSET")!!
        datePickerPreference = findPreference("TIME_SHIFT_DATE")!!
        timePickerPreference = findPreference("TIME_SHIFT_TIME")!!
        resetCommuteOnboardingPreference = findPreference("RESET_ONBOARDING_COMMUTE")!!
        resetConsentPreference = findPreference("RESET_CONSENT")!!
        resetEasyRideAgbPreference = findPreference("RESET_EASYRIDE_ONBOARDING")!!
        resetEasyRideBluetoothGracePeriod =
            findPreference("RESET_EASYRIDE_BLUETOOTH_GRACE_PERIOD")!!
        resetLastCustomerStateSync = findPreference("RESET_LAST_CUSTOMER_STATE_SYNC")!!
        cockpitResetOnboardingPreference = findPreference("RESET_COCKPIT_ONBOARDING")!!
        cockpitResetOnBoardHintCardPreference = findPreference("RESET_COCKPIT_ON_BOARD_TUTORIAL_CARD")!!
        cockpitResetTripsHintCardPreference = findPreference("RESET_COCKPIT_TRIPS_TUTORIAL_CARD")!!
        cockpitMockBeaconPreference = findPreference("COCKPIT_MOCK_BEACON")!!
        cockpitMockBeaconMajorPreference = findPreference("COCKPIT_MOCK_BEACON_MAJOR")!!
        proxyHostPreference = findPreference("PROXY_HOST")!!
        proxyPortPreference = findPreference("PROXY_PORT")!!
        useProxyPreference = findPreference("USE_PROXY")!!
        proxyUserPreference = findPreference("PROXY_USER")!!
        proxyPassPreference = findPreference("PROXY_PASS")!!
        myRideOpenCommunity = findPreference("MY_RIDE_OPEN_COMMUNITY")!!
        myRideRegisterOnboardingPreference = findPreference("MY_RIDE_REGISTER_FOR_ONBOARDING")!!
        myRideRegisterSmartPreference = findPreference("MY_RIDE_REGISTER_WITH_SMART")!!
        myRideRegisterBasicPreference = findPreference("MY_RIDE_REGISTER_WITH_BASIC")!!
        myRideDesiredBiboPreference = findPreference("DESIRED_AXON_IN_BIBO_MODE")!!
        forceBiboModePreference = findPreference("FORCE_BIBO_MODE")!!
        resetBiboOnboardingPreference = findPreference("RESET_BIBO_ONBOARDING")!!
        resetIpvCoachMarksPreference = findPreference("IPV_COACHMARKS_PREFERENCE")!!
        resetConnectionAndSavedTripCoachMarksPreference =
            findPreference("RESET_CONNECTION_AND_SAVEDTRIP_COACHMARKS")!!
        easyRideFakeGPSPreference = findPreference("EASYRIDE_FAKE_GPS")!!
        financeTestModePreference = findPreference("PAYMENTS_DATATRANS_TEST")!!
        resetExploreLocationPermissionPreference =
            findPreference("RESET_EXPLORE_LOCATION_PERMISSION")!!
        resetExploreTeaserPreference = findPreference("RESET_EXPLORE_TEASER")!!
        resetExploreHomeFeedbackPreference = findPreference("EXPLORE_HOME_FEEDBACK")!!
        resetPaymentMethodsSyncTimePreference = findPreference("RESET_PAYMENT_METHODS_SYNC_TIME")!!
        resetMapStyleJson = findPreference("RESET_MAP_STYLE_JSON")!!
        resetDefaultPaymentMethods = findPreference("RESET_DEFAULT_PAYMENT_METHODS")!!
        enableParkAndRail = findPreference("ENABLE_PARK_AND_RAIL")!!
        // The result is discarded, so this only requires the key to exist; its visibility is set
        // later from the view model state in onViewCreated.
        findPreference<CheckBoxPreference>("IGNORE_SCREENSHOT_PREVENTION")!!

        // environment is read before the chooser opens, so a null value takes the non-manual branch below.
        val environment = environmentPreference.value
        // With no stored environment the list dialog opens so one gets picked; the code below
        // still runs with the null value.
        if (environment == null) {
            environmentPreference.performClick()
        }
        // A non-manual environment hides the endpoint fields and lets the stage be chosen; manual
        // shows them and disables the stage selector.
        if ("manual" != environment) {
            disableEndpointPreferences()
            stagePreference.isEnabled = true
        } else {
            enableEndpointPreferences()
            stagePreference.isEnabled = false
        }

        // Register change listeners
        stagePreference.onPreferenceChangeListener = this
        // All of these route to onPreferenceChange; a preference with no branch in
        // onPreferenceChanged is accepted with no side effect.
        environmentPreference.onPreferenceChangeListener = this
        mobservPreferences.onPreferenceChangeListener = this
        ghettoBoxPreferences.onPreferenceChangeListener = this
        myRideCommunityEndpointPreference.onPreferenceChangeListener = this
        myRideDesiredBiboPreference.onPreferenceChangeListener = this
        forceBiboModePreference.onPreferenceChangeListener = this
        disableCertificatePinningPreference.onPreferenceChangeListener = this
        workstationIdPreference.onPreferenceChangeListener = this
        mocklabIdPreference.onPreferenceChangeListener = this
        datePickerPreference.onPreferenceChangeListener = this
        timePickerPreference.onPreferenceChangeListener = this
        cockpitMockBeaconPreference.onPreferenceChangeListener = this
        cockpitMockBeaconMajorPreference.onPreferenceChangeListener = this
        proxyHostPreference.onPreferenceChangeListener = this
        proxyPortPreference.onPreferenceChangeListener = this
        useProxyPreference.onPreferenceChangeListener = this
        proxyUserPreference.onPreferenceChangeListener = this
        proxyPassPreference.onPreferenceChangeListener = this
        easyRideFakeGPSPreference.onPreferenceChangeListener = this
        financeTestModePreference.onPreferenceChangeListener = this
        resetExploreTeaserPreference.onPreferenceChangeListener = this
        resetExploreLocationPermissionPreference.onPreferenceChangeListener = this
        enableParkAndRail.onPreferenceChangeListener = this

        // Register click listeners
        resetCommuteOnboardingPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Each reset click delegates to one store method and returns true to mark the
                // click as handled.
                onboardingSettings.resetCommuteOnboarding()
                true
            }
        resetConsentPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                coreSettings.resetConsent()
                true
            }
        resetEasyRideAgbPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                onboardingSettings.resetEasyRideOnboarding()
                true
            }
        resetEasyRideBluetoothGracePeriod.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                coreSettings.resetEasyRideBluetoothGracePeriod()
                true
            }
        resetLastCustomerStateSync.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                sessionStore.resetLastCustomerStateSync()
                true
            }
        cockpitResetOnboardingPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                onboardingSettings.resetCockpitOnboarding()
                true
            }
        cockpitResetTripsHintCardPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                onboardingSettings.resetCockpitTripsTutorialCard()
                true
            }
        cockpitResetOnBoardHintCardPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                onboardingSettings.resetCockpitOnBoardTutorialCard()
                true
            }
        timeShiftPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // With the key removed, updateTimeShiftSummary reads the default 0 and shows an
                // empty summary; dataChanged makes onDestroy push the change.
                settingsStore.prefs.edit {
                    remove("TIME_SHIFT_OFFSET")
                }
                overrideState.dataChanged = true
                updateTimeShiftSummary()
                true
            }
        // The four myRIDE actions are enabled from isMyRideActive once, at load; the state is not
        // re-read while the screen stays open.
        myRideOpenCommunity.isEnabled = myRideSettings.isMyRideActive()
        myRideOpenCommunity.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                myRideSettings.openCommunity(requireActivity())
                true
            }
        myRideRegisterOnboardingPreference.isEnabled = myRideSettings.isMyRideActive()
        myRideRegisterOnboardingPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                myRideSettings.registerForOnboarding()
                true
            }
        myRideRegisterSmartPreference.isEnabled = myRideSettings.isMyRideActive()
        myRideRegisterSmartPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                myRideSettings.registerWithSmart()
                true
            }
        myRideRegisterBasicPreference.isEnabled = myRideSettings.isMyRideActive()
        myRideRegisterBasicPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                myRideSettings.registerWithBasic()
                true
            }
        // The BIBO reset is only enabled when the "cyletec-bibo-switch" flag is stored as true; a
        // missing flag counts as false.
        resetBiboOnboardingPreference.isEnabled =
            settingsStore.prefs.getBoolean("cyletec-bibo-switch", false)
        resetBiboOnboardingPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                onboardingSettings.resetBiboOnboarding()
                true
            }
        resetIpvCoachMarksPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                onboardingSettings.resetIpvCoachMarks()
                true
            }
        resetConnectionAndSavedTripCoachMarksPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                onboardingSettings.resetConnectionAndSavedTripCoachMarks()
                true
            }
        resetExploreLocationPermissionPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                exploreSettings.resetLocationPermission()
                true
            }
        resetExploreTeaserPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                exploreSettings.resetTeaser()
                true
            }
        resetExploreHomeFeedbackPreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                exploreSettings.resetHomeFeedback()
                true
            }
        resetPaymentMethodsSyncTimePreference.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                paymentSettings.resetPaymentMethodsSyncTime()
                true
            }
        resetMapStyleJson.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                sessionStore.resetMapStyleJson()
                true
            }
        resetDefaultPaymentMethods.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                paymentSettings.resetDefaultPaymentMethods()
                true
            }

        // Set summaries
        updateTimeShiftSummary()
        // A missing workstation or mocklab id leaves its summary null.
        workstationIdPreference.summary =
            settingsStore.prefs.getString("WORKSTATION_ID", null)
        mocklabIdPreference.summary = settingsStore.prefs.getString("MOCKLAB_ID", null)
        // Selects the environment list for the stored stage, which may open the environment
        // chooser if the stored environment is not in that list.
        updateEnvironmentEntries(stagePreference.value)
        cockpitMockBeaconMajorPreference.summary =
            settingsStore.prefs.getString("COCKPIT_MOCK_BEACON_MAJOR", null) ?: "42"
        proxyHostPreference.summary =
            settingsStore.getString(R.string.pref_proxy_host, requireContext(), "PROXY_HOST")
        // Example: a stored "8080" shows 8080, while a stored "abc" or no value shows 18080.
        proxyPortPreference.summary = (
            settingsStore.prefs
                .getString("PROXY_PORT", null)
                ?.toIntOrNull() ?: 18080
            ).toString()
        proxyUserPreference.summary =
            settingsStore.prefs.getString("PROXY_USER", null) ?: "devproxy"
        updateBiboSummary(forceBiboModePreference.isChecked)
    }

    /**
     * Five custom dialog preference types are shown in DeveloperPreferenceDialog, which receives
     * only the preference key; every other dialog preference uses the default dialog.
     */
    override fun showPreferenceDialog(preference: DialogPreference) {
        if (preference !is AutoCompleteEditTextPreference &&
            preference !is DatePickerPreference &&
            preference !is TimePickerPreference &&
            preference !is ResetAppOnboardingPreference &&
            preference !is ResetTF2OnboardingPreference
        ) {
            super.showPreferenceDialog(preference)
            return
        }
        val dialog = DeveloperPreferenceDialog()
        dialog.arguments = Bundle().apply {
            putString("key", preference.key)
        }
        // This fragment is registered as the dialog's target so the dialog can reach it through
        // the target fragment.
        dialog.setTargetFragment(this, 0)
        val activity = requireActivity() as SbbBaseActivity
        // commitAllowingStateLoss lets the dialog be added even after state was saved, at the cost
        // of the dialog not being restored then.
        parentFragmentManager.beginTransaction()
            .add(dialog, DeveloperPreferenceDialog.CANONICAL_NAME)
            .commitAllowingStateLoss()
    }

    /**
     * Hides rather than disables the fields, so their stored values stay in place.
     */
    fun disableEndpointPreferences() {
        mobservPreferences.isVisible = false
        ghettoBoxPreferences.isVisible = false
        myRideCommunityEndpointPreference.isVisible = false
    }

    fun enableEndpointPreferences() {
        mobservPreferences.isVisible = true
        ghettoBoxPreferences.isVisible = true
        myRideCommunityEndpointPreference.isVisible = true
    }

    /**
     * For the androidx preferences the listener runs before the new value is saved, so the changed
     * preference still holds its old value here and each branch reads newValue instead. Branches
     * are checked in order and at most one runs.
     */
    fun onPreferenceChanged(preference: Preference, newValue: Any) {
        when {
            preference == stagePreference -> {
                // The environment list is swapped first, then endpoints are rebuilt with the
                // current environment value as the format and the new stage as the stage name.
                updateEnvironmentEntries(newValue as String)

                // Update endpoint values to reflect the (now possible) new environment value
                updateEndpoints(environmentPreference.value, newValue)
            }
            preference == environmentPreference -> {
                // Manual only reveals the fields for hand editing; any other value is a format
                // that is expanded with the current stage before the fields are hidden.
                if ("manual" == newValue) {
                    enableEndpointPreferences()
                    stagePreference.isEnabled = false
                } else {
                    val stage = newValue as String
                    updateEndpoints(stage, stagePreference.value)
                    disableEndpointPreferences()
                    stagePreference.isEnabled = true
                }
            }
            preference == mobservPreferences ||
                preference == ghettoBoxPreferences ||
                preference == myRideCommunityEndpointPreference -> {
                // Hand-edited endpoints set both flags so onDestroy asks for new backend settings.
                overrideState.dataChanged = true
                overrideState.endpointsChanged = true
            }
            preference == myRideDesiredBiboPreference -> {
                overrideState.desiredBiboChanged = true
            }
            preference == forceBiboModePreference -> {
                updateBiboSummary(newValue as Boolean)
            }
            preference == disableCertificatePinningPreference -> {
                overrideState.certificatePinningChanged = true
            }
            preference == datePickerPreference || preference == timePickerPreference -> {
                // The picker that changed supplies newValue and the other picker supplies its
                // current value; a timestamp of 0 means today.
                val timestamp: Long = if (preference == datePickerPreference) {
                    newValue as Long
                } else {
                    datePickerPreference.timeMillis
                }
                val timeOfDay: Int = if (preference == timePickerPreference) {
                    newValue as Int
                } else {
                    timePickerPreference.timeOfDay
                }
                // Both calendars use the Zurich zone, so the chosen hour and minute are read as
                // Zurich wall-clock time whatever the device zone is.
                val calCurrent = GregorianCalendar(DateTimeUtils.ZURICH_TIME_ZONE)
                val calTarget = GregorianCalendar(DateTimeUtils.ZURICH_TIME_ZONE).apply {
                    time = Date(if (timestamp == 0L) System.currentTimeMillis() else timestamp)
                    // timeOfDay counts minutes since midnight. Example: 810 gives hour 13 and
                    // minute 30.
                    val hourOfDay = timeOfDay / 60
                    val minute = timeOfDay % 60
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }
                // Example: now 10:00 Zurich time and a chosen 13:30 on the same day gives
                // 12,600,000 ms; choosing an earlier time gives a negative offset.
                val offset = calTarget.timeInMillis - calCurrent.timeInMillis

                settingsStore.prefs.edit {
                    putLong("TIME_SHIFT_OFFSET", offset)
                }
                overrideState.dataChanged = true
                updateTimeShiftSummary()
            }
            preference == workstationIdPreference -> {
                // The workstation id only updates its summary; no change flag is raised for it.
                val newWorkstationId = newValue as String
                workstationIdPreference.summary = newWorkstationId
            }
            preference == mocklabIdPreference -> {
                val newMocklabId = newValue as String
                mocklabIdPreference.summary = newMocklabId
                overrideState.dataChanged = true
            }
            preference == cockpitMockBeaconPreference -> {
                overrideState.cockpitChanged = true
            }
            preference == cockpitMockBeaconMajorPreference -> {
                // cockpitChanged is set here, but onDestroy neither reads nor clears it.
                cockpitMockBeaconMajorPreference.summary = newValue as String
                overrideState.cockpitChanged = true
            }
            preference == useProxyPreference -> {
                overrideState.proxyChanged = true
            }
            preference == proxyHostPreference -> {
                proxyHostPreference.summary = newValue as String
                overrideState.proxyChanged = true
            }
            preference == proxyPortPreference -> {
                // Same fallback as at load: input that is not an integer shows 18080 in the
                // summary.
                proxyPortPreference.summary = ((newValue as String).toIntOrNull()
                    ?: 18080).toString()
                overrideState.proxyChanged = true
            }
            preference == proxyUserPreference -> {
                proxyUserPreference.summary = newValue as String
                overrideState.proxyChanged = true
            }
            preference == proxyPassPreference -> {
                overrideState.proxyChanged = true
            }
            preference == easyRideFakeGPSPreference -> {
                overrideState.easyRideChanged = true
            }
            preference == financeTestModePreference -> {
                overrideState.dataChanged = true
            }
            preference == enableParkAndRail -> {
                overrideState.parkAndRailChanged = true
            }
        }
    }

    /**
     * Every change is accepted; onPreferenceChanged records what it affects.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        onPreferenceChanged(preference, newValue)
        return true
    }

    /**
     * Splits the offset with truncating division and drops seconds. Example: 90,000,000 ms shows 1
     * Tage 1 Stunden 0 Minuten; -5,400,000 ms shows 0, -1 and -30, because Kotlin's remainder
     * keeps the sign.
     */
    fun updateTimeShiftSummary() {
        val offset = settingsStore.prefs.getLong("TIME_SHIFT_OFFSET", 0)
        if (offset == 0L) {
            timeShiftPreference.summary = ""
        } else {
            timeShiftPreference.summary = String.format(
                Locale.getDefault(), "%d Tage %d Stunden %d Minuten",
                offset / 86400000, (offset % 86400000) / 3600000, (offset % 3600000) / 60000
            )
        }
    }

    fun updateBiboSummary(forceBibo: Boolean) {
        DispatcherProvider.get(requireContext())

        myRideDesiredBiboPreference.isEnabled = false
        myRideDesiredBiboPreference.summary = "Bibo can only be enabled if myRIDE is active"
    }

    /**
     * stage is used as a format string and resolvedStage as the stage name. %s gets resolvedStage
     * and %d gets 9090, always in that order, so a format must put %s before %d. Example: "%s-%d"
     * with "int" gives "int-9090", and a format with neither placeholder is copied unchanged.
     */
    fun updateEndpoints(stage: String, resolvedStage: String) {
        val params = ArrayList<Any>()
        if (stage.contains("%s")) {
            params.add(resolvedStage)
        }
        if (stage.contains("%d")) {
            params.add(9090)
        }
        mobservPreferences.text = String.format(stage, *params.toTypedArray())

        // The other two endpoints depend only on the stage name: test and int get their own hosts,
        // and any other value gets the default hosts.
        when (resolvedStage) {
            "test" -> {
                ghettoBoxPreferences.text = "https://test-www.rail-portal.example"
                myRideCommunityEndpointPreference.text = "https://community-test.travel-club.example"
            }
            "int" -> {
                ghettoBoxPreferences.text = "https://int-www.rail-portal.example"
                myRideCommunityEndpointPreference.text = "https://community-int.travel-club.example"
            }
            else -> {
                ghettoBoxPreferences.text = "https://www.rail-portal.example"
                myRideCommunityEndpointPreference.text = "https://community.travel-club.example"
            }
        }

        // dataChanged is always set. endpointsChanged is true only when resolvedStage differs from
        // the stored stage, which in the stage branch still holds the old value. Example: stored
        // int with test chosen gives true, while a call from the environment branch passes the
        // stored stage and gives false.
        overrideState.dataChanged = true
        overrideState.endpointsChanged = resolvedStage != stagePreference.value
    }

    /**
     * The prod list applies to any stage starting with "prod" in any letter case, such as "PROD";
     * all other stages share the second list.
     */
    fun updateEnvironmentEntries(stage: String) {
        if (stage.startsWith("prod", true)) {
            environmentPreference.entries = environmentPreference.context.resources
                .getTextArray(R.array.url_endpoints_environments_prod)
            environmentPreference.entryValues = environmentPreference.context.resources
                .getTextArray(R.array.url_endpoints_environments_prod_values)
        } else {
            environmentPreference.entries = environmentPreference.context.resources
                .getTextArray(R.array.url_endpoints_environments)
            environmentPreference.entryValues = environmentPreference.context.resources
                .getTextArray(R.array.url_endpoints_environments_values)
        }

        // After the list is swapped, a stored environment that is null or not in the new values
        // opens the chooser (the list dialog), so an environment is picked.
        if (environmentPreference.value == null ||
            environmentPreference.value !in environmentPreference.entryValues
        ) {
            environmentPreference.performClick()
        }
    }

    /**
     * The screen is left: the changes it recorded are acted on. Changed endpoints, proxy, pinning,
     * time shift or debug headers rebuild the backend clients, so the next call goes out with them.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A configuration change recreates the fragment, so returning early keeps the flags
        // pending for the recreated screen's exit.
        if (requireActivity().isChangingConfigurations) {
            return
        }
        val state = overrideState
        // Only these four flags trigger the backend update; the cockpit, easyRide, BIBO and
        // park-and-rail flags are neither read nor cleared here.
        if (state.endpointsChanged || state.dataChanged || state.proxyChanged || state.certificatePinningChanged) {
            (requireContext().applicationContext as SbbApplication).lifecycleObserver.onBackendSettingsChanged()
        }
        // The flags are cleared after the call, so the next visit starts with no pending backend
        // changes.
        state.endpointsChanged = false
        state.dataChanged = false
        state.proxyChanged = false
        state.certificatePinningChanged = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection is bound to the view's lifecycle owner; each emitted state shows or hides
        // the screenshot-prevention checkbox, and the safe call skips the update if the key is
        // missing.
        LifecycleFlowBinder.collect(viewLifecycleOwner, viewModel.state, null) { state ->
            findPreference<CheckBoxPreference>("IGNORE_SCREENSHOT_PREVENTION")?.isVisible =
                state.canIgnoreScreenshotPrevention
        }
    }
}
