/*
 * Final proxy that passes its binder, string and integer unchanged to AidlProxyBase.
 */
package com.cyletec;

import android.os.IBinder;

public final class BinderServiceProxy2 extends AidlProxyBase {

    public BinderServiceProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
