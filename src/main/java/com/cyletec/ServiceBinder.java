/*
 * Wraps Context.bindService and unbindService behind one lazily created shared instance.
 * Connections that are not UntrackedConnection are recorded in a concurrent map while bound, so
 * unbind can find the recorded connection and drop its entry. Untracked connections go straight to
 * the platform. bind declines to bind to an explicitly named app that is in the stopped state.
 */
package com.cyletec;

import java.util.Objects;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceBinder {

    /**
     * Maps each tracked ServiceConnection to itself. An entry lives from bind until unbind or a
     * failed bind.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static volatile ServiceBinder instance;
    public static final Object lock = new Object();

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built
     * instance, and the lock stops two threads from each creating one.
     */
    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        ServiceBinder binder = instance;
        Objects.requireNonNull(binder);
        return binder;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // A tracked connection known to the map unbinds the stored value and leaves the map in the
        // finally block, so the entry is dropped even if unbindService throws something not caught
        // here.
        if (!(serviceConnection instanceof UntrackedConnection)) {
            if (this.connections.containsKey(serviceConnection)) {
                try {
                    ServiceConnection tracked = (ServiceConnection) this.connections.get(serviceConnection);
                    try {
                        context.unbindService(tracked);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                    }
                } finally {
                    this.connections.remove(serviceConnection);
                }
                return;
            }
        }
        // Untracked or unknown connections are unbound directly. The same three exceptions are
        // ignored, so unbinding twice does not surface them.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }

    public final boolean bind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        // Only an explicit component can be checked, so an implicit intent skips the stopped-app
        // test.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000: the target application is in the stopped state
                if ((PackageLookup.of(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (!(serviceConnection instanceof UntrackedConnection)) {
            // putIfAbsent keeps the first value for a key. Because keys map to themselves, binding
            // the same connection twice finds the same object and leaves one entry.
            ServiceConnection existing = (ServiceConnection) this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction());
            }
            boolean bindService;
            try {
                // The executor overload exists from API 29. With an older SDK or no executor, the
                // three-argument overload is used.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bindService = context.bindService(intent, i, executor, serviceConnection);
                } else {
                    bindService = context.bindService(intent, serviceConnection, i);
                }
            } catch (Throwable e) {
                // The two-argument remove deletes the entry only while it still maps to this
                // connection, undoing the record before the error propagates.
                this.connections.remove(serviceConnection, serviceConnection);
                throw e;
            }
            // A false result means no binding was made, so the record is removed and false is
            // returned with no entry left behind.
            if (!bindService) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
            return bindService;
        }
        boolean bindService2;
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
            bindService2 = context.bindService(intent, serviceConnection, i);
        } else {
            bindService2 = context.bindService(intent, i, executor, serviceConnection);
        }
        return bindService2;
    }

}
