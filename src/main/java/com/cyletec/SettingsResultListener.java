/*
 * Handles error dialog results on the purchase confirmation screen. Both variants first clear the
 * payment error, whatever the result, and act further only on result 1. Variant 0 shows the
 * ticketing settings in the profile tab; any other variant opens the system settings screen.
 */
package com.cyletec;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ch.sbb.mobile.android.vnext.main.MainActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SettingsResultListener implements Function2 {

    public final int variant;
    public final PurchaseConfirmationFragment2 fragment;

    public SettingsResultListener(PurchaseConfirmationFragment2 purchaseConfirmationFragment2, int i) {
        this.variant = i;
        this.fragment = purchaseConfirmationFragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        PurchaseConfirmationFragment2 purchaseConfirmationFragment2 = this.fragment;
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                String canonicalName = PurchaseConfirmationFragment2.CANONICAL_NAME;
                purchaseConfirmationFragment2.getPaymentViewModel().clearError();
                if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                    // The host activity must be a MainActivity, or the casts throw
                    // ClassCastException.
                    FragmentActivity requireActivity = purchaseConfirmationFragment2.requireActivity();
                    ((MainActivity) ((TabHostActivity) requireActivity)).showFragmentInTab(Tab.PROFILE, new TicketingSettingsFragment(), TicketingSettingsFragment.CLASS_NAME);
                }
                return unit;
            default:
                String canonicalName2 = PurchaseConfirmationFragment2.CANONICAL_NAME;
                purchaseConfirmationFragment2.getPaymentViewModel().clearError();
                if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                    // "android.settings.SETTINGS" is the platform's action for the main system
                    // settings screen, started from this fragment.
                    purchaseConfirmationFragment2.startActivity(new Intent("android.settings.SETTINGS"));
                }
                return unit;
        }
    }
}
