/*
 * Base for an entry that points at one index of a SlotTable, keeping a type code, the table, the
 * index and the item found there.
 */
package com.cyletec;

public abstract class IndexedSlot {
    public final FormatHolder item;
    public final int slot;
    public final SlotTable table;
    public final int type;

    public IndexedSlot(int i, SlotTable slotTable, int i2) {
        this.type = i;
        this.table = slotTable;
        this.slot = i2;
        // The item is read once here, so a later change to that array slot is not seen, and an
        // index out of range throws.
        this.item = slotTable.items[i2];
    }

    public abstract int getType();

    public abstract boolean isCompatibleWith(IndexedSlot indexedSlot);
}
