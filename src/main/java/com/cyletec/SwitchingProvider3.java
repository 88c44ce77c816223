/*
 * Builds a new object on each get call, choosing one of four kinds by id from a shared dependency
 * source and a second factory.
 */
package com.cyletec;

import android.content.Context;

import java.util.HashSet;

public final class SwitchingProvider3 implements Provider2 {
    public final VolumeIntent dependencies;

    /**
     * Selects the branch in get: ids 0 to 2 have their own case, and any other id falls to the
     * default.
     */
    public final int id;

    public SwitchingProvider3(DoubleCheckProvider doubleCheckProvider, VolumeIntent volumeIntent, int i) {
        this.id = i;
        this.dependencies = volumeIntent;
        this.factory = doubleCheckProvider;
    }

    public SwitchingProvider3(VolumeIntent volumeIntent, ValueSupplier6 valueSupplier6, int i) {
        this.id = i;
        this.dependencies = volumeIntent;
        this.factory = valueSupplier6;
    }

    public final ValueSupplier6 factory;

    @Override
    public final Object get() {

        // The id must match the factory's actual type. Case 0 casts the factory to ConfigProvider,
        // case 2 casts its result to AdDispatcher, and the default casts its result to Context.
        switch (id) {
            case 0:
                return new PageSourceDispatcher(dependencies.get(), ((ConfigProvider) factory).get());
            case 1:
                Context context = (Context) factory.get();
                HostLifecycleHandler hostlifecycleHandler = new HostLifecycleHandler(dependencies.get());
                return hostlifecycleHandler;
            case 2:
                AdTracker adTracker = new AdTracker(dependencies.get(), (AdDispatcher) factory.get());
                return adTracker;
            default:
                ViewTrackerRegistry viewTrackerRegistry = new ViewTrackerRegistry((Context) factory.get(), new HashSet(), dependencies.get());
                return viewTrackerRegistry;
        }
    }
}
