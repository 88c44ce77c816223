/*
 * Registers an activity-result contract and callback with a result registry when prepare runs. It
 * publishes the resulting launcher through a shared AtomicReference, so code holding that
 * reference can launch it later.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultLauncherInitializer extends ActivityResultRegistration {
    public final androidx.fragment.app.Fragment activity;
    public final RegistryProvider contractFactory;
    public final AtomicReference launcherRef;
    public final ActivityContract contract;
    public final Callback4 callback;

    public ActivityResultLauncherInitializer(androidx.fragment.app.Fragment activity, RegistryProvider contractFactory, AtomicReference launcherRef, ActivityContract contract, Callback4 callback) {
        this.activity = activity;
        this.contractFactory = contractFactory;
        this.launcherRef = launcherRef;
        this.contract = contract;
        this.callback = callback;
    }

	@Override
	public final void prepare() {
		String key = activity.generateActivityResultKey();
		ResultLauncher launcher = ((ResultRegistry) this.contractFactory.apply(null))
				.register(key, this.activity, this.contract, this.callback);
		this.launcherRef.set(launcher);
	}
}
