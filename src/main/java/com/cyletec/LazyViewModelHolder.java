/*
 * Implements kotlin.Lazy for a ViewModel. On the first getValue it calls the three producers,
 * builds a ViewModelProvider and fetches the instance stored under a key derived from the class
 * name. It then caches that instance for later calls. isInitialized reports whether a value has
 * been cached.
 */
package com.cyletec;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.JvmClassMappingKt;

public final class LazyViewModelHolder implements Lazy {
    public final KClass viewModelClass;
    public final Function0 storeProducer;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;
    /**
     * Stays null until a lookup succeeds. A non-null value makes getValue return at once and skip
     * the producers.
     */
    public ViewModel cached;

    public LazyViewModelHolder(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        // Throws NullPointerException right away if no class is given.
        viewModelClass.getClass();
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public final Object getValue() {
        ViewModel viewModelBase2 = this.cached;
        if (viewModelBase2 != null) {
            return viewModelBase2;
        }
        // The producers run only while nothing is cached, so a failed attempt calls them again on
        // the next getValue.
        ViewModelStore store = (ViewModelStore) this.storeProducer.invoke();
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) this.factoryProducer.invoke();
        CreationExtras extras = (CreationExtras) this.extrasProducer.invoke();
        // Each produced object must be non-null, or a NullPointerException is thrown before the
        // provider is built.
        store.getClass();
        factory.getClass();
        extras.getClass();
        ViewModelProvider flowScope = new ViewModelProvider(store, factory, extras);
        KClass kClass = this.viewModelClass;
        kClass.getClass();
        // Kotlin gives no qualified name for local or anonymous classes, which makes the key
        // impossible to build.
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName != null) {
            // For a class a.b.Foo the key is
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo", so the same class always
            // reaches the same store entry.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
            ViewModel viewModel = flowScope.get(key, JvmClassMappingKt.getJavaClass(kClass));
            this.cached = viewModel;
            return viewModel;
        }
        // If this call returns, null is returned and nothing is cached.
        Logger2.reportIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final boolean isInitialized() {
        return this.cached != null;
    }
}
