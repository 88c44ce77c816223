/*
 * Holds attribution data: text, entries, colors, text size and dimensions. The constructor copies
 * the given entries into two separate lists and replaces any null color or size with a default.
 * The text and the second list are exposed through AttributionInfoStub's overridden getters.
 */
package com.cyletec;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class AttributionInfo2 extends AttributionInfoStub {
    /**
     * Used when the constructor receives a null background color; Color.rgb packs it as an opaque
     * ARGB int.
     */
    public static final int DEFAULT_BACKGROUND_COLOR = Color.rgb(204, 204, 204);
    public static final int DEFAULT_TEXT_COLOR = Color.rgb(12, 174, 206);

    public final String text;
    public final int backgroundColor;
    public final int textColor;
    public final int textSize;
    public final int width;
    public final int height;
    public final ArrayList<AttributionEntry> attributionInfos = new ArrayList<>();
    public final ArrayList<AttributionEntry> attributionInfoList;

    @Override
    public final ArrayList<AttributionEntry> getAttributionEntries() {
        // Returns attributionInfoList, not attributionInfos; the two are separate ArrayList
        // objects, so later edits to one don't show in the other.
        return this.attributionInfoList;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    public AttributionInfo2(String text, List<AttributionEntry> attributionInfos, Integer backgroundColor, Integer textColor, Integer textSize, int width, int height) {
        // Passes a fixed interface descriptor string to the superclass constructor.
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        this.attributionInfoList = new ArrayList<>();
        this.text = text;
        // Each entry is added to both lists in the same order, so both start with equal contents;
        // a null attributionInfos throws NullPointerException at size().
        for (int i = 0; i < attributionInfos.size(); i++) {
            AttributionEntry attributionInfo = attributionInfos.get(i);
            this.attributionInfos.add(attributionInfo);
            this.attributionInfoList.add(attributionInfo);
        }
        this.backgroundColor = backgroundColor != null ? backgroundColor.intValue() : DEFAULT_BACKGROUND_COLOR;
        this.textColor = textColor != null ? textColor.intValue() : DEFAULT_TEXT_COLOR;
        // A null text size falls back to 12: null gives 12, while 16 gives 16.
        this.textSize = textSize != null ? textSize.intValue() : 12;
        this.width = width;
        this.height = height;
    }
}
