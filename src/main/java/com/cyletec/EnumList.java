/*
 * List over an array of enum constants whose membership and index lookups jump to the slot at the
 * constant's ordinal instead of scanning.
 */
package com.cyletec;

import java.io.Serializable;
import java.util.RandomAccess;
import kotlin.collections.ArraysKt;

public final class EnumList extends BaseList implements EnumEntryList, RandomAccess, Serializable {

    public final Enum[] values;

    public EnumList(Enum[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final int size() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum value = (Enum) obj;
        // Assumes each constant sits at its own ordinal; a constant stored at another position, or
        // with an ordinal past the end, gives false.
        if (((Enum) ArraysKt.getOrNull(this.values, value.ordinal())) == value) {
            return true;
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        Enum[] values = this.values;
        int length = values.length;
        if (i >= 0 && i < length) {
            return values[i];
        }
        // Indexes below zero or at least the size go to the error helper with the index and size.
        ErrorHelpers.indexOutOfBounds(StringHelpers.concat("index: ", i, length, ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) obj;
        int ordinal = value.ordinal();
        if (((Enum) ArraysKt.getOrNull(this.values, ordinal)) == value) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) obj;
        // A constant can only be found at its ordinal slot, so this gives the same answer as
        // indexOf.
        int ordinal = value.ordinal();
        if (((Enum) ArraysKt.getOrNull(this.values, ordinal)) == value) {
            return ordinal;
        }
        return -1;
    }
}
