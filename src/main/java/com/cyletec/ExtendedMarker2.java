package com.cyletec;

public interface ExtendedMarker2 extends BaseMarker {
}
