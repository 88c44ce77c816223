package com.cyletec;

public interface MarkerType {
}
