/*
 * An immutable text style holding font family, size, spacing, height, weight, shadow, color, style
 * and underline flag. Each instance also takes a sequence number from a static counter, read and
 * incremented while holding counterLock. This instanceId is left out of equals and hashCode. Two
 * styles with the same settings therefore compare equal and hash alike even though their ids
 * differ.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class TextStyle3 {
    public final String family;
    
    public final float size;
    public final float spacing;
    public final float height;
    public final float weight;
    public final ChildContainer shadow;
    
    public final long color;
    
    public final int style;
    
    public final boolean underlined;
    public final int instanceId;
    public static final ErrorMapper2 counterLock = new ErrorMapper2(26);

    /**
     * The next instance receives the current value. The first style built gets 0.
     */
    public static int instanceCounter;
    
    public TextStyle3(String family, float size, float spacing, float height, float weight, ChildContainer shadow, long color, int style, boolean underlined) {
        int id;
        synchronized(counterLock) {
            // Post-increment hands out the old value, so the first instance gets id 0 and leaves
            // the counter at 1.
            id = instanceCounter++;
        }
        this.family = family;
        this.size = size;
        this.spacing = spacing;
        this.height = height;
        this.weight = weight;
        this.shadow = shadow;
        this.color = color;
        this.style = style;
        this.underlined = underlined;
        instanceId = id;
    }
    
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof TextStyle3)) {
            return false;
        }
        TextStyle3 that = (TextStyle3)other;
        // Fields are compared in declaration order, and the first mismatch returns false. size and
        // spacing go through ic2.b and color through ry0.c. height and weight use ==, so a NaN
        // value never matches itself there.
        if(Intrinsics.areEqual(this.family, that.family)) {
        }
        else {
            return false;
        }
        if(ic2.b(this.size, that.size)) {
        }
        else {
            return false;
        }
        if(ic2.b(this.spacing, that.spacing)) {
        }
        else {
            return false;
        }
        if(this.height == that.height) {
        }
        else {
            return false;
        }
        if(this.weight == that.weight) {
        }
        else {
            return false;
        }
        // A null shadow on this object makes this call throw a NullPointerException.
        if(this.shadow.equals(that.shadow)) {
        }
        else {
            return false;
        }
        if(ry0.c(this.color, that.color)) {
        }
        else {
            return false;
        }
        if(this.style == that.style) {
        }
        else {
            return false;
        }
        return this.underlined == that.underlined;
    }
    
    @Override
    public final int hashCode() {
        // Folds family, size, spacing, height and weight together with multiplier 31 (0x1F). It
        // then adds the shadow hash, mixes in color and style, and adds the underline flag's hash.
        // instanceId takes no part, which keeps hashCode consistent with equals. A null family
        // throws a NullPointerException here.
        int fieldsHash = PrimitiveHelpers.hashCombine(PrimitiveHelpers.hashCombine(PrimitiveHelpers.hashCombine(PrimitiveHelpers.hashCombine(this.family.hashCode() * 0x1F, this.size, 0x1F), this.spacing, 0x1F), this.height, 0x1F), this.weight, 0x1F);
        int shadowHash = this.shadow.hashCode();
        int colorConstant = ry0.g;
        int colorHash = TextUtils2.hashLong((fieldsHash + shadowHash) * 0x1F, this.color, 0x1F);
        int styleValue = this.style;
        return Boolean.hashCode(this.underlined) + TextUtils2.hashInts(styleValue, colorHash, 0x1F);
    }
}
