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
        // Kind 0 sets the payment confirm key, kind 1 the saved key, and any other kind the
        // restored key.
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                String str = TicketUtilsKt.PAYMENT_SHEET_SUCCESS_CONFIRM_DIALOG;
                // Fails fast with NullPointerException if the key constant is null.
                str.getClass();
                bundle.putBoolean(str, true);
                return bundle;
            case 1:
                Bundle bundle2 = new Bundle();
                String str2 = SavedFlagKeys.SAVED_FLAG_KEY;
                str2.getClass();
                bundle2.putBoolean(str2, true);
                return bundle2;
            default:
                Bundle bundle3 = new Bundle();
                String str3 = RestoredFlagKeys.RESTORED_FLAG_KEY;
                str3.getClass();
                bundle3.putBoolean(str3, true);
                return bundle3;
        }
    }
}
