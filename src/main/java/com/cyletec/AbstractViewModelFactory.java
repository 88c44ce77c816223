/*
 * Adapts the saved-state ViewModel factory so subclasses only build a ViewModel from a
 * SavedStateHandle, since create ignores the requested name and class.
 */
package com.cyletec;

import android.os.Bundle;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

public abstract class AbstractViewModelFactory extends AbstractSavedStateViewModelFactory {
    public abstract ViewModel createViewModel(SavedStateHandle savedStateHandle);

    @Override
    public final ViewModel create(String canonicalName, Class modelClass, SavedStateHandle savedStateHandle) {
        // Calling getClass on modelClass throws NullPointerException when it is null, so a null
        // class fails before createViewModel runs.
        modelClass.getClass();
        return createViewModel(savedStateHandle);
    }

    public AbstractViewModelFactory(SavedStateRegistryOwner registryOwner, Bundle bundle) {
        super(registryOwner, bundle);
    }
}
