package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

/**
 * Zero-argument accessor bound to one lazily held owner. The index pairs 0/1, 2/3, and so on up to
 * 28/29 each yield the owner's store and then its extras.
 */
public final class ViewModelAccessor extends Lambda implements Function0 {
    public final int caseIndex;
    public final Lazy viewModelOwner;

    /**
     * The index is stored as given and never range-checked. Any value not listed below, such as 30
     * or -1, reaches the default branch and returns extras.
     */
    public ViewModelAccessor(Lazy lazyHolder, int i) {
        super(0);
        this.caseIndex = i;
        this.viewModelOwner = lazyHolder;
    }

    // Even cases yield the owner's ViewModelStore, odd cases its default creation extras.
    @Override
    public final Object invoke() {
        // The owner is fetched through the holder on every invoke and not cached in this object,
        // so each call sees what getValue returns at that moment.
        Lazy lazyHolder = this.viewModelOwner;
        switch (this.caseIndex) {
            case 0:
                // Every store case requires the owner to be a ViewModelStoreProvider. Any other
                // type throws ClassCastException, and a null owner throws NullPointerException on
                // the call.
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 1:
                ViewModelStoreProvider viewModelStoreOwner = (ViewModelStoreProvider) lazyHolder.getValue();
                // An owner that is not also an ExtrasProvider falls through to the EMPTY extras
                // instead of failing. A null owner does the same, because instanceof is false for
                // null.
                ExtrasProvider extrasProvider = viewModelStoreOwner instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner : null;
                // EMPTY is substituted only when no provider is present. A provider's own result
                // is passed through unchanged.
                return extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 2:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 3:
                ViewModelStoreProvider viewModelStoreOwner2 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider2 = viewModelStoreOwner2 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner2 : null;
                return extrasProvider2 != null ? extrasProvider2.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 4:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 5:
                ViewModelStoreProvider viewModelStoreOwner3 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider3 = viewModelStoreOwner3 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner3 : null;
                return extrasProvider3 != null ? extrasProvider3.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 6:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 7:
                ViewModelStoreProvider viewModelStoreOwner4 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider4 = viewModelStoreOwner4 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner4 : null;
                return extrasProvider4 != null ? extrasProvider4.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 8:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 9:
                ViewModelStoreProvider viewModelStoreOwner5 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider5 = viewModelStoreOwner5 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner5 : null;
                return extrasProvider5 != null ? extrasProvider5.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 10:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 11:
                ViewModelStoreProvider viewModelStoreOwner6 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider6 = viewModelStoreOwner6 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner6 : null;
                return extrasProvider6 != null ? extrasProvider6.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 12:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 13:
                ViewModelStoreProvider viewModelStoreOwner7 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider7 = viewModelStoreOwner7 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner7 : null;
                return extrasProvider7 != null ? extrasProvider7.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 14:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 15:
                ViewModelStoreProvider viewModelStoreOwner8 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider8 = viewModelStoreOwner8 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner8 : null;
                return extrasProvider8 != null ? extrasProvider8.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 16:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 17:
                ViewModelStoreProvider viewModelStoreOwner9 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider9 = viewModelStoreOwner9 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner9 : null;
                return extrasProvider9 != null ? extrasProvider9.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 18:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 19:
                ViewModelStoreProvider viewModelStoreOwner10 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider10 = viewModelStoreOwner10 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner10 : null;
                return extrasProvider10 != null ? extrasProvider10.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 20:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 21:
                ViewModelStoreProvider viewModelStoreOwner11 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider11 = viewModelStoreOwner11 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner11 : null;
                return extrasProvider11 != null ? extrasProvider11.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 22:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 23:
                ViewModelStoreProvider viewModelStoreOwner12 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider12 = viewModelStoreOwner12 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner12 : null;
                return extrasProvider12 != null ? extrasProvider12.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 24:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 25:
                ViewModelStoreProvider viewModelStoreOwner13 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider13 = viewModelStoreOwner13 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner13 : null;
                return extrasProvider13 != null ? extrasProvider13.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 26:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            case 27:
                ViewModelStoreProvider viewModelStoreOwner14 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider14 = viewModelStoreOwner14 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner14 : null;
                return extrasProvider14 != null ? extrasProvider14.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
            case 28:
                return ((ViewModelStoreProvider) lazyHolder.getValue()).getViewModelStore();
            // Catches index 29 and every unlisted value, so an unexpected index yields extras
            // instead of throwing.
            default:
                ViewModelStoreProvider viewModelStoreOwner15 = (ViewModelStoreProvider) lazyHolder.getValue();
                ExtrasProvider extrasProvider15 = viewModelStoreOwner15 instanceof ExtrasProvider ? (ExtrasProvider) viewModelStoreOwner15 : null;
                return extrasProvider15 != null ? extrasProvider15.getDefaultViewModelCreationExtras() : CreationExtras.EMPTY;
        }
    }
}
