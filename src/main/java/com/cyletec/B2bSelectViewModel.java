/*
 * Holds a business-contract sheet's selections (contract detail, invoice office, cost center,
 * payment method) and restores each from a bundle saved in the SavedStateHandle. Each selection
 * lives in a MutableStateFlow, most with a read-only StateFlow view for collectors. search stores
 * the contract number and name and launches ContractInvoiceOfficeLoader on the IO dispatcher,
 * while onInvoiceOfficeChanged cascades one office choice into the cost-center and payment-method
 * flows. formValidator recombines the office and cost-center flows whenever either emits, and a
 * StateBundleSaver is registered as the saved-state provider at the end of the constructor.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.core.os.BundleCompat;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.ContractDetailDto;
import ch.sbb.mobile.android.vnext.common.dto.CostCenterDto;
import ch.sbb.mobile.android.vnext.common.dto.InvoiceOfficeDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.state.ViewState;

import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

public final class B2bSelectViewModel extends ViewModel {
    /**
     * Null until restored from the bundle or set from outside; onInvoiceOfficeChanged reads its
     * current value through contractDetailState to pick a B2B payment method.
     */
    public final MutableStateFlow contractDetailFlow;

    public final StateFlow contractDetailState;

    public final MutableStateFlow invoiceOfficeFlow;

    public final StateFlow invoiceOfficeState;

    public final MutableStateFlow costCenterFlow;

    /**
     * Restored as a StandardPaymentMethodDto; onInvoiceOfficeChanged overwrites it on every office
     * change, including with null.
     */
    public final MutableStateFlow paymentMethodFlow;

    public final StateFlow paymentMethodState;

    /**
     * Unlike the other selections it is never read from the saved bundle, so it always starts null
     * after recreation.
     */
    public final MutableStateFlow pendingContractFlow;

    public final StateFlow pendingContractState;

    public final StateHolder5 loadingFlag;

    /**
     * Built with receiveAsFlow, so each value sent to the flag's channel reaches only one
     * collector rather than every collector.
     */
    public final Flow loadingState;

    public final Flow formValidator;

    public final MutableStateFlow viewStateFlow;

    public final StateFlow viewState;


    public final ApiClient backendService;

    /**
     * Arguments of the last search call; both stay null until search runs once.
     */
    public String contractNumber;

    public String contractName;

    public B2bSelectViewModel(ApiClient backendService, Cache appPreferences, SavedStateHandle savedStateHandle) {
        Objects.requireNonNull(backendService);
        Objects.requireNonNull(appPreferences);
        this.backendService = backendService;

        // Read under the same key the saved-state provider is registered with, so a recreated view
        // model gets back what was saved; on first creation the bundle is null and every restored
        // selection starts null.
        Bundle savedState = (Bundle) savedStateHandle.get("SAVED_STATE_B2B_SELECT");

        MutableStateFlow contractDetail = StateFlowKt.MutableStateFlow(savedState == null ? null : BundleCompat.getParcelable(savedState, "KEY_CONTRACT_DETAIL", ContractDetailDto.class));

        this.contractDetailFlow = contractDetail;

        this.contractDetailState = FlowKt.asStateFlow(contractDetail);

        MutableStateFlow companyState = StateFlowKt.MutableStateFlow(savedState == null ? null : BundleCompat.getParcelable(savedState, "KEY_INVOICE_OFFICE", InvoiceOfficeDto.class));

        this.invoiceOfficeFlow = companyState;
        this.invoiceOfficeState = FlowKt.asStateFlow(companyState);

        MutableStateFlow costCenterState = StateFlowKt.MutableStateFlow(savedState == null ? null : BundleCompat.getParcelable(savedState, "KEY_COST_CENTER", CostCenterDto.class));

        this.costCenterFlow = costCenterState;

        MutableStateFlow paymentMethodState = StateFlowKt.MutableStateFlow(savedState == null ? null : BundleCompat.getParcelable(savedState, "KEY_PAYMENT_METHOD", PaymentMethodDto.StandardPaymentMethodDto.class));

        this.paymentMethodFlow = paymentMethodState;
        this.paymentMethodState = FlowKt.asStateFlow(paymentMethodState);

        MutableStateFlow pendingContract = StateFlowKt.MutableStateFlow(null);

        this.pendingContractFlow = pendingContract;

        this.pendingContractState = FlowKt.asStateFlow(pendingContract);

        StateHolder5 flagFlow = new StateHolder5(false);

        this.loadingFlag = flagFlow;

        this.loadingState = FlowKt.receiveAsFlow(flagFlow.state);

        // Arity 3 matches combine's transform: the office value, the cost-center value and the
        // continuation.
        ResumableLambda process = new ResumableLambda(3, null, 0);

        // Must come after invoiceOfficeState is assigned, since combine takes that field's current
        // reference.
        this.formValidator = FlowKt.combine(this.invoiceOfficeState, this.costCenterFlow, process);

        // The sheet starts in Loading(false) until something sets viewStateFlow.
        MutableStateFlow wrapped = StateFlowKt.MutableStateFlow(new ViewState.Loading(false));

        this.viewStateFlow = wrapped;
        this.viewState = FlowKt.asStateFlow(wrapped);

        // (uiState, the view state and the four selections combined by SelectionStateCombiner into the sheet's UI
        // state, stood here: the combiner and its UI state class stand in no version, and nothing reads uiState.)

        savedStateHandle.setSavedStateProvider("SAVED_STATE_B2B_SELECT", new StateBundleSaver(this, 1));
    }

    /**
     * Both strings must be non-null; they are saved in the fields before the loader starts, so a
     * second call replaces them even while the first load is still running.
     */
    public final void search(String contractNumber, String contractName, boolean blockUser) {
        Objects.requireNonNull(contractNumber);
        Objects.requireNonNull(contractName);

        this.contractNumber = contractNumber;
        this.contractName = contractName;
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CoroutineDispatcher context = Dispatchers.getIO();
        // The loader also gets the arguments directly, so it does not depend on the fields staying
        // unchanged.
        kotlin.jvm.functions.Function2 block = new ContractInvoiceOfficeLoader(this, contractNumber, contractName, blockUser, null);
        BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /**
     * Sets the office first, then derives the cost center and payment method from it; a null
     * office clears both. Example: an office of type LODGE_CARD with cost centers [A, B] yields
     * cost center A and the office's own payment method.
     */
    public final void onInvoiceOfficeChanged(InvoiceOfficeDto updated) {
        PaymentMethodDto.StandardPaymentMethodDto paymentMethodDto;
        this.invoiceOfficeFlow.setValue(updated);

        CostCenterDto firstCostCenter;

        // The first cost center is the default; a null or empty list gives null.
        if (updated != null) {
            List costCenters = updated.getCostCenters();

            if (costCenters != null) firstCostCenter = (CostCenterDto) CollectionsKt.firstOrNull(costCenters);
            else firstCostCenter = null;
        } else firstCostCenter = null;

        this.costCenterFlow.setValue(firstCostCenter);

        InvoiceOfficeDto.PaymentType paymentType;
        if (updated != null) paymentType = updated.getPaymentType();
        else paymentType = null;

        int index;
        // An office with no payment type maps to -1, which ends with a null payment method.
        if (paymentType == null) index = -1;
        else {
            // The decompiled $SwitchMap$ lookup, in place: an invoice office pays by the contract's
            // B2B method, a lodge card office by its own method, and a bank card is the user's.
            switch (paymentType) {
                case INVOICE:
                    index = 1;
                    break;
                case LODGE_CARD:
                    index = 2;
                    break;
                // Any type other than INVOICE and LODGE_CARD maps to 3, which also leaves the
                // payment method null.
                default:
                    index = 3;
                    break;
            }
        }

        if (index != -1) {
            // INVOICE takes the first B2B payment method of the loaded contract; it is null when
            // the contract detail is not loaded yet or has no such list or an empty one.
            if (index == 1) {
                ContractDetailDto value = (ContractDetailDto) this.contractDetailState.getValue();

                if (value != null) {
                    List paymentMethods = value.getB2bPaymentMethods();

                    if (paymentMethods != null) {
                        paymentMethodDto = (PaymentMethodDto.StandardPaymentMethodDto) CollectionsKt.firstOrNull(paymentMethods);
                    } else paymentMethodDto = null;
                } else paymentMethodDto = null;
            }
            else if (index == 2) paymentMethodDto = updated.getPaymentMethod();
            else if (index != 3) {
                // The switch only yields 1, 2 or 3, so this branch is never reached; the return
                // skips the final setValue.
                Assertions.fail();
                return;
            } else paymentMethodDto = null;
        } else paymentMethodDto = null;

        // Each flow is set separately, so a collector may see the new office alongside the old
        // cost center or payment method for a moment.
        this.paymentMethodFlow.setValue(paymentMethodDto);
    }
}
