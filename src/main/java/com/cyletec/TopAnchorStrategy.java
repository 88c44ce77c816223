package com.cyletec;

public final class TopAnchorStrategy implements PublicTransportItem {
    public static final TopAnchorStrategy INSTANCE = new TopAnchorStrategy();
    public static final PublicTransportItemType DEFAULT_ANCHOR = PublicTransportItemType.TOP_ANCHOR;

    @Override // com.cyletec.PublicTransportItem
    public final PublicTransportItemType getType() {
        return DEFAULT_ANCHOR;
    }
}
