/*
 * Shows the EasyRide permissions onboarding screen. It has five sections (location, Bluetooth,
 * activity recognition, notifications, battery optimization), and each has a button and a state
 * fed from EasyRideViewModel; a summary state and a continue button sit alongside them. Permission
 * and activity-result launchers are created as fields, while the view model and three other values
 * come lazily from OnboardingPermissionsProviders by index. createBinding resolves the views, and
 * onViewCreated then wires click listeners and flow collectors to them. onCreate registers the
 * Bluetooth settings result listener, and onResume asks the view model to refresh its states and
 * tracks the screen.
 */
package com.cyletec
import com.cyletec.BluetoothResultCallback as PermissionResultCallback
import com.cyletec.PermissionClickListener as OnboardingClickListener
import com.cyletec.FragmentServiceProvider as OnboardingPermissionsProviders
import com.cyletec.collectWhenStarted as collectFlow
import com.cyletec.CallbackDispatcher as ResultListenerHolder
import com.cyletec.ErrorReporter2 as ErrorThrower
import com.cyletec.MultiModeResultContract as LauncherContract

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.featureeasyride.views.OnboardingActionView

import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
/**
 *
 * Onboarding screen that asks for the permissions EasyRide needs
 *
 */
class EasyRideOnboardingPermissionsFragment : BaseBindingFragment<FragmentEasyRideOnboardingPermissionsBinding>(R.layout.fragment_easy_ride_onboarding_permissions) {
    /**
     * TAG and the Bluetooth request key both derive from the canonical class name, so the key is
     * the class name directly followed by REQUEST_KEY_BLUETOOTH_SETTINGS, with no separator.
     */
    companion object {
        @JvmField
        val CLASS_NAME = EasyRideOnboardingPermissionsFragment::class.java.canonicalName!!

        @JvmField
        val TAG: String = CLASS_NAME

        @JvmField
        val BLUETOOTH_SETTINGS_REQUEST_KEY = CLASS_NAME + "REQUEST_KEY_BLUETOOTH_SETTINGS"
    }

    /**
     * Each of these lazies runs its provider only when value is first read. myRideMode's value is
     * cast to Boolean in onViewCreated, so provider index 2 must yield a Boolean.
     */
    val primaryValue = lazy(OnboardingPermissionsProviders(this, 0))

    val secondaryValue = lazy(OnboardingPermissionsProviders(this, 1))

    val myRideMode = lazy(OnboardingPermissionsProviders(this, 2))

    /**
     * The factory comes from provider index 3 and is cast to ViewModelProvider.Factory. The
     * EasyRideViewModel itself is created on the first read through the viewModel getter, not
     * here.
     */
    val viewModelLazy: Lazy<EasyRideViewModel> = viewModels(
        factoryProducer = { OnboardingPermissionsProviders(this, 3).invoke() as ViewModelProvider.Factory }
    )

    /**
     * Each permission launcher pairs one manifest permission with a PermissionResultCallback of
     * its own index: location 1, connect 2, scan 3, activity recognition 4, notifications 0.
     */
    @JvmField
    val locationPermissionLauncher = registerPermissionLauncher(android.Manifest.permission.ACCESS_FINE_LOCATION, true, PermissionResultCallback(this, 1), 8)

    val bluetoothConnectPermissionLauncher = registerPermissionLauncher(android.Manifest.permission.BLUETOOTH_CONNECT, true, PermissionResultCallback(this, 2), 8)

    /**
     * This calls registerForActivityResult directly, so it must stay a field initializer. The
     * Activity Result API only accepts registration before the fragment reaches the created state.
     */
    val bluetoothPermissionActivityResultLauncher = registerForActivityResult(LauncherContract(2), LauncherResultCallback(1))

    @JvmField
    val bluetoothScanPermissionLauncher = registerPermissionLauncher(android.Manifest.permission.BLUETOOTH_SCAN, true, PermissionResultCallback(this, 3), 8)

    @JvmField
    val activityRecognitionPermissionLauncher = registerPermissionLauncher(android.Manifest.permission.ACTIVITY_RECOGNITION, true, PermissionResultCallback(this, 4), 8)

