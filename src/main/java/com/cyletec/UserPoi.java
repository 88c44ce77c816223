/*
 * User point of interest stored in the generic named-item base class, with a toString that prints
 * the base fields under their point-of-interest names.
 */
package com.cyletec;

public final class UserPoi extends AbstractNamedItem {
    /**
     * All arguments go unchanged to the base class, in the same order.
     */
    public UserPoi(long j, String name, String externalId, LocationType type, String customTitle, String customSubTitle, String customImagePath, int user) {
        super(j, name, externalId, type, customTitle, customSubTitle, customImagePath, user);
    }

    /**
     * Maps base fields to output labels: tag prints as externalId, title and subtitle as
     * customTitle and customSubTitle, and summary as customImagePath. Null values print as "null",
     * for example "User.Poi(id=42, locationName=null, ...)".
     */
    @Override
    public final String toString() {
        String locationName = (String) this.locationName;
        LocationType type = (LocationType) this.type;
        String externalId = (String) this.tag;
        String customTitle = this.title;
        String customSubTitle = this.subtitle;
        String customImagePath = this.summary;
        StringBuilder builder = new StringBuilder("User.Poi(id=");
        builder.append(this.sourceId);
        builder.append(", locationName=");
        builder.append(locationName);
        builder.append(", type=");
        builder.append(type);
        builder.append(", externalId=");
        builder.append(externalId);
        builder.append(", customTitle=").append(customTitle).append(", customSubTitle=").append(customSubTitle);
        return builder.append(", customImagePath=").append(customImagePath).append(")").toString();
    }

    /**
     * locationName takes the base-class position of name in the full constructor.
     */
    public UserPoi(long j, String locationName, String externalId, String customTitle, String customSubTitle, String customImagePath, int user) {
        // Same as the full constructor, but the type is always LocationType.POI.
        super(j, locationName, externalId, LocationType.POI, customTitle, customSubTitle, customImagePath, user);
    }
}
