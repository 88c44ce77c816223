package com.cyletec;

import android.content.Context;

import io.reactivex.rxjava3.functions.Supplier;

/*
 * Kind 2 of DispatchProvider (the ads SDK's signal-source factory over ServiceFactory) with its
 * constructor, moved out of it as they stand; nothing in the app builds that kind, so this file
 * stays out of the build with the rest of that copy.
 */
final class DispatchProviderLibrary implements Supplier {
    public final int kind;
    public final Object address;
    public final boolean dataStoreProvider;
    public final Object travelerLoginShared;

    /**
     * Kind 2 stores the context in travelerLoginShared, the opposite slot from kind 1.
     */
    DispatchProviderLibrary(Context context, ServiceFactory serviceFactory, boolean flag) {
        this.kind = 2;
        this.address = serviceFactory;
        this.travelerLoginShared = context;
        this.dataStoreProvider = flag;
    }

    @Override
    public final Object get() {
                ServiceFactory serviceFactory = (ServiceFactory) this.address;
                Context context = (Context) this.travelerLoginShared;
                boolean flag = this.dataStoreProvider;
                return ServiceFactory.create(context, serviceFactory, flag);
    }
}
