/*
 * Wraps exactly one SourceData and rejects null at construction with a NullPointerException.
 */
package com.cyletec;

public final class SourceHolder3 {
    public final SourceData source;

    public SourceHolder3(SourceData source) {
        source.getClass();
        this.source = source;
    }
}
