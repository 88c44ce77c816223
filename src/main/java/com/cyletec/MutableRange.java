/*
 * Record of an item, start, end and string tag that build turns into a Range2. An end of
 * Integer.MIN_VALUE means it is unset. build then uses its argument instead and fails if that is
 * also MIN_VALUE. equals and hashCode compare all four fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class MutableRange {
    public final int end;
    public final Object item;
    public final int start;
    public final String tag;

    public MutableRange(String str, int i, int i2, Object obj) {
        this.item = obj;
        this.start = i;
        this.end = i2;
        this.tag = str;
    }

    public final Range2 build(int i) {
        boolean z;
        int i2 = this.end;
        boolean z2 = false;
        // Example: an end of 7 builds with 7 whatever is passed in; an end of MIN_VALUE with an
        // argument of 12 builds with 12.
        if (i2 != Integer.MIN_VALUE) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            i2 = i;
        }
        if (i2 != Integer.MIN_VALUE) {
            z2 = true;
        }
        if (!z2) {
            // Reached only when neither the stored end nor the argument gives a real value.
            ExceptionThrowers.throwIllegalState("Item.end should be set first");
        }
        return new Range2(this.tag, this.start, i2, this.item);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange mutableRange = (MutableRange) obj;
        if (Intrinsics.areEqual(this.item, mutableRange.item) && this.start == mutableRange.start && this.end == mutableRange.end && Intrinsics.areEqual(this.tag, mutableRange.tag)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        // The hash folds in item, start, end and tag in that order, and a null item counts as 0.
        int i = (obj == null ? 0 : obj.hashCode()) * 31;
        int i2 = TextUtils2.hashInts(this.start, i, 31);
        int i3 = TextUtils2.hashInts(this.end, i2, 31);
        // tag must be non-null here, unlike item, which may be null.
        return this.tag.hashCode() + i3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableRange(item=");
        sb.append(this.item);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", tag=");
        return TextUtils2.appendStringChar(sb, this.tag, ')');
    }

    /**
     * Shorter form that sets the tag to an empty string and keeps the given item and bounds.
     */
    public MutableRange(Object obj, int i, int i2) {
        this("", i, i2, obj);
    }
}
