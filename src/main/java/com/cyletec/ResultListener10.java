/*
 * Handles fragment results for the invoice screen, with one branch per classId. Each call receives
 * a request key and a result Bundle and updates the screen's view model. The branches pick an
 * invoice office or a cost center by the name chosen in a list dialog, set the chosen standard
 * payment method, or repeat the contract search after payment methods were added. Every branch
 * returns Unit except one failure path, which returns null.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.ContractDetailDto;
import ch.sbb.mobile.android.vnext.common.dto.CostCenterDto;
import ch.sbb.mobile.android.vnext.common.dto.InvoiceOfficeDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResultListener10 implements Function2 {
    public final InvoiceFragment target;
    public final int classId;

    public ResultListener10(InvoiceFragment invoiceFragment, int i) {
        this.classId = i;
        this.target = invoiceFragment;
    }

    @Override // com.cyletec.Function22
    public final Object invoke(Object obj, Object obj2) {
        InvoiceOfficeDto invoiceOffices;
        CostCenterDto costCenters;
        // 0 selects an invoice office, 1 a cost center and 2 a payment method; every other value
        // runs the payment-methods-added branch.
        switch (this.classId) {
            case 0:
                String str = (String) obj;
                Bundle bundle = (Bundle) obj2;
                String str2 = InvoiceFragment.TAG;
                // The dialog returns the chosen entry's text rather than an object, so the office
                // is looked up again by name; a missing key gives null.
                String string = bundle.getString("KEY_LIST_DIALOG_TEXT_RESULT");
                B2bSelectViewModel viewModel = this.target.getViewModel();
                ContractDetailDto contractDetailDto = (ContractDetailDto) viewModel.contractDetailState.getValue();
                // With no loaded contract detail, the selection is dropped and the view model is
                // not told.
                if (contractDetailDto != null) {
                    invoiceOffices = null;
                    Iterable offices = contractDetailDto.getInvoiceOffices();
                    if (offices != null) {
                        for (Object next : offices) {
                            // The first office whose name equals the text wins; if none matches,
                            // or the contract has no office list, null is passed on.
                            if (Intrinsics.areEqual(((InvoiceOfficeDto) next).getName(), string)) {
                                invoiceOffices = (InvoiceOfficeDto) next;
                                break;
                            }
                        }
                    }
                    viewModel.onInvoiceOfficeChanged(invoiceOffices);
                }
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) obj;
                Bundle bundle2 = (Bundle) obj2;
                String str4 = InvoiceFragment.TAG;
                String string2 = bundle2.getString("KEY_LIST_DIALOG_TEXT_RESULT");
                B2bSelectViewModel viewModel2 = this.target.getViewModel();
                InvoiceOfficeDto invoiceOfficeDto = (InvoiceOfficeDto) viewModel2.invoiceOfficeState.getValue();
                // Cost centers are searched only within the currently selected invoice office;
                // without one, the result is ignored.
                if (invoiceOfficeDto != null) {
                    MutableStateFlow mutableStateFlow = viewModel2.costCenterFlow;
                    Iterator it2 = invoiceOfficeDto.getCostCenters().iterator();
                    costCenters = null;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (Intrinsics.areEqual(((CostCenterDto) next2).getName(), string2)) {
                            costCenters = (CostCenterDto) next2;
                            break;
                        }
                    }
                    // When no name matches, null is written, which clears any previous cost
                    // center.
                    mutableStateFlow.setValue(costCenters);
                }
                return Unit.INSTANCE;
            case 2:
                String str5 = (String) obj;
                Bundle bundle3 = (Bundle) obj2;
                String str6 = InvoiceFragment.TAG;
                // The payment method is read from the parcelable stored under RESULT_KEY_SELECTION
                // and written straight to the flow.
                this.target.getViewModel().paymentMethodFlow.setValue((PaymentMethodDto.StandardPaymentMethodDto) BaseState.getParcelableCompat(bundle3, "RESULT_KEY_SELECTION", PaymentMethodDto.StandardPaymentMethodDto.class));
                return Unit.INSTANCE;
            default:
                String str7 = (String) obj;
                Bundle bundle4 = (Bundle) obj2;
                String str8 = InvoiceFragment.TAG;
                // Only a result that carries payment methods triggers a new search; a result
                // without them changes nothing.
                if (((PaymentMethodsDto) BaseState.getParcelableCompat(bundle4, PaymentMethodAddFragment.RESULT_PAYMENT_METHODS, PaymentMethodsDto.class)) != null) {
                    B2bSelectViewModel viewModel3 = this.target.getViewModel();
                    String str9 = viewModel3.contractNumber;
                    if (str9 != null) {
                        String str10 = viewModel3.contractName;
                        if (str10 != null) {
                            // Repeats the search with the stored contract number and name, passing
                            // false as the third argument.
                            viewModel3.search(str9, str10, false);
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached when the contract number or name is still null; the error is logged
                    // and null is returned instead of Unit.
                    Logger5.error("Required value was null.");
                    return null;
                }
                return Unit.INSTANCE;
        }
    }
}