    @JvmField
    val notificationPermissionLauncher = registerPermissionLauncher(android.Manifest.permission.POST_NOTIFICATIONS, true, PermissionResultCallback(this, 0), 8)

    /**
     * The battery launcher uses LauncherContract(3) with LauncherResultCallback(0), while the
     * Bluetooth launcher above uses contract 2 with callback 1.
     */
    val batteryOptimizationPermissionLauncher = registerForActivityResult(LauncherContract(3), LauncherResultCallback(0))


    /**
     * Looks up the eight required views in order and builds the binding only when all are found.
     * id always holds the last ID tried, so the error names the first missing view. For example,
     * with no bluetoothSection the lookups stop there, and the message names bluetoothSection.
     */
    override fun createBinding(view: View): FragmentEasyRideOnboardingPermissionsBinding? {
        var id = R.id.activitySection
        val activitySection = ViewBindings.findChildViewById(view, id) as OnboardingActionView?
        if (activitySection != null) {
            id = R.id.batteryOptimizationSection
            val batteryOptimizationSection = ViewBindings.findChildViewById(view, id) as OnboardingActionView?
            if (batteryOptimizationSection != null) {
                id = R.id.bluetoothSection
                val bluetoothSection = ViewBindings.findChildViewById(view, id) as OnboardingActionView?
                if (bluetoothSection != null) {
                    id = R.id.continueButton
                    val continueButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
                    if (continueButton != null) {
                        id = R.id.locationSection
                        val locationSection = ViewBindings.findChildViewById(view, id) as OnboardingActionView?
                        if (locationSection != null) {
                            id = R.id.notificationSection
                            val notificationSection = ViewBindings.findChildViewById(view, id) as OnboardingActionView?
                            if (notificationSection != null) {
                                id = R.id.permissionsInfoText
                                val permissionsInfoText = ViewBindings.findChildViewById(view, id) as TextView?
                                if (permissionsInfoText != null) {
                                    id = R.id.scrollview
                                    // The scroll view is only checked for presence; the binding
                                    // constructor does not take it.
                                    if ((ViewBindings.findChildViewById(view, id) as NestedScrollView?) != null) {
                                        // The root view is cast to FrameLayout, so the layout's
                                        // root must be one.
                                        return FragmentEasyRideOnboardingPermissionsBinding(view as FrameLayout, activitySection, batteryOptimizationSection, bluetoothSection, continueButton, locationSection, notificationSection, permissionsInfoText)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the null return below applies only if
        // throwNullPointer returns.
        ErrorThrower.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }


    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it is set up once per fragment instance rather than per view.
        // Results under this key go to ResultListenerHolder index 11.
        registerResultListener(BLUETOOTH_SETTINGS_REQUEST_KEY, ResultListenerHolder(this, 11))
    }


    override fun onResume() {
        super.onResume()
        val context: Context = requireContext()
        // Runs on every resume, so a permission change made while the screen was in the background
        // can show once it returns to the front.
        viewModel.refreshStates(context)
        Tracker.get(requireContext()).trackScreenTransition(TrackingScreen("EasyRide Freigaben", true), null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // beginTitleChange runs only when the sheet shows a different title, and setSheetTitle
        // runs either way. With no sheet, each safe call here is skipped.
        val string = getString(R.string.easyride_onboarding_permissions_title_redesign)
        val sheet = getSheet()
        if (sheet?.getSheetTitle() != string) {
            getSheet()?.beginTitleChange()
        }
        getSheet()?.setSheetTitle(string)
        val fragmentEasyRideOnboardingPermissionsBinding = binding!! as FragmentEasyRideOnboardingPermissionsBinding
        val onboardingActionViewBatteryOptimizationSection = fragmentEasyRideOnboardingPermissionsBinding.batteryOptimizationSection
        val onboardingActionViewNotificationSection = fragmentEasyRideOnboardingPermissionsBinding.notificationSection
        val onboardingActionViewBluetoothSection = fragmentEasyRideOnboardingPermissionsBinding.bluetoothSection
        val onboardingActionViewLocationSection = fragmentEasyRideOnboardingPermissionsBinding.locationSection
        val onboardingActionViewActivitySection = fragmentEasyRideOnboardingPermissionsBinding.activitySection
        // In MyRide mode the info text is replaced and each of the five subtitles is passed
        // through SubtitleFormatter.format; a null subtitle is written back as null.
        if (myRideMode.value as Boolean) {
            val context = requireContext()
            fragmentEasyRideOnboardingPermissionsBinding.permissionsInfoText.setText(R.string.my_ride_easyride_onboarding_permissions_info)
            var subtitle = onboardingActionViewLocationSection.subtitle
            if (subtitle != null) {
                subtitle = SubtitleFormatter.format(context, subtitle)
            }
            onboardingActionViewLocationSection.subtitle = subtitle
            var subtitle1 = onboardingActionViewBluetoothSection.subtitle
            if (subtitle1 != null) {
                subtitle1 = SubtitleFormatter.format(context, subtitle1)
            }
            onboardingActionViewBluetoothSection.subtitle = subtitle1
            var subtitle2 = onboardingActionViewActivitySection.subtitle
            if (subtitle2 != null) {
                subtitle2 = SubtitleFormatter.format(context, subtitle2)
            }
            onboardingActionViewActivitySection.subtitle = subtitle2
            var subtitle3 = onboardingActionViewNotificationSection.subtitle
            if (subtitle3 != null) {
                subtitle3 = SubtitleFormatter.format(context, subtitle3)
            }
            onboardingActionViewNotificationSection.subtitle = subtitle3
            var subtitle4 = onboardingActionViewBatteryOptimizationSection.subtitle
            if (subtitle4 != null) {
                subtitle4 = SubtitleFormatter.format(context, subtitle4)
            }
            onboardingActionViewBatteryOptimizationSection.subtitle = subtitle4
        }
        // Each section gets its own listener index and collector index: location 0/2, Bluetooth
        // 1/3, activity 2/4, notification 3/5, battery 4/0. summaryState has collector 1 and no
        // button. Collection is bound to viewLifecycleOwner, so it follows the view rather than
        // the fragment.
        onboardingActionViewLocationSection.setButtonOnCLickListener(OnboardingClickListener(this, 0))
        viewLifecycleOwner.collectFlow(viewModel.locationState, null, OnboardingStateCollector(fragmentEasyRideOnboardingPermissionsBinding, null, 2))
        onboardingActionViewBluetoothSection.setButtonOnCLickListener(OnboardingClickListener(this, 1))
        viewLifecycleOwner.collectFlow(viewModel.bluetoothState, null, OnboardingStateCollector(fragmentEasyRideOnboardingPermissionsBinding, null, 3))
        // 0 and 8 are View.VISIBLE and View.GONE. Without activity recognition the section leaves
        // the layout, but its listener and collector are still attached.
        onboardingActionViewActivitySection.setVisibility(if (PermissionSupport.activityRecognitionAvailable) 0 else 8)
        onboardingActionViewActivitySection.setButtonOnCLickListener(OnboardingClickListener(this, 2))
        viewLifecycleOwner.collectFlow(viewModel.activityState, null, OnboardingStateCollector(fragmentEasyRideOnboardingPermissionsBinding, null, 4))
        onboardingActionViewNotificationSection.setButtonOnCLickListener(OnboardingClickListener(this, 3))
        viewLifecycleOwner.collectFlow(viewModel.notificationState, null, OnboardingStateCollector(fragmentEasyRideOnboardingPermissionsBinding, null, 5))
        onboardingActionViewBatteryOptimizationSection.setButtonOnCLickListener(OnboardingClickListener(this, 4))
        viewLifecycleOwner.collectFlow(viewModel.batteryOptimizationState, null, OnboardingStateCollector(fragmentEasyRideOnboardingPermissionsBinding, null, 0))
        viewLifecycleOwner.collectFlow(viewModel.summaryState, null, OnboardingStateCollector(fragmentEasyRideOnboardingPermissionsBinding, null, 1))
        val continueButton = fragmentEasyRideOnboardingPermissionsBinding.continueButton
        // The continue listener, index 29, receives the binding as well as the fragment.
        continueButton.setOnClickListener(ClickListenerHolder(29, this, fragmentEasyRideOnboardingPermissionsBinding))
    }


    /**
     * The first read creates the view model through the factory from provider index 3.
     */
    val viewModel: EasyRideViewModel
        get() {
            return viewModelLazy.value
        }

}
