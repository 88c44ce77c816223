package com.cyletec;

public interface TypedIdentifiable {
    ItemKind getKind();

    long getId();

    // Puts the kind's ordinal into the upper 16 bits.
    default long getTypedId() {
        // Example: ordinal 2 gives 2 << 48 = 562949953421312. Ordinals from 32768 up reach the
        // sign bit.
        return (long) getKind().ordinal() << 48;
    }
}
