package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.PurchaseStateMachine;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Checkout view model for a purchase that carries the guest's email, first and last name. The
 * product type passed to the superclass is always ProductType.EXPLORE_NATIONAL, whatever product
 * code is given.
 */
public final class CheckoutAuthorizationStep extends InternationalCheckoutViewModel {
    public static final int STABILITY = 0;
    public final String email;
    public final String firstName;
    public final String lastName;

    public CheckoutAuthorizationStep(
            TravelerDatabase travelerDatabase,
            TicketRepository ticketRepository,
            AccountTicketRepository locationProvider,
            ApiClient apiClient,
            Cache appPreferences,
            String journeyCorrelationId,
            ArrayList incomingDeltas,
            List accumulatedDeltas,
            String ticketProductCode,
            String email,
            String firstName,
            String lastName,
            SavedStateHandle savedStateHandle) {

        super(travelerDatabase, ticketRepository, locationProvider, apiClient,
                appPreferences, journeyCorrelationId, incomingDeltas, accumulatedDeltas,
                ticketProductCode, ProductType.EXPLORE_NATIONAL, savedStateHandle);

        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public final Object confirmGuestPurchase(Continuation purchaseStateMachine) {
        // Each override runs its coroutine through withContext on DefaultValues.primaryConfig. The
        // COROUTINE_SUSPENDED marker is handed back unchanged so the caller suspends too. Any
        // completed result is dropped and replaced by UnitResult.INSTANCE.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new SplitPaymentAuthorizationGuestCoroutine(this, null), purchaseStateMachine);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object confirmPurchase(Continuation purchaseStateMachine) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new PaymentAuthorizationCoroutine(this, null), purchaseStateMachine);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object processAuthorization(PaymentMethodAuthorizationDto paymentDto, String purchaseUuid,
                                         Continuation purchaseStateMachine) {
        // The payment data and purchaseUuid travel with the task. Only its suspension, not its
        // result, reaches the state machine's caller.
        Object result = BuildersKt.withContext(Dispatchers.getIO(),
                new PurchaseChargeTask(this, paymentDto, purchaseUuid, null),
                purchaseStateMachine);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object prebook(Continuation purchaseStateMachine) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new PurchaseCheckoutJob(this, null), purchaseStateMachine);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
