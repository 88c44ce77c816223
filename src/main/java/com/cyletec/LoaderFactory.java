/*
 * View-model factory that, on each createViewModel call, passes its four constructor values and
 * the saved-state handle from the base class to a new TrainFormationViewModel.
 */
package com.cyletec;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

public final class LoaderFactory extends AbstractViewModelFactory {
    public final FormationDataSource resourceSource;
    public final ApiClient options;
    public final String path;
    public final String cacheKey;

    static {
        // Reading this static field forces ApiClient's class initialisation when this class
        // initialises.
        ServiceLocator serviceLocator = ApiClient.serviceLocator;
    }

    public LoaderFactory(SavedStateRegistryOwner stateRegistryOwner, FormationDataSource resourceSource,
            ApiClient options, String path, String cacheKey) {
        super(stateRegistryOwner, null);
        this.resourceSource = resourceSource;
        this.options = options;
        this.path = path;
        this.cacheKey = cacheKey;
    }

    @Override
    public final ViewModel createViewModel(SavedStateHandle stateHandle) {
        return new TrainFormationViewModel(this.resourceSource, this.options, this.path, this.cacheKey, stateHandle);
    }
}
