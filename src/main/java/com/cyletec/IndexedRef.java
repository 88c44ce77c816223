/*
 * Immutable pairing of a ParsedConfig with an int index.
 */
package com.cyletec;

public final class IndexedRef {

    public final ParsedConfig parser;
    public final int index;

    public IndexedRef(final ParsedConfig parser, final int index) {
        this.parser = parser;
        this.index = index;
    }

}
