/*
 * Marker interface that adds no methods to Android's IInterface binder contract.
 */
package com.cyletec;

import android.os.IInterface;

public interface ServiceBinderInterface extends IInterface {
}
