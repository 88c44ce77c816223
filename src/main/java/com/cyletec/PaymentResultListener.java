/*
 * Handles a result delivered as a key string and a Bundle for PaymentMethodSelectionDialog,
 * picking one of two branches by mode and always returning Unit. Mode 0 takes a newly added list
 * of payment methods. Any other mode takes a result carrying a half-fare-plus payment method and
 * reloads the payment methods for its contract. Both branches write to the dialog view model's
 * state flows.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelectionViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PaymentResultListener implements Function2 {
    public final int mode;
    public final PaymentMethodSelectionDialog dialog;

    public PaymentResultListener(PaymentMethodSelectionDialog paymentMethodSelectionDialog, int i) {
        this.mode = i;
        this.dialog = paymentMethodSelectionDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                Bundle bundle = (Bundle) obj2;
                // A missing parcel under RESULT_PAYMENT_METHODS leaves everything unchanged.
                PaymentMethodsDto paymentMethodsDto = (PaymentMethodsDto) (Parcelable) BundleCompat.getParcelable(bundle, PaymentMethodAddFragment.RESULT_PAYMENT_METHODS, PaymentMethodsDto.class);
                if (paymentMethodsDto != null) {
                    PaymentMethodSelectionViewModel viewModel = this.dialog.getViewModel();
                    // Selects the received methods, publishes them as a CachedOutcome in travelers
                    // and caches them in paymentMethodInfoProvider, in that order.
                    viewModel.selectPaymentMethod(paymentMethodsDto, true);
                    MutableStateFlow attachmentsState = viewModel.travelers;
                    CachedOutcome cachedOutcome = new CachedOutcome(paymentMethodsDto);
                    attachmentsState.emit(null, cachedOutcome);
                    viewModel.paymentMethodInfoProvider.cache(paymentMethodsDto);
                    break;
                }
                break;
            default:
                String str3 = (String) obj;
                Bundle bundle2 = (Bundle) obj2;
                // Only result code 1 is handled; any other code does nothing.
                if (TextUtils2.getBundleInt(str3, bundle2, "KEY_RESULT_CODE") == 1) {
                    PaymentMethodDto.HalfFarePlusPaymentMethodDto halfFarePlusPaymentMethodDto = (PaymentMethodDto.HalfFarePlusPaymentMethodDto) (Parcelable) BundleCompat.getParcelable(bundle2, "KEY_RESULT_PAYMENT_METHOD", PaymentMethodDto.HalfFarePlusPaymentMethodDto.class);
                    // A returned payment method becomes the selected B2C method, and the dialog
                    // confirms immediately.
                    if (halfFarePlusPaymentMethodDto != null) {
                        MutableStateFlow attachmentsState2 = this.dialog.getViewModel().selectedPaymentMethod;
                        SelectedPaymentMethod.B2C b2c = new SelectedPaymentMethod.B2C(halfFarePlusPaymentMethodDto);
                        attachmentsState2.emit(null, b2c);
                        this.dialog.confirmSelection();
                    }
                    // Runs with or without a payment method: contractId is null when none came
                    // back, travelers switches to LoadingOutcome, and the reload is launched in
                    // the view model scope on the background context.
                    String contractId = halfFarePlusPaymentMethodDto != null ? halfFarePlusPaymentMethodDto.contractId : null;
                    PaymentMethodSelectionViewModel viewModel2 = this.dialog.getViewModel();
                    MutableStateFlow attachmentsState3 = viewModel2.travelers;
                    attachmentsState3.emit(null, LoadingOutcome.INSTANCE);
                    // Reloads the payment methods in the view model's scope.
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel2);
                    CoroutineLaunch.launch(scope, CoroutineContexts.BACKGROUND, null, new ContractPaymentMethodsReload(contractId, viewModel2, null), 2);
                    break;
                }
                break;
        }
        return unit;
    }
}
