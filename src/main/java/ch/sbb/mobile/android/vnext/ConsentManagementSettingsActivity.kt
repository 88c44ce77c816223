/*
 * Starts the consent SDK twice on each fresh creation. A delayed coroutine opens the SDK's
 * preference center. An immediate coroutine shows a loading view and, if the start fails, an error
 * dialog. Dismissing or cancelling that dialog finishes the activity, so a failed start closes the
 * screen.
 */
package ch.sbb.mobile.android.vnext

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import ch.sbb.mobile.android.vnext.databinding.ActivityConsentManagementSettingsBinding

import com.cyletec.ConsentBootstrap
import com.cyletec.ConsentEventListener
import com.cyletec.ConsentFailure
import com.cyletec.ConsentSdkHolder
import com.cyletec.WindowUtils
import com.cyletec.startConsentSdk
import com.cyletec.launchDelayed
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

class ConsentManagementSettingsActivity : SbbBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowUtils.applyTransparentBars(window)
        val binding = ActivityConsentManagementSettingsBinding.inflate(layoutInflater)

        // Pads the root by the status and navigation bar insets so content stays clear of the
        // transparent bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        setContentView(binding.root)

        // This flag is local to this onCreate call, so it only guards the delayed block within one
        // creation. A recreated activity gets a fresh flag.
        var consentPresented = false

        // Waits 500 ms before presenting. It is scheduled on every creation, including after a
        // recreation.
        lifecycleScope.launchDelayed(delayMillis = 500L) {
            if (!consentPresented) {
                consentPresented = true
                // The preference center of the consent SDK, once the SDK has started.
                val activity = this@ConsentManagementSettingsActivity
                val bootstrap = ConsentBootstrap.factory.get(activity)
                // Only an SDK holder gets the event listener and the preference center. On a
                // failure, this block reports it and shows nothing.
                when (val result = bootstrap.startConsentSdk(activity)) {
                    is ConsentSdkHolder -> {
                        result.sdk.addEventListener(ConsentEventListener(bootstrap, activity))
                        result.sdk.showPreferenceCenterUI(activity)
                    }
                    is ConsentFailure -> ConsentBootstrap.reportFailure(bootstrap, result)
                }
            }
        }

        // A non-null saved state means the activity was recreated, so the loading and error flow
        // below runs only on the first creation.
        if (savedInstanceState != null) {
            return
        }
        lifecycleScope.launch {
            binding.loading.isVisible = true
            runCatching {
                // Starting the consent SDK loads its configuration; a failure response fails the load.
                val bootstrap = ConsentBootstrap.factory.get(this@ConsentManagementSettingsActivity)
                val result = bootstrap.startConsentSdk(this@ConsentManagementSettingsActivity)
                if (result is ConsentFailure) {
                    ConsentBootstrap.reportFailure(bootstrap, result)
                    // Throws with the response message, or an empty one when it is null, so the
                    // failure reaches onFailure below.
                    error(result.response.responseMessage.orEmpty())
                }
            }.onFailure {
                // Cancellation of the coroutine shows no dialog.
                if (it !is CancellationException) {
                    ConsentErrorDialogFragment().show(supportFragmentManager, null)
                }
            }
            // Reached after success or a caught failure, so the loading view is hidden either way.
            binding.loading.isVisible = false
        }
    }

    class ConsentErrorDialogFragment : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val context = requireContext()
            val alertDialog = MaterialAlertDialogBuilder(context)
                .setTitle(R.string.consent_error_title)
                .setMessage(R.string.consent_error_message)
                .setPositiveButton(R.string.consent_error_button) { _, _ -> }
                .create()
            // Tapping outside cancels the dialog, which reaches onCancel and closes the activity.
            alertDialog.setCanceledOnTouchOutside(true)
            return alertDialog
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // During a configuration change the dialog fragment is recreated, so the activity is
            // kept. Otherwise the activity finishes, including when the positive button with its
            // empty listener closes the dialog.
            if (!requireActivity().isChangingConfigurations) {
                requireActivity().finish()
            }
        }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            // A cancel finishes the activity without the configuration check.
            requireActivity().finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
        private val TAG = ConsentManagementSettingsActivity::class.java.canonicalName!!
    }
}
