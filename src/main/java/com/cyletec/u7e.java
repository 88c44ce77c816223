/*
 * Connects a ReferrerServiceClient to the referrer service and reports an int result code to the
 * listener. a answers at once for a client that is already connected or in state 1 or 3; otherwise
 * it resolves the service by an explicit component, checks the package and its installed version,
 * and binds. Every failure path resets connectionState to 0 before reporting.
 */
package com.cyletec;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.List;

public final class u7e {
    public final Context context;
    /**
     * Must be set before a is called, since a dereferences it at once.
     */
    public ReferrerServiceClient client;

    public u7e(Context context) {
        this.context = context;
    }

    public final void a(ReferrerSetupListener listener) {
        ReferrerServiceClient client = this.client;
        Context context = client.appContext;
        if (client.isConnected()) {
            listener.onSetupFinished(0);
            return;
        }
        int state = client.connectionState;
        // States 1 and 3 both report 3 without binding.
        if (state == 1) {
            listener.onSetupFinished(3);
            return;
        }
        if (state == 3) {
            listener.onSetupFinished(3);
            return;
        }
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(intent, 0);
        ServiceInfo serviceInfo;
        // Code 2 covers every case where the service does not resolve, resolves to another package
        // or has no class name, the package is not found, or its version code is below the
        // threshold.
        if (queryIntentServices != null && !queryIntentServices.isEmpty() && (serviceInfo = queryIntentServices.get(0).serviceInfo) != null) {
            String packageName = serviceInfo.packageName;
            String className = serviceInfo.name;
            if ("com.android.vending".equals(packageName) && className != null) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    // Only bind when the Play Store is recent enough to offer the referrer service
                    if (packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300) {
                        Intent intent2 = new Intent(intent);
                        // The connection is stored on the client before binding; when bindService
                        // returns true, a returns without calling the listener itself.
                        ReferrerServiceConnection connection = new ReferrerServiceConnection(client, listener);
                        client.serviceConnection = connection;
                        try {
                            if (context.bindService(intent2, connection, 1)) {
                                return;
                            }
                        } catch (SecurityException denied) {
                            client.connectionState = 0;
                            listener.onSetupFinished(4);
                            return;
                        }
                        client.connectionState = 0;
                        listener.onSetupFinished(1);
                        return;
                    }
                } catch (PackageManager.NameNotFoundException notFound) {
                }
            }
        }
        client.connectionState = 0;
        listener.onSetupFinished(2);
    }
}
