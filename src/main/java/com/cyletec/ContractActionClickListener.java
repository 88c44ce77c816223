/*
 * Click handler on a contract that opens one of two pickers, chosen by the action passed at
 * construction. Action 0 lists the contract's invoice offices in a list dialog added to the
 * invoice fragment. Every other value shows a payment options dialog built from the contract's B2B
 * payment methods. Both paths first clear focus and hide the keyboard on the host's view. Both go
 * to Checks.fail instead of opening anything when the contract has no list to show.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory;
import ch.sbb.mobile.android.vnext.common.dto.ContractDetailDto;
import ch.sbb.mobile.android.vnext.common.dto.InvoiceOfficeDto;
import ch.sbb.mobile.android.vnext.common.model.Text;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ContractActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the invoice office picker; any other value selects the payment method picker.
     */
    public final int action;
    public final ActionHost host;
    public final ContractDetailDto contract;
    public final InvoiceFragment fragment;

    public ContractActionClickListener(ActionHost actionHost, ContractDetailDto contractDetailDto, InvoiceFragment invoiceFragment, int i) {
        this.action = i;
        this.host = actionHost;
        this.contract = contractDetailDto;
        this.fragment = invoiceFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActionHost invoiceHost = this.host;
                String invoiceRequestCode = InvoiceFragment.REQUEST_CODE;
                // Focus and the soft keyboard are dropped before a dialog covers the view.
                ViewExtensionsKt.clearFocusAndHideKeyboard(invoiceHost.view);
                String listDialogTag = ListDialog.Companion.getCLASS_NAME();
                Text invoiceActionPaymentGetInvoiceTitle = new Text(StringRes.b2b_invoice, null);
                List<InvoiceOfficeDto> invoiceOffices = this.contract.getInvoiceOffices();
                if (invoiceOffices != null) {
                    // Per collectionSizeOrDefault, the capacity is the office count when the list
                    // is a Collection, otherwise 10.
                    ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(invoiceOffices, 10));
                    for (InvoiceOfficeDto invoiceOfficeDto : invoiceOffices) {
                        // One option per office, labelled with the office name, so the option
                        // order follows the office list.
                        options.add(new ListDialog.ListDialogOption(Integer.valueOf(0), null, invoiceOfficeDto.getName(), true, false, true, null));
                    }
                    // The dialog result is tied to InvoiceFragment.REQUEST_CODE, and the added
                    // fragment is tagged with the list dialog class name.
                    FragmentUtils.addFragment(this.fragment,
                            ListDialogFactory.newListDialogWithDefaults(invoiceActionPaymentGetInvoiceTitle, options, InvoiceFragment.REQUEST_CODE,
                                    new TrackingScreen("Rechnungsstelle wählen", true, null, null, null, 28), null, 16),
                            ListDialog.Companion.getCLASS_NAME());
                    return;
                }
                Checks.fail("Required value was null.");
                return;
            default:
                ActionHost paymentHost = this.host;
                String paymentRequestCode = InvoiceFragment.REQUEST_CODE;
                ViewExtensionsKt.clearFocusAndHideKeyboard(paymentHost.view);
                String paymentDialogTag = PaymentOptionsDialog.CLASS_NAME;
                // Any non-zero action reaches this branch.
                List paymentMethods = this.contract.getB2bPaymentMethods();
                if (paymentMethods != null) {
                    String requestKey = InvoiceFragment.REQUEST_KEY;
                    PaymentOptionsDialog paymentOptionsDialog = new PaymentOptionsDialog();
                    Bundle bundle = new Bundle();
                    // Copied into an ArrayList because Bundle.putParcelableArrayList accepts only
                    // that type.
                    bundle.putParcelableArrayList("ARG_OPTIONS", new ArrayList<>(paymentMethods));
                    // Unlike the invoice branch, this dialog gets InvoiceFragment.REQUEST_KEY as
                    // its request code.
                    bundle.putString("ARG_REQUEST_CODE", requestKey);
                    paymentOptionsDialog.setArguments(bundle);
                    FragmentUtils.showDialog(this.fragment, paymentOptionsDialog, PaymentOptionsDialog.CLASS_NAME);
                    return;
                }
                Checks.fail("Required value was null.");
                return;
        }
    }
}
