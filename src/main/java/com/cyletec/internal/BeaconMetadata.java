package com.cyletec.internal;

/**
 * The beacon data a waypoint keeps of a beacon sighting (SessionManager converts BeaconSighting to
 * and from it): address, local name, advertisement UUID, minor, major and signal strength.
 */
public final class BeaconMetadata {

    private final String address;
    private final String localName;
    private final String advertisementUuid;
    private final int minor;
    private final int major;
    private final int rssi;

    public BeaconMetadata(String address, String localName, String advertisementUuid, int minor, int major, int rssi) {
        this.address = address;
        this.localName = localName;
        this.advertisementUuid = advertisementUuid;
        this.minor = minor;
        this.major = major;
        this.rssi = rssi;
    }

    public String getAddress() {
        return this.address;
    }

    public String getLocalName() {
        return this.localName;
    }

    public String getAdvertisementUuid() {
        return this.advertisementUuid;
    }

    public int getMinor() {
        return this.minor;
    }

    public int getMajor() {
        return this.major;
    }

    public int getRssi() {
        return this.rssi;
    }
}
