/*
 * Binder interface with two enqueue calls, by event type and JSON parameters or by options, each
 * returning a boolean, and a flush.
 */
package com.cyletec;

import android.os.IInterface;

public interface OfflineBufferingService extends IInterface {

    boolean enqueue(ServiceBinderInterface binder, String eventType, String jsonParameters);

    boolean enqueueWithOptions(ServiceBinderInterface binder, com.google.android.gms.ads.internal.offline.buffering.zza options);

    void flush(ServiceBinderInterface binder);
}
