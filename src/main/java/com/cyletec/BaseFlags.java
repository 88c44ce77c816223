/*
 * Abstract base joining the wallet callbacks stub with RemoteCallback, exposing a zero NONE
 * constant.
 */
package com.cyletec;

public abstract class BaseFlags extends WalletCallbacksStub implements RemoteCallback {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
