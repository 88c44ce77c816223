/*
 * Binder interface that adds no methods of its own beyond those of IInterface.
 */
package com.cyletec;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
