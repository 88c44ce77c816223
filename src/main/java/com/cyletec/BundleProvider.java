package com.cyletec;

import android.os.Bundle;

/**
 * Each call builds a new Bundle holding one boolean flag set to true.
 */
public final class BundleProvider implements BundleProvider2 {
    public final int kind;

    public BundleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Bundle getBundle() {
        // Kind 0 sets the payment dialogs' purchase-in-progress flag (PaymentDialogs), kind 1 the
        // purchase process's (PurchaseProcess2); TicketOffersFragment2 reads both back on restore.
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                String str = PaymentDialogs.purchaseInProgressStateKey;
                // Fails fast with NullPointerException if the key constant is null.
                str.getClass();
                bundle.putBoolean(str, true);
                return bundle;
            case 1:
                Bundle bundle2 = new Bundle();
                String str2 = PurchaseProcess2.purchaseInProgressStateKey;
                str2.getClass();
                bundle2.putBoolean(str2, true);
                return bundle2;
            default:
                // The other kinds (another version's RestoredFlagKeys flag) stand in BundleProviderLibrary:
                // nothing builds them.
                throw new IllegalStateException("BundleProvider kind " + this.kind + " is in BundleProviderLibrary");
        }
    }
}
