package com.cyletec;

/**
 * Exposes RegionInfo state both as a by8 and as an oc3.
 */
public interface StateProvider {
    by8<RegionInfo> stateStream();

    oc3<RegionInfo> stateFlowable();
}
