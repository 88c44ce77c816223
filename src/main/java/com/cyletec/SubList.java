/*
 * View onto a range of a parent CompactList that shares the parent's backing array. Indexes are
 * checked against this view's length and then shifted by offset into the parent.
 */
package com.cyletec;

public final class SubList extends CompactList {
    public final transient int length;
    public final transient int offset;
    public final CompactList parent;

    public SubList(CompactList parent, int subOffset, int subLength) {
        super(1);
        this.parent = parent;
        this.offset = subOffset;
        this.length = subLength;
    }

    @Override
    public final int getTotalSize() {
        // Gives the end position in the backing array: parent base 2, offset 3 and length 4 give a
        // base of 5 and a total of 9.
        return this.parent.getBaseOffset() + this.offset + this.length;
    }

    @Override
    public final int getBaseOffset() {
        return this.parent.getBaseOffset() + this.offset;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final Object get(int index) {
        DrawableLoader.checkElementIndex(index, this.length);
        return this.parent.get(this.offset + index);
    }

    @Override
    public final CompactList subList(int fromIndex, int toIndex) {
        DrawableLoader.checkPositionIndexes(fromIndex, toIndex, this.length);
        CompactList parentList = this.parent;
        int i = this.offset;
        // The parent builds the new view, so it does not sit on top of this one.
        return parentList.subList(fromIndex + i, toIndex + i);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
