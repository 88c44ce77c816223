package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.dto.UserRoleDto;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import java.io.Serializable;
import java.time.LocalDate;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * The halves of ClickDispatcher3 that nothing builds, moved out of it as they stand: its
 * (PaymentMethodHandler, dto, item) constructor with the default branch it selects, and the kinds
 * 1, 3 and 5-7 (clicks of screens that no file in the tree builds this listener for); this file
 * stays out of the build.
 */
final class ClickDispatcher3Library implements View.OnClickListener {
    // Selects which click action runs.
    public final int classId;
    public final Object arg0;
    public final Object arg2;
    public final Object arg1;

    public ClickDispatcher3Library(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    /**
     * Fixes classId to 11 so the default branch runs. The dto goes into arg2 and the item into
     * arg1, which is where that branch reads them.
     */
    public ClickDispatcher3Library(PaymentMethodHandler handler, PaymentMethodDto.StandardPaymentMethodDto dto, WalletPaymentMethodsItem item) {
        this.classId = 11;
        this.arg0 = handler;
        this.arg2 = dto;
        this.arg1 = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg0 = this.arg0;
        switch (i) {
            case 1:
                BooleanHolder booleanHolder2 = (BooleanHolder) arg0;
                FocusTarget focusTarget = (FocusTarget) arg1;
                GuestProfileDialog guestProfileDialog = (GuestProfileDialog) arg2;
                String guestClassName = GuestProfileDialog.className;
                // Same flow as case 9: set the flag, hide the keyboard, then open the birth date
                // picker.
                booleanHolder2.value = true;
                ViewExtensionsKt.clearFocusAndHideKeyboard(focusTarget.view);
                String datePickerKey = BirthDatePickerDialogFragment.keyPrefix;
                // With no birth date entered yet, the picker starts at the view model's
                // defaultBirthDate.
                LocalDate localDate = (LocalDate) guestProfileDialog.getViewModel().birthDateFlow.getValue();
                FragmentNavigation.show(guestProfileDialog, Utils2.newDateFragment(localDate == null ? guestProfileDialog.getViewModel().defaultBirthDate : localDate, GuestProfileDialog.requestKeyBirthdatePicker), BirthDatePickerDialogFragment.keyPrefix);
                return;
            case 3:
                OevgDetailDialog oevgDetailDialog = (OevgDetailDialog) arg0;
                OevgDetailDialogBinding oevgDetailDialogBinding = (OevgDetailDialogBinding) arg1;
                String methodId = (String) arg2;
                String dialogClassName = OevgDetailDialog.className;
                LifecycleHolder viewLifecycleOwner = oevgDetailDialog.getViewLifecycleOwner();
                // The getClass() calls here and in later branches only force a
                // NullPointerException on a null value before it is used.
                viewLifecycleOwner.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(oevgDetailDialogBinding, oevgDetailDialog, methodId, null, 17));
                return;
            case 5:
                SwissPassPaymentMethodItem swissPassPaymentMethodItem = (SwissPassPaymentMethodItem) arg0;
                SwissPassHolder swissPassHolder = (SwissPassHolder) arg1;
                PaymentMethodViewHolder paymentMethodViewHolder2 = (PaymentMethodViewHolder) arg2;
                SwissPassTravelCardModel swissPassTravelCardModel = swissPassPaymentMethodItem.travelCard;
                // Only an explicit TRUE counts as activated. A null or false flag takes the
                // activation path below.
                if (Intrinsics.areEqual(swissPassTravelCardModel.oevgActivated, Boolean.TRUE)) {
                    ViewModelHolder2 viewModelHolder22 = swissPassHolder.viewModelHolder;
                    PaymentMethodDto.HalfFarePlusPaymentMethodDto halfFarePlusPaymentMethodDto = swissPassPaymentMethodItem.paymentMethodDto;
                    // An activated card without a payment method logs an error and the click does
                    // nothing.
                    if (halfFarePlusPaymentMethodDto != null) {
                        viewModelHolder22.getClass();
                        PaymentMethodSelectionDialog paymentMethodSelectionDialog2 = viewModelHolder22.viewModel;
                        String selectionClassName2 = PaymentMethodSelectionDialog.className;
                        StateHolder selectionFlow2 = paymentMethodSelectionDialog2.getViewModel().selectionFlow;
                        SelectedPaymentMethod.B2C b2c = new SelectedPaymentMethod.B2C(halfFarePlusPaymentMethodDto);
                        selectionFlow2.getClass();
                        selectionFlow2.updateState(null, b2c);
                        if (paymentMethodSelectionDialog2.confirmSelection()) {
                            ((GradientProgressBar) paymentMethodViewHolder2.accessoryView).setVisibility(0);
                            return;
                        }
                        return;
                    }
                    Logger2.error("Required value was null.");
                    return;
                }
                ViewModelHolder2 viewModelHolder23 = swissPassHolder.viewModelHolder;
                String travelCardName = swissPassTravelCardModel.name;
                String travelCardContractId = swissPassTravelCardModel.contractId;
                // Activation needs a contract id. Without one, the click only logs.
                if (travelCardContractId != null) {
                    LocalDate validFromDate = (LocalDate) swissPassTravelCardModel.validFromDate.getValue();
                    viewModelHolder23.getClass();
                    travelCardName.getClass();
                    String activationClassName = OevgActivationFragment.CLASS_NAME;
                    OevgActivationFragment newInstance = FragmentFactory.newInstance(PaymentMethodSelectionDialog.activateOevgRequestCode, new OevgActivationModel(travelCardName, travelCardContractId, validFromDate));
                    FragmentNavigation.show(viewModelHolder23.viewModel, newInstance, OevgActivationFragment.CLASS_NAME);
                    return;
                }
                Logger2.error("Required value was null.");
                return;
            case 6:
                PaymentMethodHolder paymentMethodHolder = (PaymentMethodHolder) arg0;
                PaymentMethodSelectionItem paymentMethodSelectionItem = (PaymentMethodSelectionItem) arg1;
                PaymentMethodViewHolder paymentMethodViewHolder3 = (PaymentMethodViewHolder) arg2;
                ViewModelHolder2 viewModelHolder24 = paymentMethodHolder.viewModelHolder;
                PaymentMethodDto paymentMethodDto = paymentMethodSelectionItem.paymentMethodDto;
                viewModelHolder24.getClass();
                PaymentMethodSelectionDialog paymentMethodSelectionDialog3 = viewModelHolder24.viewModel;
                String selectionClassName3 = PaymentMethodSelectionDialog.className;
                StateHolder selectionFlow3 = paymentMethodSelectionDialog3.getViewModel().selectionFlow;
                SelectedPaymentMethod.B2C b2c2 = new SelectedPaymentMethod.B2C(paymentMethodDto);
                selectionFlow3.getClass();
                selectionFlow3.updateState(null, b2c2);
                if (paymentMethodSelectionDialog3.confirmSelection()) {
                    ((GradientProgressBar) paymentMethodViewHolder3.accessoryView).setVisibility(0);
                    return;
                }
                return;
            case 7:
                Function1 invoker = (Function1) arg0;
                NotificationAction notificationAction = (NotificationAction) arg1;
                StatusBoxView statusBoxView = (StatusBoxView) arg2;
                // The invoker is optional, but the refresh spin runs either way.
                if (invoker != null) {
                    int defaultIndex = StatusBoxView.defaultIndex;
                    invoker.invoke(notificationAction);
                }
                if (statusBoxView.actionIcon == StatusBoxView.ActionIcon.REFRESH) {
                    // A full 360 degree turn over 500 ms ends at the same angle it started from.
                    statusBoxView.animate().rotationBy(360.0f).setDuration(500L).start();
                    return;
                }
                return;
            default:
                PaymentMethodHandler paymentMethodHandler = (PaymentMethodHandler) arg0;
                PaymentMethodDto.StandardPaymentMethodDto standardPaymentMethodDto2 = (PaymentMethodDto.StandardPaymentMethodDto) arg2;
                WalletPaymentMethodsItem walletPaymentMethodsItem = (WalletPaymentMethodsItem) arg1;
                // The wallet branch hands the chosen method and the item's roleId to the
                // dispatcher.
                paymentMethodHandler.dispatcher.dispatch(standardPaymentMethodDto2, walletPaymentMethodsItem.roleId);
                return;
        }
    }
}
