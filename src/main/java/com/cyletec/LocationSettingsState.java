package com.cyletec;

/**
 * Stand-in written from its callers (NamedSettings.getEntries, PlayServicesLocationCheck's
 * toSettingsState): the device's location settings as reported by Play services, one usable and
 * one present flag per provider (GPS, network, Bluetooth LE).
 */
public final class LocationSettingsState {
    public final boolean gpsUsable;
    public final boolean gpsPresent;
    public final boolean networkLocationUsable;
    public final boolean networkLocationPresent;
    public final boolean bleUsable;
    public final boolean blePresent;

    public LocationSettingsState(boolean gpsUsable, boolean gpsPresent, boolean networkLocationUsable,
            boolean networkLocationPresent, boolean bleUsable, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationUsable = networkLocationUsable;
        this.networkLocationPresent = networkLocationPresent;
        this.bleUsable = bleUsable;
        this.blePresent = blePresent;
    }
}
