/*
 * Stateless singleton item whose type is always TOP_ANCHOR.
 */
package com.cyletec;

public final class TopAnchorStrategy implements PublicTransportItem {
    public static final TopAnchorStrategy INSTANCE = new TopAnchorStrategy();
    public static final QuickAccessItemType DEFAULT_ANCHOR = QuickAccessItemType.TOP_ANCHOR;

    @Override // com.cyletec.PublicTransportItem
    public final QuickAccessItemType getType() {
        return DEFAULT_ANCHOR;
    }
}
