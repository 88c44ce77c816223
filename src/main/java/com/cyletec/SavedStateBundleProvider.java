package com.cyletec;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;

/**
 * Stand-in written from its two callers: the guest purchase view models' saved-state providers
 * (kind 4 GuestPurchaseViewModel, kind 21 GuestPurchaseViewModel2). Each kind saves the values its
 * view model's constructor restores from the SAVED_STATE_GUEST_PURCHASE bundle, under the same keys.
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
            case 4: {
                GuestPurchaseViewModel viewModel = (GuestPurchaseViewModel) this.owner;
                bundle.putBoolean("KEY_ACCEPTED_TERMS", (Boolean) viewModel.acceptedTermsState.getValue());
                bundle.putBoolean("KEY_USER_WANTS_TO_SEE_ADS", (Boolean) viewModel.adsState.getValue());
                return bundle;
            }
            default: {
                GuestPurchaseViewModel2 viewModel = (GuestPurchaseViewModel2) this.owner;
                bundle.putString("KEY_EMAIL", (String) viewModel.email.getValue());
                bundle.putBoolean("KEY_ACCEPTED_AGB", (Boolean) viewModel.acceptedTerms.getValue());
                return bundle;
            }
        }
    }
}
