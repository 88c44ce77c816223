package com.cyletec;

import androidx.lifecycle.ViewModel;

import java.util.Objects;

/**
 * The kind of ProviderFactory2 that no file of the set or the build builds (1, the marketing-permissions
 * view model over the engine account API, AccountService), moved out of it as it stands;
 * nothing in the app builds this kind, so this file stays out of the build.
 */
final class ProviderFactory2Library extends BaseRequest {
    public final int kind;
    public final Object input1;
    public final Object input2;
    public final Object input3;
    public final ApiClient owner;
    public final Object input4;

    ProviderFactory2Library(ApiClient apiClient,
                     Cache cache,
                     EasyRideViewModel easyRideViewModel,
                     AccountService account,
                     TravelerDatabase database) {
        this.kind = 1;
        this.owner = apiClient;
        Objects.requireNonNull(cache);
        this.input1 = cache;
        Objects.requireNonNull(easyRideViewModel);
        this.input2 = easyRideViewModel;
        Objects.requireNonNull(account);
        this.input3 = account;
        // database is not null-checked.
        this.input4 = database;
    }

    @Override
    public final ViewModel create() {
        switch (kind) {
            case 1:
                final Cache cache
                        = (Cache) input1;
                final EasyRideViewModel easyRideViewModel = (EasyRideViewModel) input2;
                final AccountService account = (AccountService) input3;
                final TravelerDatabase database
                        = (TravelerDatabase) input4;
                return new MarketingPermissionsPresenter(owner, cache,
                        easyRideViewModel, account, database);
            default:
                throw new IllegalStateException("ProviderFactory2Library kind " + kind);
        }
    }
}
