/*
 * Checkout view model for the EXPLORE_NATIONAL product that adds a guest's email, names and birth
 * date to the shared checkout base. Each of the four purchase steps (prebook, confirm, confirm as
 * guest and payment authorization) runs its own coroutine task on the IO dispatcher through
 * withContext. Each step then either returns the suspension marker to the caller or finishes with
 * Unit. The nested Factory takes services from the dialog's context and purchase data from the
 * host view model to build one instance.
 */
package com.cyletec;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.PurchaseStateMachine;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.guest.GuestProfile;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class CheckoutAuthorizationStep extends InternationalCheckoutViewModel {
    public static final int STABILITY = 0;
    /**
     * The guest fields may be null: the Factory passes null for each of them when the host has no
     * guest profile.
     */
    public final String email;
    public final String firstName;
    public final String lastName;
    /** The guest's birth date (ISO yyyy-MM-dd), as the guest prebooking request takes it. */
    public final String dateOfBirth;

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
            String dateOfBirth,
            SavedStateHandle savedStateHandle) {

        // The product type is fixed here, so callers of this class can't choose another one.
        super(travelerDatabase, ticketRepository, locationProvider, apiClient,
                appPreferences, journeyCorrelationId, incomingDeltas, accumulatedDeltas,
                ticketProductCode, ProductType.EXPLORE_NATIONAL, savedStateHandle);

        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public final Object confirmGuestPurchase(Continuation purchaseStateMachine) {
        // The task receives this view model, which gives it the guest fields. COROUTINE_SUSPENDED
        // means the work is still running and the caller's continuation resumes later; any other
        // value means it has finished, and that value is dropped in favour of Unit.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new SplitPaymentAuthorizationGuestCoroutine(this, null), purchaseStateMachine);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object confirmPurchase(Continuation purchaseStateMachine) {
        // Same suspend-or-Unit handling, with the task for a purchase without the guest split.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new PaymentAuthorizationCoroutine(this, null), purchaseStateMachine);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object processAuthorization(PaymentMethodAuthorizationDto paymentDto, String purchaseUuid,
                                         Continuation purchaseStateMachine) {
        // The payment authorization and purchase UUID go into the task; once it completes, its own
        // result is discarded.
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
        // The prebooking task, with the same suspend-or-Unit handling as the other steps.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new PurchaseCheckoutJob(this, null), purchaseStateMachine);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the national checkout of the step-by-step flow for PrebookingSubtitleDialog (written
     * from its caller, viewModels { Factory(this) }): the services as DependencyProviderLibrary kind
     * 7 takes them, then the host purchase view model's data (NationalTicketingFragment copies the
     * reservations into it before it opens the dialog): the purchase session, the reservations,
     * the selected offers, the catalogue's product id and the guest profile's email, names and birth date.
     */
    public static final class Factory extends AbstractViewModelFactory {
        public final PrebookingSubtitleDialog dialog;

        public Factory(PrebookingSubtitleDialog dialog) {
            super(dialog, null);
            this.dialog = dialog;
        }

        @Override
        public ViewModel createViewModel(SavedStateHandle savedStateHandle) {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // the view model can only be created while the dialog is attached.
            Context context = dialog.requireContext();
            TicketPurchaseViewModel host = dialog.getTicketingViewModel();
            // getGuestProfile may return null; each guest field then becomes null, and birthDate
            // is checked as well so toString only runs on a real date.
            GuestProfile guestProfile = host.getGuestProfile();
            return new CheckoutAuthorizationStep(
                    TravelerDatabase.getInstance(context),
                    new TicketRepository(context, "OevgBalances"),
                    AccountTicketRepository.getInstance(context),
                    ApiClient.getInstance(context),
                    Cache.getInstance(context),
                    host.purchaseSessionId,
                    host.reservationData,
                    host.getSelectedTicketOffers(),
                    host.gpid,
                    guestProfile != null ? guestProfile.email : null,
                    guestProfile != null ? guestProfile.firstName : null,
                    guestProfile != null ? guestProfile.lastName : null,
                    guestProfile != null && guestProfile.birthDate != null ? guestProfile.birthDate.toString() : null,
                    savedStateHandle);
        }
    }
}
