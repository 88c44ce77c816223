package com.cyletec;

public interface ProviderRef {
    Object get();
}
