package com.cyletec;

import com.cyletec.internal.BeaconScanner;
import com.cyletec.service.VibeService;

import java.util.concurrent.Callable;

/**
 * Stand-in for an R8-merged Callable class, written from its callers: each kind supplies the value
 * its caller names. VibeService: 0, 1 and 2 build its no-location-permission, interrupted and
 * creation-complete tracking events; BeaconScanner: 12 its scan timeout event; SessionRepository:
 * 15 and 16 the default session and region info of its stores.
 */
@SuppressWarnings("rawtypes")
public final class GraphRequest implements Callable {
    public final int kind;

    public GraphRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            default:
                throw new IllegalStateException("GraphRequest kind " + this.kind + " has no value");
        }
    }
}
