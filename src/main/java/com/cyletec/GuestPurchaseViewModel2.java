/*
 * Holds guest purchase form state as flows: the email, an email error code, and whether the terms
 * were accepted. The email and terms flows are seeded from a saved-state bundle when one exists.
 * canSubmit combines the three into a Boolean state flow in the view-model scope that starts as
 * false.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import android.os.BaseBundle;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

public final class GuestPurchaseViewModel2 extends ViewModel {

    public final MutableStateFlow email;

    public final MutableStateFlow acceptedTerms;

    public final kotlinx.coroutines.flow.StateFlow canSubmit;

    public final MutableStateFlow errorState;

    public final SwitchCallback saveState;

    public final TravelerModel traveler;

    public GuestPurchaseViewModel2(TravelerModel traveler, SavedStateHandle state) {
        this.traveler = traveler;

        // Registering the provider lets this instance's values be written under this key at the
        // next state save; the get below still returns what an earlier save stored.
        state.setSavedStateProvider("SAVED_STATE_GUEST_PURCHASE", new SavedStateBundleProvider(this, 21));
        BaseBundle bundle = (Bundle) state.get("SAVED_STATE_GUEST_PURCHASE");
        String savedEmail;
        // An absent bundle and a missing email key both fall back to an empty email.
        if (bundle == null || (savedEmail = bundle.getString("KEY_EMAIL")) == null) {
            savedEmail = "";
        }
        email = StateFlowKt.MutableStateFlow(savedEmail);
        errorState = StateFlowKt.MutableStateFlow(null);
        saveState = new SwitchCallback(this, 13);
        BaseBundle acceptedBundle = (Bundle) state.get("SAVED_STATE_GUEST_PURCHASE");
        // The terms default to not accepted when nothing was saved; getBoolean also returns false
        // for a missing key.
        acceptedTerms = StateFlowKt.MutableStateFlow(acceptedBundle != null ? acceptedBundle.getBoolean("KEY_ACCEPTED_AGB") : false);

        // The inputs are the error, the email and the accepted terms, in that order. With no
        // error, a non-blank email and accepted terms the flow becomes true; any error value, a
        // blank email or unaccepted terms gives false.
        canSubmit = FlowKt.stateIn(
            FlowKt.combine(errorState, email, acceptedTerms, new ValidationCoroutine(4, null, 1)),
            ViewModelKt.getViewModelScope(this),
            SharingPolicy.DEFAULT,
            Boolean.FALSE
        );
    }

    /**
     * Holds an Integer or null; null means no error and is required for canSubmit to be true.
     */
    public final MutableStateFlow<Integer> getEmailError() {
        return errorState;
    }

    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> getOnEmailChanged() {
        return saveState;
    }
}
