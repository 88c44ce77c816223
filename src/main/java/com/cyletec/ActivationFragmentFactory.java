/*
 * Lazily supplies one of four values for an activation fragment, chosen by the mode fixed at
 * construction. Mode 0 builds a ComponentFactory3 from the model in the fragment's arguments plus
 * an API client and an account manager taken from their service keys. Mode 1 returns the tracker
 * service and mode 2 the manager under another service key. Any other mode starts background work
 * on the fragment's view model and returns Unit. Every mode calls requireContext or reads the view
 * model through the fragment, so the fragment must be attached when invoke runs.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ActivationFragmentFactory implements Function0 {
    /**
     * Selects the branch in invoke; values above 2 all take the default branch.
     */
    public final int mode;
    public final OevgActivationFragment fragment;

    public ActivationFragmentFactory(OevgActivationFragment oevgActivationFragment, int i) {
        this.mode = i;
        this.fragment = oevgActivationFragment;
    }

    @Override // com.cyletec.Function0
    public final Object invoke() {
        ComponentFactory3 componentFactory3;
        OevgActivationFragment oevgActivationFragment = this.fragment;
        switch (this.mode) {
            case 0:
                String str = OevgActivationFragment.CLASS_NAME;
                Context requireContext = oevgActivationFragment.requireContext();
                // getClass() throws on a null reference, so this line and the ones like it act as
                // non-null checks.
                requireContext.getClass();
                Bundle requireArguments = oevgActivationFragment.requireArguments();
                requireArguments.getClass();
                // The model must be stored under "ARG_DATA" as an OevgActivationModel; if it is
                // absent or of another class the result is null.
                Parcelable parcelableCompat = (Parcelable) BundleCompat.getParcelable(requireArguments, "ARG_DATA", OevgActivationModel.class);
                if (parcelableCompat != null) {
                    OevgActivationModel oevgActivationModel = (OevgActivationModel) parcelableCompat;
                    ApiClient backendServiceClient = (ApiClient) ApiClient.serviceLocator.get(requireContext);
                    AccountManager accountManager = (AccountManager) AccountManager.E.get(requireContext);
                    componentFactory3 = new ComponentFactory3(oevgActivationModel, backendServiceClient, accountManager, oevgActivationFragment);
                } else {
                    // A missing model is reported through Logger2.fail, and the branch otherwise
                    // yields null instead of a factory.
                    Logger2.fail("Required value was null.");
                    componentFactory3 = null;
                }
                return componentFactory3;
            case 1:
                String str2 = OevgActivationFragment.CLASS_NAME;
                ServiceKey serviceKey = Tracker.m;
                Context requireContext2 = oevgActivationFragment.requireContext();
                requireContext2.getClass();
                return (Tracker) serviceKey.get(requireContext2);
            case 2:
                String str3 = OevgActivationFragment.CLASS_NAME;
                ServiceKey serviceKey2 = SwissPassManager.defaults;
                Context requireContext3 = oevgActivationFragment.requireContext();
                requireContext3.getClass();
                return (SwissPassManager) serviceKey2.get(requireContext3);
            default:
                String str4 = OevgActivationFragment.CLASS_NAME;
                OevgActivationViewModel activationViewModel = oevgActivationFragment.getActivationViewModel();
                CoroutineScope scope = ViewModelKt.getViewModelScope(activationViewModel);
                CoroutineDispatcher coroutineContextKey = Dispatchers.getIO();
                // The coroutine runs on the IO dispatcher in the view model's scope, so it is
                // cancelled with the view model, and invoke returns without waiting for it.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendTaskContinuation2(activationViewModel, null, 15));
                return Unit.INSTANCE;
        }
    }
}
