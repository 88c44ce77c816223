/*
 * Exposes a settable IBinder field as the result of asBinder.
 */
package com.cyletec;

import android.os.IBinder;

public final class BinderWrapper implements ResultReceiverInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
