package com.cyletec;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

/**
 * Stand-in written from its subclasses (CheckoutViewModel, StateViewModel): the ViewModel base they
 * pass their collaborators up to. savedState is the bundle a subclass restores from (null on a
 * fresh start); onSaveState gives the bundle a subclass adds its own keys to.
 */
public abstract class BaseViewModel extends ViewModel {

    public Bundle savedState;

    protected BaseViewModel(AccountManager accountManager, TravelerDatabase travelerDatabase, Cache appPreferences,
            SwissPassManager swissPassManager, Object savedStateSource) {
    }

    protected BaseViewModel(AccountManager accountManager, Object networkObserver) {
    }

    public Bundle onSaveState() {
        return new Bundle();
    }
}
