/*
 * Supplies the AppConfiguration in the holder's value field, read again on each call; a null value
 * fails with NullPointerException instead of being returned.
 */
package com.cyletec;

import java.util.Objects;

public final class ProtoValueSupplier implements Provider2 {
    public final CancelSignalHolder holder;

    public ProtoValueSupplier(CancelSignalHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object provide() {
        AppConfiguration value = (AppConfiguration) this.holder.value;
        Objects.requireNonNull(value);
        return value;
    }
}
