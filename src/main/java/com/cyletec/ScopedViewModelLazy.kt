package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * A view model looked up under its own key (callers build it
 * from KEY_PREFIX, ".SCOPED:" and the class name) in the store of the owner that ownerProducer
 * returns, created with the factory of factoryProducer on first access.
 */
class ScopedViewModelLazy<VM : ViewModel>(
    private val key: String,
    private val viewModelClass: KClass<VM>,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {

    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(ownerProducer().viewModelStore, factoryProducer())
            .get(key, viewModelClass.java)
            .also { cached = it }

    override fun isInitialized(): Boolean = cached != null

    /**
     * Replaces the view model held under the key (the store clears the old one) with a fresh one
     * from the factory, so the next purchase starts on a new instance.
     */
    fun reset() {
        cached = null
        val owner = ownerProducer()
        val store = owner.viewModelStore
        if (key in store.keys()) {
            // The old instance's saved state stays registered under the key in the owner's
            // registry until the owner ends; the new one registers its own there.
            (owner as? androidx.savedstate.SavedStateRegistryOwner)?.savedStateRegistry?.unregisterSavedStateProvider(key)
            store.put(key, ViewModelProvider(ViewModelStore(), factoryProducer()).get(key, viewModelClass.java))
        }
    }

    companion object {
        /** The key prefix ViewModelProvider itself uses for its default keys. */
        const val KEY_PREFIX = "androidx.lifecycle.ViewModelProvider.DefaultKey"

        const val SCOPE_KEY_PREFIX = KEY_PREFIX

        const val keyPrefix = KEY_PREFIX
    }
}
