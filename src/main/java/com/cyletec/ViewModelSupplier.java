/*
 * Supplies on demand either the ViewModelStore of a lazily resolved owner or that owner's default
 * CreationExtras, with an int code fixed at construction picking which. Every even code from 0 to
 * 28 gives the store; every odd code from 1 to 27, and any other value, gives the extras, falling
 * back to CreationExtras.Empty when the owner lacks a default factory. The owner is read only
 * through Lazy.getValue inside invoke, so constructing a supplier never resolves it, while the
 * first invoke of any instance sharing that Lazy does. Instances sharing one Lazy therefore see
 * one owner.
 */
package com.cyletec;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

/**
 * Kotlin Lambda of arity 0, so callers use it as a Function0; the result is typed Object and must
 * be cast to ViewModelStore or CreationExtras according to the chosen code.
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    /**
     * Branch selector fixed at construction, so an instance always yields the same kind of value;
     * only 0 to 28 are matched explicitly.
     */
    public final int switching_field;
    /**
     * Must hold a ViewModelStoreOwner: every branch casts its value, so any other type fails with
     * ClassCastException at invoke, not at construction.
     */
    public final Lazy owner;

    public ViewModelSupplier(Lazy lazyProvider, int i) {
        // Arity 0 matches invoke taking no parameters.
        super(0);
        this.switching_field = i;
        this.owner = lazyProvider;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        Lazy owner = this.owner;
        // E.g. code 12 returns the store, 13 the extras, and 29 or -1 match no case and take
        // default, which also returns the extras.
        switch (i) {
            // Store branch: a null owner value makes getViewModelStore throw NullPointerException.
            case 0:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner viewModelStoreProvider = (ViewModelStoreOwner) owner.getValue();
                // Extras branch: null fails instanceof, so a null owner value yields
                // CreationExtras.Empty here rather than throwing, unlike the store branches.
                HasDefaultViewModelProviderFactory creationExtrasSource = viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider : null;
                // An owner with a default factory has its own default extras returned as is; any
                // other owner gets the shared Empty instance.
                return creationExtrasSource != null ? creationExtrasSource.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Codes 2 to 28 repeat the pair 0 and 1 with identical bodies: each even code is a
            // store branch, each odd code an extras branch.
            case 2:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner viewModelStoreProvider2 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource2 = viewModelStoreProvider2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider2 : null;
                return creationExtrasSource2 != null ? creationExtrasSource2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Code 4 is a store branch: whatever ViewModelStore the owner returns is handed back
            // unchanged, and no store is created here.
            case 4:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner viewModelStoreProvider3 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource3 = viewModelStoreProvider3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider3 : null;
                return creationExtrasSource3 != null ? creationExtrasSource3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Code 6 behaves exactly as 0; editing one even case alone would make codes that now
            // agree return different things.
            case 6:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 7:
                ViewModelStoreOwner viewModelStoreProvider4 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource4 = viewModelStoreProvider4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider4 : null;
                return creationExtrasSource4 != null ? creationExtrasSource4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 8:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 9:
                ViewModelStoreOwner viewModelStoreProvider5 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource5 = viewModelStoreProvider5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider5 : null;
                return creationExtrasSource5 != null ? creationExtrasSource5.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Code 10 likewise; a store supplier and an extras supplier built from the same Lazy
            // refer to one owner.
            case 10:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 11:
                ViewModelStoreOwner viewModelStoreProvider6 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource6 = viewModelStoreProvider6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider6 : null;
                return creationExtrasSource6 != null ? creationExtrasSource6.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Each call re-reads owner.getValue(); once the Lazy is initialized that is the same
            // owner every time, so repeated invokes cost only a cast and a call.
            case 12:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 13:
                ViewModelStoreOwner viewModelStoreProvider7 = (ViewModelStoreOwner) owner.getValue();
                // Code 13 checks the owner's type on every call, so the outcome follows the
                // owner's type, not anything recorded at construction.
                HasDefaultViewModelProviderFactory creationExtrasSource7 = viewModelStoreProvider7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider7 : null;
                return creationExtrasSource7 != null ? creationExtrasSource7.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 14:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 15:
                ViewModelStoreOwner viewModelStoreProvider8 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource8 = viewModelStoreProvider8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider8 : null;
                return creationExtrasSource8 != null ? creationExtrasSource8.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 16:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 17:
                ViewModelStoreOwner viewModelStoreProvider9 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource9 = viewModelStoreProvider9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider9 : null;
                return creationExtrasSource9 != null ? creationExtrasSource9.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 18:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 19:
                ViewModelStoreOwner viewModelStoreProvider10 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource10 = viewModelStoreProvider10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider10 : null;
                return creationExtrasSource10 != null ? creationExtrasSource10.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 20:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 21:
                ViewModelStoreOwner viewModelStoreProvider11 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource11 = viewModelStoreProvider11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider11 : null;
                return creationExtrasSource11 != null ? creationExtrasSource11.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 22:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 23:
                ViewModelStoreOwner viewModelStoreProvider12 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource12 = viewModelStoreProvider12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider12 : null;
                return creationExtrasSource12 != null ? creationExtrasSource12.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 24:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 25:
                ViewModelStoreOwner viewModelStoreProvider13 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource13 = viewModelStoreProvider13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider13 : null;
                return creationExtrasSource13 != null ? creationExtrasSource13.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 26:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 27:
                ViewModelStoreOwner viewModelStoreProvider14 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource14 = viewModelStoreProvider14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider14 : null;
                return creationExtrasSource14 != null ? creationExtrasSource14.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Code 28 is the highest explicit case; there is no case 29, so every code above 28 is
            // handled by default.
            case 28:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            // Default is an extras branch with the same body as the odd cases, so e.g. codes 29,
            // 100 and -5 all return the owner's default extras or Empty.
            default:
                ViewModelStoreOwner viewModelStoreProvider15 = (ViewModelStoreOwner) owner.getValue();
                HasDefaultViewModelProviderFactory creationExtrasSource15 = viewModelStoreProvider15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreProvider15 : null;
                return creationExtrasSource15 != null ? creationExtrasSource15.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
