/*
 * Factory that holds the dependencies for a trip-saving view model. When asked through
 * AbstractViewModelFactory, it builds a SaveTripAction from them and the given SavedStateHandle.
 * createViewModel checks every dependency for null again, including the two the constructor left
 * unchecked, so a null there only fails at creation time.
 */
package com.cyletec;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.time.LocalDateTime;

public final class TimedTask extends AbstractViewModelFactory {
    public final ExtendedSearchSettings extendedSearchSettings;
    public final ApiClient backendServiceClient;
    public final DispatcherProvider dispatcherProvider;
    public final StatisticsUploader statisticsUploader;
    public final TicketConfigRepository travelDataStore;
    public final SearchHistoryProvider searchHistoryProvider;
    public final FeatureSettings locationProvider;
    public final PaymentRequest paymentRequest;
    public final Object value;
    public final LocalDateTime dateTime;
    public final Tracker tracker;

    /**
     * Most dependencies are null-checked here. travelDataStore, searchHistoryProvider, value and
     * localDateTime may be null at construction; value and the date stay nullable for the model.
     */
    public TimedTask(SavedStateRegistryOwner storeOwner, ExtendedSearchSettings extendedSearchSettings, ApiClient backendServiceClient, DispatcherProvider dispatcherProvider, StatisticsUploader statisticsUploader, TicketConfigRepository travelDataStore, SearchHistoryProvider searchHistoryProvider, FeatureSettings locationProvider2, PaymentRequest paymentRequest, Object value, LocalDateTime localDateTime, Tracker tracker) {
        super(storeOwner, null);
        // Each getClass() call throws NullPointerException on a null argument before the field is
        // set.
        extendedSearchSettings.getClass();
        this.extendedSearchSettings = extendedSearchSettings;
        backendServiceClient.getClass();
        this.backendServiceClient = backendServiceClient;
        dispatcherProvider.getClass();
        this.dispatcherProvider = dispatcherProvider;
        statisticsUploader.getClass();
        this.statisticsUploader = statisticsUploader;
        this.travelDataStore = travelDataStore;
        this.searchHistoryProvider = searchHistoryProvider;
        locationProvider2.getClass();
        this.locationProvider = locationProvider2;
        paymentRequest.getClass();
        this.paymentRequest = paymentRequest;
        this.value = value;
        this.dateTime = localDateTime;
        tracker.getClass();
        this.tracker = tracker;
    }

    @Override
    public final ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        ExtendedSearchSettings extendedSearchSettings = this.extendedSearchSettings;
        extendedSearchSettings.getClass();
        ApiClient backendServiceClient = this.backendServiceClient;
        backendServiceClient.getClass();
        DispatcherProvider dispatcherProvider = this.dispatcherProvider;
        dispatcherProvider.getClass();
        StatisticsUploader statisticsUploader = this.statisticsUploader;
        statisticsUploader.getClass();
        TicketConfigRepository travelDataStore = this.travelDataStore;
        // travelDataStore and searchHistoryProvider were not checked in the constructor, so a null
        // supplied there throws here.
        travelDataStore.getClass();
        SearchHistoryProvider searchHistoryProvider = this.searchHistoryProvider;
        searchHistoryProvider.getClass();
        PaymentRequest paymentRequest = this.paymentRequest;
        paymentRequest.getClass();
        // value and dateTime are passed on without a check and may be null.
        Object value = this.value;
        FeatureSettings locationProvider2 = this.locationProvider;
        locationProvider2.getClass();
        Tracker tracker = this.tracker;
        tracker.getClass();
        // Arguments are positional and must keep this order. The current time comes from
        // DateTimeUtils.now() when the model is created, not when the factory is built, and the
        // string argument is always null.
        return new SaveTripAction(extendedSearchSettings, backendServiceClient, dispatcherProvider, statisticsUploader, travelDataStore, searchHistoryProvider, locationProvider2, paymentRequest, value, this.dateTime, DateTimeUtils.now(), (String) null, tracker, savedStateHandle);
    }
}
