/*
 * Binder interface with one callback, which receives the names of the tables that were
 * invalidated.
 */
package com.cyletec;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

	/**
	 * Replacing '$' with '.' gives the descriptor
	 * androidx.room.IMultiInstanceInvalidationCallback.
	 */
	static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

	void onInvalidated(String[] tables) throws RemoteException;
}
