package com.cyletec;

import android.os.Bundle;
import androidx.lifecycle.ViewModel;

public abstract class AbstractViewModelFactory extends SavedStateFactoryBase {
    public abstract ViewModel createViewModel(StateHandle savedStateHandle);

    @Override
    public final ViewModel create(String canonicalName, Class modelClass, StateHandle savedStateHandle) {
        // Fails fast on a null class; canonicalName is ignored and every class gets the same
        // createViewModel result.
        modelClass.getClass();
        return createViewModel(savedStateHandle);
    }

    public AbstractViewModelFactory(StateRegistryOwner registryOwner, Bundle bundle) {
        super(registryOwner, bundle);
    }
}
