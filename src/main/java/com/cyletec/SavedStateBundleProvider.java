package com.cyletec;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;

/**
 * Stand-in written from its callers: the guest purchase view model's saved-state provider (kind 21,
 * GuestPurchaseViewModel2; kind 4 served GuestPurchaseViewModel, the other version, excluded).
 * It saves the values the view model's constructor restores from the
 * SAVED_STATE_GUEST_PURCHASE bundle, under the same keys.
 */
public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final Object owner;
    public final int kind;

    public SavedStateBundleProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        switch (this.kind) {
            default: {
                GuestPurchaseViewModel2 viewModel = (GuestPurchaseViewModel2) this.owner;
                bundle.putString("KEY_EMAIL", (String) viewModel.email.getValue());
                bundle.putBoolean("KEY_ACCEPTED_AGB", (Boolean) viewModel.acceptedTerms.getValue());
                return bundle;
            }
        }
    }
}
