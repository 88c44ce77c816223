/*
 * Mutable record of one list update: type, start position, item count and an optional payload. It
 * provides equality, hashing and a short debug text.
 */
package com.cyletec;

public final class ListEdit {
    public int type;
    public int itemCount;
    public int startPosition;
    public Object payload;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListEdit)) {
            return false;
        }
        ListEdit listEdit = (ListEdit) obj;
        int i = this.type;
        if (i != listEdit.type) {
            return false;
        }
        // For type 8, two edits that cover adjacent positions are equal when their numbers are
        // swapped. For example, (8, itemCount 3, start 4) equals (8, itemCount 4, start 3), and
        // the payload is not compared in that case.
        if (i == 8 && Math.abs(this.itemCount - this.startPosition) == 1 && this.itemCount == listEdit.startPosition && this.startPosition == listEdit.itemCount) {
            return true;
        }
        if (this.itemCount != listEdit.itemCount || this.startPosition != listEdit.startPosition) {
            return false;
        }
        Object obj2 = this.payload;
        if (obj2 == null) {
            if (listEdit.payload != null) {
                return false;
            }
        } else if (!obj2.equals(listEdit.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The payload does not enter the hash; only type, start position and item count do.
        return (((this.type * 31) + this.startPosition) * 31) + this.itemCount;
    }

    @Override
    public final String toString() {
        StringBuilder x = new StringBuilder().append(Integer.toHexString(System.identityHashCode(this))).append("[");
        int i = this.type;
        // Types 1, 2, 4 and 8 print as add, rm, up and mv. Any other type prints ??.
        x.append(i != 1 ? i != 2 ? i != 4 ? i != 8 ? "??" : "mv" : "up" : "rm" : "add");
        x.append(",s:");
        x.append(this.startPosition);
        x.append("c:");
        x.append(this.itemCount);
        x.append(",p:");
        x.append(this.payload);
        x.append("]");
        return x.toString();
    }
}
