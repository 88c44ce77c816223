/*
 * Holds an ApiClient, a PaymentPreferences and a TravelerDatabase in final fields that the
 * constructor sets once. When this class initializes, it first reads one static field from each of
 * TravelerDatabase, UserRepository, PaymentPreferences and ApiClient, so the static initializers
 * of those classes have already run.
 */
package com.cyletec;

public final class AppDependencies {

    public final PaymentPreferences featureFlags;
    public final ApiClient settings;
    public final TravelerDatabase stringKeys;

    // Makes sure the dependent classes are initialized
    static {
        String travelersQuery = TravelerDatabase.travelersQuery;
        ServiceKey repositoryFactory = UserRepository.gsonFactory;
        ServiceKey preferencesFactory = PaymentPreferences.jsonFactory;
        ServiceKey serviceLocator = ApiClient.serviceLocator;
    }

    public AppDependencies(ApiClient settings, PaymentPreferences featureFlags, UserRepository inAppUnsubscribeResultLog, TravelerDatabase stringKeys) {
        this.settings = settings;
        this.featureFlags = featureFlags;
        this.stringKeys = stringKeys;
    }
}
