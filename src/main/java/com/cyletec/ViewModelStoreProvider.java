/*
 * Single-method interface through which an implementer hands out its ViewModelStore.
 */
package com.cyletec;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreProvider {
    ViewModelStore getViewModelStore();
}
