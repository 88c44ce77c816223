/*
 * Binder-facing callback interface that reports a close event and an integer error code.
 */
package com.cyletec;

import android.os.IInterface;

public interface AdEventListener2 extends IInterface {
    void onClose();

    void onErrorCode(int code);
}
