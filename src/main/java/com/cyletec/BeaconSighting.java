package com.cyletec;

import java.util.Objects;

/**
 * One beacon seen while ranging (device address, advertised local name and UUID, minor, major and
 * signal strength), as SessionManager converts it to and from BeaconMetadata; written from its
 * callers.
 */
public final class BeaconSighting {

    private final String address;
    private final String localName;
    private final String advertisementUuid;
    private final int minor;
    private final int major;
    private final int rssi;

    public BeaconSighting(String address, String localName, String advertisementUuid, int minor, int major, int rssi) {
        this.address = address;
        this.localName = localName;
        this.advertisementUuid = advertisementUuid;
        this.minor = minor;
        this.major = major;
        this.rssi = rssi;
    }

    public String getAddress() {
        return address;
    }

    public String getLocalName() {
        return localName;
    }

    public String getAdvertisementUuid() {
        return advertisementUuid;
    }

    public int getMinor() {
        return minor;
    }

    public int getMajor() {
        return major;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BeaconSighting)) {
            return false;
        }
        BeaconSighting other = (BeaconSighting) o;
        return minor == other.minor && major == other.major && rssi == other.rssi
                && Objects.equals(address, other.address) && Objects.equals(localName, other.localName)
                && Objects.equals(advertisementUuid, other.advertisementUuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, localName, advertisementUuid, minor, major, rssi);
    }

    @Override
    public String toString() {
        return "BeaconSighting(address=" + address + ", localName=" + localName + ", advertisementUuid="
                + advertisementUuid + ", minor=" + minor + ", major=" + major + ", rssi=" + rssi + ")";
    }
}
