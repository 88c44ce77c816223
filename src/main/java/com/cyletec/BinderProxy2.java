/*
 * Wraps a binder, a string and an int in the inherited proxy base and adds nothing of its own.
 */
package com.cyletec;

import android.os.IBinder;

public final class BinderProxy2 extends AidlProxyBase implements RemoteServiceInterface {
public BinderProxy2(IBinder iBinder, String str, int i) {
super(iBinder, str, i);
}
}
