package com.cyletec;

import java.util.Map;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its callers (NotificationBridge: Completable.defer(new MapRequestCall(this,
 * map, kind))): the request built on subscription, 0 the asynchronous one (requestWithMapAsync), 1
 * the direct one (requestWithMap), each through the bridge's static entry point.
 */
public final class MapRequestCall implements Supplier {

    public final NotificationBridge bridge;
    public final Map map;
    public final int kind;

    public MapRequestCall(NotificationBridge bridge, Map map, int kind) {
        this.bridge = bridge;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return NotificationBridge.accessResolveMapped(bridge, map);
            default:
                return NotificationBridge.accessFetchWithMap(bridge, map);
        }
    }
}
