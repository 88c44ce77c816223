/*
 * Sends one request to a remote service once its connection is up and reports failure through the
 * inherited pending future. requestType 2 sends remoteAdService by parcel, 3 sends url, and any
 * other value fails at once with TaskResult(1). For both requests a configuration flag chooses the
 * callback: a RemoteUrlClientListener bound to the pending future, or a FileDescriptorCallback
 * bound to this task. A failed connection logs a warning and fails the future the same way.
 */
package com.cyletec;

import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzcbd;

public final class RemoteUrlAndCacheKeyClientTask extends AdServiceConnection {
    public String url;
    public int requestType;

    @Override
    public final void onConnected() {
        // The started flag, read and set under the lock, lets only the first onConnected send a
        // request; later calls return at once.
        synchronized (this.lock) {
            if (this.started) {
                return;
            }
            this.started = true;
            try {
                int i = this.requestType;
                if (i == 2) {
                    RemoteUrlService remoteUrlService = (RemoteUrlService) this.connectionClient.getService();
                    zzcbd zzcbdVar = this.remoteAdService;
                    ConfigKey configKey = ConfigKeys.REMOTE_URL_LISTENER_FLAG;
                    remoteUrlService.requestByParcel(zzcbdVar, ((Boolean) ConfigHolder2.INSTANCE.flags.get(configKey)).booleanValue() ? new RemoteUrlClientListener(this.pendingFuture, this.remoteAdService) : new FileDescriptorCallback(this));
                } else if (i == 3) {
                    RemoteUrlService remoteUrlService2 = (RemoteUrlService) this.connectionClient.getService();
                    String str = this.url;
                    ConfigKey configKey2 = ConfigKeys.REMOTE_URL_LISTENER_FLAG;
                    remoteUrlService2.requestByUrl(str, ((Boolean) ConfigHolder2.INSTANCE.flags.get(configKey2)).booleanValue() ? new RemoteUrlClientListener(this.pendingFuture, this.remoteAdService) : new FileDescriptorCallback(this));
                } else {
                    this.pendingFuture.fail(new TaskResult(1));
                }
            } catch (RemoteException | IllegalArgumentException unused) {
                // Remote and argument errors fail the future quietly, while any other throwable is
                // also sent to the crash reporter first.
                this.pendingFuture.fail(new TaskResult(1));
            } catch (Throwable th) {
                AppContext3.INSTANCE.crashReporter.report("RemoteUrlAndCacheKeyClientTask.onConnected", th);
                this.pendingFuture.fail(new TaskResult(1));
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        AdLogger.warn("Cannot connect to remote service, fallback to local instance.");
        this.pendingFuture.fail(new TaskResult(1));
    }
}
