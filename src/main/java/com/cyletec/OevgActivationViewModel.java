/*
 * Restores payment init data from saved state and exposes a read-only state flow that starts as
 * null. It registers a saved-state provider under the same key, and it launches a coroutine with
 * the data only when something was restored. When cleared, it resets a static callback.
 */
package com.cyletec;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.core.os.BundleCompat;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto;
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class OevgActivationViewModel extends ViewModel {
    public final MutableStateFlow initState;
    public final StateFlow initStateHolder;

    public PaymentMethodInitDto initData;
    public final OevgActivationModel activationModel;
    public final ApiClient activationSource;
    public final AccountManager dispatcherProvider;

    public OevgActivationViewModel(OevgActivationModel activationModel, ApiClient activationSource, AccountManager dispatcherProvider, SavedStateHandle savedState) {
        super();
        // getClass here acts as a null check and throws on a null argument.
        activationModel.getClass();
        activationSource.getClass();
        dispatcherProvider.getClass();
        this.activationModel = activationModel;
        this.activationSource = activationSource;
        this.dispatcherProvider = dispatcherProvider;
        // On first creation no bundle is stored under this key, so initData stays null.
        Bundle snapshotInitData = (Bundle) savedState.get("SAVED_STATE_OEVG_ACTIVATION");
        MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
        this.initState = state;
        // initStateHolder is a read-only view of initState, so only this class can emit into it.
        this.initStateHolder = FlowKt.asStateFlow(state);
        PaymentMethodInitDto initData2;
        if (snapshotInitData != null) {
            initData2 = BundleCompat.getParcelable(snapshotInitData, "KEY_INIT_DATA", PaymentMethodInitDto.class);
        } else {
            initData2 = null;
        }
        this.initData = initData2;
        // Registered under the key read above, so the bundle this provider saves is the one the
        // next restoration looks up.
        savedState.setSavedStateProvider("SAVED_STATE_OEVG_ACTIVATION", new StateBundleSaver(this, 28));
        PaymentMethodInitDto pendingInitData = this.initData;
        // Starts the coroutine only after restoration, passing it the captured data rather than
        // reading the field again.
        if (pendingInitData != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CoroutineTaskRunner(this, pendingInitData, null, 20));
        }

    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Clears the process-wide static callback when the view model is cleared.
        kotlin.jvm.functions.Function1 previousCallback = PaymentLauncher.callback;
        PaymentLauncher.callback = null;
    }
}
