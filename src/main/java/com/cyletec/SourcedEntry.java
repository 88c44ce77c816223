package com.cyletec;

/**
 * Stores the function, code and label exactly as passed, nulls included.
 */
public class SourcedEntry {
    public final ComputeFunction source;
    public final int code;
    public final String label;

    public SourcedEntry(ComputeFunction source, int i, String str) {
        this.source = source;
        this.code = i;
        this.label = str;
    }
}
