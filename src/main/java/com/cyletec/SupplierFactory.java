/*
 * Builds one of two objects on each get(), chosen by kind, from four held dependency sources. Kind
 * 0 builds an AuthRepositoryImpl. Any other kind builds a SettingsBinding. Each call resolves its
 * dependencies again and returns a new instance.
 */
package com.cyletec;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SupplierFactory implements Provider2 {
    public final int kind;
    public final AbstractListener first;
    public final SchemaClass second;
    public final SchemaClass third;
    public final SchemaClass fourth;

    public SupplierFactory(AbstractListener abstractListener, AbstractListener abstractListener2,
                           AbstractListener abstractListener3, Object fourth, int i) {
        this.kind = i;
        this.first = abstractListener;
        this.second = abstractListener2;
        this.third = abstractListener3;
        // Passed as Object and cast here, so a value that is not a SchemaClass fails at
        // construction.
        this.fourth = (SchemaClass) fourth;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Auth parameters and a context build the data source, and the executor and config
                // complete the repository.
                AuthParams authParams = (AuthParams) this.first.get();
                return new AuthRepositoryImpl((Executor) this.second.get(), new AuthDataSource((Context) this.third.get(), authParams), (RepositoryConfig) this.fourth.get());
            default:
                // The first source is wrapped lazily instead of resolved, unlike the other three.
                LazyProvider lazyFirst = AbstractListener.lazy(this.first);
                Store store = (Store) this.second.get();
                SettingsDependency dependency = (SettingsDependency) this.third.get();
                EmptyHolder2 holder = (EmptyHolder2) this.fourth.get();
                // Only the values of the holder's state are passed to the binding.
                return new SettingsBinding(lazyFirst, store, holder.getState().getValues());
        }
    }
}
