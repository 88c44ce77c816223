/*
 * Immutable key for a font lookup made of family, weight, style, synthesis flags and a
 * resource-loader cache key, with value equality over all five fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceRequest {
    public final FontFamilies fontFamily;
    public final FontWeight fontWeight;
    /**
     * 0 prints as Normal and 1 as Italic; any other value prints as Invalid.
     */
    public final int fontStyle;
    /**
     * Prints as None for 0, Weight for 1, Style for 2 and All for 65535; any other value prints as
     * Invalid.
     */
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamilies fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        // Family, weight and cache key are compared with null-safe equality, while style and
        // synthesis are compared as ints.
        if (!Intrinsics.areEqual(this.fontFamily, typefaceRequest.fontFamily) || !Intrinsics.areEqual(this.fontWeight, typefaceRequest.fontWeight) || this.fontStyle != typefaceRequest.fontStyle || this.fontSynthesis != typefaceRequest.fontSynthesis || !Intrinsics.areEqual(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FontFamilies fontFamilies = this.fontFamily;
        Object cacheKey = this.resourceLoaderCacheKey;
        // Folds left to right: family hash (0 if null) times 31 plus the weight value, times 31,
        // then style and synthesis mixed in by TextUtils2.hashInts, plus the cache key hash;
        // fontWeight must be non-null here because its weight field is read.
        return (cacheKey == null ? 0 : cacheKey.hashCode()) + TextUtils2.hashInts(this.fontSynthesis, TextUtils2.hashInts(this.fontStyle, (((fontFamilies == null ? 0 : fontFamilies.hashCode()) * 31) + this.fontWeight.weight) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String str = "Invalid";
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        int i = this.fontStyle;
        sb.append((Object) (i == 0 ? "Normal" : i == 1 ? "Italic" : "Invalid"));
        sb.append(", fontSynthesis=");
        int i2 = this.fontSynthesis;
        if (i2 == 0) {
            str = "None";
        } else if (i2 == 1) {
            str = "Weight";
        } else if (i2 == 2) {
            str = "Style";
        } else if (i2 == 65535) {
            str = "All";
        }
        sb.append((Object) str);
        sb.append(", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(')');
        return sb.toString();
    }
}
