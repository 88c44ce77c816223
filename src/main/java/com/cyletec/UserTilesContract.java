package com.cyletec;

/**
 * The columns of the touch timetable's user tiles (table Tf2UserTile), as queried from the user
 * tiles provider.
 */
public final class UserTilesContract {
    public static final String[] PROJECTION = new String[]{
            "_id", "type", "externalId", "longitude", "latitude", "locationName", "customTitle",
            "customSubtitle", "customImagePath", "customImagePathVersion", "row", "column", "rowSpan",
            "columnSpan"
    };

    private UserTilesContract() {
    }
}
