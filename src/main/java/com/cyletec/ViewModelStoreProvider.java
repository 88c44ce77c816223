package com.cyletec;

/**
 * Implemented by owners that hand out a ViewModelStore.
 */
public interface ViewModelStoreProvider {
    ViewModelStore getViewModelStore();
}
