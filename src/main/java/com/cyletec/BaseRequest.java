package com.cyletec;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Written from its subclasses (ProviderFactory2, ConnectionViewModelFactory, ComponentFactory7,
 * ProviderFactory7, TaskFactory, DataProvider, ...): a view-model factory whose subclass builds its
 * one view model in create(); the requested class is not consulted.
 */
public abstract class BaseRequest implements ViewModelProvider.Factory {

    public abstract ViewModel create();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) create();
    }
}
