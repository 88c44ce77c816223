package com.cyletec;

/**
 * A user tile of the touch timetable that shows a place by its coordinates (an address or a
 * coordinate pair): one row of the user tiles store, with its custom title, subtitle and image.
 */
public final class GeoTile extends AbstractNamedItem {
    public final double longitude;
    public final double latitude;
    public final LocationType locationType;

    public GeoTile(long id, String externalId, double longitude, double latitude, LocationType type, String locationName, String customTitle, String customSubTitle, String customImagePath, int customImagePathVersion) {
        super(id, externalId, locationName, type, customTitle, customSubTitle, customImagePath, customImagePathVersion);
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationType = type;
    }

    public GeoTile(long id, String externalId, double longitude, double latitude, LocationType type, String locationName, String customTitle, String customSubTitle) {
        // A new tile: no custom image yet.
        this(id, externalId, longitude, latitude, type, locationName, customTitle, customSubTitle, null, 0);
    }
}
