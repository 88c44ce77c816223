package com.cyletec;

public enum ApplyState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied;

    /**
     * Built once from values(). Reordering constants changes entry order and ordinals.
     */
    private static final bu2 $ENTRIES = yof.b(values());

    public static bu2 getEntries() {
        return $ENTRIES;
    }
}
