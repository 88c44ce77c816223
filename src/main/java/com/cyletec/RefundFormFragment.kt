/*
 * Runs the refund request form: it binds the dialog layout by hand, fills the header, refund rows
 * and total from the refund options, and connects each input to RefundFormViewModel. The view
 * model is built lazily from the fragment arguments (the ticket, the GP id string and the refund
 * options), plus a cache directory and two ticket repositories. The reason list, ticket list,
 * salutation list and confirmation dialogs open in the child fragment manager and answer through
 * result keys registered in onCreate, which hand each choice to the view model. The view model's
 * flows then drive visibility, texts and the send button, and a refundSent emission reports to the
 * parent and dismisses the form.
 */
package com.cyletec
import com.cyletec.collectWhenStarted as collectOnLifecycle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.core.os.BundleCompat
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.model.TicketType
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.RefundInfoView
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton
import java.util.Objects
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory
import ch.sbb.mobile.android.vnext.common.model.Salutation
import ch.sbb.mobile.android.vnext.common.model.Text
import kotlinx.coroutines.flow.combine

/**
 * Dialog fragment where the user can fill the request form for the refund.
 */
class RefundFormFragment : BaseBottomSheetDialogFragment<DialogRefundFormBinding>(), KeyboardHeightListener {
    override fun getScrollView(): View? {
        return binding!!.scrollView
    }

