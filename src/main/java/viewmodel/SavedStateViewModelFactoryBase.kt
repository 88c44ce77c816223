package viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * A view model factory whose view model gets the [SavedStateHandle] of [owner]; subclasses only
 * build the view model from that handle.
 */
abstract class SavedStateViewModelFactoryBase<VM : ViewModel>(owner: SavedStateRegistryOwner) :
    AbstractSavedStateViewModelFactory(owner, null) {

    abstract fun create(savedStateHandle: SavedStateHandle): VM

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        create(handle) as T
}
