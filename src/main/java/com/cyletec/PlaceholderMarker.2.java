package com.cyletec;

public interface PlaceholderMarker {
}
