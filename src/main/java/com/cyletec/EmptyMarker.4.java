package com.cyletec;

interface EmptyMarker {
}
