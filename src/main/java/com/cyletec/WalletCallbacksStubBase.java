/*
 * Abstract base that joins WalletCallbacksStub with the WalletCallbacks interface and adds a
 * DEFAULT constant of 0.
 */
package com.cyletec;

public abstract class WalletCallbacksStubBase extends WalletCallbacksStub implements WalletCallbacks {
    public static final int DEFAULT = 0;
}
