/*
 * Immutable text span style with fifteen attributes: a foreground style, font size, weight, style,
 * synthesis, family and feature settings, letter spacing, baseline shift, geometric transform,
 * locale list, background color, decoration, shadow and draw style. The mask constructor swaps
 * masked arguments for defaults and calls the color constructor. The color constructor turns the
 * color into a foreground style and calls the primary constructor with a null draw style. Equality
 * is split into a layout check and a draw check that together cover every field, and hashCode
 * folds the same fields. merge passes another style's fields to TextStyleDefaults.merge.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class SpanStyle implements StyleAnnotation {
    /**
     * A packed color, compared with ColorValues.sameColor as part of the layout check rather than
     * the draw check.
     */
    public final long background;
    public final BaselineShift baselineShift;
    public final LocationFix2 foregroundStyle;
    public final FontFamilies fontFamily;
    public final DrawStyle drawStyle;
    /**
     * A packed text-unit value, compared with TextUnit.sameValue and printed with
     * TextUnit.formatUnit; letterSpacing is handled the same way.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final String fontFeatureSettings;
    public final TextDecoration textDecoration;
    public final FontStyle fontStyle;
    public final Shadow shadow;
    public final LocaleList localeList;
    public final FontSynthesis fontSynthesis;
    public final TextGeometricTransform textGeometricTransform;
    public final long letterSpacing;

    public SpanStyle(LocationFix2 foregroundStyle, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamilies fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, DrawStyle drawStyle) {
        this.foregroundStyle = foregroundStyle;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.drawStyle = drawStyle;
    }

    // A color of 16L maps to the unspecified foreground style.
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamilies fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow) {
        // Any other color becomes a new ColorStyle, and this path always leaves drawStyle null.
        this((color == 16L ? DelayFactory2.UNSPECIFIED : new ColorStyle(color)), fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, null);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamilies fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, int defaultsMask) {
        // For example, a mask of 0x5 sets bits 1 and 4, so color becomes ColorValues.UNSPECIFIED
        // and fontWeight becomes null while the rest pass through. A mask of 0 keeps every
        // argument, and bits above 0x2000 have no effect.
        this((defaultsMask & 1) != 0 ? ColorValues.UNSPECIFIED : color,
                (defaultsMask & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize,
                (defaultsMask & 4) != 0 ? null : fontWeight,
                (defaultsMask & 8) != 0 ? null : fontStyle,
                (defaultsMask & 0x10) != 0 ? null : fontSynthesis,
                (defaultsMask & 0x20) != 0 ? null : fontFamily,
                (defaultsMask & 0x40) != 0 ? null : fontFeatureSettings,
                (defaultsMask & 0x80) != 0 ? TextUnit.UNSPECIFIED : letterSpacing,
                (defaultsMask & 0x100) != 0 ? null : baselineShift,
                (defaultsMask & 0x200) != 0 ? null : textGeometricTransform,
                (defaultsMask & 0x400) != 0 ? null : localeList,
                (defaultsMask & 0x800) != 0 ? ColorValues.UNSPECIFIED : background,
                (defaultsMask & 0x1000) != 0 ? null : textDecoration,
                (defaultsMask & 0x2000) != 0 ? null : shadow);
    }

    /**
     * Compares foregroundStyle, textDecoration, shadow and drawStyle, each with null-safe
     * equality. hasSameLayoutAttributes covers the other eleven fields.
     */
    public final boolean hasSameDrawAttributes(SpanStyle other) {
        return Intrinsics.areEqual(this.foregroundStyle, other.foregroundStyle) && Intrinsics.areEqual(this.textDecoration, other.textDecoration) && Intrinsics.areEqual(this.shadow, other.shadow) && Intrinsics.areEqual(this.drawStyle, other.drawStyle);
    }

    /**
     * Checks the eleven remaining fields in order and stops at the first mismatch. Packed units go
     * through TextUnit.sameValue and the background through ColorValues.sameColor instead of raw
     * ==, so those helpers decide what counts as the same value.
     */
    public final boolean hasSameLayoutAttributes(SpanStyle other) {
        if (this == other) {
            return true;
        }
        if (!TextUnit.sameValue(this.fontSize, other.fontSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontWeight, other.fontWeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontStyle, other.fontStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontSynthesis, other.fontSynthesis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontFamily, other.fontFamily)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontFeatureSettings, other.fontFeatureSettings)) {
            return false;
        }
        if (!TextUnit.sameValue(this.letterSpacing, other.letterSpacing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baselineShift, other.baselineShift)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textGeometricTransform, other.textGeometricTransform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localeList, other.localeList)) {
            return false;
        }
        if (!ColorValues.sameColor(this.background, other.background)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpanStyle)) {
            return false;
        }
        // Both halves must hold, so two styles are equal only when all fifteen fields match under
        // the helpers above.
        return this.hasSameLayoutAttributes(((SpanStyle) other)) && this.hasSameDrawAttributes(((SpanStyle) other));
    }

    /**
     * Folds the fields in a fixed order: each step adds one field's hash, or 0 when that field is
     * null, and then multiplies by 31. Several fields contribute only a sub-value: the weight
     * number, the style and synthesis values, the baseline multiplier, the locale list's locales
     * and the decoration mask. foregroundStyle is dereferenced without a null check, so a null
     * foreground throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        LocationFix2 foreground = this.foregroundStyle;
        // The foreground contributes three components, getTimestamp, getPosition and getSpeed,
        // which toString labels color, brush and alpha.
        long color = foreground.getTimestamp();
        int colorHashBase = ColorValues.HASH_BASE;
        int result = Long.hashCode(color) * 31;
        OneOffRequestInfo brush = foreground.getPosition();
        result = (result + (brush != null ? brush.hashCode() : 0)) * 31;
        result = (Float.hashCode(foreground.getSpeed()) + result) * 31;
        TextUnitType[] unitTypes = TextUnit.TYPES;
        // TextUtils2.hashLong folds the packed fontSize into the running hash with multiplier 31;
        // letterSpacing and background are folded the same way.
        result = TextUtils2.hashLong(result, this.fontSize, 31);
        FontWeight weight = this.fontWeight;
        result = (result + (weight != null ? weight.weight : 0)) * 31;
        FontStyle style = this.fontStyle;
        result = (result + (style != null ? Integer.hashCode(style.value) : 0)) * 31;
        FontSynthesis synthesis = this.fontSynthesis;
        result = (result + (synthesis != null ? Integer.hashCode(synthesis.value) : 0)) * 31;
        FontFamilies family = this.fontFamily;
        result = (result + (family != null ? family.hashCode() : 0)) * 31;
        String featureSettings = this.fontFeatureSettings;
        result = TextUtils2.hashLong((result + (featureSettings != null ? featureSettings.hashCode() : 0)) * 31, this.letterSpacing, 31);
        BaselineShift shift = this.baselineShift;
        result = (result + (shift != null ? Float.hashCode(shift.multiplier) : 0)) * 31;
        TextGeometricTransform transform = this.textGeometricTransform;
        result = (result + (transform != null ? transform.hashCode() : 0)) * 31;
        LocaleList locales = this.localeList;
        result = TextUtils2.hashLong((result + (locales != null ? locales.locales.hashCode() : 0)) * 31, this.background, 31);
        TextDecoration decoration = this.textDecoration;
        result = (result + (decoration != null ? decoration.mask : 0)) * 31;
        Shadow shadowValue = this.shadow;
        // 961 = 31 * 31: the absent platform style adds a zero term.
        result = (result + (shadowValue != null ? shadowValue.hashCode() : 0)) * 961;
        DrawStyle style2 = this.drawStyle;
        return result + (style2 != null ? style2.hashCode() : 0);
    }

    public final SpanStyle merge(SpanStyle other) {
        // A null other returns this unchanged. Otherwise every field of other goes to
        // TextStyleDefaults.merge, with the foreground split into its three components.
        return other == null ? this : TextStyleDefaults.merge(this, other.foregroundStyle.getTimestamp(), other.foregroundStyle.getPosition(), other.foregroundStyle.getSpeed(), other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform, other.localeList, other.background, other.textDecoration, other.shadow, other.drawStyle);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SpanStyle(color=");
        builder.append(ColorValues.formatColor(this.foregroundStyle.getTimestamp()));
        builder.append(", brush=");
        builder.append(this.foregroundStyle.getPosition());
        builder.append(", alpha=");
        builder.append(this.foregroundStyle.getSpeed());
        builder.append(", fontSize=");
        builder.append(TextUnit.formatUnit(this.fontSize));
        builder.append(", fontWeight=");
        builder.append(this.fontWeight);
        builder.append(", fontStyle=");
        builder.append(this.fontStyle);
        builder.append(", fontSynthesis=");
        builder.append(this.fontSynthesis);
        builder.append(", fontFamily=");
        builder.append(this.fontFamily);
        builder.append(", fontFeatureSettings=");
        builder.append(this.fontFeatureSettings);
        builder.append(", letterSpacing=");
        builder.append(TextUnit.formatUnit(this.letterSpacing));
        builder.append(", baselineShift=");
        builder.append(this.baselineShift);
        builder.append(", textGeometricTransform=");
        builder.append(this.textGeometricTransform);
        builder.append(", localeList=");
        builder.append(this.localeList);
        builder.append(", background=");
        // The helper receives the next label as its suffix, so the following append writes only
        // the decoration value.
        TextUtils2.appendLongWithSuffix(this.background, ", textDecoration=", builder);
        builder.append(this.textDecoration);
        builder.append(", shadow=");
        builder.append(this.shadow);
        // No platform style is stored, so this label is always followed by null.
        builder.append(", platformStyle=null");
        builder.append(", drawStyle=");
        builder.append(this.drawStyle);
        builder.append(')');
        return builder.toString();
    }
}
