/*
 * Abstract Binder base for RemoteService2 implementations, with a VERSION constant of 0.
 */
package com.cyletec;

import android.os.Binder;

public abstract class ServiceBinderStub extends Binder implements RemoteService2 {
    public static final int VERSION = 0;
}
