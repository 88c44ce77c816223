package com.cyletec;

import android.os.IInterface;

/**
 * Binder interface that declares no methods of its own.
 */
public interface RemoteService2 extends IInterface {}
