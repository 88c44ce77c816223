/*
 * Lazy supplier keyed by id. For id 0 it returns one process-wide CheckInManager built from the
 * view model's context, creating it on the first call; any other id throws
 * IllegalArgumentException.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class LazyServiceProvider implements Function0 {
    public final int id;
    public final EasyRideViewModel viewModel;

    public LazyServiceProvider(EasyRideViewModel viewModel, int i) {
        this.id = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        EasyRideViewModel viewModel = this.viewModel;
        // Id 0 yields the shared CheckInManager (the controller kind stands in LazyServiceProviderLibrary).
        switch (this.id) {
            case 0:
                Object lockObject = CheckInManager.POOL;
                Context context = viewModel.context;
                // Throws NullPointerException on a null context before any instance is created.
                context.getClass();
                // Double-checked lazy creation of the shared instance.
                CheckInManager instance = CheckInManager.INSTANCE;
                if (instance == null) {
                    synchronized (lockObject) {
                        // Reading the field again under the lock means two threads that both
                        // passed the first check still create only one instance.
                        instance = CheckInManager.INSTANCE;
                        if (instance == null) {
                            instance = new CheckInManager(context);
                            CheckInManager.INSTANCE = instance;
                        }
                    }
                }
                return instance;
            default:
                // e.g. id 1 fails with the message "kind 1".
                throw new IllegalArgumentException("kind " + this.id);
        }
    }
}
