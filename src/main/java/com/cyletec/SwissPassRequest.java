/*
 * Factory that keeps the dependencies of a SwissPassViewModel and, on each create call, builds a
 * new one with those dependencies and the rememberMe flag.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewModel;
import androidx.lifecycle.ViewModel;

public final class SwissPassRequest extends BaseRequest {
    public final SwissPassManager environment;
    public final ApiClient config;
    public final Cache credentials;
    public final TravelerDatabase session;
    public final AccountManager options;
    public final boolean rememberMe;

    // Reads the dependency types' static members once when this class is loaded.
    static {
        // The ServiceKey fields hold objects, not compile-time constants, so reading them
        // initializes AccountManager, Cache, ApiClient and SwissPassManager before any instance
        // exists.
        ServiceKey accountDescriptor = AccountManager.HOLDER;
        String networkKey = TravelerDatabase.travelersQuery;
        ServiceKey cacheDescriptor = Cache.KEY;
        ServiceKey apiDescriptor = ApiClient.serviceLocator;
        ServiceKey managerDescriptor = SwissPassManager.HOLDER;
    }

    public SwissPassRequest(SwissPassManager swissPassManager, ApiClient apiClient, Cache cache, TravelerDatabase network2, AccountManager accountManager, boolean rememberMe) {
        // getClass() throws NullPointerException on a null argument, so four dependencies are
        // checked here; the TravelerDatabase is not checked and may be null.
        swissPassManager.getClass();
        apiClient.getClass();
        cache.getClass();
        accountManager.getClass();
        this.environment = swissPassManager;
        this.config = apiClient;
        this.credentials = cache;
        this.session = network2;
        this.options = accountManager;
        this.rememberMe = rememberMe;
    }

    @Override
    public final ViewModel create() {
        return new SwissPassViewModel(this.environment, this.config, this.credentials, this.session, this.options, this.rememberMe);
    }
}
