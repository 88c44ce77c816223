/*
 * Binder interface whose descriptor is built once by replacing each '$' with '.'.
 */
package com.cyletec;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {
    String descriptor = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
