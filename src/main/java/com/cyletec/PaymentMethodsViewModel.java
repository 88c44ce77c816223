package com.cyletec;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class PaymentMethodsViewModel extends ViewModel {
    public static final int DEFAULT_FLAGS = 0;
    public final FlowScope paymentHelper;
    public final Mutex clock;
    public final ApiClient repository;
    public final TicketRepository paymentsConfig;
    public final TravelerDatabase settings;
    public final MutableStateFlow uiState;
    public final Flow combinedState;
    public final PaymentPreferences session;
    public final Cache analytics;
    public final AccountManager navigator;
    public final StateHolder5 loadingFlag;
    public final Flow loadingState;
    public final StateHolder5 refreshFlag;
    public final Flow refreshState;
    public final MutableStateFlow dialogState;
    public final MutableStateFlow errorState;
    public final SynchronizedLazy resourceProvider;
    public final MutableStateFlow roleState;
    public AllowedPaymentMethodsPerRole allowedPaymentMethods;
    public final MutableStateFlow selectedState;
    public Job refreshJob;
    public Job loadJob;

    public PaymentMethodsViewModel(ApiClient repository, TravelerDatabase settings, TicketRepository ticketRepository, Cache analytics, PaymentPreferences paymentPreferences, AccountManager navigator, TicketRepository paymentArgsProvider, TicketRepository offers, Context context) {
        super();
        this.repository = repository;
        this.settings = settings;
        this.paymentsConfig = paymentArgsProvider;
        this.analytics = analytics;
        this.session = paymentPreferences;
        this.navigator = navigator;
        this.resourceProvider = new SynchronizedLazy(new ContextProvider2(23, context));
        this.uiState = StateFlowKt.MutableStateFlow(DepartureTableLoading.INSTANCE);
        this.loadingFlag = new StateHolder5(false);
        this.loadingState = FlowKt.receiveAsFlow(loadingFlag.state);
        // These states are built before combinedState and paymentHelper, which take them as
        // arguments. If they were moved below, null would be passed in.
        this.errorState = StateFlowKt.MutableStateFlow(null);
        this.selectedState = StateFlowKt.MutableStateFlow(null);
        this.roleState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.refreshFlag = new StateHolder5(false);
        this.refreshState = FlowKt.receiveAsFlow(refreshFlag.state);
        this.clock = MutexKt.Mutex(false);
        this.dialogState = StateFlowKt.MutableStateFlow(null);
        this.combinedState = FlowKt.combine(uiState, selectedState, roleState, dialogState, new PaymentMethodsCollector(this, null));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        this.paymentHelper = new FlowScope(scope, repository, offers, selectedState, errorState);
        // Flags 3 sets both bits. The current uiState value is copied instead of the loading
        // state, and the loader receives false.
        applyFlags(this, 3);
        launchRefresh();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HelperCoroutine(this.paymentHelper, null, 17));
    }

    // Flag 1 keeps a copy of the current state instead of the loading state.
    public static void applyFlags(PaymentMethodsViewModel viewModel, int flags) {
        DepartureTableState copy;
        boolean keepCurrent = (flags & 1) != 0;
        // The loader gets true only when bit 2 is clear. Flags 0 gives true, and flags 2 or 3 give
        // false.
        boolean loaderFlag = (flags & 2) == 0;
        // With bit 1 set, uiState must hold a non-null DepartureTableState. Otherwise the cast or
        // copy() throws.
        if (keepCurrent) {
            copy = ((DepartureTableState) viewModel.uiState.getValue()).toLoading();
        } else {
            copy = DepartureTableLoading.INSTANCE;
        }
        viewModel.uiState.compareAndSet(null, copy);
        // Only one refreshJob reference is kept. A previous job is cancelled before its reference
        // is overwritten. On the first call it is still null.
        Job job = viewModel.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        viewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PaymentMethodsRefresh(viewModel, loaderFlag, null));
    }

    public final void launchRefresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(this, null, 15));
    }
}