    override fun createViewBinding(view: View): DialogRefundFormBinding? {
        // the id of the view looked up last is reported when a required view is missing
        var id = R.id.addAttachmentButton
        // Each lookup leaves this block through return@run as soon as one view is missing, so the
        // code falls through to the failure report below; views that are checked but not kept
        // (contactDetails, contactDetailsHeader, content, refundableWrapper) are still required.
        run {
            val addAttachmentButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.attachmentRecyclerWrapper
            val attachmentRecyclerWrapper =
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.bottomButtonContainer
            val bottomButtonContainer =
                ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@run
            id = R.id.contactDetailGroup
            val contactDetailGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.contactDetailInfoLabel
            val contactDetailInfoLabel =
                ViewBindings.findChildViewById<StatusBoxView>(view, id) ?: return@run
            id = R.id.contactDetails
            ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@run
            id = R.id.contactDetailsHeader
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.content
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.deleteAssociatedTrip
            val deleteAssociatedTrip = ViewBindings.findChildViewById<SbbCheckbox>(view, id) ?: return@run
            id = R.id.deleteAssociatedTripLayout
            val deleteAssociatedTripLayout =
                ViewBindings.findChildViewById<RoundFrameLayout>(view, id) ?: return@run
            id = R.id.emailTextInput
            val emailTextInput = ViewBindings.findChildViewById<SbbTextInputLayout>(view, id) ?: return@run
            id = R.id.firstNameTextInput
            val firstNameTextInput =
                ViewBindings.findChildViewById<SbbTextInputLayout>(view, id) ?: return@run
            id = R.id.gpid
            val gpid = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.infoLabel
            val infoLabel = ViewBindings.findChildViewById<StatusBoxView>(view, id) ?: return@run
            id = R.id.lastNameTextInput
            val lastNameTextInput =
                ViewBindings.findChildViewById<SbbTextInputLayout>(view, id) ?: return@run
            id = R.id.messageInput
            val messageInput = ViewBindings.findChildViewById<SbbTextInputLayout>(view, id) ?: return@run
            id = R.id.phoneTextInput
            val phoneTextInput = ViewBindings.findChildViewById<SbbTextInputLayout>(view, id) ?: return@run
            id = R.id.priceCurrency
            val priceCurrency = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.priceNumber
            val priceNumber = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.refundFormAttachmentsRecycler
            val refundFormAttachmentsRecycler =
                ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.refundInfo
            val refundInfo = ViewBindings.findChildViewById<RefundInfoView>(view, id) ?: return@run
            id = R.id.refundReasonDropDown
            val refundReasonDropDown =
                ViewBindings.findChildViewById<SbbDropDownPicker>(view, id) ?: return@run
            id = R.id.refundReasonHeader
            val refundReasonHeader = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.refundReasonWrapper
            val refundReasonWrapper =
                ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@run
            id = R.id.refundableTickets
            val refundableTickets =
                ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@run
            id = R.id.refundableTicketsSummary
            val refundableTicketsSummary =
                ViewBindings.findChildViewById<RoundConstraintLayout>(view, id) ?: return@run
            id = R.id.refundableWrapper
            ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@run
            id = R.id.salutation_drop_down_picker
            val salutationDropDownPicker =
                ViewBindings.findChildViewById<SbbDropDownPicker>(view, id) ?: return@run
            id = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.sendRefundRequestButton
            val sendRefundRequestButton =
                ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.ticketToRefundId
            val ticketToRefundId = ViewBindings.findChildViewById<SbbTextInputLayout>(view, id) ?: return@run
            id = R.id.ticketToRefundNewId
            val ticketToRefundNewId =
                ViewBindings.findChildViewById<SbbDropDownPicker>(view, id) ?: return@run
            return DialogRefundFormBinding(
                view as LinearLayout, addAttachmentButton,
                attachmentRecyclerWrapper, bottomButtonContainer, contactDetailGroup,
                contactDetailInfoLabel, deleteAssociatedTrip, deleteAssociatedTripLayout,
                emailTextInput, firstNameTextInput, gpid, infoLabel,
                lastNameTextInput, messageInput, phoneTextInput, priceCurrency, priceNumber,
                refundFormAttachmentsRecycler, refundInfo, refundReasonDropDown, refundReasonHeader,
                refundReasonWrapper, refundableTickets, refundableTicketsSummary,
                salutationDropDownPicker, scrollView, sendRefundRequestButton,
                ticketToRefundId, ticketToRefundNewId
            )
        }
        // Because id is reassigned before every lookup, it holds the id of the lookup that failed,
        // and that resource name goes into the message; the method then returns null instead of a
        // binding.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * Worked example: with the keyboard open, availableHeight 900 and a button container 120 px
     * high give a bottom padding of 780 px; with the keyboard closed, the padding is the dp16
     * dimension in pixels, whatever availableHeight is.
     */
    override fun updateBottomPadding(availableHeight: Int, keyboardVisible: Boolean) {
        // with the keyboard open, the padding leaves room for the bottom buttons;
        // with it closed, the default padding applies
        val bottomPadding = if (keyboardVisible) {
            availableHeight - binding!!.bottomButtonContainer.height
        } else {
            resources.getDimensionPixelSize(R.dimen.dp16)
        }

        binding!!.scrollView.updatePadding(bottom = bottomPadding)
    }

    override fun getMarginRes(): Int? {
        return null
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_refund_form
    }

    /**
     * The checks run in order, so a ticket that is not refundable gets the basic title even when
     * it is a parking ticket; only refundable tickets tell park-and-rail apart from other
     * purchases.
     */
    override fun getTitle(): String {
        val title: String
        if (!viewModel.isRefundable.value) {
            title = getString(R.string.label_refund_refundable_basic_toolbar_title)
        } else if (!isParkAndRail.value) {
            title = getString(R.string.label_purchassed_ticket_request_refund)
        } else {
            title = getString(R.string.park_and_rail_refund_ticket)
        }
        return title
    }

    /**
     * showsToolbar is a constant true, so this always asks for full width.
     */
    override fun isFullWidth(): Boolean {
        return showsToolbar
    }

    private val showsToolbar: Boolean = true

    // The arguments as ArgumentSupplier reads them: the ticket, the GP id and the refund options.
    val refundCodeRes = lazy { requireNotNull(BundleCompat.getParcelable(requireArguments(), "ARG_TICKET", TicketDto::class.java)) }
    /**
     * The GP id string may be absent from the arguments and is then null; the same value goes to
     * the view model and to the gpid text.
     */
    val refundReasonTitle = lazy { requireArguments().getString("ARG_GPID") }
    /**
     * A ticket counts as park-and-rail when its type is PARKING; being lazy, this reads the
     * arguments only on first use, which is after they are attached.
     */
    private val isParkAndRail = lazy { refundCodeRes.value.ticketType == TicketType.PARKING }
    /**
     * This flag comes from the ticket in the arguments and is separate from viewModel.isB2b; both
     * are read when the contact hint is chosen.
     */
    private val isB2b = lazy { refundCodeRes.value.b2b }

    /**
     * The initializer runs on first access of viewModel, so requireContext and requireArguments
     * must already succeed at that point; the two repositories differ only in their storage name.
     */
    val viewModel: RefundFormViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The attachments are copied into this cache directory; mkdir fails harmlessly when
                // it already exists.
                val directory = File(requireContext().externalCacheDir, "refundForm")
                directory.mkdir()
                val context = requireContext().applicationContext
                RefundFormViewModel(
                    createSavedStateHandle(),
                    directory,
                    refundCodeRes.value,
                    requireNotNull(BundleCompat.getParcelable(requireArguments(), "ARG_REFUND_OPTIONS", RefundOptionsDto::class.java)),
                    refundReasonTitle.value,
                    TicketRepository(context, "PurchasedTickets"),
                    TicketRepository(context, "SavedTrips"),
                )
            }
        }
    }

    /**
     * The launcher is registered while the fragment is being constructed, as the Activity Result
     * API requires; the callback receives the list of picked document Uris, which is empty when
     * the user cancels.
     */
    private val attachmentPicker = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { viewModel.onAttachmentSelected(it) }

    /**
     * The result listeners are set up here, before any child screen can answer, so each result key
     * maps to one view model call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // RefundReasonFragment reports the id of the tapped reason.
        registerForResult("REQUEST_CODE_REFUND_REASON") { bundle ->
            viewModel.onSelectedRefundReason(bundle.getString("KEY_REFUND_REASON_ID"))
        }

        registerForResult("REQUEST_CODE_TICKET") { bundle ->
            // The ticket list reports the id of the tapped ticket.
            viewModel.onNewIdTicketSelected(bundle.getString("KEY_TICKET_ID"))
        }

        // Deletion is tied to the right row through viewModel.pendingDeleteIndex, which the
        // adapter callback sets before it opens this confirmation dialog.
        registerForResult(CONFIRM_DELETE_ATTACHMENT_REQUEST_KEY) { bundle ->
            ConfirmationDialog.parseConfirmationResult(bundle) {
                viewModel.onDeleteAttachment()
            }
        }

        // When the result holds no id, null is handed to onSalutationSelected; otherwise the
        // string resource is resolved to its text first.
        registerForResult("REQUEST_CODE_SALUTATION") {
            // The list dialog answers with the picked option's string id.
            @Suppress("DEPRECATION")
            val textId = it.getSerializable("KEY_LIST_DIALOG_TEXT_ID_RESULT") as Int?
            viewModel.onSalutationSelected(textId?.let { id -> getString(id) })
        }

        // Confirming the error dialog closes the whole form; the bundle is not read.
        registerForResult("REQUEST_KEY_ERROR_DIALOG") { bundle ->
            dismiss()
        }
    }

    /**
     * The screen is tracked on every resume, so coming back to the form from another screen counts
     * again.
     */
    override fun onResume() {
        super.onResume()
        Tracker.get(requireContext()).trackScreen(
            TrackingScreen("Erstattungsantrag"),
            null
        )
    }

    /**
     * Static content (header, refund rows, total) is filled once per view, and every other field
     * is driven by view model flows collected on the view lifecycle, so a recreated view gets the
     * current state again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val refundOptions = viewModel.getRefundOptions()

        val refundInfoView = binding!!.refundInfo
        val title = refundOptions.title
        val paymentMethod = refundOptions.usedPaymentMethodType
        val subtitle = refundOptions.paymentMethodMainLine
        val a11yContentDetails = refundOptions.headerAccessibility
        val refundInfoBinding = refundInfoView.binding
        // The accessibility text is set only when one is given; otherwise the root keeps its
        // existing description.
        if (a11yContentDetails != null) {
            refundInfoBinding.root.contentDescription = a11yContentDetails
        }
        // RefundInfoView binds its payment method icon, payment method text and title in that order.
        (refundInfoBinding.third as TextView).text = title
        // The icon is hidden when there is no payment method or it has no drawable id, and it is
        // only loaded when an id exists.
        val paymentIconRes = paymentMethod?.getDrawableResourceId()
        (refundInfoBinding.first as ImageView).visibility = if (paymentIconRes != null) View.VISIBLE else View.GONE
        if (paymentIconRes != null) {
            refundInfoBinding.first.setImageResource(paymentIconRes)
        }
        (refundInfoBinding.second as TextView).setOptionalText(subtitle)

        // remove existing refunds views
        binding!!.refundableTickets.removeAllViews()
        // The same options supply the refund rows and the total; clearing the container first
        // keeps rows from piling up when the view is built again.
        val refundOptionsInside = viewModel.getRefundOptions()

        val refunds = refundOptionsInside.refundItems
        val totalRefund = refundOptionsInside.totalRefundAmount

        // A null item list adds no rows; each row gets a generated id so every row has an id
        // unique in the hierarchy.
        refunds?.forEach { refundItemDto ->
            val view = RefundItemView(Objects.requireNonNull(requireContext()))
            view.id = View.generateViewId()
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            view.setData(refundItemDto)
            binding!!.refundableTickets.addView(view)
        }

        // The amount and the currency go into two separate views, the amount formatted through the
        // price model.
        binding!!.priceNumber.text = totalRefund.toPriceModel().formatAmount()
        binding!!.priceCurrency.text = totalRefund.currency

        binding!!.refundableTicketsSummary.contentDescription =
            refundOptionsInside.totalRefundAmountAccessibility

        // Long clicks are consumed and do nothing, so only a normal tap opens the reason list.
        binding!!.refundReasonDropDown.setOnLongClickListener { true }
        // The reason list is placed into the content container and put on the back stack, so back
        // removes it and shows the form again; its pick comes back under
        // REQUEST_CODE_REFUND_REASON.
        binding!!.refundReasonDropDown.setOnClickListener { v ->
            v.context.hideKeyboard(v)
            childFragmentManager.commit {
                setReorderingAllowed(true)
                addToBackStack(RefundReasonFragment::class.java.simpleName)
                add(
                    R.id.content,
                    RefundReasonFragment().apply {
                        // The reasons are copied into an ArrayList, so bundleOf receives a
                        // concrete list type it can store.
                        arguments = bundleOf("ARG_REFUND_REASONS" to ArrayList(viewModel.getRefundReasons()))
                    }
                )
            }
        }
        // The ticket being refunded is shown read-only; the user cannot edit it.
        binding!!.ticketToRefundId.text = viewModel.ticket.ticketId
        binding!!.ticketToRefundId.isEnabled = false

        binding!!.ticketToRefundNewId.setOnClickListener { v ->
            v.context.hideKeyboard(v)
            // The ticket list of the refund form, opened on the ticket to refund.
            childFragmentManager.commit {
                setReorderingAllowed(true)
                // Unlike the reason list, this fragment is added by tag with no container view;
                // its pick comes back under REQUEST_CODE_TICKET.
                addToBackStack(TicketSelectionFragment.TAG)
                add(
                    TicketSelectionFragment().apply {
                        arguments = bundleOf("ARG_TICKET_ID" to viewModel.ticket.ticketId)
                    },
                    TicketSelectionFragment.TAG
                )
            }
        }

        // Connects the message field to the view model's value, error and state flows; the contact
        // fields below are connected the same way.
        binding!!.messageInput.bindState(
            viewModel.messageInputValue,
            viewModel.messageInputError as MutableStateFlow<Int>,
            viewModel.messageInputState
        )

        // An attachment row's remove button (its position) asks for delete confirmation; the
        // answer returns under CONFIRM_DELETE_ATTACHMENT_REQUEST_KEY and deletes that attachment.
        // (The other version's source sheet for STANDARD rows, AttachmentSourceBottomSheet, stands
        // nowhere; attachments are added with addAttachmentButton.)
        val attachmentAdapter = SummationAdapter { position ->
            viewModel.pendingDeleteIndex = position
            // The confirmation dialog is created through the fragment factory and added without a
            // tag or container; its result key is CONFIRM_DELETE_ATTACHMENT_REQUEST_KEY, which
            // onCreate listens for.
            childFragmentManager.commit {
                setReorderingAllowed(true)
                addToBackStack(ConfirmationDialog::class.java.simpleName)
                add(
                    childFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        ConfirmationDialog::class.java.name,
                    ).apply {
                        arguments = bundleOf(
                            ConfirmationDialog.ARG_REQUEST_KEY to CONFIRM_DELETE_ATTACHMENT_REQUEST_KEY,
                            ConfirmationDialog.ARG_TITLE to getString(R.string.label_delete_attachment_popup_title),
                            ConfirmationDialog.ARG_BUTTON_PRIMARY to getString(R.string.label_delete_attachment_popup_primary_button_label),
                            ConfirmationDialog.ARG_BUTTON_SECONDARY to getString(R.string.label_delete_attachment_popup_secondary_button_label)
                        )
                    }, null
                )
            }
        }
        // Draws the divider drawable between attachment rows.
        val attachmentItemDecorator =
            SectionDividerDecoration(R.drawable.divider_recyclerview_cloud_or_iron_horizontal)
        val recyclerView = binding!!.refundFormAttachmentsRecycler
        recyclerView.setAdapter(attachmentAdapter)
        recyclerView.addItemDecoration(attachmentItemDecorator)

        // Each emission replaces the adapter's whole list and redraws every row, so the list
        // always mirrors the current attachments.
        viewLifecycleOwner.collectOnLifecycle(viewModel.attachments, null) {
            attachmentAdapter.items = it as List<Any?>
            attachmentAdapter.notifyDataSetChanged()
        }

        // The picker accepts any MIME type.
        binding!!.addAttachmentButton.setOnClickListener {
            it.context.hideKeyboard(it)
            // Picked documents reach viewModel.onAttachmentSelected through attachmentPicker.
            attachmentPicker.launch(arrayOf("*/*"))
        }

        val emailInput = binding!!.emailTextInput
        val phoneInput = binding!!.phoneTextInput
        val lastNameInput = binding!!.lastNameTextInput
        val firstNameInput = binding!!.firstNameTextInput

        // The contact section is shown, and its fields bound, only when the view model is not B2B;
        // for B2B, salutation, names, email and phone are neither shown nor bound here.
        binding!!.contactDetailGroup.visibility = if (!viewModel.isB2b) View.VISIBLE else View.GONE
        if (!viewModel.isB2b) {
            viewLifecycleOwner.collectOnLifecycle(viewModel.salutation, null) {
                binding!!.salutationDropDownPicker.text = it
            }

            binding!!.salutationDropDownPicker.setOnClickListener { v ->
                v.context.hideKeyboard(v)

                // The salutations are offered in a list dialog; its result comes back under
                // "REQUEST_CODE_SALUTATION".
                val options = Salutation.entries.map { salutation ->
                    ListDialog.ListDialogOption(0, salutation.stringResId)
                }
                // One option is built per Salutation entry from its string id; the chosen id
                // returns under REQUEST_CODE_SALUTATION and is turned into text in onCreate.
                FragmentUtils.addFragment(
                    this,
                    ListDialogFactory.newListDialogWithDefaults(
                        Text(null, R.string.contact_form_select_salutation_dialog_header), options,
                        "REQUEST_CODE_SALUTATION", null, null, 24
                    ),
                    ListDialog.CLASS_NAME
                )
            }

            // Assign autofill hints for all relevant personal information fields
            firstNameInput.setAutofillHints("personGivenName")
            // These hints let the system's autofill fill the name, email and phone fields.
            lastNameInput.setAutofillHints("personFamilyName")
            emailInput.setAutofillHints("emailAddress")
            phoneInput.setAutofillHints("phoneNumber")

            firstNameInput.bindState(
                viewModel.firstNameInputValue,
                viewModel.firstNameInputError as MutableStateFlow<Int>,
                viewModel.firstNameInputState
            )

            lastNameInput.bindState(
                viewModel.lastNameInputValue,
                viewModel.lastNameInputError as MutableStateFlow<Int>,
                viewModel.lastNameInputState
            )

            emailInput.bindState(
                viewModel.emailInputValue,
                viewModel.emailInputError as MutableStateFlow<Int>,
                viewModel.emailInputState
            )

            phoneInput.bindState(
                viewModel.phoneInputValue,
                viewModel.phoneInputError as MutableStateFlow<Int>,
                viewModel.phoneInputState
            )
        }
        // Worked cases: a ticket marked b2b in the arguments gets the B2B hint; otherwise a B2B
        // view model gets the plain hint; otherwise the guest hint is shown.
        val hintResId = if (isB2b.value == true) {
            R.string.label_refund_info_b2b
        } else if (viewModel.isB2b) {
            R.string.label_refund_info
        } else {
            R.string.label_refund_info_guest
        }
        binding!!.contactDetailInfoLabel.setText(getString(hintResId))

        // For park-and-rail tickets the checkbox is not fed from the view model, but its change
        // listener and its layout visibility below are still set up.
        if (!isParkAndRail.value) {
            viewLifecycleOwner.collectOnLifecycle(viewModel.deleteAssociatedTrip, null) {
                binding!!.deleteAssociatedTrip.isChecked = it
            }
        }
        // The choice to delete the trip the ticket was bought for, offered while there is one.
        binding!!.deleteAssociatedTrip.checkedChangeListeners.add { viewModel.onDeleteAssociatedTripChanged(it) }
        // The delete-trip option stays hidden while the view model has no associated trip.
        viewLifecycleOwner.collectOnLifecycle(viewModel.associatedTrip, null) {
            binding!!.deleteAssociatedTripLayout.visibility = if (it != null) View.VISIBLE else View.GONE
        }

        // Shows the GP id read from the arguments.
        binding!!.gpid.setOptionalText(refundReasonTitle.value)

        // Taps on the info box are handled by the view model.
        binding!!.infoLabel.setOnClickListener {
            viewModel.onInfoLabelClicked()
        }

        // The keyboard is closed before sending, so it does not cover the outcome.
        binding!!.sendRefundRequestButton.setOnClickListener {
            it.context.hideKeyboard(it)
            viewModel.onSendRefundRequest()
        }

        // The reason picker appears only for refundable tickets, matching the title choice in
        // getTitle.
        viewLifecycleOwner.collectOnLifecycle(viewModel.isRefundable, null) {
            binding!!.refundReasonWrapper.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Any emission tells the ticket carousel (its tickets are read again) and closes the form;
        // the emitted value is not read.
        viewLifecycleOwner.collectOnLifecycle(viewModel.refundSent, null) {
            // The result is set on the parent manager before dismiss, so the parent gets it even
            // though the form closes right away.
            parentFragmentManager.setFragmentResult("REQUEST_KEY_REFUND_REQUESTED", Bundle())
            dismiss()
        }

        // The error text becomes the title of a dialog whose result key, handled in onCreate,
        // dismisses the form.
        LifecycleCollector.collectEvents(viewLifecycleOwner, viewModel.errorMessage, null) {
            ConfirmationDialog.newRawInstance(
                requestKey = "REQUEST_KEY_ERROR_DIALOG",
                title = it,
                primaryButtonLabel = getString(R.string.label_ok)
            ).showIn(this@RefundFormFragment)
        }

        // A picked document is copied into the form's cache directory and added as an attachment
        // (AttachmentPhotoBase.onPhotoResult, with the document as the result's data); the
        // handed-over document is then cleared, so a new view does not add it again.
        viewLifecycleOwner.collectOnLifecycle(viewModel.attachmentToConvert, null) { uri ->
            if (uri != null) {
                viewModel.onPhotoResult(requireContext(), Intent().setData(uri))
                // Setting the value to null emits again, and the null check above ignores that
                // emission, so one document is handled only once.
                viewModel.attachmentToConvert.value = null
            }
        }

        // combine emits again whenever either flow changes, so the button is enabled only while
        // both are true; for example, a refundable ticket with an invalid form keeps the button
        // disabled.
        viewLifecycleOwner.collectOnLifecycle(
            combine(viewModel.isRefundable, viewModel.isFormValid) { isRefundable, isFormValid ->
                isRefundable && isFormValid
            },
            null
        ) {
            binding!!.sendRefundRequestButton.isEnabled = it
        }

        // The picked reason's title stands in its picker.
        viewLifecycleOwner.collectOnLifecycle(viewModel.selectedReason, null) {
            // A null reason leaves the picker with no text.
            binding!!.refundReasonDropDown.text = it?.title
        }

        // Shows the ticket chosen in the ticket list.
        viewLifecycleOwner.collectOnLifecycle(viewModel.selectedTicket, null) {
            binding!!.ticketToRefundNewId.text = it
        }

        // The view model asks for this scroll, for example to bring the top of the form back into
        // view.
        LifecycleCollector.collectEvents(viewLifecycleOwner, viewModel.scrollToTop, null) {
            binding!!.scrollView.smoothScrollTo(0, 0)
        }
    }

    companion object {
        /**
         * The key is built from the class's full name; the !! holds because a named class always
         * has a canonical name.
         */
        val TAG: String = RefundFormFragment::class.java.canonicalName!!
        /**
         * Prefixing the key with TAG keeps it apart from other result keys in the same fragment
         * manager.
         */
        val CONFIRM_DELETE_ATTACHMENT_REQUEST_KEY: String =
            TAG + "REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT"
    }
}
