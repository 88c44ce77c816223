/*
 * List item of the HEADER card type that is identified by one int, titleRes, which also serves as
 * its typeId; equality, hashing and toString depend on titleRes alone.
 */
package com.cyletec;

public final class HeaderItem implements TripCardItem {
    public final int titleRes;
    public final TripCardType type = TripCardType.HEADER;
    public final int typeId;

    public HeaderItem(int titleRes) {
        this.titleRes = titleRes;
        // typeId copies titleRes, so two headers with the same title resource share a typeId and
        // are also equal.
        this.typeId = titleRes;
    }

    @Override
    public TripCardType getType() {
        return this.type;
    }

    @Override
    public int getTypeId() {
        return this.typeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        return this.titleRes == ((HeaderItem) other).titleRes;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.titleRes);
    }

    @Override
    public String toString() {
        return TextUtils2.joinWithInt(this.titleRes, "HeaderItem(titleRes=", ")");
    }
}
