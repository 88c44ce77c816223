package com.cyletec;

public interface ItemIdentified {
    public abstract ListItemType getKind();

    public abstract long getItemId();

    // Places the kind's ordinal in the upper 16 bits.
    public default long typeBits() {
        // The cast must come before the shift. An int shifted by 48 would move only 16 bits. With
        // the cast, ordinal 2 gives 562949953421312.
        return ((long) getKind().ordinal()) << 48;
    }

    public default long getItemIdBase() {
        return typeBits();
    }

    public default long getTypeBits() {
        return typeBits();
    }
}
