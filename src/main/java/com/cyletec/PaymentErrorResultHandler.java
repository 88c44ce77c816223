/*
 * A two-argument callback that receives a result key string and a result Bundle. It acts on the
 * fragment it holds, and the int chosen at construction selects the action. Variant 0 aborts the
 * biometric step of the payment process: it logs, resets the purchase state to Idle and sends an
 * abort event. When the dialog result equals 1, it also moves to the profile tab with ticketing
 * settings. Any other variant opens the system settings screen when the result equals 1.
 */
package com.cyletec;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PaymentErrorResultHandler implements Function2 {
    /**
     * 0 selects the biometric-abort path. Every other value selects the settings path.
     */
    public final int variant;
    public final PurchaseConfirmationFragment3 fragment;

    public PaymentErrorResultHandler(PurchaseConfirmationFragment3 purchaseConfirmationFragment3, int i) {
        this.variant = i;
        this.fragment = purchaseConfirmationFragment3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        PurchaseConfirmationFragment3 purchaseConfirmationFragment3 = this.fragment;
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0: {
                String className = PurchaseConfirmationFragment3.CLASS_NAME;
                // Both arguments must be non-null, or a NullPointerException is thrown before any
                // state changes.
                str.getClass();
                bundle.getClass();
                LoggedInPurchaseProcessViewModel paymentProcessViewModel = purchaseConfirmationFragment3.getPaymentProcessViewModel();
                paymentProcessViewModel.log("abortBiometricAuth()");
                // The state is reset to Idle before the abort event goes out, whatever the dialog
                // result.
                paymentProcessViewModel.purchaseState.update(LoggedInPurchaseProcessViewModel.PurchaseState.Idle.INSTANCE);
                paymentProcessViewModel.abortEvents.send(unit);
                // Bundle.getInt returns 0 for a missing key, so only an explicit result of 1 leads
                // to navigation.
                if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                    FragmentActivity requireActivity = purchaseConfirmationFragment3.requireActivity();
                    requireActivity.getClass();
                    // The host activity must implement NavigationTabAware and must also be a
                    // MainActivity, or one of the casts throws ClassCastException.
                    NavigationTabAware navigationTabAware = (NavigationTabAware) requireActivity;
                    ((MainActivity) navigationTabAware).navigateToTab(NavigationTab.PROFILE, new TicketingSettingsFragment(), TicketingSettingsFragment.CLASS_NAME);
                }
                return unit;
            }
            default: {
                String className = PurchaseConfirmationFragment3.CLASS_NAME;
                if (TextUtils2.getBundleInt(str, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    // "android.settings.SETTINGS" is the standard action that opens the device's
                    // main settings screen.
                    purchaseConfirmationFragment3.startActivity(new Intent("android.settings.SETTINGS"));
                }
                return unit;
            }
        }
    }
}
