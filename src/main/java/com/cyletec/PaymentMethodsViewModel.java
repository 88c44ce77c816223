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
        // These states are built before combinedState, which takes them as arguments. If they were
        // moved below, null would be passed in.
        this.errorState = StateFlowKt.MutableStateFlow(null);
        this.selectedState = StateFlowKt.MutableStateFlow(null);
        this.roleState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.refreshFlag = new StateHolder5(false);
        this.refreshState = FlowKt.receiveAsFlow(refreshFlag.state);
        this.clock = MutexKt.Mutex(false);
        this.dialogState = StateFlowKt.MutableStateFlow(null);
        // In the collector's order: the state, the OeV row's loading flag (dialogState, null = false), the coupons
        // (roleState) and the selected row id (selectedState, a Long the list loader and setSelectedId write).
        this.combinedState = FlowKt.combine(uiState, dialogState, roleState, selectedState, (kotlin.jvm.functions.Function5) new PaymentMethodsCollector(this));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Flags 3 sets both bits. The current uiState value is copied instead of the loading
        // state, and the loader receives false.
        applyFlags(this, 3);
        launchRefresh();
        // The Half-Fare Plus balances of the OeV row, fetched into the balances table (offers) while the row shows
        // its loading flag: the job of the payment helper another version built here over that table
        // (FlowScope + HelperCoroutine kind 17, which stand in no version).
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> PaymentMethodsRefreshKt.refreshHalfFarePlusBalances(this, offers, continuation));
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
        viewModel.uiState.setValue(copy);
        // Only one refreshJob reference is kept. A previous job is cancelled before its reference
        // is overwritten. On the first call it is still null.
        Job job = viewModel.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        viewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PaymentMethodsRefresh(viewModel, loaderFlag, null));
    }

    public final void launchRefresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CoroutineBlock(this, null, 15));
    }
}
