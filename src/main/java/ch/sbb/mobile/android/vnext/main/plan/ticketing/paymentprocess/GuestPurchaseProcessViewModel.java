/*
 * Drives the guest ticket purchase as a state machine in purchaseState, whose table lists Idle,
 * Started, Confirmed, Authorized and DatatransCompleted. The constructor builds that table,
 * restores purchase data and state from the saved-state bundle, registers a provider that writes
 * them back, and may launch the purchase job at once. confirm and updateState replace the state
 * and then call startPurchaseJob, which launches a GuestPurchaseResumeHandler. handlePurchaseError
 * turns failures into error events or a reset to Confirmed, and the quick-buy and biometric
 * options and the dialog, error and navigation events are exposed as flows.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Bundle;
import android.os.Parcelable;

import ch.datatrans.payment.paymentmethods.Card;
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.SelectedPlacesNotAvailableBackendErrorDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;

import com.cyletec.Analytics;
import com.cyletec.Tracker;
import com.cyletec.ApiClient;
import com.cyletec.AppError;
import com.cyletec.BackendErrorWrapper;
import com.cyletec.BasePurchaseViewModel;
import com.cyletec.BundleReader;
import com.cyletec.CardMapper;
import com.cyletec.DependencyProvider;
import com.cyletec.ErrorFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyletec.LocationProvider;
import com.cyletec.Logger5;
import com.cyletec.PaymentLauncher;
import com.cyletec.PaymentRequest;
import com.cyletec.ProcessState;
import com.cyletec.PurchaseArguments;
import com.cyletec.PurchaseProcess;
import com.cyletec.SelectedPlacesNotAvailableState;
import com.cyletec.StateBundleSaver;
import com.cyletec.StateHolder5;
import com.cyletec.TicketConfigRepository;
import com.cyletec.ar2;
import com.cyletec.bg9;
import com.cyletec.by6;
import kotlin.jvm.functions.Function1;
import com.cyletec.d18;
import com.cyletec.ecd;
import com.cyletec.eo5;
import com.cyletec.etf;
import com.cyletec.hx1;
import com.cyletec.ir2;
import com.cyletec.js4;
import androidx.lifecycle.SavedStateHandle;
import com.cyletec.mj5;
import com.cyletec.mu;
import com.cyletec.nrf;
import com.cyletec.osf;
import com.cyletec.ra2;
import com.cyletec.xqf;
import com.cyletec.y08;
import com.cyletec.yw0;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

public final class GuestPurchaseProcessViewModel extends BasePurchaseViewModel {
    public final ApiClient repository;
    public final Analytics navigator;
    /**
     * Purchase inputs, created empty with coupons set to ar2.a. They are restored from the saved
     * bundle, and a restart later reads paymentMethodType and creditCardInformation from them.
     */
    public final PurchaseArguments purchaseData;
    /**
     * Holds the current PurchaseState; all state reads, checks and replacements in this class go
     * through it.
     */
    public final PurchaseProcess purchaseState;
    /**
     * Both option flows start at false, and quickBuyOption and biometricAuthOption expose them
     * read-only.
     */
    public final MutableStateFlow quickBuyEnabled;
    public final StateFlow quickBuyOption;
    /**
     * Each event holder's state is exposed through receiveAsFlow, so an event reaches one
     * collector and is not replayed.
     */
    public final StateHolder5 pendingDialog;
    public final Flow pendingDialogFlow;
    public final MutableStateFlow biometricAuthEnabled;
    public final StateFlow biometricAuthOption;
    public final StateHolder5 errorEvents;
    public final Flow errorEventsFlow;
    public final StateHolder5 navigationEvents;
    public final Flow navigationEventsFlow;

    public GuestPurchaseProcessViewModel(
        ApiClient repository,
        LocationProvider locationService,
        TicketConfigRepository travelStore,
        PaymentRequest paymentService,
        Analytics navigator,
        Tracker analytics,
        SavedStateHandle savedState
    ) {
        // getClass() on each dependency throws NullPointerException at once when one is null.
        repository.getClass();
        locationService.getClass();
        travelStore.getClass();
        paymentService.getClass();
        navigator.getClass();
        analytics.getClass();
        super(
            locationService,
            travelStore,
            paymentService,
            navigator,
            analytics
        );
        this.repository = repository;
        this.navigator = navigator;
        this.purchaseData = new PurchaseArguments();
        this.purchaseData.coupons = ar2.a;
        FirebaseCrashlytics errorReporter = FirebaseCrashlytics.getInstance();
        DependencyProvider processIdProvider = new DependencyProvider(
            this,
            21
        );
        // The process id comes lazily from DependencyProvider and is read once, when the state
        // machine is built.
        bg9 processIdLazy = new bg9(processIdProvider);
        // Allowed transitions from each purchase state
        by6[] transitions = new by6[5];
        d18 reflection = y08.a;
        js4 idleState = reflection.b(GuestPurchaseProcessViewModel.PurchaseState.Idle.class);
        Set idleTargets = ecd.l(reflection.b(GuestPurchaseProcessViewModel.PurchaseState.Started.class));
        // The table lists Started as the only successor of Idle, and Confirmed as the only
        // successor of Started.
        transitions[0] = new by6(idleState, idleTargets);
        js4 startedState = reflection.b(GuestPurchaseProcessViewModel.PurchaseState.Started.class);
        Set startedTargets = ecd.l(reflection.b(GuestPurchaseProcessViewModel.PurchaseState.Confirmed.class));
        transitions[1] = new by6(startedState, startedTargets);
        js4 confirmedState = reflection.b(GuestPurchaseProcessViewModel.PurchaseState.Confirmed.class);
        // Confirmed lists two successors: Authorized, or DatatransCompleted directly.
        Set confirmedTargets = mu.V(new js4[]{
            reflection.b(GuestPurchaseProcessViewModel.PurchaseState.Authorized.class),
            reflection.b(GuestPurchaseProcessViewModel.PurchaseState.DatatransCompleted.class)
        });
        transitions[2] = new by6(confirmedState, confirmedTargets);
        js4 authorizedState = reflection.b(GuestPurchaseProcessViewModel.PurchaseState.Authorized.class);
        Set authorizedTargets = ecd.l(reflection.b(GuestPurchaseProcessViewModel.PurchaseState.DatatransCompleted.class));
        // Authorized lists only DatatransCompleted; DatatransCompleted gets ir2.a as its target
        // set.
        transitions[3] = new by6(authorizedState, authorizedTargets);
        js4 datatransCompletedState = reflection.b(GuestPurchaseProcessViewModel.PurchaseState.DatatransCompleted.class);
        ir2 noTargets = ir2.a;
        transitions[4] = new by6(datatransCompletedState, noTargets);
        Map transitionMap = eo5.g(transitions);
        String processId = (String) processIdLazy.getValue();
        GuestPurchaseProcessViewModel.PurchaseState.Idle initialState = GuestPurchaseProcessViewModel.PurchaseState.Idle.INSTANCE;
        // The machine starts in Idle; a restored state below replaces it.
        this.purchaseState = new PurchaseProcess(
            initialState,
            transitionMap,
            processId,
            errorReporter
        );
        Boolean initialValue = Boolean.FALSE;
        this.quickBuyEnabled = osf.a(initialValue);
        this.quickBuyOption = FlowKt.asStateFlow(this.quickBuyEnabled);
        this.pendingDialog = new StateHolder5(true);
        this.pendingDialogFlow = FlowKt.receiveAsFlow(this.pendingDialog.state);
        this.biometricAuthEnabled = osf.a(initialValue);
        this.biometricAuthOption = FlowKt.asStateFlow(this.biometricAuthEnabled);
        this.errorEvents = new StateHolder5(true);
        this.errorEventsFlow = FlowKt.receiveAsFlow(this.errorEvents.state);
        this.navigationEvents = new StateHolder5(true);
        this.navigationEventsFlow = FlowKt.receiveAsFlow(this.navigationEvents.state);
        // A bundle exists under this key only when an earlier instance saved one; a fresh purchase
        // skips the restore.
        Bundle savedBundle = (Bundle) savedState.get("SAVED_STATE_GUEST_PAYMENT_PROCESS");
        if (savedBundle != null) {
            this.purchaseData.restoreFromBundle(BundleReader.getBundle("KEY_PURCHASE_DATA", savedBundle));
            Parcelable savedPurchaseState = (Parcelable) nrf.e(
                savedBundle,
                "KEY_PURCHASE_STATE",
                GuestPurchaseProcessViewModel.PurchaseState.class
            );
            // A bundle without KEY_PURCHASE_STATE is rejected: an error is logged and construction
            // aborts by throwing.
            if (savedPurchaseState == null) {
                Logger5.logError("Required value was null.");
                throw null;
            }
            // The restored state is set directly, without checkSuccessor, so a saved later state
            // such as Authorized resumes as is.
            this.purchaseState.updateState((ProcessState) savedPurchaseState);
        }

        // The provider is registered under the same key the restore reads, so the next state save
        // writes to where this constructor looks.
        savedState.setSavedStateProvider(
            "SAVED_STATE_GUEST_PAYMENT_PROCESS",
            new StateBundleSaver(this, 20)
        );
        // The job is launched when the current state is exactly Started, or when isReachable
        // returns true for Started, the current state class and ir2.a. Otherwise the constructor
        // returns without launching it.
        GuestPurchaseProcessViewModel.PurchaseState currentState = (GuestPurchaseProcessViewModel.PurchaseState) this.purchaseState.getValue();
        if (
            !currentState.getClass().equals(GuestPurchaseProcessViewModel.PurchaseState.Started.class) &&
            !this.purchaseState.isReachable(
                reflection.b(GuestPurchaseProcessViewModel.PurchaseState.Started.class),
                reflection.b(currentState.getClass()),
                noTargets
            )
        ) {
            return;
        }

        this.startPurchaseJob();
    }

    public static final void handlePurchaseError(GuestPurchaseProcessViewModel viewModel, Exception err) {
        StateHolder5 errorEvents = viewModel.errorEvents;
        // CancellationException is rethrown so coroutine cancellation propagates and is not shown
        // as an error.
        if (err instanceof CancellationException) {
            throw (CancellationException) err;
        } else {
            int stability = AppError.stability;
            AppError appError = ErrorFactory.fromThrowable(err);
            BackendErrorDto.MobservAction mobservAction = appError.mobservAction;
            // For this action the throwable is cast to BackendErrorWrapper, and a
            // SelectedPlacesNotAvailableState with the unavailable reservation items is emitted
            // instead of the AppError.
            if (mobservAction == BackendErrorDto.MobservAction.ADJUST_PLACE_SELECTION_OR_CONTINUE_WITHOUT_PLACES) {
                Throwable throwable = appError.throwable;
                throwable.getClass();
                BackendErrorWrapper backendError = (BackendErrorWrapper) throwable;
                SelectedPlacesNotAvailableBackendErrorDto errorDto = backendError.getBackendError();
                List unavailableItems = errorDto.unavailableReservationItems;
                errorEvents.emit(
                    new SelectedPlacesNotAvailableState(
                        unavailableItems,
                        backendError,
                        errorDto
                    )
                );
            } else {
                // A restart resets the state to Confirmed with the stored type and card, without
                // checkSuccessor and without starting the job; the AppError is still emitted
                // below.
                if (mobservAction == BackendErrorDto.MobservAction.RESTART_PAYMENT_PROCESS) {
                    PaymentMethodType paymentMethodType = viewModel.purchaseData.paymentMethodType;
                    // Without a stored payment method type nothing is reset and no event is
                    // emitted; only an error is logged.
                    if (paymentMethodType == null) {
                        Logger5.logError("Required value was null.");
                        return;
                    }
                    CreditCardInformation creditCardInformation = viewModel.purchaseData.creditCardInformation;
                    viewModel.purchaseState.updateState(
                        new GuestPurchaseProcessViewModel.PurchaseState.Confirmed(
                            paymentMethodType,
                            creditCardInformation
                        )
                    );
                }

                errorEvents.emit(appError);
            }
        }
    }

    /**
     * Runs checkSuccessor on newState against the current state before storing it, then launches
     * the purchase job for the new state.
     */
    public final void updateState(GuestPurchaseProcessViewModel.PurchaseState newState) {
        this.purchaseState.checkSuccessor(newState);
        this.purchaseState.updateState(newState);
        this.startPurchaseJob();
    }

    /**
     * Stores Confirmed directly, without checkSuccessor, then launches the purchase job. The
     * isReachable result is not used to gate this step.
     */
    public final void confirm(PaymentMethodType paymentMethodType, Card card) {
        ProcessState currentState = this.purchaseState.getValue();
        if (!currentState.getClass().equals(GuestPurchaseProcessViewModel.PurchaseState.Started.class)) {
            d18 reflection = y08.a;
            this.purchaseState.isReachable(
                reflection.b(GuestPurchaseProcessViewModel.PurchaseState.Started.class),
                reflection.b(currentState.getClass()),
                ir2.a
            );
        }

        // A null card gives Confirmed with null credit card information.
        CreditCardInformation creditCard = card != null ? CardMapper.toCreditCardInformation(card) : null;
        this.purchaseState.updateState(
            new GuestPurchaseProcessViewModel.PurchaseState.Confirmed(paymentMethodType, creditCard)
        );
        this.startPurchaseJob();
    }

    /**
     * Each call hands a new GuestPurchaseResumeHandler to xqf.d with the scope from etf.i(this);
     * jobs launched earlier are not cancelled here.
     */
    public final void startPurchaseJob() {
        yw0 scope = etf.i(this);
        hx1 dispatcher = ra2.a;
        xqf.d(
            scope,
            mj5.a.f,
            null,
            new GuestPurchaseResumeHandler(
                this,
                null
            ),
            2
        );
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The static PaymentLauncher.callback is set to null when this view model is cleared, so
        // no callback stored there outlives it.
        Function1 previousCallback = PaymentLauncher.callback;
        PaymentLauncher.callback = null;
    }
}
