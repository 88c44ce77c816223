package com.cyletec;

public enum SectionType {
    RESTRICTABLE_CONNECTION,
    HEADER;

    /**
     * Built once from values(); getEntries returns this same instance every time.
     */
    private static final bu2 $ENTRIES = yof.b(values());

    public static bu2 getEntries() {
        return $ENTRIES;
    }
}
