package com.cyletec;

/**
 * A user tile of the touch timetable that shows a named place without coordinates (a station):
 * one row of the user tiles store, with its custom title, subtitle and image.
 */
public final class NamedTile extends AbstractNamedItem {
    public NamedTile(long id, String externalId, String locationName, LocationType type, String customTitle, String customSubTitle, String customImagePath, int customImagePathVersion) {
        super(id, externalId, locationName, type, customTitle, customSubTitle, customImagePath, customImagePathVersion);
    }

    public NamedTile(long id, String externalId, String locationName, String customTitle, String customSubTitle, String customImagePath, int customImagePathVersion) {
        // Same as the full constructor, but the type is always LocationType.STATION.
        this(id, externalId, locationName, LocationType.STATION, customTitle, customSubTitle, customImagePath, customImagePathVersion);
    }
}
