/*
 * Binds a fixed UUID to UuidLookup: accept passes a Monitor to onMonitor, and apply maps an
 * ItemSource through mapItemSource.
 */
package com.cyletec;

import java.util.UUID;

public final class UuidHandler implements ValueTransform, Function2 {
    public final UUID uuid;

    public UuidHandler(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public final void accept(Object obj) {
        UuidLookup.onMonitor(this.uuid, (Monitor) obj);
    }

    @Override
    public final Object apply(Object obj) {
        return UuidLookup.mapItemSource(this.uuid, (ItemSource) obj);
    }
}
