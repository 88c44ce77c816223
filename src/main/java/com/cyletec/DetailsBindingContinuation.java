/*
 * Updates an invoice screen's views from five separate flows, with one handler for each kind
 * value. Each flow item enters through invoke, which uses create to build a fresh instance with
 * the same fragment and kind, stores the item in value, and then runs invokeSuspend on it right
 * away. invokeSuspend reads the fragment's binding and, by kind, does one of five things: fills
 * the header and picker listeners, updates the office and cost-center pickers, sets the
 * cost-center text, opens the payment-method dialog, or toggles the submit button. No handler
 * suspends, so every call returns Unit.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.dto.ContractDetailDto;
import ch.sbb.mobile.android.vnext.common.dto.CostCenterDto;
import ch.sbb.mobile.android.vnext.common.dto.InvoiceOfficeDto;
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DetailsBindingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The item handed to create; invokeSuspend casts it to the type its kind expects.
     */
    public Object value;

    /**
     * Chooses the handler: 0 contract, 1 invoice office, 2 cost-center pair, 3 allowed payment
     * methods, and any other value departure-table state.
     */
    public final int kind;

    public final InvoiceFragment fragment;

    public DetailsBindingContinuation(InvoiceFragment invoiceFragment, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.fragment = invoiceFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int i = this.kind;
        InvoiceFragment invoiceFragment = this.fragment;
        // Any kind outside 0 to 3 becomes 4 in the copy, and invokeSuspend sends every such value
        // to its default branch anyway.
        switch (i) {
            case 0:
                DetailsBindingContinuation contractContinuation = new DetailsBindingContinuation(invoiceFragment, completion, 0);
                contractContinuation.value = obj;
                return contractContinuation;
            case 1:
                DetailsBindingContinuation officeContinuation = new DetailsBindingContinuation(invoiceFragment, completion, 1);
                officeContinuation.value = obj;
                return officeContinuation;
            case 2:
                DetailsBindingContinuation costCenterContinuation = new DetailsBindingContinuation(invoiceFragment, completion, 2);
                costCenterContinuation.value = obj;
                return costCenterContinuation;
            case 3:
                DetailsBindingContinuation paymentContinuation = new DetailsBindingContinuation(invoiceFragment, completion, 3);
                paymentContinuation.value = obj;
                return paymentContinuation;
            default:
                DetailsBindingContinuation stateContinuation = new DetailsBindingContinuation(invoiceFragment, completion, 4);
                stateContinuation.value = obj;
                return stateContinuation;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Each branch casts obj to the item type of its kind, so a mismatched item throws
        // ClassCastException before any view changes.
        switch (i) {
            case 0:
                ((DetailsBindingContinuation) create((ContractDetailDto) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((DetailsBindingContinuation) create((InvoiceOfficeDto) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((DetailsBindingContinuation) create((by6) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((DetailsBindingContinuation) create((AllowedPaymentMethodsPerRole) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((DetailsBindingContinuation) create((DepartureTableState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        String text = null;
        Object textValue = null;
        Unit unit = Unit.INSTANCE;
        InvoiceFragment invoiceFragment = this.fragment;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                ContractDetailDto contractDetailDto = (ContractDetailDto) obj2;
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result is a failure, so the views are not touched after
                // an error.
                ResultKt.throwOnFailure(obj);
                String contractTag = InvoiceFragment.TAG;
                ViewBinding viewBinding = invoiceFragment.binding;
                // getClass() acts as a null check here: it throws NullPointerException when the
                // binding is null, before the cast.
                viewBinding.getClass();
                InvoiceBinding contractBinding = (InvoiceBinding) viewBinding;
                TextView textView = contractBinding.headerTitle;
                String string2 = invoiceFragment.getString(StringResourceIds2.b2b_header);
                string2.getClass();
                // The localized header text, the literal placeholder "${VERTRAGNR}" and the
                // contract name go to t99.t, and its result becomes the title.
                textView.setText(t99.t(string2, "${VERTRAGNR}", contractDetailDto.name, false));
                // The listeners capture this contract, so each new contract item replaces them;
                // the two InvoiceClickListener instances differ only in their last argument.
                contractBinding.invoiceOfficePicker.setOnClickListener(new InvoiceClickListener(contractBinding, contractDetailDto, invoiceFragment, 0));
                contractBinding.paymentMethodPicker.setOnClickListener(new InvoiceClickListener(contractBinding, contractDetailDto, invoiceFragment, 1));
                contractBinding.costCenterPicker.setOnClickListener(new ClickListenerHolder(1, contractBinding, invoiceFragment));
                return unit;
            case 1:
                InvoiceOfficeDto invoiceOfficeDto = (InvoiceOfficeDto) obj2;
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String officeTag = InvoiceFragment.TAG;
                ViewBinding viewBinding2 = invoiceFragment.binding;
                viewBinding2.getClass();
                InvoiceBinding officeBinding = (InvoiceBinding) viewBinding2;
                SbbDropDownPicker sbbDropDownPicker = officeBinding.costCenterPicker;
                // A null office clears the picker text.
                officeBinding.invoiceOfficePicker.setText(invoiceOfficeDto != null ? invoiceOfficeDto.name : null);
                Collection collection = invoiceOfficeDto != null ? invoiceOfficeDto.costCenters : null;
                // Three states: null when there is no office or no cost-center collection, TRUE
                // when the collection has entries, and FALSE when it is empty.
                Boolean hasCostCenters = collection != null ? Boolean.valueOf(collection.isEmpty() ^ true) : null;
                // The picker is enabled only for TRUE and its chevron is hidden only for FALSE.
                // Example: a null office gives null, so the picker is disabled but still shows its
                // chevron; an office with an empty list gives FALSE, so it is disabled with no
                // chevron.
                sbbDropDownPicker.setEnabled(Intrinsics.areEqual(hasCostCenters, Boolean.TRUE));
                sbbDropDownPicker.setChevronVisible(!Intrinsics.areEqual(hasCostCenters, Boolean.FALSE));
                // 0 is View.VISIBLE and 8 is View.GONE, so the bank-card info appears only when
                // the office's payment type is BANK_CARD; a null office hides it.
                officeBinding.bankCardInfo.setVisibility((invoiceOfficeDto != null ? invoiceOfficeDto.paymentType : null) != InvoiceOfficeDto.PaymentType.BANK_CARD ? 8 : 0);
                return unit;
            case 2:
                by6 pair = (by6) obj2;
                CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean unavailable = ((Boolean) pair.a).booleanValue();
                CostCenterDto costCenterDto = (CostCenterDto) pair.b;
                String costCenterTag = InvoiceFragment.TAG;
                ViewBinding viewBinding3 = invoiceFragment.binding;
                viewBinding3.getClass();
                SbbDropDownPicker sbbDropDownPicker2 = ((InvoiceBinding) viewBinding3).costCenterPicker;
                // The unavailable flag takes precedence over any cost center. With the flag false
                // and no cost center, text stays null and the picker is cleared.
                if (unavailable) {
                    text = invoiceFragment.getString(StringResourceIds2.b2b_cost_allocation_unavailable);
                    textValue = text;
                } else if (costCenterDto != null) {
                    text = costCenterDto.name;
                    textValue = text;
                }
                sbbDropDownPicker2.setText(text);
                return unit;
            case 3:
                AllowedPaymentMethodsPerRole allowedPaymentMethodsPerRole = (AllowedPaymentMethodsPerRole) obj2;
                CoroutineSingletons suspendState4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String paymentTag = InvoiceFragment.TAG;
                String dialogTag = PaymentMethodsDialog.TAG;
                // Opens the payment-method dialog, built from the allowed methods and the view
                // model's current selection, under the PaymentMethodsDialog.TAG tag.
                FragmentUtils.showDialog(invoiceFragment, ActionConsumer.newInstance(allowedPaymentMethodsPerRole, invoiceFragment.getViewModel().selectedPaymentMethod, null, 4), PaymentMethodsDialog.TAG);
                return unit;
            default:
                DepartureTableState departureTableState = (DepartureTableState) obj2;
                CoroutineSingletons suspendState5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String stateTag = InvoiceFragment.TAG;
                ViewBinding viewBinding4 = invoiceFragment.binding;
                viewBinding4.getClass();
                ((InvoiceBinding) viewBinding4).submitButton.setEnabled(!(departureTableState instanceof DepartureTableLoading));
                return unit;
        }
    }
}
