package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.ContractDetailDto;
import ch.sbb.mobile.android.vnext.common.dto.CostCenterDto;
import ch.sbb.mobile.android.vnext.common.dto.InvoiceOfficeDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.state.ViewState;

import java.util.List;
import java.util.Objects;

/**
 * Selection state for contract, invoice office, cost center and payment method. It is restored
 * from and saved to the bundle under "SAVED_STATE_B2B_SELECT".
 */
public final class B2bSelectViewModel extends ClosableViewModel {
    public final AttachmentsState contractDetailFlow;

    public final StateHolder8 contractDetailState;

    public final AttachmentsState invoiceOfficeFlow;

    public final StateHolder8 invoiceOfficeState;

    public final AttachmentsState costCenterFlow;

    public final AttachmentsState paymentMethodFlow;

    public final StateHolder8 paymentMethodState;

    public final AttachmentsState pendingContractFlow;

    public final StateHolder8 pendingContractState;

    public final StateHolder5 loadingFlag;

    public final StatusHolder loadingState;

    public final SuspendFunctionWrapper formValidator;

    public final AttachmentsState viewStateFlow;

    public final StateHolder8 viewState;

    public final StateHolder8 uiState;

    public final BackendServiceClient backendService;

    public String contractNumber;

    public String contractName;

    public B2bSelectViewModel(BackendServiceClient backendService, AppPreferences2 appPreferences, SavedStateStore savedStateHandle) {
        Objects.requireNonNull(backendService);
        Objects.requireNonNull(appPreferences);
        this.backendService = backendService;

        // A missing bundle leaves every restored selection null.
        Bundle savedState = (Bundle) savedStateHandle.get("SAVED_STATE_B2B_SELECT");

        AttachmentsState contractDetail = CommonUtils3.wrapNullable(savedState == null ? null : ModelUtils.getParcelableCompat(savedState, "KEY_CONTRACT_DETAIL", ContractDetailDto.class));

        this.contractDetailFlow = contractDetail;

        this.contractDetailState = new StateHolder8(contractDetail);

        AttachmentsState companyState = CommonUtils3.wrapNullable(savedState == null ? null : ModelUtils.getParcelableCompat(savedState, "KEY_INVOICE_OFFICE", InvoiceOfficeDto.class));

        this.invoiceOfficeFlow = companyState;
        this.invoiceOfficeState = new StateHolder8(companyState);

        AttachmentsState costCenterState = CommonUtils3.wrapNullable(savedState == null ? null : ModelUtils.getParcelableCompat(savedState, "KEY_COST_CENTER", CostCenterDto.class));

        this.costCenterFlow = costCenterState;

        AttachmentsState paymentMethodState = CommonUtils3.wrapNullable(savedState == null ? null : ModelUtils.getParcelableCompat(savedState, "KEY_PAYMENT_METHOD", PaymentMethodDto.StandardPaymentMethodDto.class));

        this.paymentMethodFlow = paymentMethodState;
        this.paymentMethodState = new StateHolder8(paymentMethodState);

        // The pending contract is never restored and always starts as null.
        AttachmentsState pendingContract = CommonUtils3.wrapNullable(null);

        this.pendingContractFlow = pendingContract;

        this.pendingContractState = new StateHolder8(pendingContract);

        StateHolder5 flagFlow = new StateHolder5(false);

        this.loadingFlag = flagFlow;

        this.loadingState = new StatusHolder(flagFlow.state);

        ResumableLambda process = new ResumableLambda(3, null, 0);

        // The validator is derived only from the invoice office state and the cost center flow.
        this.formValidator = new SuspendFunctionWrapper(this.invoiceOfficeState, this.costCenterFlow, process, 1);

        AttachmentsState wrapped = CommonUtils3.wrapNullable(new ViewState.Loading(false));

        this.viewStateFlow = wrapped;
        this.viewState = new StateHolder8(wrapped);

        // uiState recomputes whenever the view state or any of the four selections changes. It is
        // tied to this view model's scope.
        this.uiState = FlowTextUtils.stateInWithValue(
                FlowTextUtils.combineFive(this.viewState, this.invoiceOfficeState, this.costCenterFlow, this.paymentMethodState, this.pendingContractState, new SelectionStateCombiner(null)),
                FocusSearch.scopeOf(this), SharingPolicies.standard, null);

        // This key must match the one read above, or saved selections are never restored.
        savedStateHandle.registerProvider("SAVED_STATE_B2B_SELECT", new StateBundleSaver(this, 1));
    }

    /**
     * The number and name are stored on the instance before ContractInvoiceOfficeLoader is
     * launched in the view model scope.
     */
    public final void search(String contractNumber, String contractName, boolean blockUser) {
        Objects.requireNonNull(contractNumber);
        Objects.requireNonNull(contractName);

        this.contractNumber = contractNumber;
        this.contractName = contractName;
        ViewModelScope scope = FocusSearch.scopeOf(this);
        CoroutineContextKey dispatcher = DefaultValues.primaryConfig;
        DispatcherContext context = DispatcherContext.shared;
        Resumable block = new ContractInvoiceOfficeLoader(this, contractNumber, contractName, blockUser, null);
        CoroutineHelpers.startCoroutineDefault(scope, context, null, block, 2);
    }

    /**
     * Choosing an office also resets the cost center and the payment method, so neither keeps a
     * value from the previous office.
     */
    public final void onInvoiceOfficeChanged(InvoiceOfficeDto updated) {
        PaymentMethodDto.StandardPaymentMethodDto paymentMethodDto;
        this.invoiceOfficeFlow.setValue(updated);

        CostCenterDto firstCostCenter;

        // A null office or a null cost center list clears the cost center.
        if (updated != null) {
            List costCenters = updated.costCenters;

            if (costCenters != null) firstCostCenter = (CostCenterDto) CollectionUtils3.first(costCenters);
            else firstCostCenter = null;
        } else firstCostCenter = null;

        this.costCenterFlow.setValue(firstCostCenter);

        InvoiceOfficeDto.PaymentType paymentType;
        if (updated != null) paymentType = updated.paymentType;
        else paymentType = null;

        int index;
        // A null payment type clears the payment method.
        if (paymentType == null) index = -1;
        else index = n30.$SwitchMap$ch$sbb$mobile$android$vnext$common$dto$InvoiceOfficeDto$PaymentType[paymentType.ordinal()];

        // Index 1 takes the first B2B payment method of the contract detail. Index 2 takes the
        // office's own method. Index 3 clears it.
        if (index != -1) {
            if (index == 1) {
                ContractDetailDto value = (ContractDetailDto) this.contractDetailState.source.getValue();

                if (value != null) {
                    List paymentMethods = value.b2bPaymentMethods;

                    if (paymentMethods != null) {
                        paymentMethodDto = (PaymentMethodDto.StandardPaymentMethodDto) CollectionUtils3.first(paymentMethods);
                    } else paymentMethodDto = null;
                } else paymentMethodDto = null;
            }
            else if (index == 2) paymentMethodDto = updated.paymentMethod;
            else if (index != 3) {
                // Any other index fails and returns before the payment method is updated. The cost
                // center has already changed by then.
                Assertions.fail();
                return;
            } else paymentMethodDto = null;
        } else paymentMethodDto = null;

        this.paymentMethodFlow.setValue(paymentMethodDto);
    }
}
