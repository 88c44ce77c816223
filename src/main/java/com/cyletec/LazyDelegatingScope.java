/*
 * Wraps a ScopeBase that a computation produces through a LazyValue built from the storage
 * manager, and forwards every type query to it. substitute returns another wrapper whose
 * computation gets the scope owner and this instance; substitute itself never calls getDelegate.
 * toString only shows the delegate once the lazy value is past its not-computed and computing
 * states.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LazyDelegatingScope extends ScopeBase {

    public final StorageManager2 storageManager;

    public final Function0 computation;

    public final LazyValue lazyDelegate;

    public LazyDelegatingScope(StorageManager2 storageManager, Function0 computation) {
        super();

        this.storageManager = storageManager;
        this.computation = computation;
        this.lazyDelegate = new LazyValue(storageManager, computation);
    }

    @Override
    public final ClassifierScope getUnderlyingDescriptor() {
        // Every forwarding method reads the delegate through getDelegate, so calling any of them
        // invokes lazyDelegate.
        return this.getDelegate().getUnderlyingDescriptor();
    }

    @Override
    public final List getArguments() {
        return this.getDelegate().getArguments();
    }

    @Override
    public final ClassifierSet getSourceAnnotations() {
        return this.getDelegate().getSourceAnnotations();
    }

    @Override
    public final TypeAliasScope getConstructorType() {
        return this.getDelegate().getConstructorType();
    }

    @Override
    public final boolean isInline() {
        return this.getDelegate().isInline();
    }

    @Override
    public final ScopeBase substitute(ScopeOwner scopeOwner) {
        OffsetSupplier offsetSupplier = new OffsetSupplier(22, scopeOwner, this);
        return new LazyDelegatingScope(this.storageManager, offsetSupplier);
    }

    @Override
    public final ClassifierDescriptor getTypeConstructor() {
        ScopeBase delegate;

        // Unwrap nested lazy scopes
        for(delegate = this.getDelegate(); delegate instanceof LazyDelegatingScope; delegate = ((LazyDelegatingScope)delegate).getDelegate()) {
        }

        return (ClassifierDescriptor) delegate;
    }

    public final ScopeBase getDelegate() {
        return (ScopeBase)this.lazyDelegate.invoke();
    }

    @Override
    public final String toString() {
        LazyState lazyState = this.lazyDelegate;

        // Checking the state first keeps toString from starting the computation, or re-entering it
        // while it is in progress.
        if(lazyState.valueState != LazyValueState.NOT_COMPUTED && lazyState.valueState != LazyValueState.COMPUTING) {
            return this.getDelegate().toString();
        }

        return "<Not computed yet>";
    }
}
