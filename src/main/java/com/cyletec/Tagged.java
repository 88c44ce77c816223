package com.cyletec;

public interface Tagged {
}
