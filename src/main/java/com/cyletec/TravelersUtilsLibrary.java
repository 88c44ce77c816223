package com.cyletec;

import android.graphics.Typeface;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

/**
 * The library half of TravelersUtils moved out of it as it stands: the text font loader's
 * weight/style synthesis over a loaded Typeface. Nothing in the app calls it, so this file stays
 * out of the build.
 */
public abstract class TravelersUtilsLibrary {
    /**
     * Only a Typeface is adjusted; any other value is returned as is. Bit 1 of flags allows weight
     * synthesis, bit 2 allows style synthesis.
     */
    public static final Object applyFontWeight(final int flags, final Object value, final FontSpec fontSpec, final FontWeight fontWeight, final int style) {
        if (!(value instanceof Typeface)) {
            return value;
        }
        int synthesizedStyle = 0;
        int synthesizeWeight;
        if ((flags & 1) != 0 && !Intrinsics.areEqual(fontSpec.weight, fontWeight)) {
            FontWeight regular = FontWeight.REGULAR;
            // Weight is synthesized only when the request is at least REGULAR while the font's own
            // weight is below REGULAR.
            if (fontWeight.compareTo(regular) >= 0 && Intrinsics.compare(fontSpec.weight.weight, regular.weight) < 0) {
                synthesizeWeight = 1;
            } else {
                synthesizeWeight = 0;
            }
        } else {
            synthesizeWeight = 0;
        }
        int synthesizeStyle;
        if ((flags & 2) != 0) {
            if (style != 0) {
                synthesizeStyle = 1;
            } else {
                synthesizeStyle = 0;
            }
        } else {
            synthesizeStyle = 0;
        }
        if (synthesizeStyle == 0 && synthesizeWeight == 0) {
            return value;
        }
        // Before API 28 only Typeface.create(typeface, style) is available: 1 is bold, 2 italic, 3
        // both.
        if (Build.VERSION.SDK_INT < 28) {
            int italic;
            // Only style 1 yields italic; other non-zero styles still count as synthesizing but
            // add no italic.
            if (synthesizeStyle != 0 && style == 1) {
                italic = 1;
            } else {
                italic = 0;
            }
            if (italic != 0 && synthesizeWeight != 0) {
                synthesizedStyle = 3;
            } else if (synthesizeWeight != 0) {
                synthesizedStyle = 1;
            } else if (italic != 0) {
                synthesizedStyle = 2;
            }
            return Typeface.create((Typeface) value, synthesizedStyle);
        }
        // From API 28 the weight is set exactly: the requested weight when synthesizing, otherwise
        // the font's own.
        int weight = synthesizeWeight != 0 ? fontWeight.weight : fontSpec.weight.weight;
        if (synthesizeStyle != 0) {
            if (style == 1) {
                synthesizedStyle = 1;
            }
        }
        return TypefaceHelper.createTypeface((Typeface) value, weight, synthesizedStyle != 0);
    }
}
