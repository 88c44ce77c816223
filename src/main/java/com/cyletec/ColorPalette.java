/*
 * Builds a list of seven ColorPair entries, each holding two colors from Color.parseColor, once
 * when the class loads, and shares it through the static colors field.
 */
package com.cyletec;

import android.graphics.Color;

import java.util.List;

public abstract class ColorPalette {
    public static final List colors;
    static {
        // Indexes 0 to 6 set the order callers see in the list.
        ColorPair[] colorobjects = new ColorPair[7];
        colorobjects[0] = new ColorPair(Color.parseColor(""), Color.parseColor(""));
        colorobjects[1] = new ColorPair(Color.parseColor(""), Color.parseColor(""));
        colorobjects[2] = new ColorPair(Color.parseColor(""), Color.parseColor(""));
        colorobjects[3] = new ColorPair(Color.parseColor(""), Color.parseColor(""));
        colorobjects[4] = new ColorPair(Color.parseColor(""), Color.parseColor(""));
        colorobjects[5] = new ColorPair(Color.parseColor(""), Color.parseColor(""));
        colorobjects[6] = new ColorPair(Color.parseColor(""), Color.parseColor(""));
        colors = kotlin.collections.CollectionsKt.listOf(colorobjects);
    }
}
