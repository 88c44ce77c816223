package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument supplier whose result depends only on whether switching_field is even or odd: even
 * indexes give the view-model store, odd indexes and every unlisted index give the default
 * creation extras.
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int switching_field;
    /**
     * Read again on every invoke, so each call works on whatever value the provider currently
     * holds.
     */
    public final LazyProvider owner;

    public ViewModelSupplier(LazyProvider lazyProvider, int i) {
        super(0);
        this.switching_field = i;
        this.owner = lazyProvider;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 28 are listed, and each pair (0,1), (2,3) and so on repeats the same two
        // bodies, so a change to one body must be copied to every matching case.
        int i = this.switching_field;
        LazyProvider owner = this.owner;
        switch (i) {
            case 0:
                // The provider's value must be a ViewModelStoreProvider; any other type throws
                // ClassCastException.
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 1:
                ViewModelStoreProvider viewModelStoreProvider = (ViewModelStoreProvider) owner.getValue();
                // Providers that do not also implement CreationExtrasSource fall back to
                // NullResultHandler.EMPTY and do not fail.
                CreationExtrasSource creationExtrasSource = viewModelStoreProvider instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider : null;
                return creationExtrasSource != null ? creationExtrasSource.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 2:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 3:
                ViewModelStoreProvider viewModelStoreProvider2 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource2 = viewModelStoreProvider2 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider2 : null;
                return creationExtrasSource2 != null ? creationExtrasSource2.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 4:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 5:
                ViewModelStoreProvider viewModelStoreProvider3 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource3 = viewModelStoreProvider3 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider3 : null;
                return creationExtrasSource3 != null ? creationExtrasSource3.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 6:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 7:
                ViewModelStoreProvider viewModelStoreProvider4 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource4 = viewModelStoreProvider4 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider4 : null;
                return creationExtrasSource4 != null ? creationExtrasSource4.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 8:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 9:
                ViewModelStoreProvider viewModelStoreProvider5 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource5 = viewModelStoreProvider5 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider5 : null;
                return creationExtrasSource5 != null ? creationExtrasSource5.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 10:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 11:
                ViewModelStoreProvider viewModelStoreProvider6 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource6 = viewModelStoreProvider6 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider6 : null;
                return creationExtrasSource6 != null ? creationExtrasSource6.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 12:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 13:
                ViewModelStoreProvider viewModelStoreProvider7 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource7 = viewModelStoreProvider7 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider7 : null;
                return creationExtrasSource7 != null ? creationExtrasSource7.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 14:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 15:
                ViewModelStoreProvider viewModelStoreProvider8 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource8 = viewModelStoreProvider8 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider8 : null;
                return creationExtrasSource8 != null ? creationExtrasSource8.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 16:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 17:
                ViewModelStoreProvider viewModelStoreProvider9 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource9 = viewModelStoreProvider9 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider9 : null;
                return creationExtrasSource9 != null ? creationExtrasSource9.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 18:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 19:
                ViewModelStoreProvider viewModelStoreProvider10 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource10 = viewModelStoreProvider10 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider10 : null;
                return creationExtrasSource10 != null ? creationExtrasSource10.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 20:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 21:
                ViewModelStoreProvider viewModelStoreProvider11 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource11 = viewModelStoreProvider11 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider11 : null;
                return creationExtrasSource11 != null ? creationExtrasSource11.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 22:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 23:
                ViewModelStoreProvider viewModelStoreProvider12 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource12 = viewModelStoreProvider12 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider12 : null;
                return creationExtrasSource12 != null ? creationExtrasSource12.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 24:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 25:
                ViewModelStoreProvider viewModelStoreProvider13 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource13 = viewModelStoreProvider13 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider13 : null;
                return creationExtrasSource13 != null ? creationExtrasSource13.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 26:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            case 27:
                ViewModelStoreProvider viewModelStoreProvider14 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource14 = viewModelStoreProvider14 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider14 : null;
                return creationExtrasSource14 != null ? creationExtrasSource14.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
            case 28:
                return ((ViewModelStoreProvider) owner.getValue()).getViewModelStore();
            // Handles index 29 and any other unlisted value, including negatives, the same way as
            // the odd cases.
            default:
                ViewModelStoreProvider viewModelStoreProvider15 = (ViewModelStoreProvider) owner.getValue();
                CreationExtrasSource creationExtrasSource15 = viewModelStoreProvider15 instanceof CreationExtrasSource ? (CreationExtrasSource) viewModelStoreProvider15 : null;
                return creationExtrasSource15 != null ? creationExtrasSource15.getDefaultViewModelCreationExtras() : NullResultHandler.EMPTY;
        }
    }
}
