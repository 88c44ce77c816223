package com.cyletec;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PaymentMethodActions {
    public final WalletFragment fragment;

    public PaymentMethodActions(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    public final void showDeleteConfirmation(PaymentMethodDto paymentMethodDto, String str) {
        // Vouchers get their own title and message; every other type uses the payment method
        // strings.
        boolean isVoucher = paymentMethodDto.getPaymentMethodType() == PaymentMethodType.VOUCHER;
        int i = isVoucher ? StringResourceIds2.label_delete_voucher : StringResourceIds2.label_delete_payment_method;
        int i2 = isVoucher ? StringResourceIds2.label_delete_voucher_message : StringResourceIds2.label_delete_payment_method_message;
        String requestKey = WalletFragment.Companion.getKeyDeletePaymentMethod();
        Fragment fragment = this.fragment;
        String string = fragment.getString(i);
        // getClass() only forces a NullPointerException if getString returned null.
        string.getClass();
        String string2 = fragment.getString(i2, paymentMethodDto.getMainLine());
        string2.getClass();
        int i3 = StringResourceIds2.delete;
        Bundle bundle = new Bundle();
        // The method id and role id go in the bundle that is passed to the dialog factory.
        bundle.putString("EXTRA_KEY_PAYMENT_METHOD_ID", paymentMethodDto.getIdentifier());
        bundle.putString("EXTRA_KEY_ROLE_ID", str);
        FragmentUtils.addFragment(fragment, DialogArgsFactory.create(requestKey, string, string2, i3, 0, null, bundle, 360), ListDialog.Companion.getCLASS_NAME());
    }

    // The coupon row's delete button: the confirmation under requestKeyDeleteCoupon, whose answer
    // (FragmentResultHandler kind 6) reads the coupon back from EXTRA_KEY_COUPON. No title string stands.
    public final void showCouponDeleteConfirmation(CouponResponseDto coupon) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_KEY_COUPON", coupon);
        String message = this.fragment.getString(StringResourceIds2.label_delete_coupon_message, coupon.getTitle());
        FragmentUtils.addFragment(this.fragment, DialogArgsFactory.create(WalletFragment.Companion.getRequestKeyDeleteCoupon(), null, message, StringResourceIds2.delete, 0, null, bundle, 360), ListDialog.Companion.getCLASS_NAME());
    }

    public final void showDetails(PaymentMethodDto paymentMethodDto, String str) {
        ManagePaymentMethodDialog managePaymentMethodDialog = new ManagePaymentMethodDialog();
        Bundle bundle = new Bundle();
        // The arguments carry the method and role, and the dialog is added under its canonicalName
        // tag.
        bundle.putParcelable("ARG_PAYMENT_METHOD", paymentMethodDto);
        bundle.putString("ARG_ROLE_ID", str);
        managePaymentMethodDialog.setArguments(bundle);
        FragmentUtils.addFragment(this.fragment, managePaymentMethodDialog, ManagePaymentMethodDialog.canonicalName);
    }

    // A Half-Fare Plus card of the wallet that is not yet a payment method: its activation sheet
    // opens with the card's model under the ARG_DATA argument the sheet reads.
    public final void showOevgActivation(OevgActivationModel model) {
        OevgActivationFragment sheet = new OevgActivationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_DATA", model);
        sheet.setArguments(bundle);
        FragmentUtils.addFragment(this.fragment, sheet, OevgActivationFragment.class.getCanonicalName());
    }

    // A status box of a wallet row was tapped: its action runs from the wallet (BoundFunctionReference
    // default kind binds this member; no tracking screen is named for the wallet).
    public final void onStatusBoxClicked(NotificationAction action) {
        action.getClass();
        action.perform(this.fragment, null);
    }

    // Selects the given id, or clears the selection (-1) if it is already selected.
    public final void setSelectedId(long j) {
        MutableStateFlow mutableStateFlow = this.fragment.getViewModel().selectedState;
        Long l;
        // Compare-and-set loop that retries if another writer changed the value in between. With 5
        // selected, passing 5 stores -1 and passing 7 stores 7; from null, j is stored.
        do {
            l = (Long) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(l, (l == null || l.longValue() != j) ? Long.valueOf(j) : Long.valueOf(-1L)));
    }
}
