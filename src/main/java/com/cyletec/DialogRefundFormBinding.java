package com.cyletec;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.RefundInfoView;
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of the dialog_refund_form layout, written from the fragment that builds it. */
public final class DialogRefundFormBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView addAttachmentButton;
    public final LinearLayout attachmentRecyclerWrapper;
    public final RoundLinearLayout bottomButtonContainer;
    public final Group contactDetailGroup;
    public final StatusBoxView contactDetailInfoLabel;
    public final SbbCheckbox deleteAssociatedTrip;
    public final RoundFrameLayout deleteAssociatedTripLayout;
    public final SbbTextInputLayout emailTextInput;
    public final SbbTextInputLayout firstNameTextInput;
    public final TextView gpid;
    public final StatusBoxView infoLabel;
    public final SbbTextInputLayout lastNameTextInput;
    public final SbbTextInputLayout messageInput;
    public final SbbTextInputLayout phoneTextInput;
    public final TextView priceCurrency;
    public final TextView priceNumber;
    public final RecyclerView refundFormAttachmentsRecycler;
    public final RefundInfoView refundInfo;
    public final SbbDropDownPicker refundReasonDropDown;
    public final TextView refundReasonHeader;
    public final RoundLinearLayout refundReasonWrapper;
    public final RoundLinearLayout refundableTickets;
    public final RoundConstraintLayout refundableTicketsSummary;
    public final SbbDropDownPicker salutationDropDownPicker;
    public final NestedScrollView scrollView;
    public final MaterialButton sendRefundRequestButton;
    public final SbbTextInputLayout ticketToRefundId;
    public final SbbDropDownPicker ticketToRefundNewId;

    public DialogRefundFormBinding(LinearLayout rootView, TextView addAttachmentButton, LinearLayout attachmentRecyclerWrapper, RoundLinearLayout bottomButtonContainer, Group contactDetailGroup, StatusBoxView contactDetailInfoLabel, SbbCheckbox deleteAssociatedTrip, RoundFrameLayout deleteAssociatedTripLayout, SbbTextInputLayout emailTextInput, SbbTextInputLayout firstNameTextInput, TextView gpid, StatusBoxView infoLabel, SbbTextInputLayout lastNameTextInput, SbbTextInputLayout messageInput, SbbTextInputLayout phoneTextInput, TextView priceCurrency, TextView priceNumber, RecyclerView refundFormAttachmentsRecycler, RefundInfoView refundInfo, SbbDropDownPicker refundReasonDropDown, TextView refundReasonHeader, RoundLinearLayout refundReasonWrapper, RoundLinearLayout refundableTickets, RoundConstraintLayout refundableTicketsSummary, SbbDropDownPicker salutationDropDownPicker, NestedScrollView scrollView, MaterialButton sendRefundRequestButton, SbbTextInputLayout ticketToRefundId, SbbDropDownPicker ticketToRefundNewId) {
        this.rootView = rootView;
        this.addAttachmentButton = addAttachmentButton;
        this.attachmentRecyclerWrapper = attachmentRecyclerWrapper;
        this.bottomButtonContainer = bottomButtonContainer;
        this.contactDetailGroup = contactDetailGroup;
        this.contactDetailInfoLabel = contactDetailInfoLabel;
        this.deleteAssociatedTrip = deleteAssociatedTrip;
        this.deleteAssociatedTripLayout = deleteAssociatedTripLayout;
        this.emailTextInput = emailTextInput;
        this.firstNameTextInput = firstNameTextInput;
        this.gpid = gpid;
        this.infoLabel = infoLabel;
        this.lastNameTextInput = lastNameTextInput;
        this.messageInput = messageInput;
        this.phoneTextInput = phoneTextInput;
        this.priceCurrency = priceCurrency;
        this.priceNumber = priceNumber;
        this.refundFormAttachmentsRecycler = refundFormAttachmentsRecycler;
        this.refundInfo = refundInfo;
        this.refundReasonDropDown = refundReasonDropDown;
        this.refundReasonHeader = refundReasonHeader;
        this.refundReasonWrapper = refundReasonWrapper;
        this.refundableTickets = refundableTickets;
        this.refundableTicketsSummary = refundableTicketsSummary;
        this.salutationDropDownPicker = salutationDropDownPicker;
        this.scrollView = scrollView;
        this.sendRefundRequestButton = sendRefundRequestButton;
        this.ticketToRefundId = ticketToRefundId;
        this.ticketToRefundNewId = ticketToRefundNewId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
