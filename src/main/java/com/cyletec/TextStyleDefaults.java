/*
 * Holds default text style values and a merge that overlays caller-given attributes onto an
 * existing e39. merge first checks whether the given attributes would leave thisSpan as it is and,
 * if so, returns thisSpan without building anything. Otherwise it resolves a foreground style from
 * brush, alpha and color, reconciles that with the current style of thisSpan, and fills every
 * unset attribute from thisSpan before building a new e39.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextStyleDefaults {
    public static final long DefaultFontSize = TextUnits.sp(14);
    public static final long DefaultLetterSpacing = TextUnits.sp(0);
    public static final long DefaultBackgroundColor = ColorValues.background;
    public static final LocationFix2 DefaultColor;

    static {
        long j = ColorValues.foreground;
        // A foreground equal to 16 yields UNSPECIFIED rather than a ColorForegroundStyle, the same
        // rule merge applies to a modulated brush color.
        DefaultColor = j != 16L ? new ColorForegroundStyle(j) : DelayFactory2.UNSPECIFIED;
    }

    public static final e39 merge(e39 thisSpan, long color, FocusUtils brush, float alpha, long fontSize, TextWeight fontWeight, TextSlant fontStyle, TextSynthesis fontSynthesis, FontFamilies fontFamily, String fontFeatureSettings, long letterSpacing, BaselineOffset baselineShift, GeometricTransform textGeometricTransform, Locales localeList, long background, Decoration textDecoration, DropShadow shadow, DrawMode drawStyle) {
        DelayFactory2 unspecified = DelayFactory2.UNSPECIFIED;
        UnitKind[] unitKinds = sk9.b;
        // Only bits 32 to 39 of the packed size are tested; when they are all zero the size counts
        // as not given, and letterSpacing is checked the same way.
        long fontSizeUnit = fontSize & 0xff00000000L;
        // Every given attribute is unset or already equal to this span's value
        if ((fontSizeUnit == 0L || sk9.a(fontSize, thisSpan.b))
                && (brush != null || color == 16L || ColorValues.same(color, thisSpan.a.getTimestamp()))
                && (fontStyle == null || fontStyle.equals(thisSpan.d))
                && (fontWeight == null || fontWeight.equals(thisSpan.c))
                && (fontFamily == null || fontFamily == thisSpan.f)
                && ((letterSpacing & 0xff00000000L) == 0L || sk9.a(letterSpacing, thisSpan.h))
                && (textDecoration == null || textDecoration.equals(thisSpan.m))
                && Intrinsics.areEqual(brush, thisSpan.a.getPosition())
                && (brush == null || alpha == thisSpan.a.getSpeed())
                && (fontSynthesis == null || fontSynthesis.equals(thisSpan.e))
                && (fontFeatureSettings == null || fontFeatureSettings.equals(thisSpan.g))
                && (baselineShift == null || baselineShift.equals(thisSpan.i))
                && (textGeometricTransform == null || textGeometricTransform.equals(thisSpan.j))
                && (localeList == null || localeList.equals(thisSpan.k))
                && (background == 16L || ColorValues.same(background, thisSpan.l))
                && (shadow == null || shadow.equals(thisSpan.n))
                && (drawStyle == null || drawStyle.equals(thisSpan.o))) {
            return thisSpan;
        }
        LocationFix2 locationFix2ResolveDrawStyle;
        // Brush takes precedence over color: an r29 brush has alpha applied to its b color through
        // ColorAlpha.modulate, an ih0 brush is wrapped with alpha in a jh0, and any other brush
        // type fails an assertion and makes merge return null.
        if (brush != null) {
            if (!(brush instanceof r29)) {
                if (!(brush instanceof ih0)) {
                    Assertions.fail();
                    return null;
                }
                locationFix2ResolveDrawStyle = new jh0((ih0) brush, alpha);
            } else {
                long jM = ColorAlpha.modulate(alpha, ((r29) brush).b);
                locationFix2ResolveDrawStyle = jM != 16L ? new ColorForegroundStyle(jM) : unspecified;
            }
        } else if (color != 16L) {
            locationFix2ResolveDrawStyle = new ColorForegroundStyle(color);
        } else {
            locationFix2ResolveDrawStyle = unspecified;
        }
        LocationFix2 current = thisSpan.a;
        boolean isBrushStyle = locationFix2ResolveDrawStyle instanceof jh0;
        // When both the new and the current styles are jh0, the new brush is kept but a NaN alpha
        // inherits the current one; for example, a new alpha of NaN with a current alpha of 0.5
        // gives 0.5.
        if (isBrushStyle && current instanceof jh0) {
            jh0 brushStyle = (jh0) locationFix2ResolveDrawStyle;
            float newAlpha = brushStyle.b;
            locationFix2ResolveDrawStyle = new jh0(brushStyle.a, Float.isNaN(newAlpha) ? ((jh0) current).b : newAlpha);
        } else if ((!isBrushStyle || current instanceof jh0) && (!isBrushStyle && current instanceof jh0 || locationFix2ResolveDrawStyle.equals(unspecified))) {
            locationFix2ResolveDrawStyle = current;
        }
        // Each null object argument, a size or spacing with bits 32 to 39 clear, and a background
        // of 16 all take the matching field of thisSpan.
        FontFamilies fontFamily2 = fontFamily == null ? thisSpan.f : fontFamily;
        long fontSize2 = fontSizeUnit == 0L ? thisSpan.b : fontSize;
        TextWeight fontWeight2 = fontWeight == null ? thisSpan.c : fontWeight;
        TextSlant fontStyle2 = fontStyle == null ? thisSpan.d : fontStyle;
        TextSynthesis fontSynthesis2 = fontSynthesis == null ? thisSpan.e : fontSynthesis;
        String str = fontFeatureSettings == null ? thisSpan.g : fontFeatureSettings;
        long letterSpacing2 = (letterSpacing & 0xff00000000L) == 0L ? thisSpan.h : letterSpacing;
        BaselineOffset baselineShift2 = baselineShift == null ? thisSpan.i : baselineShift;
        GeometricTransform textGeometricTransform2 = textGeometricTransform == null ? thisSpan.j : textGeometricTransform;
        Locales localeList2 = localeList == null ? thisSpan.k : localeList;
        long background2 = background == 16L ? thisSpan.l : background;
        Decoration textDecoration2 = textDecoration == null ? thisSpan.m : textDecoration;
        DropShadow shadow2 = shadow == null ? thisSpan.n : shadow;
        DrawMode drawStyle2 = drawStyle == null ? thisSpan.o : drawStyle;
        return new e39(locationFix2ResolveDrawStyle, fontSize2, fontWeight2, fontStyle2, fontSynthesis2, fontFamily2, str, letterSpacing2, baselineShift2, textGeometricTransform2, localeList2, background2, textDecoration2, shadow2, drawStyle2);
    }
}
