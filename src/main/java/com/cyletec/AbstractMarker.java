package com.cyletec;

public abstract class AbstractMarker {
}
