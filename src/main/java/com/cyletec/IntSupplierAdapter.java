/*
 * Adapts a KeysHandler to a Kotlin Function0 whose invoke returns the handler's count, boxed as an
 * Integer.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public final class IntSupplierAdapter implements Function0 {
    public final int kind;
    public final KeysHandler handler;

    public IntSupplierAdapter(KeysHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        KeysHandler handler = this.handler;
        int count;
        // Both branches call getCount, so every kind value gives the same result.
        switch (kind) {
            case 0:
                count = handler.getCount();
                break;
            default:
                count = handler.getCount();
                break;
        }
        return count;
    }
}
