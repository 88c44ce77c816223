package com.cyletec;

public interface ValueProvider2 {
    ProvidedValue get();
}
