/*
 * Shows the consent screen as a full-screen dialog without a title, and wires its three clickable
 * views to ConsentClickListener instances that share this fragment. The tracker and analytics
 * instances are created lazily, so requireContext runs only on first read, which must come while
 * the fragment is attached. Cancelling finishes the host activity. A layout lacking any of the
 * seven expected views fails with an exception that names the missing one.
 */
package com.cyletec
import com.cyletec.AppScope as AppCoroutineScope
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import ch.sbb.spc.SystemBarInsetsListener
import ch.sbb.mobile.android.vnext.common.views.DividerView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.viewbinding.ViewBindings
class ConsentManagementDialog : DialogFragment(R.layout.dialog_consent_management) {

    // The tracker and the analytics store, read by ConsentClickListener when consent is given.
    @JvmField
    val consentViewModel: Lazy<Any?> = lazy { Tracker.getInstance(requireContext()) }

    @JvmField
    val secondaryViewModel: Lazy<Any?> = lazy { Analytics.getInstance(requireContext()) }

    /**
     * A cancel, such as a back press, closes the host activity along with the dialog.
     */
    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        requireActivity().finish()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: AppCompatDialog = FullscreenDialog(R.style.SbbFullscreenDialogTheme, 0, requireContext())
        // Window features must be requested before any content is set, so this happens while the
        // dialog is still empty.
        dialog.delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // (The other version cleared its consent view model's showing flag here and persisted the
        // consent. This version keeps no showing flag: MainActivity shows the dialog from the stored
        // consent-management version, which ConsentClickListener writes through Analytics when the
        // consent is given.)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are looked up beneath android.R.id.content inside the fragment's view;
        // requireNotNull throws IllegalArgumentException if that view is absent.
        val root = requireNotNull(view.findViewById<View>(android.R.id.content))
        val acceptButton = ViewBindings.findChildViewById(root, R.id.acceptButton) as MaterialButton?
        val constraintLayout = root as ConstraintLayout
        val dataPolicyLink = ViewBindings.findChildViewById(root, R.id.dataPolicy) as TextView?
        val description = ViewBindings.findChildViewById(root, R.id.description) as TextView?
        val divider = ViewBindings.findChildViewById(root, R.id.divider) as DividerView?
        val editPrefsButton = ViewBindings.findChildViewById(root, R.id.editPrefsButton) as MaterialButton?
        val logo = ViewBindings.findChildViewById(root, R.id.logo) as ImageView?
        val title = ViewBindings.findChildViewById(root, R.id.title) as TextView?
        if (acceptButton != null && dataPolicyLink != null && description != null && divider != null && editPrefsButton != null && logo != null && title != null) {
            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, SystemBarInsetsListener(16))
            // Each clickable view gets its own listener, built with this fragment and a distinct
            // code: 0 for the privacy link, 1 for accept, 2 for editing preferences.
            dataPolicyLink.setOnClickListener(ConsentClickListener(this, 0))
            // Screen readers hear the privacy label and then the note that it opens in a browser,
            // joined by a period.
            dataPolicyLink.setContentDescription(
                getString(R.string.label_privacy) + ". " + getString(R.string.accessibility_opens_in_browser)
            )
            acceptButton.setOnClickListener(ConsentClickListener(this, 1))
            editPrefsButton.setOnClickListener(ConsentClickListener(this, 2))
        } else {
            // Picks the first missing view in declaration order; title is the fallback because it
            // is the only one still able to be null.
            val missingId = when {
                acceptButton == null -> R.id.acceptButton
                dataPolicyLink == null -> R.id.dataPolicy
                description == null -> R.id.description
                divider == null -> R.id.divider
                editPrefsButton == null -> R.id.editPrefsButton
                logo == null -> R.id.logo
                else -> R.id.title
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
    }

    companion object {
        val TAG: String = ConsentManagementDialog::class.java.canonicalName
    }
}
