package com.cyletec

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton
import kotlin.enums.EnumEntries
import com.cyletec.collectWhenStarted as collectOnLifecycle

/**
 * Abstract feedback form fragment with an inline and a sticky send button
 */
internal abstract class FeedbackFormFragment :
    BaseBottomSheetDialogFragment<FeedbackFormBinding>(), FragmentCallback {

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    protected val trackerLazy: Lazy<Tracker> = lazy { Tracker.getInstance(requireContext()) }
    abstract fun getFeedbackOptions(): EnumEntries<FeedbackOption>
    abstract fun getFeedbackTopic(): FeedbackDto.FeedbackTopic

    private val trackingScreen = TrackingScreen("Feedback Formular")
    override val showsTopBar: Boolean = true
    override val scrollView: Boolean = true

    /**
     * Lazy for the same reason: the context is not there when the fragment is constructed.
     */
    private val shared by lazy { FeedbackSharedState(requireContext()) }
    /**
     * The factory reads getFeedbackTopic(), so subclasses must be able to return the topic by the
     * time the view model is first used.
     */
    val viewModel: FeedbackFormViewModel by viewModels(
        factoryProducer = { FeedbackFormViewModel.Factory(requireContext(), getFeedbackTopic()) },
    )

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. Picked attachments go straight to the view model.
     */
    private val resultLauncher = registerForActivityResult(AttachmentPickerContract(2)) { result ->
        viewModel.addAttachments(result)
    }

    override val scrollingView: View
        get() = viewBinding.scrollableContent

    override val layoutRes: Int
        get() = R.layout.dialog_stepbystep_feedback

    override fun createViewBinding(view: View): FeedbackFormBinding {
        // id is reassigned before each lookup, so the exception at the end names the first view
        // that is missing.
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
                        // messageInputWrapper must exist but is not kept in the binding.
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
                                                // Reached only when all ten views are found. The
                                                // root view itself must be a FrameLayout, or the
                                                // cast throws.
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // Keeps the scrollable content clear of the keyboard, minus the sticky send button container
    override fun onKeyboardVisibilityChanged(keyboardHeight: Int, isVisible: Boolean) {
        val bottomPadding = if (isVisible) {
            // For example, an 800 px keyboard and a 120 px sticky container give 680 px of bottom
            // padding.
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

        // Registered in onCreate, so a confirmation result from the delete dialog is delivered
        // even if it arrives before the view is recreated.
        setFragmentResultListener(REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT) { _, bundle ->
            viewModel.onDeleteAttachmentConfirmed(bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracks the screen on every resume, not only on the first display.
        trackerLazy.value.trackScreen(trackingScreen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Links each option to its checkbox, so the selectedReasons collector can set every box
        // from view model state.
        val feedbackTypes = mutableMapOf<FeedbackOption, SbbCheckbox>()

        viewBinding.apply {
            val layoutInflater = LayoutInflater.from(requireContext())

            getFeedbackOptions().onEach { feedbackOption ->
                val checkboxView = layoutInflater.inflate(
                    R.layout.layout_feedback_checkbox,
                    feedbackReasons,
                    false,
                )
                // Inflated with attachToRoot false and then added by hand, so the checkbox view
                // itself is returned rather than its parent.
                feedbackReasons.addView(checkboxView)
                if (checkboxView == null) {
                    throw NullPointerException("rootView")
                }
                (checkboxView as SbbCheckbox).apply {
                    // Every checkbox comes from the same layout and would share one id, so each
                    // gets its own.
                    id = View.generateViewId()
                    setText(feedbackOption.titleRes)
                    // Checkbox changes go to the view model, and the view model's selectedReasons
                    // drive what the boxes show.
                    checkedChangeListeners.add { _, checked ->
                        viewModel.setFeedbackReason(feedbackOption, checked)
                    }
                    feedbackTypes[feedbackOption] = this
                }
            }

            // Options missing from selectedReasons are unchecked, so the boxes always match the
            // view model.
            viewLifecycleOwner.collectOnLifecycle(viewModel.selectedReasons, null) { selectedReasons ->
                feedbackTypes.forEach { (option, checkbox) ->
                    checkbox.isChecked = option in selectedReasons
                }
            }

            messageInput.bindText(viewModel.message)

            addAttachmentButton.setOnClickListener {
                viewModel.onAddAttachmentClicked()
            }

            val adapter = SummationAdapter { position ->
                viewModel.removeAttachment(position)
            }

            val divider = SectionDividerDecoration(
                R.drawable.divider_recyclerview_cloud_or_iron_horizontal,
            )

            feedbackAttachments.apply {
                this.adapter = adapter
                addItemDecoration(divider)
            }

            viewLifecycleOwner.collectOnLifecycle(viewModel.attachments, null) { attachments ->
                adapter.submitList(attachments)
            }

            viewLifecycleOwner.collectOnLifecycle(viewModel.sendEnabled, null) { enabled ->
                sendButton.isEnabled = enabled
            }

            sendButton.setOnClickListener {
                // The additional infos are read from the arguments on each click.
                viewModel.sendFeedback(getFeedbackTopic(), getAdditionalInfos())
            }

            viewLifecycleOwner.collectOnLifecycle(viewModel.attachmentRequests, null) { request ->
                resultLauncher.launch(request)
            }

            viewLifecycleOwner.collectOnLifecycle(viewModel.feedbackSent, null) {
                // Closes the sheet once the view model reports the feedback as sent.
                dismiss()
            }
        }
    }

    companion object {
        internal const val REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT =
            "REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT"
        internal const val ARG_ADDITIONAL_INFOS = "ARG_ADDITIONAL_INFOS"

        @JvmStatic
        fun FeedbackFormFragment.getAdditionalInfos(): HashMap<String?, String?> {
            val bundle = requireArguments()
            // API 33 added the typed getSerializable overload. Older versions need the deprecated
            // untyped call and a cast.
            val additionalInfos = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(ARG_ADDITIONAL_INFOS, HashMap::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(ARG_ADDITIONAL_INFOS) as HashMap<*, *>?
            }
            // The key and value types are not checked, so a map with other types only fails where
            // an entry is read.
            @Suppress("UNCHECKED_CAST")
            return checkNotNull(additionalInfos) as HashMap<String?, String?>
        }
    }
}
