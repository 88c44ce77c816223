/*
 * Runs the developer settings dialog: the dialog only records in its flags which settings changed,
 * and onDismiss applies them all at once when it closes. The order there matters: accessibility
 * override, login and mobile clients, raw resource, controller flag, app reset, Bibo mode switch
 * and finally the settings reload. Collaborators sit behind lazy values, so each is built only
 * when a branch first reads it.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentContainerView
import ch.sbb.mobile.android.vnext.SbbApplication
import androidx.viewbinding.ViewBinding

class DeveloperSettingsDialogFragment : BaseDialogFragment2<DialogDeveloperSettingsBinding>() {

    companion object {
        val CANONICAL_NAME: String = DeveloperSettingsDialogFragment::class.java.canonicalName!!
    }

    /**
     * The view passed in is cast to FragmentContainerView, so it must be one or this throws
     * ClassCastException.
     */
    override fun createViewBinding(view: View): ViewBinding =
        DialogDeveloperSettingsBinding(
            view as FragmentContainerView,
            0
        )

    override fun getContentLayoutId(): Int = R.layout.dialog_developer_settings

    override fun getTitle(): String = "Developer Settings"

    override fun isFullWidth(): Boolean = true

    val brightnessLazy = lazy { SwissPassManager.newInstance() }
    val brightnessControllerLazy = lazy {
        AccountManager.newInstance(EasyRideAppGraph)
    }
    var brightnessChanged = false
    val biboModeLazy = lazy { EasyRideViewModel.newInstance(EasyRideAppGraph) }
    var resetAxon = false
    var clearSettings = false
    var restartApp = false
    var relaunchRequired = false
    var forceBiboMode = false
    /**
     * requireContext() throws until the fragment is attached, so this value must not be read
     * before onCreate, which is where it is first read.
     */
    val preferencesLazy = lazy { AppPreferences.newInstance(requireContext()) }
    var clearCache = false
    val rawResourceLazy = lazy { StorageSingleton.newInstance(resources) }
    var rawResourceChanged = false
    var desiredAxonInBiboMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the choice as it was before this dialog changed anything; onDismiss writes it back
        // if the Bibo mode switch is refused.
        desiredAxonInBiboMode =
            preferencesLazy.value.sharedPreferences.getBoolean("DESIRED_AXON_IN_BIBO_MODE", false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val context = requireContext()
        if (resetAxon || clearSettings || clearCache) {
            AccessibilityUtils.setAccessibilityOverride(context, false)
        }
        if (brightnessChanged) {
            val loginClientLazy = brightnessLazy.value
            val appGraph = loginClientLazy.appGraph
            // The login client is built first from the manager's settings and stored, because the
            // mobile client is created from it. Brightness adjustment is then turned off on that
            // new mobile client.
            val loginClient = appGraph.createLoginClient(SwissPassManager.createSettings(loginClientLazy, context))
            loginClientLazy.loginClient = loginClient
            val mobileClient = appGraph.createMobileClient(loginClient)
            loginClientLazy.mobileClient = mobileClient
            mobileClient.setAutomaticallyAdjustBrightness(false)

            CoroutineLauncher.runBlockingDefault(LogoutCoordinator(brightnessControllerLazy.value, context))
        }
        if (rawResourceChanged) {
            val rawResourceName = preferencesLazy.value.rawResourceName()
            // Null and empty names take different paths. A null name gives isEmpty false and
            // hasValue false, so the worker still runs and, on success, the resource is cleared.
            // An empty string gives isEmpty true, skips the worker and reaches the final clear.
            val isEmpty = rawResourceName != null && rawResourceName.length <= 0
            val hasValue = rawResourceName != null
            val spresent: Exception? = if (!isEmpty) {
                // A null result means the worker succeeded; a returned exception is shown below,
                // and nothing is loaded.
                CoroutineLauncher.runBlockingCoroutine(UnconfinedEventLoop, MultiStepWorker(this, hasValue, null, 2)) as Exception?
            } else {
                null
            }
            if (!isEmpty && spresent == null) {
                if (hasValue) {
                    val resId = context.resources.getIdentifier(requireNotNull(rawResourceName), "raw", context.packageName)
                    rawResourceLazy.value.loadRawResource(resId, context)
                } else {
                    rawResourceLazy.value.clear()
                }
            } else if (!isEmpty && spresent != null) {
                Toast.makeText(context, spresent.message, Toast.LENGTH_SHORT).show()
                // A SecurityException also opens the system developer options screen; the activity
                // finishes on any error.
                if (spresent is SecurityException) {
                    context.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
                }
                requireActivity().finish()
            } else {
                rawResourceLazy.value.clear()
            }
        }
        if (brightnessChanged || rawResourceChanged) {
            // The flag is true only when the raw resource changed; a change to the brightness
            // setting alone sets it false.
            EasyRideViewModel.HOLDER.get(context).getController().setFlag(rawResourceChanged)
        }
        if (restartApp) {
            (context.applicationContext as SbbApplication).resetAppState()
        }
        // Needs both the stored FORCE_BIBO_MODE preference and this dialog's forceBiboMode flag.
        // When tryStartCheckIn accepts the switch, the method returns here, so the settings reload
        // below does not run.
        if (preferencesLazy.value.sharedPreferences.getBoolean("FORCE_BIBO_MODE", false) && forceBiboMode) {
            val viewModel = biboModeLazy.value
            val wouldBeAxon = preferencesLazy.value.sharedPreferences.getBoolean("DESIRED_AXON_IN_BIBO_MODE", false)
            val wouldSwitch = viewModel.tryStartCheckIn(wouldBeAxon)
            if (wouldSwitch) {
                return
            }
            // The mode cannot be switched now, so the previous choice is restored
            StringUtils.putBoolean(
                preferencesLazy.value.sharedPreferences,
                "DESIRED_AXON_IN_BIBO_MODE",
                desiredAxonInBiboMode
            )
            Toast.makeText(
                context,
                "Switching Bibo mode is only possible when not checked in and no grace period is running.",
                Toast.LENGTH_SHORT
            ).show()
        }
        if (resetAxon || clearSettings || brightnessChanged || relaunchRequired) {
            (context.applicationContext as SbbApplication).reloadAfterSettings()
        }
    }
}
