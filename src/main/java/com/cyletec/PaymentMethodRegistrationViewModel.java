/*
 * Drives registration of a payment method for a screen and publishes its progress. The view state
 * lives in a MutableStateFlow created from null and exposed read-only, while a StateHolder5's
 * channel is exposed as a flow. Registration init data survives process death through the
 * SavedStateHandle: the constructor reads it back and, when present, launches a coroutine that
 * continues with it. register() moves the state to loading and starts a registration coroutine
 * after cancelling any earlier one, and onCleared resets the static payment launcher callback.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import kotlinx.coroutines.Job;

import androidx.lifecycle.ViewModel;

import androidx.core.os.BundleCompat;
import android.os.Bundle;
import android.os.Parcelable;

import ch.datatrans.payment.paymentmethods.Card;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRequestDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import io.reactivex.rxjava3.functions.Cancellable;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class PaymentMethodRegistrationViewModel extends ViewModel {
    public static final int $stable = 0;

    public PaymentMethodsDto paymentMethods;
    public String pendingKey;
    public Job registrationJob;
    public Job pendingJob;
    public final ApiClient apiClient;
    public final TravelerDatabase travelerDatabase;
    public final Cache appPreferences;
    public final PaymentPreferences paymentPreferences;
    public final UserRepository userRepository;
    public final String roleId;
    public final ProductType productType;
    public final MutableStateFlow state;
    public final kotlinx.coroutines.flow.StateFlow stateHolder;
    public final StateHolder5 flagHolder;
    public final Flow statusHolder;
    public PaymentMethodInitDto initData;

    public PaymentMethodRegistrationViewModel(
            SavedStateHandle savedStateHandle,
            ApiClient apiClient,
            TravelerDatabase travelerDatabase,
            Cache appPreferences,
            PaymentPreferences paymentPreferences,
            UserRepository userRepository,
            String roleId,
            ProductType productType) {
        // These getClass() calls act as null checks on the required dependencies; roleId is not
        // checked and may be null.
        apiClient.getClass();
        travelerDatabase.getClass();
        appPreferences.getClass();
        paymentPreferences.getClass();
        userRepository.getClass();
        productType.getClass();
        this.apiClient = apiClient;
        this.travelerDatabase = travelerDatabase;
        this.appPreferences = appPreferences;
        this.paymentPreferences = paymentPreferences;
        this.userRepository = userRepository;
        this.roleId = roleId;
        this.productType = productType;
        Bundle bundle = (Bundle) savedStateHandle.get("SAVED_STATE_PAYMENT_METHOD_REGISTRATION");
        state = CommonUtils3.wrapNullable(null);
        // stateHolder is a read-only view of the same flow, so it always shows the current value
        // of state.
        stateHolder = FlowKt.asStateFlow(state);
        flagHolder = new StateHolder5(true);
        // receiveAsFlow hands each element of the channel to a single collector, not to every
        // collector.
        statusHolder = FlowKt.receiveAsFlow(flagHolder.state);

        PaymentMethodInitDto paymentMethodInitDto = null;
        if (bundle != null) {
            Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(
                    bundle, "KEY_INIT_DATA", PaymentMethodInitDto.class);
            paymentMethodInitDto = (PaymentMethodInitDto) parcelable;
        }
        initData = paymentMethodInitDto;

        // The lambda reads initData when the state is saved, not at registration, so whatever
        // initData holds at that moment is written.
        savedStateHandle.setSavedStateProvider("SAVED_STATE_PAYMENT_METHOD_REGISTRATION", () -> {
            // Saves the init data of a registration in progress, read back above under KEY_INIT_DATA.
            Bundle saved = new Bundle();
            saved.putParcelable("KEY_INIT_DATA", initData);
            return saved;
        });
        PaymentMethodInitDto data = initData;
        // Only restored data triggers this resume coroutine; a new view model waits for
        // register().
        if (data != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CoroutineTaskRunner(this, data, null, 26));
        }
    }

    public final void register(PaymentMethodType paymentMethodType, Card card) {
        paymentMethodType.getClass();
        // The request carries the chosen type and roleId with null as its middle argument; card
        // reaches only the coroutine.
        PaymentMethodRequestDto paymentMethodRequestDto = new PaymentMethodRequestDto(paymentMethodType, null, roleId);
        ViewState.Loading loading = new ViewState.Loading(false);
        state.getClass();
        state.setValue(loading);
        // Cancelling the previous job leaves the latest call's coroutine as the only registration
        // not cancelled.
        Job job = registrationJob;
        if (job != null) {
            job.cancel(null);
        }
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcherKey = Dispatchers.getIO();
        // Runs on the Default dispatcher inside viewModelScope, so the coroutine is cancelled when
        // the view model is cleared.
        registrationJob = BuildersKt.launch(
                viewModelScope,
                Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                new MultiBodySuspendLambda(this, paymentMethodRequestDto, card, null, 20));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        kotlin.jvm.functions.Function1 callback = PaymentLauncher.callback;
        // PaymentLauncher.callback is static, so it is reset to null here to release whatever
        // callback was stored while this view model lived.
        PaymentLauncher.callback = null;
    }
}
