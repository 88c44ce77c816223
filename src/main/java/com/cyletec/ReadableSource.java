package com.cyletec;

/**
 * Marker interface that adds nothing to SourceMarker; implementing it only tags a type.
 */
public interface ReadableSource extends SourceMarker {
}
