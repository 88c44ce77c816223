package com.cyletec;

/**
 * One row of the touch timetable's user tiles table (Tf2UserTile), as read back after a new tile
 * was inserted: its id, place, custom texts and image, and the cells it covers.
 */
public final class TileRecord {
    public final Long id;
    public final String locationName;
    public final String type;
    public final String title;
    public final String subtitle;
    public final String imagePath;
    public final Integer imagePathVersion;
    public final String externalId;
    public final Double latitude;
    public final Double longitude;
    public final short row;
    public final short column;
    public final short columnSpan;
    public final short rowSpan;

    public TileRecord(long id, String locationName, String type, String title, String subtitle, String imagePath, Integer imagePathVersion, String externalId, Double latitude, Double longitude, short row, short column, short columnSpan, short rowSpan) {
        this.id = id;
        this.locationName = locationName;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.imagePath = imagePath;
        this.imagePathVersion = imagePathVersion;
        this.externalId = externalId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.row = row;
        this.column = column;
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
    }
}
