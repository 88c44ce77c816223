/*
 * Runnable that records a volume on the VolumeSettings reached through its owner. It then sends
 * that volume to each tracked session's web view as a setDeviceVolume bridge call.
 */
package com.cyletec;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

/** Applies a device volume and forwards it to the web view of every registered session. */
public  final class DeviceVolumeUpdater implements Runnable {

    public final float volume;
	public final UserFacingException owner;

	public DeviceVolumeUpdater(UserFacingException owner, float volume) {
        this.volume = volume;
		this.owner = owner;
    }

    @Override
    public void run() {
        final VolumeSettings listener = ((VolumeObserver) owner.message).listener;
        listener.volume = volume;
        // The registry is set lazily to SessionRegistry.INSTANCE, so later runs reuse whatever
        // registry is already set.
        if (listener.registry == null) {
            listener.registry = SessionRegistry.INSTANCE;
        }

        Iterator iterator = Collections.unmodifiableCollection(listener.registry.sessions).iterator();
        while (iterator.hasNext()) {
            final WebViewBridge bridge = ((TrackedSession) iterator.next()).bridge;
            final BridgeInvoker invoker = BridgeInvoker.INSTANCE;
            final WebView view = bridge.getWebView();
            // The arguments are sent in this order: the volume, boxed to Float, then the bridge's
            // id.
            invoker.invokeBridgeMethod(view, "setDeviceVolume", new Object[] {volume, bridge.id});
        }
    }
}
