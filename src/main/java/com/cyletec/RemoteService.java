package com.cyletec;

import android.os.IInterface;

/**
 * A remote service reached through a binder; CollectionUtils2.readRemoteService reads one from a
 * parcel.
 */
public interface RemoteService extends IInterface {
}
