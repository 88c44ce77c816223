package com.cyletec;

public final class UserPoi extends AbstractNamedItem {
    public UserPoi(long j, String name, String externalId, LocationKind type, String customTitle, String customSubTitle, String customImagePath, int user) {
        super(j, name, externalId, type, customTitle, customSubTitle, customImagePath, user);
    }

    @Override
    public final String toString() {
        // Renders as User.Poi(id=<sourceId>, locationName=..., type=..., externalId=...,
        // customTitle=..., customSubTitle=..., customImagePath=...), including null fields.
        String locationName = (String) this.locationName;
        LocationKind type = (LocationKind) this.type;
        String externalId = (String) this.externalId;
        String customTitle = this.customTitle;
        String customSubTitle = this.customSubTitle;
        String customImagePath = this.customImagePath;
        StringBuilder builder = new StringBuilder("User.Poi(id=");
        builder.append(this.sourceId);
        builder.append(", locationName=");
        builder.append(locationName);
        builder.append(", type=");
        builder.append(type);
        builder.append(", externalId=");
        builder.append(externalId);
        StringBuilderHelper.appendFields(builder, ", customTitle=", customTitle, ", customSubTitle=", customSubTitle);
        return ToStringHelper.appendAndClose(builder, ", customImagePath=", customImagePath, ")");
    }

    public UserPoi(long j, String locationName, String externalId, String customTitle, String customSubTitle, String customImagePath, int user) {
        // Same as the full constructor, but the type is always LocationKind.POI.
        super(j, locationName, externalId, LocationKind.POI, customTitle, customSubTitle, customImagePath, user);
    }
}
