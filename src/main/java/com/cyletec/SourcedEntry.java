/*
 * Immutable holder of a Function0 source, an int code and a label, all set by the constructor; the
 * function is stored here but never invoked.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public class SourcedEntry {
    public final Function0 source;
    public final int code;
    public final String label;

    public SourcedEntry(Function0 source, int i, String str) {
        this.source = source;
        this.code = i;
        this.label = str;
    }
}
