/*
 * Final binder proxy with no members beyond a constructor that passes binder, descriptor and code
 * to its superclass.
 */
package com.cyletec;

import android.os.IBinder;

public final class BinderProxy3 extends zgc implements ServiceBinderInterface {
    public BinderProxy3(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
