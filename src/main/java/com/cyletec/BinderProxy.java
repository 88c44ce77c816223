/*
 * Final proxy that hands its remote binder, descriptor and transaction index unchanged to the base
 * class.
 */
package com.cyletec;

import android.os.IBinder;

public final class BinderProxy extends AidlProxyBase {

	public BinderProxy(IBinder remote, final String descriptor, final int transactionIndex) {
		super(remote, descriptor, transactionIndex);
	}
}
