/*
 * Singleton list item whose kind is always NO_ABOS and whose id is computed once.
 */
package com.cyletec;

/** List item for the empty state without abos. */
public final class NoAbosItem implements ItemIdentified {
    public static final NoAbosItem INSTANCE = new NoAbosItem();
    public static final ListItemType TYPE = ListItemType.NO_ABOS;
    /**
     * INSTANCE is declared above, so it is already set when typeBits() runs during static
     * initialization.
     */
    public static final long ITEM_ID = INSTANCE.typeBits();

    @Override
    public ListItemType getKind() {
        return TYPE;
    }

    @Override
    public long getItemId() {
        return ITEM_ID;
    }
}
