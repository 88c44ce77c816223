/*
 * Singleton Cancelable whose run and cancel both do nothing.
 */
package com.cyletec;

public final class NoOpSubscription implements Cancelable {
    public static final NoOpSubscription INSTANCE = new NoOpSubscription();

    @Override
    public final void run() {
    }

    @Override
    public final void cancel() {
    }
}
