/*
 * A full-width bottom-sheet contact form whose message input, send button and screen state are
 * driven by ContactFormViewModel. The binding is built by checking each required child view in
 * turn. onViewCreated connects the input to the view model's text, error and check flows, and
 * collects the state, send-state and enabled flows through handler objects tied to the view
 * lifecycle. Result listeners for the error and success dialogs are registered in onCreate, before
 * any view exists. updateBottomPadding keeps the scrolling content clear of the sticky send
 * button.
 */
package com.cyletec

import com.cyletec.KeyboardHeightListener as ScrollableDialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.MutableStateFlow

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout

import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
class ContactFormFragment : BaseBottomSheetDialogFragment<ContactFormBinding>(), ScrollableDialog {

    companion object {
        val TAG: String = ContactFormFragment::class.java.canonicalName
        /**
         * Both request keys are prefixed with TAG, so they belong to this class; onCreate listens
         * under them for the dialogs' answers.
         */
        val requestKeyErrorDialog = "$TAG" + "REQUEST_KEY_ERROR_DIALOG"
        val requestKeySuccessDialog = "$TAG" + "REQUEST_KEY_SUCCESS_DIALOG"
    }

    override fun isFullWidth(): Boolean
        = true

    override fun getScrollView(): View
        = viewBinding.scrollableContent

    /**
     * Created lazily on first access by a Factory that needs a context, so it can only be touched
     * once the fragment is attached.
     */
    private val viewModel: ContactFormViewModel by viewModels { ContactFormViewModel.Factory(requireContext()) }

    private val tracking by lazy { Tracker.getInstance(requireContext()) }

    /**
     * `id` always holds the last id looked up, so on failure the message names the first required
     * view that is missing. contactInfoHeader must exist even though it is not kept in the
     * binding. The root must be a FrameLayout, or the cast throws.
     */
    override fun createViewBinding(view: View): ContactFormBinding? {
        var id = ViewIds5.contactInfoHeader
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = ViewIds5.messageInput
            val messageInput = ViewBindings.findChildViewById<SbbTextInputLayout>(view, id)
            if (messageInput != null) {
                id = ViewIds5.scrollableContent
                val scrollableContent = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                if (scrollableContent != null) {
                    id = ViewIds5.sendButton
                    val sendButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (sendButton != null) {
                        id = ViewIds5.sendButtonContainerInline
                        val sendButtonContainerInline = ViewBindings.findChildViewById<FrameLayout>(view, id)
                        if (sendButtonContainerInline != null) {
                            id = ViewIds5.sendButtonContainerSticky
                            val sendButtonContainerSticky = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (sendButtonContainerSticky != null) {
                                return ContactFormBinding(
                                    view as FrameLayout, messageInput, scrollableContent, sendButton,
                                    sendButtonContainerInline, sendButtonContainerSticky,
                                )
                            }
                        }
                    }
                }
            }
        }
        // The binding is only built when every required view above was found; otherwise this
        // reports the missing id and null is returned.
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun updateBottomPadding(stickyBottomMargin: Int, margin: Boolean) {
        // With the margin flag set, the sticky button's height is taken off the margin: margin 120
        // and button height 48 give a bottom padding of 72. Without the flag the padding is 0.
        val bottomPadding = if (margin) stickyBottomMargin - viewBinding.sendButtonContainerSticky.height else 0
        viewBinding.scrollableContent.updatePadding(bottom = bottomPadding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The error dialog's retry (result 1) re-runs the report action; closing it sends nothing.
        CoroutineUtils2.registerResultListener(this, requestKeyErrorDialog) { _, bundle ->
            if (bundle?.getInt("KEY_ERROR_DIALOG_RESULT") == 1) viewModel.onReportActionClick()
        }
        // The form is a dialog over the EasyRide screen: the success dialog's answer closes it.
        CoroutineUtils2.registerResultListener(this, requestKeySuccessDialog) { _, _ -> dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning to the sheet counts as a new screen view.
        tracking.trackScreen(TrackingScreen("Kontaktformular EasyRide", true), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // The input is bound to its text, its error and the check that sets the error.
            messageInput.bindState(viewModel.messageText, viewModel.messageError as MutableStateFlow<Int>, viewModel.messageState)
            // Collection uses viewLifecycleOwner, so it stops with the view and not with the
            // fragment.
            collectWhenStarted(viewLifecycleOwner, viewModel.state, null, ContactFormStateHandler(this@ContactFormFragment))
            sendButton.setOnClickListener { viewModel.onSendClick() }

            collectWhenStarted(viewLifecycleOwner, viewModel.sendStateFlow, null, SendStateHandler(this@ContactFormFragment))
            collectWhenStarted(viewLifecycleOwner, viewModel.enabledFlow, null, EnabledHandler(this@ContactFormFragment))
        }
    }

    override fun getContentLayoutId(): Int = LayoutIds5.dialog_contact_form

    override fun getTitle(): String = getString(StringResourceIds4.label_contact_form)
}
