/*
 * Shows a bottom-sheet feedback form: one checkbox per subclass-supplied option, a message field,
 * an attachment list and a send button, all bound to a view model built from a cache directory and
 * the arguments' additional infos. onCreate registers the delete-confirmation listener.
 * onViewCreated inflates the checkboxes, wires the click listeners and starts collectors that copy
 * view model state into the views. A success state closes the sheet with a result, and each error
 * event shows an error dialog.
 */
package com.cyletec

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import com.cyletec.collectWhenStarted as collectOnLifecycle
import com.cyletec.HasTitleRes as FeedbackOption
import com.cyletec.MultiModeResultContract as AttachmentPickerContract
import com.cyletec.ReportFormViewModel as FeedbackFormViewModel

/**
 * Abstract feedback form fragment with an inline and a sticky send button
 */
internal abstract class FeedbackFormFragment :
    BaseBottomSheetDialogFragment<FeedbackFormBinding>() {

    /**
     * Lazy because requireContext() only works once the fragment is attached; the first access is
     * in onResume.
     */
    protected val trackerLazy: Lazy<Tracker> = lazy { Tracker.getInstance(requireContext()) }
    /**
     * Each option becomes one checkbox, in list order; an empty list leaves the reasons container
     * empty.
     */
    abstract fun getFeedbackOptions(): List<FeedbackOption>
    abstract fun getFeedbackTopic(): FeedbackDto.FeedbackTopic

    /**
     * Sent to the tracker on every resume, so each return to the sheet is counted again.
     */
    private val trackingScreen = TrackingScreen("Feedback Formular")
    override fun isTitleVisible(): Boolean = true
    // (override val scrollView = true and a lazy FeedbackSharedState(requireContext()) stood here: this
    // BaseBottomSheetDialogFragment version has no scroll switch, and the shared state stands in no version
    // and nothing here reads it.)

    /**
     * The factory reads the arguments' additional infos, which the view model sends with the
     * feedback (ClickActionListener's send), so they must be set before the view model is first used.
     */
    val viewModel: FeedbackFormViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The attachments are kept under cacheDir/feedback. mkdir() returns false when the
                // folder already exists, and that result is ignored, so a second view model reuses
                // the folder.
                val directory = File(requireContext().cacheDir, "feedback")
                directory.mkdir()
                // The view model is built on first access of viewModel. getAdditionalInfos()
                // throws if the arguments or the ARG_ADDITIONAL_INFOS entry are missing.
                FeedbackFormViewModel(
                    createSavedStateHandle(),
                    directory,
                    ApiClient.getInstance(requireContext()),
                    getAdditionalInfos(),
                )
            }
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. Picked attachments go straight to the view model.
     * ClickActionListener's attachment button launches it with the view model's chooser intent.
     */
    val resultLauncher = registerForActivityResult(AttachmentPickerContract(2)) { result ->
        if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result is passed on, so a cancelled picker leaves the attachments
            // unchanged. The number 2 given to the contract is passed on as it stands.
            viewModel.onPhotoResult(requireContext(), result.data)
        }
    }

    override fun getScrollView(): View = viewBinding.scrollableContent

    /**
     * This layout must contain every id that createViewBinding looks up, or binding fails.
     */
    override fun getLayoutId(): Int = R.layout.dialog_stepbystep_feedback

    /**
     * Looks up each child in a fixed order and builds the binding only when all of them are found.
     * id always holds the id looked up last, so the exception names the first missing view. For
     * example, a layout without sendButton fails with "Missing required view with ID:
     * <package>:id/sendButton". messageInputWrapper is checked for presence but is not kept in the
     * binding. The root is cast to FrameLayout, so a different root type fails with
     * ClassCastException instead.
     */
    override fun createViewBinding(view: View): FeedbackFormBinding {
        var id = R.id.addAttachmentButton
        val addAttachmentButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (addAttachmentButton != null) {
            id = R.id.feedbackAttachments
            val feedbackAttachments = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (feedbackAttachments != null) {
                id = R.id.feedbackReasons
                val feedbackReasons = ViewBindings.findChildViewById<RoundLinearLayout>(view, id)
                if (feedbackReasons != null) {
                    id = R.id.messageInput
                    val messageInput = ViewBindings.findChildViewById<SbbTextInputLayout>(view, id)
                    if (messageInput != null) {
                        id = R.id.messageInputWrapper
                        if (ViewBindings.findChildViewById<RoundFrameLayout>(view, id) != null) {
                            id = R.id.recyclerWrapper
                            val recyclerWrapper = ViewBindings.findChildViewById<RoundFrameLayout>(view, id)
                            if (recyclerWrapper != null) {
                                id = R.id.scrollableContent
                                val scrollableContent = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                                if (scrollableContent != null) {
                                    id = R.id.sendButton
                                    val sendButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                                    if (sendButton != null) {
                                        id = R.id.sendButtonContainerInline
                                        val sendButtonContainerInline =
                                            ViewBindings.findChildViewById<FrameLayout>(view, id)
                                        if (sendButtonContainerInline != null) {
                                            id = R.id.sendButtonContainerSticky
                                            val sendButtonContainerSticky =
                                                ViewBindings.findChildViewById<FrameLayout>(view, id)
                                            if (sendButtonContainerSticky != null) {
                                                return FeedbackFormBinding(
                                                    view as FrameLayout,
                                                    addAttachmentButton,
                                                    feedbackAttachments,
                                                    feedbackReasons,
                                                    messageInput,
                                                    recyclerWrapper,
                                                    scrollableContent,
                                                    sendButton,
                                                    sendButtonContainerInline,
                                                    sendButtonContainerSticky,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // Keeps the scrollable content clear of the keyboard, minus the sticky send button container
    // (its caller, the other base version's keyboard listener, stands in no version.)
    fun onKeyboardVisibilityChanged(keyboardHeight: Int, isVisible: Boolean) {
        // For example, an 800 px keyboard and a 120 px sticky container give 680 px of bottom
        // padding. Hiding the keyboard sets the bottom padding to 0, which also drops any bottom
        // padding the layout had set.
        val bottomPadding = if (isVisible) {
            keyboardHeight - viewBinding.sendButtonContainerSticky.height
        } else {
            0
        }
        val scrollableContent: View = viewBinding.scrollableContent
        scrollableContent.setPadding(
            scrollableContent.paddingLeft,
            scrollableContent.paddingTop,
            scrollableContent.paddingRight,
            bottomPadding,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than with the view, so a confirmation still arrives after
        // the view is recreated. The adapter callback stores the row index in
        // viewModel.pendingDeleteIndex before it shows the dialog.
        setFragmentResultListener(REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT) { _, bundle ->
            ConfirmationDialog.parseConfirmationResult(bundle) { viewModel.deletePendingAttachment() }
        }
    }

    override fun onResume() {
        super.onResume()
        // trackerLazy is resolved here the first time.
        trackerLazy.value.trackScreen(trackingScreen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps each option to its checkbox, so the selection collector can set every box from the
        // view model's set.
        val feedbackTypes = mutableMapOf<FeedbackOption, SbbCheckbox>()

        viewBinding.apply {
            val layoutInflater = LayoutInflater.from(requireContext())

            // Inflated with attachToRoot = false and then added by hand, so checkboxes appear in
            // the order getFeedbackOptions() returns.
            getFeedbackOptions().onEach { feedbackOption ->
                val checkboxView = layoutInflater.inflate(
                    R.layout.layout_feedback_checkbox,
                    feedbackReasons,
                    false,
                )
                feedbackReasons.addView(checkboxView)
                if (checkboxView == null) {
                    throw NullPointerException("rootView")
                }
                (checkboxView as SbbCheckbox).apply {
                    // Every checkbox comes from the same layout, so each gets a freshly generated
                    // id to keep the siblings' ids distinct.
                    id = View.generateViewId()
                    setText(feedbackOption.titleRes)
                    // A tap only updates the view model; the checked state shown on screen is then
                    // set by the selection collector below.
                    checkedChangeListeners.add { checked ->
                        viewModel.setFeedbackReason(feedbackOption, checked)
                    }
                    feedbackTypes[feedbackOption] = this
                }
            }

            // The view model's set is the only source of truth for the boxes. With options [A, B,
            // C] and a selection of {B}, only B ends up checked, including after the view is
            // recreated.
            viewLifecycleOwner.collectOnLifecycle(viewModel.selectedIssuesState, null) { selectedReasons ->
                feedbackTypes.forEach { (option, checkbox) ->
                    checkbox.isChecked = option in (selectedReasons as Set<*>)
                }
            }

            // Binds the text field to the view model's message flow. The cast assumes messageState
            // is a MutableStateFlow of String.
            @Suppress("UNCHECKED_CAST")
            messageInput.bindState(viewModel.messageState as MutableStateFlow<String>)

            // The same listener class serves both buttons; the number passed (0 here, 1 for send)
            // chooses the action.
            addAttachmentButton.setOnClickListener(ClickActionListener(this@FeedbackFormFragment, 0))

            // A row's remove button asks for confirmation; the answer comes back under
            // REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT (onCreate) and deletes that attachment.
            val adapter = SummationAdapter { position ->
                viewModel.pendingDeleteIndex = position
                // The row's index is stored first, so deletePendingAttachment in the onCreate
                // listener knows which attachment to remove.
                ConfirmationDialog.newRawInstance(
                    REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT,
                    getString(R.string.label_delete_attachment_popup_title),
                    getString(R.string.label_delete_attachment_popup_primary_button_label),
                    getString(R.string.label_delete_attachment_popup_secondary_button_label),
                ).showIn(this@FeedbackFormFragment)
            }

            val divider = SectionDividerDecoration(
                R.drawable.divider_recyclerview_cloud_or_iron_horizontal,
            )

            feedbackAttachments.apply {
                this.adapter = adapter
                addItemDecoration(divider)
            }

            // Each emission replaces the whole list, and notifyDataSetChanged redraws every row.
            viewLifecycleOwner.collectOnLifecycle(viewModel.attachmentsObserver, null) { attachments ->
                @Suppress("UNCHECKED_CAST")
                adapter.items = attachments as List<Any?>
                adapter.notifyDataSetChanged()
            }

            // Taps are blocked while sendState is false.
            viewLifecycleOwner.collectOnLifecycle(viewModel.sendState, null) { enabled ->
                sendButton.isEnabled = enabled as Boolean
            }

            sendButton.setOnClickListener(ClickActionListener(this@FeedbackFormFragment, 1))

            viewLifecycleOwner.collectOnLifecycle(viewModel.viewStateHolder, null) { state ->
                // Closes the sheet once the view model reports the feedback as sent, and tells the
                // opener (its REQUEST_KEY_FEEDBACK_SUBMITTED listener).
                if (state is ViewState.Success) {
                    // The result carries an empty bundle, so the key alone is the signal. It is
                    // set before dismiss() so the result is posted before the sheet closes.
                    setFragmentResult(REQUEST_KEY_FEEDBACK_SUBMITTED, bundleOf())
                    dismiss()
                }
            }

            // The view model's errors (a send that failed, or send tapped while the form is not
            // ready: ClickActionListener) come as events, each shown once in an error dialog; the
            // form stays open to send again.
            viewLifecycleOwner.collectOnLifecycle(viewModel.readyFlow, null) { error ->
                FragmentUtils.addFragment(
                    this@FeedbackFormFragment,
                    ErrorDialogFactory.newErrorDialog(error = (error as AppError).toMessage()),
                    ErrorDialogFragment.TAG,
                )
            }
        }
    }

    companion object {
        internal const val REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT =
            "REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT"
        internal const val ARG_ADDITIONAL_INFOS = "ARG_ADDITIONAL_INFOS"
        internal const val REQUEST_KEY_FEEDBACK_SUBMITTED = "REQUEST_KEY_FEEDBACK_SUBMITTED"

        @JvmStatic
        fun FeedbackFormFragment.getAdditionalInfos(): HashMap<String?, String?> {
            val bundle = requireArguments()
            val additionalInfos = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(ARG_ADDITIONAL_INFOS, HashMap::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(ARG_ADDITIONAL_INFOS) as HashMap<*, *>?
            }
            @Suppress("UNCHECKED_CAST")
            return checkNotNull(additionalInfos) as HashMap<String?, String?>
        }
    }
}
