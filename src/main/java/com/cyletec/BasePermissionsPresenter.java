package com.cyletec;

import androidx.lifecycle.ViewModel;

/**
 * Written from its subclass (MarketingPermissionsPresenter): the ViewModel base of the permission
 * screens, which keeps the account manager and traveler database they are built with.
 */
public abstract class BasePermissionsPresenter extends ViewModel {
    protected final AccountManager accountManager;
    protected final TravelerDatabase travelerDatabase;

    protected BasePermissionsPresenter(AccountManager accountManager, TravelerDatabase travelerDatabase) {
        this.accountManager = accountManager;
        this.travelerDatabase = travelerDatabase;
    }
}
