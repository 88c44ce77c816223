/*
 * Declares an Android binder interface with one accessor that returns a ServiceBinderInterface.
 */
package com.cyletec;

import android.os.IInterface;

public interface RemoteStore extends IInterface {
    public ServiceBinderInterface getRemoteSession();
}
