/*
 * Builds one of two view models for a saved-state view model factory. The constructor that was
 * used records a kind tag of 0 or 1 and stores its dependencies in shared untyped slots.
 * createViewModel later casts those slots back and passes them, with the SavedStateHandle supplied
 * by the base factory, to the matching view model constructor. The switch relies on the kind alone
 * to know which casts apply, so each constructor's slot layout must match its branch exactly.
 */
package com.cyletec;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Creates either the problem report view model or the payment-method
 * registration view model, depending on which constructor was used, when
 * {@link #createViewModel(ViewModelStateHandle)} is called.
 */
public final class CreatorBranch
    extends AbstractViewModelFactory {
    /**
     * Set to 0 or 1 by the constructors; createViewModel treats 0 as the problem report branch and
     * any other value as the payment branch.
     */
    public final int kind;
    /**
     * The slots first through five hold different types per kind: for example, first is a
     * FeatureSettings for kind 0 but a TravelerDatabase for kind 1. The assignments here and the
     * casts in createViewModel must therefore change together.
     */
    public final Object first;
    public final Object second;
    public final ApiClient backendServiceClient;
    public final Cache appPreferences;
    public final Object third;
    public final Object fourth;
    public final Serializable five;

    public CreatorBranch(
        final SavedStateRegistryOwner owner,
        final FeatureSettings locationProvider,
        final TicketRepository ticketRepository,
        final ApiClient backendServiceClient,
        final Cache appPreferences,
        final EasyRideApi easyRideApi,
        final StatisticsUploader statisticsUploader,
        final ArrayList five
    ) {
        super(owner, null);
        this.kind = 0;
        // These getClass calls throw NullPointerException early for null arguments;
        // locationProvider, ticketRepository and five are stored unchecked and may be null.
        backendServiceClient.getClass();
        appPreferences.getClass();
        easyRideApi.getClass();
        statisticsUploader.getClass();
        this.first = locationProvider;
        this.second = ticketRepository;
        this.backendServiceClient = backendServiceClient;
        this.appPreferences = appPreferences;
        this.third = easyRideApi;
        this.fourth = statisticsUploader;
        this.five = five;
    }

    public CreatorBranch(
        final SavedStateRegistryOwner viewModelOwner,
        final ApiClient backendServiceClient,
        final TravelerDatabase first,
        final Cache appPreferences,
        final PaymentPreferences second,
        final UserRepository third,
        final String four,
        final ProductType five
    ) {
        super(viewModelOwner, null);
        this.kind = 1;
        // In this branch, first and four are the unchecked arguments.
        backendServiceClient.getClass();
        appPreferences.getClass();
        second.getClass();
        third.getClass();
        five.getClass();
        this.backendServiceClient = backendServiceClient;
        this.first = first;
        this.appPreferences = appPreferences;
        this.second = second;
        this.third = third;
        this.fourth = four;
        this.five = five;
    }

    @Override
    public final ViewModel createViewModel(final SavedStateHandle savedStateHandle) {
        switch (this.kind) {
            case 0: {
                return new ProblemReportViewModel(
                        savedStateHandle, (FeatureSettings) this.first, (TicketRepository) this.second, this.backendServiceClient, this.appPreferences,
                        (EasyRideApi) this.third, (StatisticsUploader) this.fourth, (ArrayList) this.five
                    );
            }
            default: {
                // Casting a null slot succeeds, so unchecked null arguments reach the view model
                // constructor as null.
                final TravelerDatabase travelerDatabase = (TravelerDatabase) this.first;
                final PaymentPreferences paymentPreferences = (PaymentPreferences) this.second;
                final UserRepository userRepository = (UserRepository) this.third;
                final String s = (String) this.fourth;
                final ProductType productType = (ProductType) this.five;
                final ApiClient backendServiceClient = this.backendServiceClient;
                final Cache appPreferences2 = this.appPreferences;
                return new PaymentMethodRegistrationViewModel(
                    savedStateHandle,
                    backendServiceClient,
                    travelerDatabase,
                    appPreferences2,
                    paymentPreferences,
                    userRepository,
                    s,
                    productType
                );
            }
        }
    }
}
