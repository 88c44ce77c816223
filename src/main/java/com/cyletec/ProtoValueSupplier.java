package com.cyletec;

public final class ProtoValueSupplier implements VolumeListener {
    public final CancelSignalHolder holder;

    public ProtoValueSupplier(CancelSignalHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object provide() {
        AppConfiguration value = (AppConfiguration) this.holder.value;
        Checks.checkNotNull(value);
        return value;
    }
}
