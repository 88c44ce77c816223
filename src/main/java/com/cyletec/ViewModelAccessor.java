/*
 * Supplies on demand either the ViewModelStore or the default creation extras of a view-model
 * owner held in a Lazy, with the choice fixed by caseIndex at construction. Cases 0 to 28
 * alternate between the two, and default covers 29 and every other index. The Lazy is read only
 * inside invoke, so its initialization waits for the first call unless something else has read it
 * first.
 */
package com.cyletec;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelAccessor extends Lambda implements Function0 {
    /**
     * Fixed for the object's lifetime. Indices outside 0 to 28, including even ones like 30 and
     * negative ones, reach default and return creation extras.
     */
    public final int caseIndex;
    public final Lazy viewModelOwner;

    public ViewModelAccessor(Lazy lazyHolder, int i) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.caseIndex = i;
        this.viewModelOwner = lazyHolder;
    }

    // Even cases yield the owner's ViewModelStore, odd cases its default creation extras.
    @Override
    public final Object invoke() {
        // Read once per call; a Lazy returns the same owner on every call after its first
        // initialization.
        Lazy lazyHolder = this.viewModelOwner;
        switch (this.caseIndex) {
            case 0:
                // The cast throws ClassCastException if the Lazy holds something that is not a
                // ViewModelStoreOwner, and a null owner throws NullPointerException here.
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) lazyHolder.getValue();
                // instanceof is false for null, so a null owner does not throw in this branch and
                // falls through to the empty extras.
                HasDefaultViewModelProviderFactory extrasProvider = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                // An owner without a default factory, such as a plain ViewModelStoreOwner, gets
                // CreationExtras.Empty.INSTANCE instead of null.
                return extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                // Index 2 returns the same store as index 0 whenever both accessors wrap the same
                // Lazy, because the Lazy yields one owner.
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 3:
                // Index 3 behaves like index 1: an owner implementing
                // HasDefaultViewModelProviderFactory supplies its own extras.
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                return extrasProvider2 != null ? extrasProvider2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                return extrasProvider3 != null ? extrasProvider3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                // Example: caseIndex 6 is even and within 0 to 28, so it returns the owner's
                // ViewModelStore.
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 7:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider4 = viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner4 : null;
                // Example: caseIndex 7 is odd, so a factory-backed owner returns its default
                // extras and any other owner returns the empty extras.
                return extrasProvider4 != null ? extrasProvider4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 8:
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 9:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider5 = viewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner5 : null;
                return extrasProvider5 != null ? extrasProvider5.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 10:
                // The store cases make no instanceof test, unlike the odd cases, so only the cast
                // enforces the owner type.
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 11:
                // Casting first to ViewModelStoreOwner means an owner that is not one throws here,
                // even though only the factory interface is used afterwards.
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider6 = viewModelStoreOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner6 : null;
                return extrasProvider6 != null ? extrasProvider6.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 12:
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 13:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider7 = viewModelStoreOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner7 : null;
                return extrasProvider7 != null ? extrasProvider7.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 14:
                // Store access may run the Lazy's initializer on its first use, so the first call
                // of any case can take longer than later ones.
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 15:
                ViewModelStoreOwner viewModelStoreOwner8 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider8 = viewModelStoreOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner8 : null;
                return extrasProvider8 != null ? extrasProvider8.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 16:
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 17:
                ViewModelStoreOwner viewModelStoreOwner9 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider9 = viewModelStoreOwner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner9 : null;
                // A null from getDefaultViewModelCreationExtras is returned as is; only a missing
                // factory interface leads to the empty extras.
                return extrasProvider9 != null ? extrasProvider9.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 18:
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 19:
                ViewModelStoreOwner viewModelStoreOwner10 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider10 = viewModelStoreOwner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner10 : null;
                return extrasProvider10 != null ? extrasProvider10.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 20:
                // Index 20 pairs with index 21 in the same even-store, odd-extras pattern that
                // runs up to 28.
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 21:
                ViewModelStoreOwner viewModelStoreOwner11 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider11 = viewModelStoreOwner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner11 : null;
                return extrasProvider11 != null ? extrasProvider11.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 22:
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 23:
                ViewModelStoreOwner viewModelStoreOwner12 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider12 = viewModelStoreOwner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner12 : null;
                // Example: caseIndex 23 reaches here, and an owner that is also a
                // HasDefaultViewModelProviderFactory returns its extras unchanged.
                return extrasProvider12 != null ? extrasProvider12.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 24:
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 25:
                ViewModelStoreOwner viewModelStoreOwner13 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider13 = viewModelStoreOwner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner13 : null;
                return extrasProvider13 != null ? extrasProvider13.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 26:
                // Example: caseIndex 26 returns the store, while 27 on the same Lazy returns the
                // extras of that same owner.
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            case 27:
                ViewModelStoreOwner viewModelStoreOwner14 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider14 = viewModelStoreOwner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner14 : null;
                return extrasProvider14 != null ? extrasProvider14.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 28:
                // Index 28 is the last listed case; 29 and beyond are handled by default.
                return ((ViewModelStoreOwner) lazyHolder.getValue()).getViewModelStore();
            // Example: caseIndex 29 lands here and returns extras, and so does caseIndex 100,
            // since default catches every unlisted value.
            default:
                ViewModelStoreOwner viewModelStoreOwner15 = (ViewModelStoreOwner) lazyHolder.getValue();
                HasDefaultViewModelProviderFactory extrasProvider15 = viewModelStoreOwner15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner15 : null;
                // Same fallback as the odd cases: CreationExtras.Empty.INSTANCE whenever the owner
                // lacks the factory interface.
                return extrasProvider15 != null ? extrasProvider15.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
