/*
 * Follows the device's default network: start registers a callback with ConnectivityManager, stop
 * unregisters it, and computeValue reads the current state through NetworkStateHelper.
 * IllegalArgumentException and SecurityException from registration calls are caught, so start and
 * stop do not throw for those.
 */
package com.cyletec;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkStateTracker2 extends ValueHolder3 {
    public final ConnectivityManager connectivityManager;
    /**
     * Volatile so that a value written on one thread is seen by computeValue running on another.
     */
    public volatile boolean isNetworkCallbackRegistered;
    public final Object networkCallback;
    public final NetworkCallbackListener2 networkCallbackV32;

    public NetworkStateTracker2(Context context, WorkExecutor workExecutor) {
        super(context, workExecutor);
        this.connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
        this.networkCallback = new Object();
        // The same listener object must go to both register and unregister, since
        // ConnectivityManager matches the callback by instance.
        this.networkCallbackV32 = new NetworkCallbackListener2(this, 2);
    }

    @Override // com.cyletec.ValueHolder3
    public final void start() {
        try {
            SingletonHolder.getInstance().getClass();
            this.connectivityManager.registerDefaultNetworkCallback(this.networkCallbackV32);
        } catch (IllegalArgumentException e) {
            SingletonHolder.getInstance().getClass();
        } catch (SecurityException e2) {
            SingletonHolder.getInstance().getClass();
        }
    }

    @Override // com.cyletec.ValueHolder3
    public final void stop() {
        try {
            SingletonHolder.getInstance().getClass();
            // Calling stop without a matching start makes this throw IllegalArgumentException,
            // which the catch below absorbs.
            this.connectivityManager.unregisterNetworkCallback(this.networkCallbackV32);
        } catch (IllegalArgumentException e) {
            SingletonHolder.getInstance().getClass();
        } catch (SecurityException e2) {
            SingletonHolder.getInstance().getClass();
        }
    }

    @Override // com.cyletec.ValueHolder3
    public final Object computeValue() {
        return NetworkStateHelper.readNetworkState(this.connectivityManager, this.isNetworkCallbackRegistered);
    }
}
