/*
 * A span whose offset and length default to null. isBoundary is true only for StartSpan or EndSpan
 * instances, subclasses included.
 */
package com.cyletec;

public abstract class OptionalSpan {
    public Integer getOffset() {
        return null;
    }

    public Integer getLength() {
        return null;
    }

    public final boolean isBoundary() {
        if (this instanceof StartSpan) {
            return true;
        }
        if (this instanceof EndSpan) {
            return true;
        }
        return false;
    }
}
